/*
 * Reads and updates Lesson rows and counts lesson references in Conversation and in three progress
 * tables.
 */
package talvanex.com.conversation.first.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import androidx.room.Update
import talvanex.com.conversation.first.data.model.Lesson

@Dao
interface LessonDao {

    @Query("Select * From Lesson")
    fun all(): List<Lesson>

    @Query("Select * From Lesson Where id = :id")
    fun find(id: Int): Lesson

    /**
     * Conversation_Learning, Conversation_Speaking and Conversation_Listening are not entities in
     * AppDatabase, so query checking is skipped and these tables must already exist at run time.
     * count(lesson) counts only rows whose lesson is not null.
     */
    @SkipQueryVerification
    @Query("Select count(lesson) From Conversation_Learning")
    fun learning(): Int

    @SkipQueryVerification
    @Query("Select count(lesson) From Conversation_Speaking")
    fun speaking(): Int

    @SkipQueryVerification
    @Query("Select count(lesson) From Conversation_Listening")
    fun listening(): Int

    @Query("Select count(lesson) From Conversation")
    fun total(): Int

    @Update
    fun update(lesson: Lesson)
}

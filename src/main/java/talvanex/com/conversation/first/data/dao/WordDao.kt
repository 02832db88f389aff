/*
 * Gives words the same queries as phrases: the full list, lookup by id or category, progress
 * counts and row updates.
 */
package talvanex.com.conversation.first.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import androidx.room.Update
import talvanex.com.conversation.first.data.model.Word

@Dao
interface WordDao {

    @Query("Select * From Word")
    fun all(): List<Word>

    @Query("Select * From Word Where id = :id")
    fun find(id: Int): Word

    @Query("Select * From Word Where category = :categoryId")
    fun findByCategory(categoryId: Int): List<Word>

    /**
     * Word_Learning, Word_Speaking and Word_Listening lie outside Room's entity list, so
     * build-time query checks are skipped for them.
     */
    @SkipQueryVerification
    @Query("Select count(word) From Word_Learning")
    fun learning(): Int

    @SkipQueryVerification
    @Query("Select count(word) From Word_Speaking")
    fun speaking(): Int

    @SkipQueryVerification
    @Query("Select count(word) From Word_Listening")
    fun listening(): Int

    /**
     * Counts non-null word values, so 10 rows with 2 null words return 8.
     */
    @Query("Select count(word) From Word")
    fun total(): Int

    @Update
    fun update(word: Word)
}

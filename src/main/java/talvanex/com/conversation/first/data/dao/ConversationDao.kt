/*
 * Runs read-only queries over the Conversation table: every row, one row by id, or every row whose
 * lesson column equals a given lesson id.
 */
package talvanex.com.conversation.first.data.dao

import androidx.room.Dao
import androidx.room.Query
import talvanex.com.conversation.first.data.model.Conversation

@Dao
interface ConversationDao {

    @Query("Select * From Conversation")
    fun all(): List<Conversation>

    @Query("Select * From Conversation Where id = :id")
    fun find(id: Int): Conversation

    @Query("Select * From Conversation Where lesson = :lessonId")
    fun findByLesson(lessonId: Int): List<Conversation>
}

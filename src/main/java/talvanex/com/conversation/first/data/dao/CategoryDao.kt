/*
 * Reads categories from Room, either the whole table sorted by name or a single row by id.
 */
package talvanex.com.conversation.first.data.dao

import androidx.room.Dao
import androidx.room.Query
import talvanex.com.conversation.first.data.model.Category

@Dao
interface CategoryDao {

    @Query("Select * From Category Order By name")
    fun all(): List<Category>

    @Query("Select * From Category Where id = :id")
    fun find(id: Int): Category
}

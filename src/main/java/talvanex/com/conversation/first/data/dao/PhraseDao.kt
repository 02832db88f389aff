/*
 * Reads Phrase rows, filters them by category, updates one row, and counts phrases in three
 * progress tables next to the Phrase total.
 */
package talvanex.com.conversation.first.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import androidx.room.Update
import talvanex.com.conversation.first.data.model.Phrase

@Dao
interface PhraseDao {

    @Query("Select * From Phrase")
    fun all(): List<Phrase>

    @Query("Select * From Phrase Where id = :id")
    fun find(id: Int): Phrase

    @Query("Select * From Phrase Where category = :categoryId")
    fun findByCategory(categoryId: Int): List<Phrase>

    /**
     * Phrase_Learning is not a Room entity, so build-time verification is skipped. count(phrase)
     * ignores null values, so 5 rows with 1 null phrase return 4.
     */
    @SkipQueryVerification
    @Query("Select count(phrase) From Phrase_Learning")
    fun learning(): Int

    @SkipQueryVerification
    @Query("Select count(phrase) From Phrase_Speaking")
    fun speaking(): Int

    @SkipQueryVerification
    @Query("Select count(phrase) From Phrase_Listening")
    fun listening(): Int

    @Query("Select count(phrase) From Phrase")
    fun total(): Int

    /**
     * Room matches the row to update by its primary key.
     */
    @Update
    fun update(phrase: Phrase)
}

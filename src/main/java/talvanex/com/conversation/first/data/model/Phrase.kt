/*
 * Room entity for a phrase with two audio speeds; categoryId and english are stored in columns
 * category and phrase, and learning, speaking and listening may be null.
 */
package talvanex.com.conversation.first.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Phrase (
        @PrimaryKey val id: Int,
        @ColumnInfo(name = "category") var categoryId: Int?,
        @ColumnInfo(name = "phrase") var english: String?,
        var slowAudio: String?,
        var normalAudio: String?,
        var learning: Int?,
        var speaking: Int?,
        var listening: Int?
)

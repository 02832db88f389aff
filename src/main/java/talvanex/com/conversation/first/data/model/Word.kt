package talvanex.com.conversation.first.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only id is immutable; categoryId and the counters may be null.
 */
@Entity
data class Word(
        @PrimaryKey val id: Int,
        @ColumnInfo(name = "category") var categoryId: Int?,
        @ColumnInfo(name = "word") var english: String?,
        var audio: String?,
        var learning: Int?,
        var speaking: Int?,
        var listening: Int?
)

package talvanex.com.conversation.first.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only id is immutable; every other field may be null and reassigned.
 */
@Entity
data class Category (
        @PrimaryKey val id: Int,
        var name: String?,
        var value: Int?,
        var countWords: Int?,
        var countPhrases: Int?
)

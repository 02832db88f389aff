package talvanex.com.conversation.first.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only id is fixed; the nullable Ints learning, speaking and listening are independently settable.
 */
@Entity
data class Lesson (
        @PrimaryKey val id: Int,
        var name: String?,
        var slowAudio: String?,
        var normalAudio: String?,
        var learning: Int?,
        var speaking: Int?,
        var listening: Int?
)

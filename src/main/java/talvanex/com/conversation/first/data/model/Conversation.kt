/*
 * Room entity for one spoken line: speaker, English text and two audio speeds, tied to a lesson
 * through the lesson column.
 */
package talvanex.com.conversation.first.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class Conversation(
        @PrimaryKey val id : Int,
        @ColumnInfo(name = "lesson") var lessonId : Int?,
        var speaker : String?,
        var english: String?,
        var slowAudio : String?,
        var normalAudio : String?
){
    /**
     * Room does not store this field, so it starts empty on every load.
     */
    @Ignore
    var speech: String = ""
}

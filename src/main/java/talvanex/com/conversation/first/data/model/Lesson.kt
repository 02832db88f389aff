package talvanex.com.conversation.first.data.model

/**
 * Only Id is fixed; the nullable Ints learning, speaking and listening are independently settable.
 */
data class Lesson (
        val Id: Int,
        var name: String?,
        var slowAudio: String?,
        var normalAudio: String?,
        var learning: Int?,
        var speaking: Int?,
        var listening: Int?
)

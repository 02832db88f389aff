package talvanex.com.conversation.first.data.model

/**
 * Only Id is immutable; categoryId and the counters may be null.
 */
data class Word(
        val Id: Int,
        var categoryId: Int?,
        var english: String?,
        var audio: String?,
        var learning: Int?,
        var speaking: Int?,
        var listening: Int?
)

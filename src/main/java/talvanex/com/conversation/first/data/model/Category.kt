package talvanex.com.conversation.first.data.model

/**
 * Only Id is immutable; every other field may be null and reassigned.
 */
data class Category (
        val Id: Int,
        var name: String?,
        var value: Int?,
        var countWords: Int?,
        var countPhrases: Int?
)

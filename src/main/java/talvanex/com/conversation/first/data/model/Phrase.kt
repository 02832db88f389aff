package talvanex.com.conversation.first.data.model

/**
 * Holds separate slow and normal audio, unlike Word, which keeps one audio field.
 */
data class Phrase (
        val Id: Int,
        var categoryId: Int?,
        var english: String?,
        var slowAudio: String?,
        var normalAudio: String?,
        var learning: Int?,
        var speaking: Int?,
        var listening: Int?
)

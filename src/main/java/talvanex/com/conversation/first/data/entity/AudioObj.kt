package talvanex.com.conversation.first.data.entity

/**
 * One entry of AudioService's list: its speed ("normal") and the asset path it plays.
 */
data class AudioObj(
    val type: String,
    val path: String
)

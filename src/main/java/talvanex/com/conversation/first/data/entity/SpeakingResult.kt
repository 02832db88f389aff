/*
 * Pairs a text with an integer percentage, and both fields are non-null.
 */
package talvanex.com.conversation.first.data.entity

data class SpeakingResult(
    val text: String,
    val percentage: Int
)

package talvanex.com.conversation.first.util

object NumberHelper {
    /**
     * The progress bars' max is the item count, so the value at position pos is the number of
     * items reached: the last position fills the bar.
     */
    fun posToPecent(pos: Int): Int {
        return pos + 1
    }
}

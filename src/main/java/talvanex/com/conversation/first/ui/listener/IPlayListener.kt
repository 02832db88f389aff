/*
 * Callback that receives the position of an item to play.
 */
package talvanex.com.conversation.first.ui.listener

interface IPlayListener {
    fun play(pos: Int)
}

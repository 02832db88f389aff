package talvanex.com.conversation.first.util

/**
 * Posted on EventBus to show the conversation line at position.
 */
class CustomEvent(val position: Int)

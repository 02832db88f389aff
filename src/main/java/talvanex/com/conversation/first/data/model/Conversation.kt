package talvanex.com.conversation.first.data.model

data class Conversation(
        val Id : Int,
        var lessonId : Int?,
        var speaker : String?,
        var english: String?,
        var slowAudio : String?,
        var normalAudio : String?
){
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore speech.
     */
    var speech: String = ""
}

/*
 * Declares what the conversation screen's view must show (a title, progress, conversations and
 * audio) and what its presenter does: load a lesson's conversations and mark the lesson finished.
 */
package talvanex.com.conversation.first.ui.constract.lesson

import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Conversation

interface IConversationContract {
    interface IView {
        fun setTitle(title: String)
        fun setUpProgressBar(size: Int)
        fun setConversationUI(conversationList: ArrayList<Conversation>)
        fun setProgressBar(percent: Int)
        fun setAudioService(audioList: ArrayList<AudioObj>)
    }
    interface IPresenter {
        fun setView(view: IView)
        fun getConversationList(lessonId: Int)
        fun learnFinished()
    }
}

/*
 * Defines the speaking-practice pairing: the presenter loads a lesson's conversations once,
 * handing the whole list, its audio and progress size to the view, which later triggers
 * learnFinished.
 */
package talvanex.com.conversation.first.ui.constract.lesson.practice

import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Conversation

interface ILessonSpeakingContract {
    interface IView {
        fun setUpProgressBar(size: Int)
        fun setProgressBar(percent: Int)
        fun setConversationUI(conversationList: ArrayList<Conversation>)
        fun setAudioService(audioList: ArrayList<AudioObj>)
        fun setTitle(title: String)
    }

    interface IPresenter {
        fun setView(view: IView)
        fun getConversationList(lessonId: Int)
        fun learnFinished()
    }
}

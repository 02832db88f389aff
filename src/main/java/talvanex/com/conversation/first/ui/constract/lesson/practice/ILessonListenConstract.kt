/*
 * Defines the listening-practice pairing: the presenter loads a lesson's conversations, gives the
 * view the title, audio and progress, then serves one question at a time until the view receives a
 * final score.
 */
package talvanex.com.conversation.first.ui.constract.lesson.practice

import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Conversation

interface ILessonListenConstract {
    interface IView {
        fun setUpProgressBar(size: Int)
        fun setProgressBar(percent: Int)
        fun setQuestionView(answer: Conversation, questionList: List<Conversation>)
        fun setAudioService(audioList: ArrayList<AudioObj>)
        fun setTitle(title: String)
        fun setFinish(score: Int)
    }

    interface IPresenter {
        fun setView(view: IView)
        fun getConversationList(lessonId: Int)
        fun getCurrentPos(): Int
        fun nextQuestion()
        fun learnFinished()
    }
}

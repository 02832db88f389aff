/*
 * Declares the listening-quiz contract. The presenter loads a category's phrases and advances with
 * nextQuestion. It gives the view a title, an audio list, progress values, each answer with its
 * options, and a final score.
 */
package talvanex.com.conversation.first.ui.constract.phrase.practice

import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Phrase

interface IPhraseListenConstract {
    interface IView {
        fun setProgressBar(percent: Int)
        fun setUpProgressBar(size: Int)
        fun setAudioService(audioList: ArrayList<AudioObj>)
        fun setTitle(title: String)
        fun setQuestionView(answer: Phrase, questionList: List<Phrase>)
        fun setFinish(score: Int)
    }

    interface IPresenter {
        fun setView(view: IView)
        fun getPhraseList(categoryId: Int)
        fun nextQuestion()
        fun getCurrentPos(): Int
        fun learnFinished()
    }

}

/*
 * Declares the contract between the word listening quiz screen and its presenter: the presenter
 * loads a category's words and moves through the questions, and the view shows the title, audio,
 * progress, answer choices and a final score.
 */
package talvanex.com.conversation.first.ui.constract.word.practice

import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Word

interface IWordListenConstract {
    interface IPresenter {
        fun setView(view: IView)
        fun getWordList(categoryId: Int)
        fun nextQuestion()
        fun learnFinished()
        fun getCurrentPos(): Int
    }

    interface IView {
        fun setTitle(title: String)
        fun setAudioService(audioList: ArrayList<AudioObj>)
        fun setUpProgressBar(size: Int)
        fun setProgressBar(percent: Int)
        fun setQuestionView(answer: Word, questionList: List<Word>)
        fun setFinish(score: Int)
    }
}

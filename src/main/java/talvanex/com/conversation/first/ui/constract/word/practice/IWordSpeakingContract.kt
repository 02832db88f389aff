/*
 * Declares the contract for the word speaking screen: the presenter loads a category's words once
 * and gives the view the title, the word list, the progress bar size and the audio entries.
 */
package talvanex.com.conversation.first.ui.constract.word.practice

import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Word

interface IWordSpeakingContract {
    interface IPresenter {
        fun setView(view: IView)
        fun getWordList(categoryId: Int)
        fun learnFinished()
    }

    interface IView {
        fun setTitle(title: String)
        fun setWordUI(phraseList: ArrayList<Word>)
        fun setAudioService(audioList: ArrayList<AudioObj>)
        fun setUpProgressBar(size: Int)
        fun setProgressBar(percent: Int)
    }
}

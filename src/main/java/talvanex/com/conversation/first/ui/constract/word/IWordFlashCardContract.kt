/*
 * Declares the flash-card contract. It matches the word contract except that learnFinished takes
 * no word, so nothing identifies which card was finished.
 */
package talvanex.com.conversation.first.ui.constract.word

import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Word

interface IWordFlashCardContract {
    interface IView {
        fun setWordUI(wordList: ArrayList<Word>)
        fun setProgressBar(percent: Int)
        fun setUpProgressBar(size: Int)
        fun setAudioService(audioList: ArrayList<AudioObj>)
        fun setTitle(title: String)
    }

    interface IPresenter {
        fun setView(view: IView)
        fun getWordList(categoryId: Int)
        fun learnFinished()
    }

}

/*
 * Defines the flash-card pairing: the presenter loads a category's phrases, their audio and title
 * into the view; learnFinished takes no phrase argument, unlike the phrase-list contract.
 */
package talvanex.com.conversation.first.ui.constract.phrase

import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Phrase

interface IPhraseFlashCardContract {
    interface IView {
        fun setUpProgressBar(size: Int)
        fun setProgressBar(percent: Int)
        fun setPhraseUI(phraseList: ArrayList<Phrase>)
        fun setAudioService(audioList: ArrayList<AudioObj>)
        fun setTitle(title: String)
    }

    interface IPresenter {
        fun setView(view: IView)
        fun getPhraseList(categoryId: Int)
        fun learnFinished()
    }
}

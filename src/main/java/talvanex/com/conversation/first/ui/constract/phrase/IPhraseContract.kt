/*
 * Defines the phrase-list pairing: the presenter loads a category's phrases with their audio and
 * title, and the view reports each phrase it finishes so that phrase can be marked learned.
 */
package talvanex.com.conversation.first.ui.constract.phrase

import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Phrase

interface IPhraseContract {
    interface IView {
        fun setPhraseUI(phraseList: ArrayList<Phrase>)
        fun setUpProgressBar(size: Int)
        fun setProgressBar(percent: Int)
        fun setAudioService(audioList: ArrayList<AudioObj>)
        fun setTitle(title: String)
    }

    interface IPresenter {
        fun setView(view: IView)
        fun getPhraseList(categoryId: Int)
        fun learnFinished(phrase: Phrase)
    }
}

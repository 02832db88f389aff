/*
 * Declares the speaking-practice contract. The presenter loads a category's phrases and gives the
 * view the whole list at once, with its title, progress bar size and audio list, instead of going
 * question by question.
 */
package talvanex.com.conversation.first.ui.constract.phrase.practice

import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Phrase

interface IPhraseSpeakingContract {
    interface IView {
        fun setPhraseUI(phraseList: ArrayList<Phrase>)
        fun setProgressBar(percent: Int)
        fun setUpProgressBar(size: Int)
        fun setAudioService(audioList: ArrayList<AudioObj>)
        fun setTitle(title: String)
    }

    interface IPresenter {
        fun setView(view: IView)
        fun getPhraseList(categoryId: Int)
        fun learnFinished()
    }

    fun setTitle(title: String)

}

/*
 * Loads a category and its phrases from a bundled Room database. It feeds the view the category
 * name, the phrase list, the progress bar size and one audio entry tagged "normal" per phrase.
 * learnFinished does nothing, so flash-card sessions leave the database unchanged. setView must be
 * called before getPhraseList.
 */
package talvanex.com.conversation.first.ui.constract.phrase

import android.content.Context
import androidx.room.Room
import talvanex.com.conversation.first.data.AppDatabase
import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Phrase

class PhraseFlashCardPresenter(private val context: Context) : IPhraseFlashCardContract.IPresenter {
    private lateinit var view: IPhraseFlashCardContract.IView
    private val db: AppDatabase

    init {
        db = Room.databaseBuilder(
            context.applicationContext,
            AppDatabase::class.java,
            "en_conversation.db"
        )
            .allowMainThreadQueries()
            .createFromAsset("en_conversation.db")
            .build()
    }


    override fun setView(view: IPhraseFlashCardContract.IView) {
        this.view = view
    }

    override fun getPhraseList(categoryId: Int) {
        val category = db.categoryDao().find(categoryId)
        view.setTitle(category.name.toString())

        val phraseList = db.phraseDao().findByCategory(categoryId)
        view.setPhraseUI(phraseList as ArrayList<Phrase>)
        view.setUpProgressBar(phraseList.size)

        val audioList = ArrayList<AudioObj>()

        // Built in the same order as phraseList, so audio item i belongs to phrase i.
        for (phrase in phraseList) {
            audioList.add(AudioObj("normal", phrase.normalAudio.toString()))
        }

        view.setAudioService(audioList)
    }

    override fun learnFinished() {
        // no save progress
    }
}

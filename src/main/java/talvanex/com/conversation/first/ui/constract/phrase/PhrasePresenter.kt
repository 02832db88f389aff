/*
 * Loads a category and its phrases from a bundled Room database. It gives the view the category
 * name, the phrase list, the progress bar size and one audio entry tagged "normal" per phrase.
 * Unlike the flash-card presenter, it records progress: each phrase the view reports through
 * learnFinished is marked learned and written back. setView must be called before getPhraseList.
 */
package talvanex.com.conversation.first.ui.constract.phrase

import android.content.Context
import androidx.room.Room
import talvanex.com.conversation.first.data.AppDatabase
import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Phrase

class PhrasePresenter(private val context: Context) : IPhraseContract.IPresenter {
    private lateinit var view: IPhraseContract.IView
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


    override fun setView(view: IPhraseContract.IView) {
        this.view = view
    }

    override fun getPhraseList(categoryId: Int) {
        val category = db.categoryDao().find(categoryId)
        view.setTitle(category.name.toString())

        val phraseList = db.phraseDao().findByCategory(categoryId)
        view.setPhraseUI(phraseList as ArrayList<Phrase>)
        view.setUpProgressBar(phraseList.size)

        val audioList = ArrayList<AudioObj>()

        for (phrase in phraseList) {
            audioList.add(AudioObj("normal", phrase.normalAudio.toString()))
        }

        view.setAudioService(audioList)
    }

    override fun learnFinished(phrase: Phrase) {
        // The passed object is changed in place before the update, so the caller's copy also shows
        // learning = 1.
        phrase.learning = 1
        db.phraseDao().update(phrase)
    }
}

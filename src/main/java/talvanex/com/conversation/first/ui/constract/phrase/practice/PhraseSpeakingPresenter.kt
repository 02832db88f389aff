/*
 * Loads one category's phrases for speaking practice from a Room database created from a bundled
 * asset. It pushes them to the view in one pass: the title, the full phrase list, the progress bar
 * size, then one audio entry tagged normal per phrase. setView must be called first, since view is
 * lateinit.
 */
package talvanex.com.conversation.first.ui.constract.phrase.practice

import android.content.Context
import androidx.room.Room
import talvanex.com.conversation.first.data.AppDatabase
import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Phrase

class PhraseSpeakingPresenter(private val context: Context) :
    IPhraseSpeakingContract.IPresenter {

    private val db =
        Room.databaseBuilder(
            context.applicationContext,
            AppDatabase::class.java, "en_conversation.db"
        )
            .allowMainThreadQueries().createFromAsset("en_conversation.db").build()
    private lateinit var view: IPhraseSpeakingContract.IView


    override fun setView(view: IPhraseSpeakingContract.IView) {
        this.view = view
    }

    override fun getPhraseList(categoryId: Int) {
        //set Category Title
        val category = db.categoryDao().find(categoryId)
        view.setTitle(category.name.toString())
        val list = db.phraseDao().findByCategory(categoryId)
        // The view gets the DAO's list as is, so the audio list built below lines up with it index
        // by index.
        view.setPhraseUI(list as ArrayList<Phrase>)
        view.setUpProgressBar(list.size)
        list.map {
            AudioObj("normal", it.normalAudio.toString())
        }.let { view.setAudioService(ArrayList(it)) }
    }

    override fun learnFinished() {
    }

}

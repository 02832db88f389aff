/*
 * Loads one category's words from the bundled Room database and hands them to the speaking view in
 * a single pass, with no position or score state; getWordList must follow setView.
 */
package talvanex.com.conversation.first.ui.constract.word.practice

import android.content.Context
import androidx.room.Room
import talvanex.com.conversation.first.data.AppDatabase
import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Word

class WordSpeakingPresenter(private val context: Context): IWordSpeakingContract.IPresenter {
    private lateinit var view: IWordSpeakingContract.IView
    private val db: AppDatabase = Room.databaseBuilder(
        context.applicationContext,
        AppDatabase::class.java, "en_conversation.db"
    )
        .allowMainThreadQueries()
        .createFromAsset("en_conversation.db")
        .build()

    override fun setView(view: IWordSpeakingContract.IView) {
        this.view = view
    }

    override fun getWordList(categoryId: Int) {
        val category = db.categoryDao().find(categoryId)
        view.setTitle(category.name.toString())

        val list = db.wordDao().findByCategory(categoryId)

        // The view gets the same list instance that the progress bar size and the audio entries
        // are built from.
        view.setWordUI(list as ArrayList<Word>)

        view.setUpProgressBar(list.size)

        val audioList = ArrayList<AudioObj>()
        list.forEach {
            // Each word's audio becomes one entry tagged normal, in the same order as the list.
            audioList.add(AudioObj("normal", it.audio.toString()))
        }
        view.setAudioService(audioList)
    }

    override fun learnFinished() {

    }
}

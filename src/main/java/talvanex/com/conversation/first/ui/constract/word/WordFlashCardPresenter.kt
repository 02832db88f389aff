/*
 * Feeds flash cards for one category. After setView, getWordList reads the category and its words
 * from a Room database created from a bundled asset. It then passes the view the title, the word
 * list, the progress bar size, and one audio entry per word built from that word's audio field.
 * learnFinished does nothing here.
 */
package talvanex.com.conversation.first.ui.constract.word

import android.content.Context
import androidx.room.Room
import talvanex.com.conversation.first.data.AppDatabase
import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Word

class WordFlashCardPresenter(private val context: Context) :
    IWordFlashCardContract.IPresenter {

    private val db =
        Room.databaseBuilder(
            context.applicationContext,
            AppDatabase::class.java, "en_conversation.db"
        )
            .allowMainThreadQueries().createFromAsset("en_conversation.db").build()
    private lateinit var view: IWordFlashCardContract.IView
    override fun setView(view: IWordFlashCardContract.IView) {
        this.view = view
    }

    override fun getWordList(categoryId: Int) {
        //set Category Title
        val category = db.categoryDao().find(categoryId)
        view.setTitle(category.name.toString())
        val list = db.wordDao().findByCategory(categoryId)
        view.setWordUI(list as ArrayList<Word>)
        view.setUpProgressBar(list.size)
        list.map {
            AudioObj("normal", it.audio.toString())
        }.let { view.setAudioService(ArrayList(it)) }
    }

    override fun learnFinished() {
    }

}

/*
 * Loads one category's words for learning the same way as the flash-card presenter, all after
 * setView: the title, the word list, the progress bar size, then one audio entry per word in list
 * order. Unlike that presenter, learnFinished persists the result.
 */
package talvanex.com.conversation.first.ui.constract.word

import android.content.Context
import androidx.room.Room
import talvanex.com.conversation.first.data.AppDatabase
import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Word

class WordPresenter(private val context: Context) :
    IWordContract.IPresenter {

    private val db =
        Room.databaseBuilder(
            context.applicationContext,
            AppDatabase::class.java, "en_conversation.db"
        )
            .allowMainThreadQueries().createFromAsset("en_conversation.db").build()
    private lateinit var view: IWordContract.IView
    override fun setView(view: IWordContract.IView) {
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

    /**
     * Sets learning to 1 on the passed object itself, then writes it through the word DAO, so both
     * the caller's object and the stored row change.
     */
    override fun learnFinished(word: Word) {
        word.learning = 1
        db.wordDao().update(word)
    }

}

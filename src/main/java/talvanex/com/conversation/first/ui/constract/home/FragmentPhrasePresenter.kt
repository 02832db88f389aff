/*
 * Reads all categories from the local Room database and hands them to the phrase view in one
 * synchronous call. The database is built from a bundled asset on first open and allows
 * main-thread queries, so getCategoryList blocks its caller. setView has to be called first
 * because the view is lateinit.
 */
package talvanex.com.conversation.first.ui.constract.home

import android.content.Context

import androidx.room.Room

import talvanex.com.conversation.first.data.AppDatabase
import talvanex.com.conversation.first.data.model.Category

class FragmentPhrasePresenter(private val context: Context):
    FragmentPhraseContract.IPresenter {
    private val db: AppDatabase
    private lateinit var view: FragmentPhraseContract.IView

    init {
        // Opening the database, created from the bundled asset
        db = Room.databaseBuilder(
            context.applicationContext,
            AppDatabase::class.java,
            "en_conversation.db"
        )
            .allowMainThreadQueries()
            .createFromAsset("en_conversation.db")
            .build()
    }
    // This sets the view
    override fun setView(view: FragmentPhraseContract.IView) {
        this.view=view
    }
    // Getting the category for the phrase
    override fun getCategoryList() {
        val categoryList = db.categoryDao().all()

        view.setCategoryUI(categoryList as ArrayList<Category>)
    }
}

/*
 * Loads every category from the local Room database and pushes the list straight to the word view.
 * Each instance builds its own database handle from the bundled asset, and queries run on the
 * calling thread. setView must come before getCategoryList because the view field is lateinit.
 */
package talvanex.com.conversation.first.ui.constract.home

import android.content.Context

import androidx.room.Room

import talvanex.com.conversation.first.data.AppDatabase
import talvanex.com.conversation.first.data.model.Category

class FragmentWordPresenter(private val context: Context):
    FragmentWordContract.IPresenter {
    private val db: AppDatabase
    private lateinit var view: FragmentWordContract.IView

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
    override fun setView(view: FragmentWordContract.IView) {
        this.view=view
    }
    // Getting the category
    override fun getCategoryList() {
        val categoryList = db.categoryDao().all()
        view.setCategoryUI(categoryList as ArrayList<Category>)
    }
}

/*
 * Reads every lesson from the local Room database, opened from a bundled asset, and passes the
 * lessons to the lesson view. Queries run synchronously on the calling thread, so getLessonList
 * blocks until the read ends. setView must run first because the view is lateinit.
 */
package talvanex.com.conversation.first.ui.constract.home

import android.content.Context

import androidx.room.Room

import talvanex.com.conversation.first.data.AppDatabase
import talvanex.com.conversation.first.data.model.Lesson

class FragmentLessonPresenter(private val context: Context):
    FragmentLessonContract.IPresenter {
    private val db: AppDatabase
    private lateinit var view: FragmentLessonContract.IView
    /**
     * Keeps the last list read; it is reassigned on each getLessonList call.
     */
    private lateinit var lessonList: List<Lesson>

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
    override fun setView(view: FragmentLessonContract.IView) {
        this.view=view
    }
    // Getting lesson list
    override fun getLessonList() {
        lessonList = db.lessonDao().all()

        view.setLessonUI(lessonList as ArrayList<Lesson>)
    }
}

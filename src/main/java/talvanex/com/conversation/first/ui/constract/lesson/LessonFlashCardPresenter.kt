/*
 * Loads one lesson and its conversations from the local Room database, feeds the flash card view,
 * and later flags the lesson as learned. Queries run synchronously on the calling thread against a
 * database built from a bundled asset. setView must precede getConversationList because the view
 * is lateinit. learnFinished only writes once a lesson has been stored by getConversationList.
 */
package talvanex.com.conversation.first.ui.constract.lesson

import android.content.Context

import androidx.room.Room

import talvanex.com.conversation.first.data.AppDatabase
import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Conversation
import talvanex.com.conversation.first.data.model.Lesson

class LessonFlashCardPresenter(private val context: Context):
    ILessonFlashCardContract.IPresenter {
    private val db: AppDatabase
    private lateinit var view: ILessonFlashCardContract.IView
    /**
     * Stays null until getConversationList looks up the lesson; learnFinished updates this object.
     */
    private var lesson: Lesson? = null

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

    override fun setView(view: ILessonFlashCardContract.IView) {
        this.view = view
    }

    override fun getConversationList(lessonId: Int) {
        lesson = db.lessonDao().find(id = lessonId)
        view.setTitle(title = lesson!!.name.toString())

        val conversationList = db.conversationDao().findByLesson(lessonId = lessonId )
        view.setConversationUI(conversationList as ArrayList<Conversation>)

        view.setUpProgressBar(size = conversationList.size)

        // build the audio list for the audio service
        val mediaItems = conversationList.map { conversation ->
            AudioObj("normal", conversation.normalAudio.toString()) }
        view.setAudioService(audioList = mediaItems as ArrayList<AudioObj>)
    }

    /**
     * Does nothing before a lesson is loaded; otherwise it sets learning to 1 and saves the whole
     * lesson row.
     */
    override fun learnFinished() {
        if (lesson != null) {
            lesson!!.learning = 1
            db.lessonDao().update(lesson!!)
        }
    }
}

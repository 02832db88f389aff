/*
 * Loads one lesson and its conversations from the local Room database, drives the conversation
 * view from them, and marks the lesson learned on request. getConversationList sends the title,
 * the list, the progress bar size and the audio entries, in that order. learnFinished updates the
 * lesson kept from that call, so it only has an effect after getConversationList has run.
 */
package talvanex.com.conversation.first.ui.constract.lesson

import android.content.Context

import androidx.room.Room

import talvanex.com.conversation.first.data.AppDatabase
import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Conversation
import talvanex.com.conversation.first.data.model.Lesson

class ConversationPresenter (private val context: Context):
    IConversationContract.IPresenter {
    private val db: AppDatabase
    private lateinit var view: IConversationContract.IView
    /**
     * Null until getConversationList stores the looked-up lesson; learnFinished writes back this
     * same object.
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

    override fun setView(view: IConversationContract.IView) {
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
     * Setting learning to 1 and writing the row back is repeatable; a second call stores the same
     * value again.
     */
    override fun learnFinished() {
        if (lesson != null) {
            lesson!!.learning = 1
            db.lessonDao().update(lesson!!)
        }
    }
}

/*
 * Loads one lesson and its conversations from a bundled Room database and hands the view the
 * title, the full list, the progress bar size and one audio entry per conversation. Unlike the
 * listening presenter, it keeps no position. When the view calls learnFinished, the lesson's
 * speaking flag is set to 1 and saved. setView must precede getConversationList.
 */
package talvanex.com.conversation.first.ui.constract.lesson.practice

import android.content.Context
import androidx.room.Room
import talvanex.com.conversation.first.data.AppDatabase
import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Conversation
import talvanex.com.conversation.first.data.model.Lesson

class LessonSpeakingPresenter(private val context: Context) : ILessonSpeakingContract.IPresenter {
    private lateinit var view: ILessonSpeakingContract.IView
    private val db: AppDatabase
    private var lesson: Lesson? = null

    /**
     * Builds a database copied from the packaged asset on first creation and allows queries on the
     * calling thread, so every lookup here runs synchronously.
     */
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


    override fun setView(view: ILessonSpeakingContract.IView) {
        this.view = view
    }

    override fun getConversationList(lessonId: Int) {
        lesson = db.lessonDao().find(lessonId)
        view.setTitle(lesson!!.name.toString())

        val conversationList = db.conversationDao().findByLesson(lessonId)
        view.setConversationUI(conversationList as ArrayList<Conversation>)
        view.setUpProgressBar(conversationList.size)

        val audioList = ArrayList<AudioObj>()

        for (conversation in conversationList) {
            audioList.add(AudioObj("normal", conversation.normalAudio.toString()))
        }

        view.setAudioService(audioList)
    }

    override fun learnFinished() {
        lesson?.let {
            it.speaking = 1
            db.lessonDao().update(it)
        }
    }
}

/*
 * Runs a listening quiz over one lesson's conversations from a bundled Room database.
 * getConversationList loads the lesson and its conversations, gives the view the title, audio and
 * progress size, then calls nextQuestion. nextQuestion advances currentPos and offers the current
 * conversation shuffled among up to two others. Past the last one, the view gets score 100 and the
 * lesson's listening flag is saved. setView must come first.
 */
package talvanex.com.conversation.first.ui.constract.lesson.practice

import android.content.Context
import androidx.room.Room
import talvanex.com.conversation.first.data.AppDatabase
import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Conversation
import talvanex.com.conversation.first.data.model.Lesson
import talvanex.com.conversation.first.util.NumberHelper

class LessonListenPresenter(private val context: Context) : ILessonListenConstract.IPresenter {
    private lateinit var view: ILessonListenConstract.IView
    private val db: AppDatabase
    private var conversationList: List<Conversation>? = null
    /**
     * Index of the question on screen; -1 until the first nextQuestion call.
     */
    private var currentPos: Int = -1
    private var isFinished = false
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


    override fun setView(view: ILessonListenConstract.IView) {
        this.view = view
    }

    override fun getConversationList(lessonId: Int) {
        lesson = db.lessonDao().find(lessonId)
        view.setTitle(lesson!!.name.toString())

        conversationList = db.conversationDao().findByLesson(lessonId)
        val audioList = ArrayList<AudioObj>()

        for (conversation in conversationList!!) {
            audioList.add(AudioObj("normal", conversation.normalAudio.toString()))
        }

        view.setAudioService(audioList)
        view.setUpProgressBar(conversationList!!.size)

        nextQuestion()
    }

    override fun nextQuestion() {
        // With 3 conversations, positions run 0, 1, 2, and the call after position 2 sees 2 >= 2
        // and finishes. An empty lesson finishes on the first call, since -1 >= -1.
        if (currentPos >= conversationList!!.size - 1) {
            isFinished = true
        } else {
            currentPos++
        }

        if (isFinished) {
            view.setFinish(100)
            learnFinished()
        } else {
            view.setProgressBar(NumberHelper.posToPecent(currentPos))
            val questionList = ArrayList<Conversation>()
            val answer = conversationList!![currentPos]
            questionList.add(answer)
            questionList.addAll(randomQuestion(answer))
            view.setQuestionView(answer, questionList.shuffled())
        }
    }

    override fun getCurrentPos(): Int {
        return currentPos
    }

    private fun randomQuestion(conversation: Conversation): List<Conversation> {
        // Distractors exclude only rows sharing the answer's id, so a lesson with fewer than three
        // conversations yields fewer than two.
        val randomList = conversationList!!.filter { c -> c.id != conversation.id }
        return randomList.shuffled().take(2)
    }

    override fun learnFinished() {
        lesson?.let {
            it.listening = 1
            db.lessonDao().update(it)
        }
    }
}

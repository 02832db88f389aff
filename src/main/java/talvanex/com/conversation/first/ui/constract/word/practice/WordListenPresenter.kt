/*
 * Runs a listening quiz over one category's words, read from the bundled Room database.
 * getWordList must run after setView; it sends the title, one audio entry per word and the
 * progress bar size, then shows the first question. Each nextQuestion call moves the shared
 * position forward. It offers the current word with up to two other words in random order until
 * the list runs out, then reports the finish.
 */
package talvanex.com.conversation.first.ui.constract.word.practice

import android.content.Context
import androidx.room.Room
import talvanex.com.conversation.first.data.AppDatabase
import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Word
import talvanex.com.conversation.first.util.NumberHelper

class WordListenPresenter(private val context: Context) : IWordListenConstract.IPresenter {
    private lateinit var view: IWordListenConstract.IView
    /**
     * Starts before the first word so that the first nextQuestion call lands on index 0.
     */
    private var currentPos = -1
    private lateinit var wordList: List<Word>
    private val db: AppDatabase = Room.databaseBuilder(
        context.applicationContext,
        AppDatabase::class.java, "en_conversation.db"
    )
        .allowMainThreadQueries()
        .createFromAsset("en_conversation.db")
        .build()
    private var isFinished = false

    override fun setView(view: IWordListenConstract.IView) {
        this.view = view
    }

    override fun getWordList(categoryId: Int) {
        val category = db.categoryDao().find(categoryId)
        view.setTitle(category.name.toString())

        wordList = db.wordDao().findByCategory(categoryId)

        val audioList = ArrayList<AudioObj>()
        wordList.forEach {
            audioList.add(AudioObj("normal", it.audio.toString()))
        }
        view.setAudioService(audioList)

        view.setUpProgressBar(wordList.size)

        nextQuestion()
    }

    override fun nextQuestion() {
        // With three words, the first three calls reach positions 0, 1 and 2, and the fourth sets
        // isFinished. An empty list finishes on the first call, since -1 is not below -1.
        if (currentPos < wordList.size - 1) {
            currentPos++
        } else {
            isFinished = true
        }

        if (isFinished) {
            view.setFinish(100)
            learnFinished()
        } else {
            view.setProgressBar(NumberHelper.posToPecent(currentPos))

            val answer = wordList[currentPos]
            val list = ArrayList<Word>()
            list.add(answer)
            list.addAll(randomQuestion(answer))

            view.setQuestionView(answer, list.shuffled())
        }
    }

    // Picks up to two other words of the category as wrong answers
    private fun randomQuestion(answer: Word): List<Word> {
        val list = wordList.filter { it.id != answer.id }
        return list.shuffled().take(2)
    }

    override fun getCurrentPos(): Int {
        return currentPos
    }

    override fun learnFinished() {
    }
}

/*
 * Runs a listening quiz over one category's phrases, read through Room from a database created
 * from a bundled asset. getPhraseList must be called after setView. It sets the title, gives the
 * view one audio entry per phrase, sizes the progress bar, then shows the first question. Each
 * nextQuestion call advances currentPos and builds the options from the correct phrase plus up to
 * two others, shuffled. Once past the last phrase it reports a fixed score of 100 instead.
 */
package talvanex.com.conversation.first.ui.constract.phrase.practice

import android.content.Context
import androidx.room.Room
import talvanex.com.conversation.first.data.AppDatabase
import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Phrase
import talvanex.com.conversation.first.util.NumberHelper

class PhraseListenPresenter(private val context: Context) :
    IPhraseListenConstract.IPresenter {

    /**
     * Queries run synchronously on the calling thread, which allowMainThreadQueries permits even
     * on the UI thread.
     */
    private val db =
        Room.databaseBuilder(
            context.applicationContext,
            AppDatabase::class.java, "en_conversation.db"
        )
            .allowMainThreadQueries().createFromAsset("en_conversation.db").build()
    private lateinit var view: IPhraseListenConstract.IView
    private var phraseList: List<Phrase>? = null
    /**
     * Starts at -1 so the first nextQuestion moves to index 0.
     */
    private var currentPos = -1
    private var isFinished = false
    override fun setView(view: IPhraseListenConstract.IView) {
        this.view = view
    }


    override fun getPhraseList(categoryId: Int) {
        //set Category Title
        val category = db.categoryDao().find(categoryId)
        view.setTitle(category.name.toString())
        //set phrase list
        phraseList = db.phraseDao().findByCategory(categoryId)
        //audio service
        phraseList!!.map {
            AudioObj("normal", it.normalAudio.toString())
        }.let {
            view.setAudioService(
                ArrayList(
                    it
                )
            )
        }
        view.setUpProgressBar(phraseList!!.size)
        nextQuestion()
    }

    override fun nextQuestion() {
        // With 3 phrases, the first three calls move to 0, 1 and 2, and the fourth sets
        // isFinished. An empty list finishes at once, because -1 < -1 is false.
        if (currentPos < phraseList!!.size - 1) {
            currentPos++
        } else {
            isFinished = true
        }
        if (isFinished) {
            view.setFinish(100)
            learnFinished()
            return
        }
        view.setProgressBar(NumberHelper.posToPecent(currentPos));

        val questionList: ArrayList<Phrase> = ArrayList()
        //random question
        val answer: Phrase = phraseList!![currentPos]
        questionList.add(answer)
        questionList.addAll(randomQuestion(answer))
        //shuffle list
        val optionList = questionList.shuffled()
        view.setQuestionView(answer, optionList)
    }

    override fun getCurrentPos(): Int {
        return currentPos
    }

    // Up to two other phrases of the category, picked at random, as wrong answers
    private fun randomQuestion(answer: Phrase): List<Phrase> {
        // Excluding by id keeps the answer out of the distractors. A category with fewer than
        // three phrases yields fewer options.
        return phraseList!!.filter { (answer.id != it.id) }
            .shuffled().take(2)
    }


    override fun learnFinished() {
    }

}

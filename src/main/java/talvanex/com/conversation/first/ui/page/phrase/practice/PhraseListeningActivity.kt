/*
 * Runs a listening quiz. The presenter is created in initData and loads phrases for the category
 * id from the intent, or category 1 if none is given. It fills the inherited audio service and
 * sends each question through setQuestionView, which shows three candidate phrases. Tapping the
 * listen icon plays the clip at the presenter's current position. Tapping a candidate compares it
 * with the answer. setFinish then swaps the quiz layout for a summary built from this activity's
 * own counters.
 */
package talvanex.com.conversation.first.ui.page.phrase.practice

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import talvanex.com.conversation.first.R
import talvanex.com.conversation.first.base.AudioActivity
import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Phrase
import talvanex.com.conversation.first.ui.constract.phrase.practice.IPhraseListenConstract
import talvanex.com.conversation.first.ui.constract.phrase.practice.PhraseListenPresenter

class PhraseListeningActivity : AudioActivity(), IPhraseListenConstract.IView {

    /**
     * Current question state, replaced on every setQuestionView and read by the answer listener.
     */
    private var answer: Phrase? = null
    private var questionList: List<Phrase>? = null

    /**
     * Running totals that are never reset, so setFinish reports the whole session.
     */
    private var success = 0
    private var wrong = 0

    private lateinit var flLayoutContent: FrameLayout
    private lateinit var flLayoutFinish: FrameLayout
    private lateinit var ivListen: ImageView
    private lateinit var tvFirstAnswer: TextView
    private lateinit var tvSecondAnswer: TextView
    private lateinit var tvThirdAnswer: TextView
    private lateinit var tvSuccess: TextView
    private lateinit var tvWrong: TextView
    private lateinit var mPresenter: IPhraseListenConstract.IPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_listening)
        onCreateHeader()
        initGUI()
        loadAdsBanner()
    }

    /**
     * Later setProgressBar values are applied as-is against this max.
     */
    override fun setUpProgressBar(size: Int) {
        progressBar?.max = size
        progressBar?.progress = 0
    }

    override fun initGUI() {
        progressBar = findViewById(R.id.progress_bar)
        flLayoutFinish = findViewById(R.id.layout_finish)
        flLayoutContent = findViewById(R.id.layout_content)
        ivListen = findViewById(R.id.iv_listen)
        tvFirstAnswer = findViewById(R.id.tv_first_answer)
        tvSecondAnswer = findViewById(R.id.tv_second_answer)
        tvThirdAnswer = findViewById(R.id.tv_third_answer)
        tvSuccess = findViewById(R.id.tv_success)
        tvWrong = findViewById(R.id.tv_wrong)

        ivListen.setOnClickListener {
            // Syncing the position with the presenter makes the icon replay the current question's
            // clip; the !! throws if the audio service is not yet available.
            auService!!.position = mPresenter.getCurrentPos()
            auService?.player?.let { player ->
                // Replaces any previous completion callback with a no-op before playback
                auService!!.playSong(player.setOnCompletionListener { })
            }
        }

        tvFirstAnswer.setOnClickListener(listener)
        tvSecondAnswer.setOnClickListener(listener)
        tvThirdAnswer.setOnClickListener(listener)
    }

    override fun initData() {
        mPresenter = PhraseListenPresenter(this)
        mPresenter.setView(this)
        val catId = intent.getIntExtra("category_id", 1)
        mPresenter.getPhraseList(catId)
    }

    override fun setAudioService(audioList: ArrayList<AudioObj>) {
        auService!!.list = audioList
    }

    /**
     * resetUI runs first so red marks from the previous question do not carry over. questionList
     * needs at least three entries, or the indexing throws.
     */
    override fun setQuestionView(answer: Phrase, questionList: List<Phrase>) {
        resetUI()
        this.answer = answer
        this.questionList = questionList
        tvFirstAnswer.text = questionList[0].english
        tvSecondAnswer.text = questionList[1].english
        tvThirdAnswer.text = questionList[2].english
    }

    override fun setProgressBar(percent: Int) {
        progressBar!!.progress = percent
    }

    override fun setFinish(score: Int) {
        flLayoutFinish.visibility = View.VISIBLE
        flLayoutContent.visibility = View.GONE
        tvSuccess.text = "%d %s".format(success, getString(R.string.label_success))
        tvWrong.text = "%d %s".format(wrong, getString(R.string.label_wrong))
    }

    /**
     * Maps the tapped view to its option index, falling back to 0 for any other view.
     */
    private val listener = View.OnClickListener { view ->
        val pos = when (view.id) {
            R.id.tv_first_answer -> 0
            R.id.tv_second_answer -> 1
            R.id.tv_third_answer -> 2
            else -> 0
        }
        // Throws if an answer is tapped before the first setQuestionView, since questionList and
        // answer are still null until then.
        checkAnswer(questionList!![pos], pos)
    }

    /**
     * Matches by id, so a distinct Phrase object with the same id still counts as correct. On a
     * miss the question stays, so the user can retry. Each miss adds to wrong, so two misses on
     * one question count as 2.
     */
    private fun checkAnswer(selected: Phrase, pos: Int) {
        if (answer!!.id == selected.id) {
            success++
            mPresenter.nextQuestion()
        } else {
            // Clears earlier red marks so only the latest wrong choice is highlighted.
            resetUI()
            val id = when (pos) {
                0 -> R.id.tv_first_answer
                1 -> R.id.tv_second_answer
                2 -> R.id.tv_third_answer
                else -> -1
            }
            setWrongUI(id)
        }
    }

    private fun setWrongUI(id: Int) {
        // The miss is counted before the id check, so it is recorded even when no view gets
        // highlighted.
        wrong++
        if (id < 0) return
        val textView: TextView = findViewById(id)
        textView.setTextColor(getColor(R.color.red))
    }

    private fun resetUI() {
        tvFirstAnswer.setTextColor(getColor(R.color.black))
        tvSecondAnswer.setTextColor(getColor(R.color.black))
        tvThirdAnswer.setTextColor(getColor(R.color.black))
    }

    /**
     * Does nothing when the header has no title bar.
     */
    override fun setTitle(title: String) {
        titleBar?.text = title
    }
}

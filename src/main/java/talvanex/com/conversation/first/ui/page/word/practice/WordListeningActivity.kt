/*
 * A listening quiz screen. initData creates the presenter, which loads the words for the intent's
 * category id (default 1), hands audio to the audio service and shows each question as an answer
 * word plus three choices. The speaker button plays audio at the presenter's current position. A
 * tapped choice is matched by word id: a hit counts a success and asks the presenter for the next
 * question, while a miss counts a wrong answer and turns that choice red. setFinish hides the quiz
 * and shows both tallies.
 */
package talvanex.com.conversation.first.ui.page.word.practice

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import talvanex.com.conversation.first.R
import talvanex.com.conversation.first.base.AudioActivity
import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Word
import talvanex.com.conversation.first.ui.constract.word.practice.IWordListenConstract
import talvanex.com.conversation.first.ui.constract.word.practice.WordListenPresenter

class WordListeningActivity : AudioActivity(), IWordListenConstract.IView {

    /**
     * Null until setQuestionView runs; a correct tap must match this word's id.
     */
    private var answer: Word? = null
    /**
     * Holds the three choices in button order, so index 0 to 2 matches the first, second and third
     * answer views.
     */
    private var questionList: List<Word>? = null
    private lateinit var flLayoutFinish: FrameLayout
    private lateinit var flLayoutContent: FrameLayout
    private lateinit var ivListen: ImageView


    private lateinit var tvFirstAnswer: TextView

    private lateinit var tvSecondAnswer: TextView

    private lateinit var tvThirdAnswer: TextView

    private lateinit var tvSuccess: TextView

    private lateinit var tvWrong: TextView

    //presenter
    private lateinit var mPresenter: IWordListenConstract.IPresenter

    /**
     * Session-wide tallies that are never reset here; every wrong tap adds one, even several on
     * the same question.
     */
    private var success = 0

    private var wrong = 0

    private val listener = View.OnClickListener {

        // Maps the tapped view to its index in questionList; any unknown id falls back to 0.
        val pos = when (it.id) {

            R.id.tv_first_answer -> {

                0

            }

            R.id.tv_second_answer -> {

                1

            }

            R.id.tv_third_answer -> {

                2

            }

            else ->

                0

        }

        // questionList!! throws if a choice is tapped before any question has been set.
        checkAnswer(questionList!![pos], pos)

    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_listening)

        onCreateHeader()

        initGUI()

        loadAdsBanner()

    }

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

            // Syncs the service to the presenter's position before playing, so the audio matches
            // the current question.
            auService!!.position = mPresenter.getCurrentPos()

            // only play when the service has a player
            auService?.player?.let { player ->

                player.setOnCompletionListener {

                }

                // Reached only when the service has a player; the completion listener set just
                // before this does nothing.
                auService!!.playSong(Unit)

            }

        }


        tvFirstAnswer.setOnClickListener(listener)

        tvSecondAnswer.setOnClickListener(listener)

        tvThirdAnswer.setOnClickListener(listener)

    }


    override fun initData() {

        //Initial Presenter

        mPresenter = WordListenPresenter(this)

        mPresenter.setView(this)

        val categoryId = intent.getIntExtra("category_id", 1)

        mPresenter.getWordList(categoryId)

    }


    override fun setAudioService(audioList: ArrayList<AudioObj>) {

        auService!!.list = audioList

    }

    override fun setQuestionView(answer: Word, questionList: List<Word>) {

        //reset UI

        resetUI()

        this.answer = answer

        this.questionList = questionList

        // Assumes questionList has at least three entries; a shorter list throws
        // IndexOutOfBoundsException.
        tvFirstAnswer.text = questionList[0].english

        tvSecondAnswer.text = questionList[1].english

        tvThirdAnswer.text = questionList[2].english

    }


    override fun setProgressBar(percent: Int) {

        // The value is applied raw against the max set in setUpProgressBar, so it counts toward
        // size rather than 100.
        progressBar!!.progress = percent

    }


    override fun setFinish(score: Int) {

        flLayoutFinish.visibility = View.VISIBLE

        flLayoutContent.visibility = View.GONE


        // Shows this activity's own counters; the score argument is not used.
        tvSuccess.text = String.format("%d %s", success, getString(R.string.label_success))

        tvWrong.text = String.format("%d %s", wrong, getString(R.string.label_wrong))

    }

    private fun checkAnswer(selected: Word, pos: Int) {

        // Compares ids rather than text, so two words with the same English spelling but different
        // ids still differ.
        if (answer!!.id == selected.id) {

            success++

            mPresenter.nextQuestion()

        } else {

            //set wrong UI

            resetUI()

            // Turns the position back into a view id for setWrongUI; -1 still counts the miss but
            // colors nothing.
            val id: Int

            when (pos) {

                0 -> {

                    id = R.id.tv_first_answer

                }

                1 -> {

                    id = R.id.tv_second_answer

                }

                2 -> {

                    id = R.id.tv_third_answer

                }

                else ->

                    id = -1

            }

            setWrongUI(id)

        }


    }


    private fun setWrongUI(id: Int) {

        //count wrong

        wrong++

        if (id < 0) return

        // resetUI has already blackened all choices, so only the latest wrong pick stays red.
        val txt = findViewById<TextView>(id)

        txt.setTextColor(getColor(R.color.red))

    }


    /**
     * Runs on every new question and before each wrong mark, clearing earlier red highlights.
     */
    private fun resetUI() {

        tvFirstAnswer.setTextColor(getColor(R.color.black))

        tvSecondAnswer.setTextColor(getColor(R.color.black))

        tvThirdAnswer.setTextColor(getColor(R.color.black))

    }

    override fun setTitle(title: String) {
        titleBar?.text = title
    }

}

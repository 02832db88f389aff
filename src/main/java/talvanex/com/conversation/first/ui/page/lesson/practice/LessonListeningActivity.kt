/*
 * Runs a listening quiz: the user plays a line's audio and then picks which of three English
 * sentences it was. setQuestionView receives the correct entry and three options. Answer taps go
 * through one shared click listener to checkAnswer. A correct pick counts a success and asks the
 * presenter for the next question, while a wrong pick counts an error and paints that option red.
 * setFinish swaps the quiz content for a summary of both counters.
 */
package talvanex.com.conversation.first.ui.page.lesson.practice

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import java.util.ArrayList
import talvanex.com.conversation.first.R
import talvanex.com.conversation.first.base.AudioActivity
import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Conversation
import talvanex.com.conversation.first.ui.constract.lesson.practice.ILessonListenConstract
import talvanex.com.conversation.first.ui.constract.lesson.practice.LessonListenPresenter

class LessonListeningActivity : AudioActivity(), ILessonListenConstract.IView {

    private lateinit var flLayoutFinish: FrameLayout
    private lateinit var flLayoutContent: FrameLayout
    private lateinit var ivListen: ImageView
    private lateinit var tvFirstAnswer: TextView
    private lateinit var tvSecondAnswer: TextView
    private lateinit var tvThirdAnswer: TextView
    private lateinit var tvSuccess: TextView
    private lateinit var tvWrong: TextView

    /**
     * The correct entry and the shown options are set together by setQuestionView; the click
     * listener and checkAnswer rely on both being set.
     */
    private var answer: Conversation? = null
    private var questionList: List<Conversation>? = null

    private lateinit var mPresenter: ILessonListenConstract.IPresenter

    /**
     * These are running totals over the whole session; they are never reset between questions and
     * are only shown by setFinish.
     */
    private var success: Int = 0
    private var wrong: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_listening)

        onCreateHeader()
        initGUI()
        loadAdsBanner()
    }

    override fun setUpProgressBar(size: Int) { //đặt thang do'
        if (progressBar != null) progressBar!!.max = size
        progressBar?.progress = 0
    }

    override fun initGUI(){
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
            // Plays the entry at the presenter's current position, so the audio list given to
            // setAudioService must share the presenter's ordering.
            auService!!.position = mPresenter.getCurrentPos()
            auService?.player?.let {
                // a no-op completion listener replaces any previous one before playback
                auService!!.playSong(it.setOnCompletionListener { })
            }
        }
        tvFirstAnswer.setOnClickListener(listener)
        tvSecondAnswer.setOnClickListener(listener)
        tvThirdAnswer.setOnClickListener(listener)
    }

    override fun initData(){
        mPresenter = LessonListenPresenter(this)
        mPresenter.setView(this)
        val lessonId = intent.getIntExtra("lesson_id",1)
        mPresenter.getConversationList(lessonId)

    }

    override fun setTitle(title: String) {
        titleBar?.text = title
    }

    override fun setAudioService(audioList: ArrayList<AudioObj>) {  /*
     *gọi(pass) vào các file sẽ cần sử dụng đến đài phát thanhà
     *(pass dữ liệu để phát*
     */

        auService!!.list = audioList

    }

    override fun setQuestionView(answer: Conversation, questionList: List<Conversation>) {
        resetUI()
        this.answer = answer
        this.questionList = questionList
        // Requires at least three options; the option at index i goes into the i-th answer view,
        // which the click listener maps back by view id.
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
        // The summary uses the activity's own counters; for example, 7 correct and 2 wrong taps
        // show "7" and "2", each followed by its localized label.
        tvSuccess.text = "%d %s".format(success, getString(R.string.label_success))
        tvWrong.text = "%d %s".format(wrong, getString(R.string.label_wrong))
    }

    private var listener = View.OnClickListener {
        // Maps the tapped view to its option index; the default of 0 would only apply to a view
        // not wired here.
        var pos = 0
        when (it.id) {
            R.id.tv_first_answer -> pos = 0
            R.id.tv_second_answer -> pos = 1
            R.id.tv_third_answer -> pos = 2
        }
        checkAnswer(questionList!![pos], pos)
    }

    private fun checkAnswer(selected: Conversation, pos: Int) {

        // Entries are matched by id, not by text, so two options with equal English text still
        // count as different.
        if (answer!!.id == selected.id) {
            success++
            mPresenter.nextQuestion()
        }else {
            resetUI()
            var id = -1
            when (pos) {
                0 -> id = R.id.tv_first_answer
                1 -> id = R.id.tv_second_answer
                2 -> id = R.id.tv_third_answer
            }
            setWrongUI(id)
        }
    }

    private fun setWrongUI(id:Int){
        // Each wrong tap counts, including repeated taps on the same option, so one question can
        // add several errors.
        wrong++
        if (id < 0) return
        val textView = findViewById<TextView>(id)
        textView.setTextColor(getColor(R.color.red))

    }

    private fun resetUI(){
        // Restores all three options to black; setQuestionView calls this so that a new question
        // never starts with a red option.
        tvFirstAnswer.setTextColor(getColor(R.color.black))
        tvSecondAnswer.setTextColor(getColor(R.color.black))
        tvThirdAnswer.setTextColor(getColor(R.color.black))

    }

}

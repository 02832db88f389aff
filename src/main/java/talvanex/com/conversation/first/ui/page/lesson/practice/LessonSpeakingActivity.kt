package talvanex.com.conversation.first.ui.page.lesson.practice

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import talvanex.com.conversation.first.R
import talvanex.com.conversation.first.base.AudioActivity
import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Conversation
import talvanex.com.conversation.first.ui.adapter.lesson.LessonSpeakingAdapter
import talvanex.com.conversation.first.ui.constract.lesson.practice.ILessonSpeakingContract
import talvanex.com.conversation.first.ui.constract.lesson.practice.LessonSpeakingPresenter
import talvanex.com.conversation.first.util.NumberHelper
import talvanex.com.conversation.first.widget.DialogSpeaking

/**
 * The user takes one side of the lesson's conversation. Lines are added one at a time: the other
 * speaker's lines play their audio, the user's lines (the left side, speakerType 0) are spoken and
 * recognised, and the recognised text is shown under the line.
 */
class LessonSpeakingActivity : AudioActivity(), ILessonSpeakingContract.IView {
    private val speakerType = 0

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var adapter: LessonSpeakingAdapter
    private lateinit var mPresenter: ILessonSpeakingContract.IPresenter
    private var dialogSpeaking: DialogSpeaking? = null
    private var conversationList: ArrayList<Conversation>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_speaking)
        onCreateHeader()
        initGUI()
    }

    override fun initGUI() {
        mRecyclerView = findViewById(R.id.recyclerview)
        progressBar = findViewById(R.id.progress_bar)
        dialogSpeaking = DialogSpeaking(this)
    }

    override fun initData() {
        mPresenter = LessonSpeakingPresenter(this)
        mPresenter.setView(this)
        mPresenter.getConversationList(intent.getIntExtra("lesson_id", 1))
        currentPostion = -1
        nextLine()
    }

    override fun setConversationUI(conversationList: ArrayList<Conversation>) {
        this.conversationList = conversationList
        adapter = LessonSpeakingAdapter(speakerType)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter
    }

    private fun nextLine() {
        currentPostion++
        val list = conversationList!!
        if (currentPostion >= list.size) {
            mPresenter.learnFinished()
            return
        }
        adapter.addItem(list[currentPostion])
        adapter.notifyItemInserted(currentPostion)
        mRecyclerView.scrollToPosition(currentPostion)
        setProgressBar(NumberHelper.posToPecent(currentPostion))
        if (currentPostion % 2 == speakerType) {
            startListening(currentPostion)
        } else {
            auService!!.position = currentPostion
            auService!!.playSong(auService!!.player.setOnCompletionListener { nextLine() })
        }
    }

    private fun startListening(pos: Int) {
        dialogSpeaking?.show()
        val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        speechIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, "talvanex.com.conversation.first")
        val recognizer = newSpeechRecognizer()
        recognizer.setRecognitionListener(object : RecognitionListener {
            override fun onResults(results: Bundle) {
                val matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                finishLine(pos, matches?.firstOrNull() ?: "")
            }

            // A line that was not recognised stays without speech, and the conversation goes on.
            override fun onError(error: Int) {
                finishLine(pos, "")
            }

            override fun onReadyForSpeech(params: Bundle) {}
            override fun onBeginningOfSpeech() {}
            override fun onRmsChanged(rmsdB: Float) {}
            override fun onBufferReceived(buffer: ByteArray) {}
            override fun onEndOfSpeech() {}
            override fun onPartialResults(partialResults: Bundle) {}
            override fun onEvent(eventType: Int, params: Bundle) {}
        })
        recognizer.startListening(speechIntent)
    }

    private fun finishLine(pos: Int, speech: String) {
        dialogSpeaking?.dismiss()
        adapter.setCurrentPos(pos, speech)
        nextLine()
    }

    override fun setUpProgressBar(size: Int) {
        progressBar?.max = size
        progressBar?.progress = 0
    }

    override fun setProgressBar(percent: Int) {
        progressBar!!.progress = percent
    }

    override fun setAudioService(audioList: ArrayList<AudioObj>) {
        auService!!.list = audioList
    }

    override fun setTitle(title: String) {
        titleBar?.text = title
    }
}

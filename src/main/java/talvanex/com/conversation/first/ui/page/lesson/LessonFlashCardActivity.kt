/*
 * Shows a lesson's conversations as a horizontal carousel in which each card can play its audio or
 * score the user's spoken attempt. initData builds the presenter with the lesson_id extra. The
 * IView overrides receive the title, the audio list for the inherited audio service and the
 * conversation list. setConversationUI builds the adapter, whose two callbacks lead to play and
 * startListening. Both paths use the card index: play as an index into the service's audio list,
 * startListening to pick the conversation that the speech is scored against.
 */
package talvanex.com.conversation.first.ui.page.lesson

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.recyclerview.widget.RecyclerView
import talvanex.com.conversation.first.R
import talvanex.com.conversation.first.base.AudioActivity
import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.entity.SpeakingResult
import talvanex.com.conversation.first.data.model.Conversation
import talvanex.com.conversation.first.ui.adapter.lesson.ConversationFlashCardAdapter
import talvanex.com.conversation.first.ui.constract.lesson.ILessonFlashCardContract
import talvanex.com.conversation.first.ui.constract.lesson.LessonFlashCardPresenter
import talvanex.com.conversation.first.ui.listener.IPlayListener
import talvanex.com.conversation.first.util.CenterZoomLayoutManager
import talvanex.com.conversation.first.util.NumberHelper
import talvanex.com.conversation.first.util.SnapHelperOneByOne
import talvanex.com.conversation.first.util.StringHelper
import talvanex.com.conversation.first.widget.DialogSpeaking

class LessonFlashCardActivity : AudioActivity(), ILessonFlashCardContract.IView, IPlayListener {

    /**
     * Null until setConversationUI stores it; the recognition callback indexes it with the tapped
     * position, which can only come from the adapter built from this same list.
     */
    private var conversationList: ArrayList<Conversation>? = null

    private lateinit var adapter: ConversationFlashCardAdapter
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Created in initGUI; it is shown when listening starts and dismissed in onResults and in
     * onError.
     */
    private var dialogSpeaking: DialogSpeaking? = null

    private lateinit var mPresenter: ILessonFlashCardContract.IPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flash_card)
        onCreateHeader()
        initGUI()  //ánh xạ view
        loadAdsBanner()
    }

    override fun initGUI() {
        mRecyclerView = findViewById(R.id.recyclerview)
        progressBar = findViewById(R.id.progress_bar)
        dialogSpeaking = DialogSpeaking(this)

    }

    override fun initData() {
        mPresenter = LessonFlashCardPresenter(this)
        mPresenter.setView(this)
        // Falls back to lesson 1 when the starting intent carries no lesson_id extra.
        val lessonId = intent.getIntExtra("lesson_id", 1)
        mPresenter.getConversationList(lessonId)
    }

    override fun setUpProgressBar(size: Int) { //đặt thang do'
        // The bar's maximum is the number of cards, and the bar restarts at zero each time a new
        // list arrives.
        if (progressBar != null) progressBar!!.max = size
        progressBar?.progress = 0

    }

    override fun setProgressBar(percent: Int) {
        progressBar!!.progress = percent

    }

    override fun setAudioService(audioList: ArrayList<AudioObj>) {
        /*gọi(pass) vào các file sẽ cần sử dụng đến đài phát thanhà
         *(pass dữ liệu để phát*
         */
        auService!!.list = audioList

    }

    override fun setConversationUI(conversationList: ArrayList<Conversation>) { //sữ dụng để show hội thoại ra giao diện của lesson đó
        this.conversationList = conversationList
        setUpProgressBar(conversationList.size)
        // The first lambda handles the card's play action and the second its speaking action; both
        // receive the card's adapter position.
        adapter = ConversationFlashCardAdapter(conversationList, { pos -> play(pos) }, {
            pos -> startListening(pos)
        })
        mRecyclerView.layoutManager = CenterZoomLayoutManager(this, RecyclerView.HORIZONTAL, false)
        SnapHelperOneByOne().attachToRecyclerView(mRecyclerView)
        mRecyclerView.adapter = adapter
    }

    override fun play(pos: Int) {
        // The bar is set to the value NumberHelper.posToPecent derives from the card index, not to
        // the raw index.
        setProgressBar(NumberHelper.posToPecent(pos))
        // The position must be set before playSong; this assumes the audio list from
        // setAudioService is in the same order as the cards.
        auService!!.position = pos
        auService?.player?.let {
            // a no-op completion listener replaces any previous one before playback
            auService!!.playSong(it.setOnCompletionListener { })
        }

    }

    private fun startListening(pos: Int) {
        setProgressBar(NumberHelper.posToPecent(pos))

        dialogSpeaking?.show()
        val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        // A free-form language model is meant for open speech rather than fixed commands; the
        // calling-package extra identifies this app to the recognition service.
        speechIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        speechIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, "talvanex.com.conversation.first")
        // A new recognizer is created on every tap, and the one before it is destroyed; the
        // listener captures pos, so results always go to the card that was tapped even if the
        // list has scrolled since.
        val recognizer = newSpeechRecognizer()
        recognizer.setRecognitionListener(object : RecognitionListener {

            override fun onResults(results: Bundle) {
                val resultList = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                // A null or empty result list only closes the dialog and leaves the card's result
                // unchanged.
                if (resultList.isNullOrEmpty()) {
                    dialogSpeaking?.dismiss()
                } else {
                    // Only the first candidate, the recognizer's best, is scored and shown on
                    // the card at pos.
                    val result = resultList.first()
                    val conversation = conversationList!![pos]
                    // Both sides are lowercased before comparing, so "Good morning" heard as "good
                    // morning" compares as two identical strings and case never lowers the score.
                    val expected = conversation.english.toString().lowercase()
                    val input = result.lowercase()
                    val percent = StringHelper.compareStringsPercentage(expected, input)
                    // The stored text is the recognizer's original-case string, while the score
                    // comes from the lowercased pair.
                    val speakingResult = SpeakingResult(result, percent)
                    adapter.showResult(pos, speakingResult)
                    dialogSpeaking?.dismiss()
                }

            }

            override fun onReadyForSpeech(params: Bundle) {
                println("Ready for speech")
            }

            override fun onPartialResults(partialResults: Bundle) {

            }

            override fun onEvent(eventType: Int, params: Bundle) {
            }

            override fun onBeginningOfSpeech() {
            }

            override fun onRmsChanged(rmsdB: Float) {
            }

            override fun onBufferReceived(buffer: ByteArray) {
            }

            override fun onEndOfSpeech() {
            }

            // Any recognizer error only closes the dialog; the card keeps whatever result it
            // showed before.
            override fun onError(error: Int) {
                dialogSpeaking?.dismiss()
            }
        })
        recognizer.startListening(speechIntent)
    }

    override fun setTitle(title: String) {
        // Writes the lesson title into the inherited header view and does nothing if that view is
        // absent.
        titleBar?.text = title


    }

}

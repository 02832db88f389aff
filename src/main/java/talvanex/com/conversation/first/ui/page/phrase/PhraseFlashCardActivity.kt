/*
 * Shows the phrases of one category as a horizontal carousel of flash cards. Each card can play
 * its audio or start a speaking attempt. The presenter fills the screen through setPhraseUI and
 * setAudioService, and the card position drives both the audio service position and the progress
 * bar. A speaking attempt shows a dialog and runs the platform SpeechRecognizer. It then
 * lowercases the first recognized text and the phrase's English text, scores one against the other
 * with StringHelper, and hands the result to the adapter for that card. phraseList, stored in
 * setPhraseUI, is the state the recognition callback reads to find the expected text.
 */
package talvanex.com.conversation.first.ui.page.phrase

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import talvanex.com.conversation.first.R
import talvanex.com.conversation.first.base.AudioActivity
import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.entity.SpeakingResult
import talvanex.com.conversation.first.data.model.Phrase
import talvanex.com.conversation.first.ui.adapter.phrase.PhraseFlashCardAdapter
import talvanex.com.conversation.first.ui.constract.phrase.IPhraseFlashCardContract
import talvanex.com.conversation.first.ui.constract.phrase.PhraseFlashCardPresenter
import talvanex.com.conversation.first.ui.listener.IPlayListener
import talvanex.com.conversation.first.util.CenterZoomLayoutManager
import talvanex.com.conversation.first.util.NumberHelper
import talvanex.com.conversation.first.util.SnapHelperOneByOne
import talvanex.com.conversation.first.util.StringHelper
import talvanex.com.conversation.first.widget.DialogSpeaking

class PhraseFlashCardActivity : AudioActivity(), IPhraseFlashCardContract.IView, IPlayListener {
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var adapter: PhraseFlashCardAdapter
    private lateinit var mPresenter: IPhraseFlashCardContract.IPresenter
    /**
     * Created in initGUI, shown when listening starts, and dismissed on error, on an empty result
     * or after scoring.
     */
    private var dialogSpeaking : DialogSpeaking? = null
    /**
     * Stays null until setPhraseUI runs; onResults dereferences it with !!.
     */
    private var phraseList: ArrayList<Phrase>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flash_card)
        onCreateHeader()
        initGUI()
        loadAdsBanner()
    }

    override fun initGUI() {
        mRecyclerView = findViewById(R.id.recyclerview)
        progressBar = findViewById(R.id.progress_bar)

        dialogSpeaking = DialogSpeaking(this)
    }

    override fun initData() {
        mPresenter = PhraseFlashCardPresenter(this)
        mPresenter.setView(this)

        val categoryID = this.intent.getIntExtra("category_id",1)
        mPresenter.getPhraseList(categoryID)
    }

    override fun setUpProgressBar(size: Int) {
        getProgressBar()?.max = size
        getProgressBar()?.progress = 0
    }

    override fun setProgressBar(percent : Int){
        getProgressBar()!!.progress = percent
    }

    override fun setAudioService(audioList : ArrayList<AudioObj>)
    {
        getAuService()!!.setList(audioList)
    }

    override fun setPhraseUI(phraseList: ArrayList<Phrase>) {
        this.phraseList = phraseList
        // The progress maximum is the phrase count, and later updates use values derived from the
        // card position.
        setUpProgressBar(phraseList.size)
        // The adapter reports the card position to two callbacks: one plays the audio and one
        // starts a speaking attempt.
        adapter = PhraseFlashCardAdapter(phraseList, { pos -> play(pos) }, {pos -> startListening(pos) })

        // Horizontal, non-reversed layout, so the cards scroll sideways in list order.
        mRecyclerView.layoutManager = CenterZoomLayoutManager(this, RecyclerView.HORIZONTAL, false)

        SnapHelperOneByOne().attachToRecyclerView(mRecyclerView)
        mRecyclerView.adapter = adapter
    }

    override fun play(pos : Int){
        setProgressBar(NumberHelper.posToPecent(pos))

        // The card position is used directly as the index into the service's audio list, so that
        // list must be in the same order as phraseList.
        getAuService()!!.setPosition(pos)
        // playback only starts when the service already has a player
        getAuService()?.player?.let { player ->
            getAuService()!!.playSong(player.setOnCompletionListener { })
        }
    }

    private fun startListening(pos : Int) {
        setProgressBar(NumberHelper.posToPecent(pos))
        // The dialog is shown before the recognizer starts, and every outcome handled below
        // dismisses it.
        dialogSpeaking?.show()

        val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        // The free-form model suits whole spoken phrases rather than a fixed command set.
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, "talvanex.com.conversation.first")

        // A new recognizer is created for every attempt; the one before it is destroyed.
        val recognizer = newSpeechRecognizer()
        recognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle) {
                println("Ready for speech")
            }

            override fun onBeginningOfSpeech() {}

            override fun onRmsChanged(rmsdB: Float) {}

            override fun onBufferReceived(buffer: ByteArray) {}

            override fun onEndOfSpeech() {}

            // Whatever the error code, only the dialog is closed; the card keeps any earlier
            // result.
            override fun onError(error: Int) {
                dialogSpeaking?.dismiss()
            }

            override fun onResults(results: Bundle) {
                val matches =  results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                // A null or empty match list is handled like a failure: the dialog is closed and
                // nothing is scored.
                if (matches.isNullOrEmpty())
                {
                    dialogSpeaking?.dismiss()
                } else {
                    // Only the first candidate, the recognizer's best, is scored and shown.
                    val result = matches.first()
                    // Both texts are lowercased with Locale.ROOT, so a case difference alone does
                    // not lower the score. For example, "Good Morning" and "good morning" are
                    // compared as the same text.
                    val expectedText =
                        phraseList!![pos].english.toString().lowercase(Locale.ROOT)
                    val spokenText = result.lowercase(Locale.ROOT)
                    val score = StringHelper.compareStringsPercentage(
                        expectedText,
                        spokenText
                    )
                    // The result keeps the recognizer's text as spoken, not the lowercased copy,
                    // together with its score.
                    val speakingResult = SpeakingResult(result, score)
                    // The result goes to the card at the position where the attempt started, even
                    // if the carousel has since moved.
                    adapter.showResult(pos,speakingResult)
                    dialogSpeaking?.dismiss()
                }
            }

            override fun onPartialResults(partialResults: Bundle) {}

            override fun onEvent(eventType: Int, params: Bundle) {}
        })

        // Results arrive asynchronously through the listener set above.
        recognizer.startListening(speechRecognizerIntent)
    }

    override fun setTitle(title : String) {
        getTitleBar()?.text = title
    }
}

/*
 * Runs a flash-card carousel for one category, in which each card can play its word's audio or let
 * the user say the word and get a score. initData sends the category id to the presenter, and the
 * words and matching audio list come back through setWordUI and setAudioService, so a card's
 * position indexes both lists. play and startListening each first move the progress bar for the
 * card's position. startListening shows a dialog and starts the platform speech recognizer. On
 * results it scores the recognizer's best match against the card's English text and passes that
 * score to the adapter. On an error or an empty result, the dialog just closes.
 */
package talvanex.com.conversation.first.ui.page.word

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
import talvanex.com.conversation.first.data.entity.SpeakingResult
import talvanex.com.conversation.first.data.model.Word
import talvanex.com.conversation.first.ui.adapter.word.WordFlashCardAdapter
import talvanex.com.conversation.first.ui.constract.word.IWordFlashCardContract
import talvanex.com.conversation.first.ui.constract.word.WordFlashCardPresenter
import talvanex.com.conversation.first.ui.listener.IPlayListener
import talvanex.com.conversation.first.util.CenterZoomLayoutManager
import talvanex.com.conversation.first.util.NumberHelper
import talvanex.com.conversation.first.util.SnapHelperOneByOne
import talvanex.com.conversation.first.util.StringHelper
import talvanex.com.conversation.first.widget.DialogSpeaking

class WordFlashCardActivity : AudioActivity(), IWordFlashCardContract.IView, IPlayListener {
    private lateinit var mPresenter: IWordFlashCardContract.IPresenter
    private lateinit var adapter: WordFlashCardAdapter
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Set by setWordUI; onResults reads it with !!, so speech scoring works only after the words
     * have arrived.
     */
    private var wordList: ArrayList<Word>? = null
    /**
     * Built once in initGUI and reused for every speaking attempt.
     */
    private var dialogSpeaking: DialogSpeaking? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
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
        mPresenter = WordFlashCardPresenter(this)
        mPresenter.setView(this)
        val categoryId = intent.getIntExtra("category_id", 1)
        mPresenter.getWordList(categoryId)
    }

    override fun setAudioService(audioList: ArrayList<AudioObj>) {
        auService!!.setList(audioList)
    }

    override fun setUpProgressBar(size: Int) {
        progressBar?.max = size
        progressBar?.progress = 0
    }

    override fun setProgressBar(percent: Int) {
        progressBar!!.progress = percent
    }

    override fun setWordUI(wordList: ArrayList<Word>) {
        this.wordList = wordList
        // The bar's maximum becomes the number of cards, and progress restarts at 0.
        setUpProgressBar(wordList.size)
        // The first callback plays the card at the given position, and the second starts speech
        // input for it.
        adapter = WordFlashCardAdapter(wordList, { pos -> play(pos)}, {pos -> startListening(pos)})
        // Cards scroll horizontally and the snap helper stops them one card at a time.
        mRecyclerView.layoutManager = CenterZoomLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        SnapHelperOneByOne().attachToRecyclerView(mRecyclerView)
        mRecyclerView.adapter = adapter
    }

    override fun play(pos: Int) {
        setProgressBar(NumberHelper.posToPecent(pos))
        // auService must already be set, since it is dereferenced with !! here.
        auService!!.setPosition(pos)
        auService?.player?.let { player ->
            player.setOnCompletionListener { }
            auService!!.playSong(Unit)
        }
    }

    private fun startListening(pos: Int) {
        setProgressBar(NumberHelper.posToPecent(pos))
        // The dialog stays open until onError or onResults dismisses it.
        dialogSpeaking?.show()
        val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // The calling package is given as a fixed string.
        speechIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, "talvanex.com.conversation.first")
        // A new recognizer is created on every tap; the one before it is destroyed.
        val recognizer = newSpeechRecognizer()
        recognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle) {
                println("Ready for speech")
            }
            override fun onBeginningOfSpeech() { }
            override fun onRmsChanged(rmsdB: Float) { }
            override fun onBufferReceived(buffer: ByteArray) { }
            override fun onEndOfSpeech() { }
            // Any recognizer error only closes the dialog, and the card shows no new result.
            override fun onError(error: Int) {
                dialogSpeaking?.dismiss()
            }

            override fun onResults(results: Bundle) {
                val matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                if(matches.isNullOrEmpty()){
                    dialogSpeaking?.dismiss()
                } else {
                    // Only the first candidate, the recognizer's best, is scored against the
                    // card's English text, both lowercased, and shown.
                    val result = matches.first()
                    // For example, the expected text "Hello" and the heard text "hello" both
                    // compare as "hello".
                    val expected = wordList!![pos].english.toString().lowercase()
                    val spoken = result.lowercase()
                    val score = StringHelper.compareStringsPercentage(expected, spoken)
                    val speakingResult = SpeakingResult(result, score)
                    // The result keeps the recognizer's text in its original case alongside the
                    // score.
                    adapter.showResult(pos,speakingResult)
                    dialogSpeaking?.dismiss()
                }

            }
            override fun onPartialResults(partialResults: Bundle) {}
            override fun onEvent(eventType: Int, params: Bundle) {}
        })
        // Listening uses the free-form language model set on the intent above.
        recognizer.startListening(speechIntent)
    }

    override fun setTitle(title: String) {
        titleBar?.text = title
    }
}

/*
 * Shows the words of one category in a searchable list and plays a word's audio when its row is
 * tapped. initData sends the category id from the intent to the presenter, and the word list and
 * its matching audio list arrive through setWordUI and setAudioService. A tap points the bound
 * audio service at that row's index, reports the word to the presenter through learnFinished, and
 * starts playback. The search box filters only through the adapter, so filtering begins once
 * setWordUI has run.
 */
package talvanex.com.conversation.first.ui.page.word

import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import talvanex.com.conversation.first.R
import talvanex.com.conversation.first.base.AudioActivity
import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Word
import talvanex.com.conversation.first.ui.adapter.word.WordAdapter
import talvanex.com.conversation.first.ui.constract.word.IWordContract
import talvanex.com.conversation.first.ui.constract.word.WordPresenter

class ListWordActivity : AudioActivity(), IWordContract.IView {
    /**
     * Created in initData; being lateinit, any use before initData throws.
     */
    private lateinit var mPresenter: IWordContract.IPresenter
    private lateinit var adapter: WordAdapter
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Holds the list last passed to setWordUI and stays null until then.
     */
    private var wordList: List<Word>? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        onCreateHeader()
        initGUI()
        loadAdsBanner()
    }

    override fun initGUI() {
        mRecyclerView = findViewById(R.id.recyclerview)
        progressBar = findViewById(R.id.progress_bar)
        val searchView = findViewById<SearchView>(R.id.sv_search)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Filtering goes through the adapter, which setWordUI builds; a keystroke before
                // the data arrives is not applied.
                if (::adapter.isInitialized) adapter.filter.filter(newText)
                // Returning false leaves the SearchView's default handling, such as showing
                // suggestions, in place.
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // False lets the SearchView carry out its default submit action.
                return false
            }
        })
    }

    override fun initData() {
        mPresenter = WordPresenter(this)
        mPresenter.setView(this)
        // When the extra is missing, category 1 is loaded.
        val categoryId = intent.getIntExtra("category_id", 1)
        mPresenter.getWordList(categoryId)
    }

    override fun setWordUI(wordList: ArrayList<Word>) {
        this.wordList = wordList
        // The tap reports the index in the full wordList, which also indexes the audio list, so the
        // two lists must keep the same order.
        adapter = WordAdapter(wordList){position ->
            if (mBound) {
                // The tap is ignored while the service is unbound; the !! relies on mBound meaning
                // auService has been set.
                auService!!.setPosition(position)
                 mPresenter.learnFinished(wordList[position])
                // Playback starts only if the service has a player; the empty completion listener
                // replaces any earlier one, so nothing follows when a word ends.
                auService?.player?.let { player ->
                    player.setOnCompletionListener { }
                    auService!!.playSong(Unit)
                }
            }
        }
        mRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@ListWordActivity)
            this.adapter = this@ListWordActivity.adapter
        }
        adapter.notifyDataSetChanged()
    }

    override fun setAudioService(audioList: ArrayList<AudioObj>) {
        auService!!.setList(audioList)
    }

    override fun setUpProgressBar(size: Int) {
        // The maximum is the word count and progress restarts at 0.
        progressBar?.max = size
        progressBar?.progress = 0
    }

    override fun setProgressBar(percent: Int) {
        // Throws if the layout had no progress bar, since the field is dereferenced with !!.
        progressBar!!.progress = percent
    }

    override fun setTitle(title: String) {
        titleBar?.text = title
    }
}

/*
 * Shows a searchable list of the phrases for the category passed in the "category_id" extra and
 * plays a phrase's audio when it is tapped. initData builds the presenter and asks it for the
 * list. The presenter then calls back setPhraseUI, setAudioService, setTitle and the progress
 * methods to fill the screen. The search box only filters once setPhraseUI has created the
 * adapter, and a tap only plays audio while the audio service is bound.
 */
package talvanex.com.conversation.first.ui.page.phrase

import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import talvanex.com.conversation.first.R
import talvanex.com.conversation.first.base.AudioActivity
import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Phrase
import talvanex.com.conversation.first.ui.adapter.phrase.PhraseAdapter
import talvanex.com.conversation.first.ui.constract.phrase.IPhraseContract
import talvanex.com.conversation.first.ui.constract.phrase.PhrasePresenter

/**
 * Implements the phrase contract's view so the presenter can push phrases, audio, title and
 * progress back into this screen.
 */
class ListPhraseActivity : AudioActivity(), IPhraseContract.IView {
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var adapter: PhraseAdapter
    private lateinit var mPresenter: IPhraseContract.IPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        onCreateHeader()
        initGUI()
        loadAdsBanner()
    }

    override fun initGUI() {
        mRecyclerView = findViewById(R.id.recyclerview)
        // progressBar is an inherited field. setProgressBar later dereferences getProgressBar()
        // with !!, so a progress bar is expected to exist by then.
        progressBar = findViewById(R.id.progress_bar)

        val searchView = findViewById<SearchView>(R.id.sv_search)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // adapter is lateinit and only assigned in setPhraseUI, so typing before the
                // phrase list arrives is not applied.
                if (::adapter.isInitialized) adapter.filter.filter(newText)
                // Returning false lets the SearchView run its default handling as well as the
                // filtering.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
               return false
            }
        })
    }

    override fun initData() {
        // The presenter receives this activity twice: once in its constructor and once through
        // setView.
        mPresenter = PhrasePresenter(this)
        mPresenter.setView(this)
        // If the extra is missing, category 1 is loaded.
        val categoryID = this.intent.getIntExtra("category_id",1)
        mPresenter.getPhraseList(categoryID)
    }

    override fun setPhraseUI(phraseList: ArrayList<Phrase>) {
        // The click callback receives the index in the full phraseList, which also indexes the
        // audio service list, so both lists must share the same order.
        adapter = PhraseAdapter(phraseList, { item ->
            if (mBound) {
                // The position is set before playSong so that the service plays the tapped item
                // rather than the previous one.
                getAuService()!!.setPosition(item)
                // Every tap made while the service is bound reports the phrase to the presenter as
                // learned, including repeated taps on the same phrase.
                mPresenter.learnFinished(phraseList[item])
                // playback only starts when the service already has a player
                getAuService()?.player?.let { player ->
                    getAuService()!!.playSong(player.setOnCompletionListener { })
                }
            }
        })
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    override fun setAudioService(audioList : ArrayList<AudioObj>)
    {
        // The !! throws if the audio service is not available when the presenter delivers the
        // audio list.
        getAuService()!!.setList(audioList)
    }

    override fun setUpProgressBar(size: Int) {
        // The maximum becomes the number of phrases and progress starts again from zero.
        getProgressBar()?.max = size
        getProgressBar()?.progress = 0
    }

    override fun setProgressBar(percent : Int){
        getProgressBar()!!.progress = percent
    }

    override fun setTitle(title : String) {
        getTitleBar()?.text = title
    }
}

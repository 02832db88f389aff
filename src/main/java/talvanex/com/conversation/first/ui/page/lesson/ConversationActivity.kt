/*
 * Plays a lesson's conversation one line at a time. The presenter loads the lines, the audio list,
 * the title and the progress range, and setConversationUI starts autoRun. autoRun resets the list
 * and starts a 1.5 s timer. Each time the timer finishes it posts the next index over EventBus,
 * and onEventListener shows that line and plays its audio. When the audio completes, the timer
 * starts again. The timer, onEventListener and the lifecycle methods share currentPostion,
 * isFinish and conversationList. onPause stops the sequence and onResume starts it again.
 */
package talvanex.com.conversation.first.ui.page.lesson

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import talvanex.com.conversation.first.R
import talvanex.com.conversation.first.base.AudioActivity
import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Conversation
import talvanex.com.conversation.first.ui.adapter.lesson.ConversationAdapter
import talvanex.com.conversation.first.ui.constract.lesson.ConversationPresenter
import talvanex.com.conversation.first.ui.constract.lesson.IConversationContract
import talvanex.com.conversation.first.util.CustomEvent
import talvanex.com.conversation.first.util.NumberHelper

class ConversationActivity : AudioActivity(), IConversationContract.IView {
    // Posts the next line when it runs out; after the last line, shows the replay button.
    private val timer = object : CountDownTimer(1500, 1000) {
        // onTick is empty, so the timer serves only as a 1.5 s delay before onFinish.
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            // currentPostion is the index of the next line to post: with 3 lines, indices 0, 1 and
            // 2 are posted, and on the fourth finish the else branch ends the run.
            if (currentPostion < conversationList!!.size) {

                // Posting through EventBus delivers the line on the main thread via
                // onEventListener. While the screen is paused nothing would receive it, so the
                // line waits for onResume to start the timer again.
                if (!EventBus.getDefault().isRegistered(this@ConversationActivity)) return
                EventBus.getDefault().post(CustomEvent(currentPostion))
                // The event carries the index as it was before this increment.
                currentPostion++

            } else {
                // Setting isFinish back to true is what lets the replay button's autoRun start a
                // new run.
                isFinish = true
                menuRefresh?.visibility = View.VISIBLE
                mPresenter.learnFinished()
            }


        }

    }
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var adapter: ConversationAdapter
    private lateinit var mPresenter: IConversationContract.IPresenter
    /**
     * Stays null until setConversationUI; the !! uses are reached only after autoRun, which runs
     * only from that call or from replay.
     */
    private var conversationList: ArrayList<Conversation>? = null
    /**
     * Starts true so the first autoRun proceeds. It stays false while a run is in progress, which
     * makes autoRun ignore repeat calls and lets onResume continue the run.
     */
    private var isFinish = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        onCreateHeader()
        initGUI()
    }

    override fun initGUI() {
        mRecyclerView = findViewById(R.id.recyclerview)
        progressBar = findViewById(R.id.progress_bar)
        menuRefresh?.setOnClickListener {
            menuRefresh?.visibility = View.INVISIBLE
            autoRun()
        }

        val searchView = findViewById<SearchView>(R.id.sv_search)
        searchView.visibility = View.GONE
    }

    override fun initData() {
        mPresenter = ConversationPresenter(this)
        mPresenter.setView(this)
        // Falls back to lesson 1 when the intent carries no lesson_id.
        val lessonId = intent.getIntExtra("lesson_id", 1)
        mPresenter.getConversationList(lessonId)
    }

    override fun setUpProgressBar(size: Int) {
        // The maximum is the size the presenter reports, and progress is reset to zero for a new
        // lesson.
        progressBar?.max = size
        progressBar?.progress = 0
    }

    override fun setProgressBar(percent: Int) {
        progressBar!!.progress = percent
    }

    override fun setAudioService(audioList: ArrayList<AudioObj>) {
        auService!!.setList(audioList)
    }

    override fun setTitle(title: String) {
        titleBar!!.text = title
    }

    override fun setConversationUI(conversationList: ArrayList<Conversation>) {
        this.conversationList = conversationList
        autoRun()

    }

    /**
     * The guard keeps two runs from overlapping. Each run gets a new, empty adapter, and
     * onEventListener then appends lines to it one by one.
     */
    private fun autoRun() {
        if (isFinish) {
            isFinish = false
            currentPostion = 0
            adapter = ConversationAdapter()
            mRecyclerView.layoutManager = LinearLayoutManager(this)
            mRecyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
            timer.start()
        }
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        // A run that onPause stopped goes on with its next line; a line that is still playing
        // starts the timer itself when it ends.
        if (!isFinish && auService?.player?.isPlaying != true) timer.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventListener(event: CustomEvent) {
        // addItem appends, so the adapter holds exactly the lines posted so far and event.position
        // is the index of the newest one.
        adapter.addItem(conversationList!![event.position])
        mRecyclerView.scrollToPosition(event.position)
        setProgressBar(NumberHelper.posToPecent(event.position))
        if (mBound) {
            // Points the service at the same index as the line just shown.
            auService!!.setPosition(event.position)
            if (auService != null && auService!!.player != null) {

                // The next line is posted only after this audio completes, because the completion
                // listener restarts the 1.5 s timer.
                auService!!.player!!.setOnCompletionListener { timer.start() }
                auService!!.playSong(Unit)

            }
        }


    }

    override fun onPause() {
        super.onPause()
        Log.i("lifecycler", "pause")
        // Sticky events are dropped before unregistering, so none are delivered when onResume
        // registers again.
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().unregister(this)
        try {
            // Cancelling the timer stops the sequence while paused; onResume starts it again.
            // Exceptions from the service are ignored.
            timer.cancel()
            // stopForeground(true) also removes the service's foreground notification.
            auService!!.stopForeground(true)
        } catch (ignored: Exception) {

        }

    }


}

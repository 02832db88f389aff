/*
 * Lesson menu screen. It reads lesson_id from its intent, looks that lesson up in the bundled Room
 * database to set the header title, and loads the banner and interstitial ads. Four cards share
 * one click listener, which opens the conversation, flash card, speaking or listening screen. The
 * listener passes the same lesson_id on and hands the intent to startInterstitialAd.
 */
package talvanex.com.conversation.first.ui.page.lesson

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.cardview.widget.CardView
import androidx.room.Room

import talvanex.com.conversation.first.R
import talvanex.com.conversation.first.base.BaseActivity
import talvanex.com.conversation.first.data.AppDatabase
import talvanex.com.conversation.first.ui.page.lesson.practice.LessonListeningActivity
import talvanex.com.conversation.first.ui.page.lesson.practice.LessonSpeakingActivity

class LessonDetailActivity : BaseActivity(){
    lateinit var btnShow: CardView
    lateinit var btnFlashCard: CardView
    lateinit var btnSpeakingPractice: CardView
    lateinit var btnListeningPractice: CardView

    /**
     * One listener serves all four cards and picks the target screen by view id; the else branch
     * covers btn_listening_practice and any other id.
     */
    private val listener = View.OnClickListener { view ->
        val lessonId = intent.getIntExtra("lesson_id", 1)
        // This local intent hides the activity's intent property, which is why lessonId is read
        // before it.
        val intent: Intent = when (view.id) {
            R.id.btn_show -> Intent(this@LessonDetailActivity, ConversationActivity::class.java)
            R.id.btn_flash_card -> Intent(this@LessonDetailActivity, LessonFlashCardActivity::class.java)
            R.id.btn_speaking_practice -> Intent(this@LessonDetailActivity, LessonSpeakingActivity::class.java)
            else -> Intent(this@LessonDetailActivity, LessonListeningActivity::class.java)
        }
        val bundle = Bundle()
        bundle.putInt("lesson_id", lessonId)
        intent.putExtras(bundle)
        // The intent goes to startInterstitialAd rather than straight to startActivity.
        startInterstitialAd(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        onCreateHeader()
        initGUI()
        initData()
        loadAdsBanner()
        loadInterstitialAd()
    }

    override fun initGUI() {

        btnShow = findViewById(R.id.btn_show)
        btnFlashCard = findViewById(R.id.btn_flash_card)
        btnSpeakingPractice = findViewById(R.id.btn_speaking_practice)
        btnListeningPractice = findViewById(R.id.btn_listening_practice)

        btnShow.setOnClickListener(listener)
        btnFlashCard.setOnClickListener(listener)
        btnSpeakingPractice.setOnClickListener(listener)
        btnListeningPractice.setOnClickListener(listener)
    }

    override fun initData() {
        val lessonId = intent.getIntExtra("lesson_id", 1)
        // createFromAsset fills a new database from the packaged file, and allowMainThreadQueries
        // lets find run synchronously on the UI thread below.
        val appDatabase = Room.databaseBuilder(this, AppDatabase::class.java, "en_conversation.db")
                .allowMainThreadQueries()
                .createFromAsset("en_conversation.db")
                .build()
        val lesson = appDatabase.lessonDao().find(lessonId)
        // The title is the lesson label, a colon and a space, then the lesson's name.
        titleBar?.text = String.format("%s: %s", resources.getString(R.string.label_lesson), lesson.name)
    }
}

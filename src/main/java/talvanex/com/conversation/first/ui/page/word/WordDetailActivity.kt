/*
 * Acts as the menu for one word category: it puts the category name in the title and opens the
 * word list, flash cards or listening practice for that same category. onCreate binds the views
 * and then calls initData, which reads the category from a Room database built from a bundled
 * asset. All buttons share one click listener that picks the target activity by view id, passes
 * the category id along, and hands the intent to startInterstitialAd.
 */
package talvanex.com.conversation.first.ui.page.word

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.room.Room
import talvanex.com.conversation.first.R
import talvanex.com.conversation.first.base.BaseActivity
import talvanex.com.conversation.first.data.AppDatabase
import talvanex.com.conversation.first.ui.page.word.practice.WordListeningActivity

class WordDetailActivity : BaseActivity() {
    lateinit var btnShow: CardView
    lateinit var btnFlashCard: CardView
    lateinit var btnSpeakingPractice: CardView
    lateinit var btnListeningPractice: CardView

    private val listener = View.OnClickListener { handleClick(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        onCreateHeader()
        initGUI()
        initData()
        loadAdsBanner()
    }

    override fun initGUI() {
        btnShow = findViewById(R.id.btn_show)
        btnFlashCard = findViewById(R.id.btn_flash_card)
        btnSpeakingPractice = findViewById(R.id.btn_speaking_practice)
        // The speaking button is hidden; were it shown, its clicks would reach the else branch and
        // open listening practice.
        btnSpeakingPractice.visibility = View.GONE
        btnListeningPractice = findViewById(R.id.btn_listening_practice)

        btnShow.setOnClickListener(listener)
        btnFlashCard.setOnClickListener(listener)
        btnSpeakingPractice.setOnClickListener(listener)
        btnListeningPractice.setOnClickListener(listener)
    }

    override fun initData() {
        val categoryId: Int = intent.getIntExtra("category_id", 1)
        // allowMainThreadQueries lets find run synchronously here, and createFromAsset copies the
        // packaged database the first time the file does not exist yet.
        val db: AppDatabase = Room.databaseBuilder(this, AppDatabase::class.java, "en_conversation.db")
                .allowMainThreadQueries()
                .createFromAsset("en_conversation.db")
                .build()
        // find is used without a null check, so a category id that is missing from the database
        // makes category.name fail.
        val category = db.categoryDao().find(categoryId)
        // For example, a label "Word" and a category "Travel" give the title "Word: Travel".
        titleBar?.text = String.format("%s: %s", resources.getString(R.string.label_word), category.name)
    }

    private fun handleClick(v: View) {
        var nextIntent: Intent
        // Read again from the intent on each click, with the same default of 1 as initData.
        val categoryId = intent.getIntExtra("category_id", 1)
        when (v.id) {
            R.id.btn_show -> nextIntent = Intent(this, ListWordActivity::class.java)
            R.id.btn_flash_card -> nextIntent = Intent(this, WordFlashCardActivity::class.java)
            else -> nextIntent = Intent(this, WordListeningActivity::class.java)
        }
        val bundle = Bundle()
        bundle.putInt("category_id", categoryId)
        nextIntent.putExtras(bundle)
        // The next screen is started through startInterstitialAd instead of startActivity.
        startInterstitialAd(nextIntent)
    }
}

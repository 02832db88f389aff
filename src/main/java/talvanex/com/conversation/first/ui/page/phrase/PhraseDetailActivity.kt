/*
 * Acts as the menu screen for one phrase category. initData reads the category from the bundled
 * database and uses its name in the title. Each button opens another phrase screen and forwards
 * the same "category_id" extra. Navigation goes through startInterstitialAd rather than starting
 * the activity directly.
 */
package talvanex.com.conversation.first.ui.page.phrase

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.room.Room
import talvanex.com.conversation.first.R
import talvanex.com.conversation.first.base.BaseActivity
import talvanex.com.conversation.first.data.AppDatabase
import talvanex.com.conversation.first.ui.page.phrase.practice.PhraseListeningActivity

class PhraseDetailActivity : BaseActivity() {
    lateinit var btnShow : CardView
    lateinit var btnFlashCard : CardView
    lateinit var btnListeningPractice : CardView
    lateinit var btnSpeakingPractice : CardView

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
        // The speaking-practice card is hidden but still gets the click listener; a click on it
        // would reach the else branch and open listening practice.
        btnSpeakingPractice.visibility = View.GONE
        btnListeningPractice = findViewById(R.id.btn_listening_practice)


        btnShow.setOnClickListener(listener)
        btnFlashCard.setOnClickListener(listener)
        btnSpeakingPractice.setOnClickListener(listener)
        btnListeningPractice.setOnClickListener(listener)
    }

    override fun initData() {

        val categoryID = this.intent.getIntExtra("category_id",1)
        // Room copies the asset into en_conversation.db only when that database file does not
        // exist yet. allowMainThreadQueries lets the find call below run synchronously on the UI
        // thread.
        val db = Room.databaseBuilder(this, AppDatabase::class.java, "en_conversation.db")
                .allowMainThreadQueries()
                .createFromAsset("en_conversation.db").build()

        val category = db.categoryDao().find(categoryID)
        // The title takes the form "<phrase label>: <category name>".
        getTitleBar()?.text =
                String.format("%s: %s",resources.getString(R.string.label_phrase),category.name)
    }

    private val listener = View.OnClickListener { v ->
        val categoryID = this.intent.getIntExtra("category_id",1)
        val nextScr = when (v.id) {
            R.id.btn_flash_card -> Intent(this, PhraseFlashCardActivity::class.java)
            R.id.btn_show -> Intent(this, ListPhraseActivity::class.java)
            else -> Intent(this, PhraseListeningActivity::class.java)
        }

        val bundle = Bundle()
        bundle.putInt("category_id",categoryID)
        nextScr.putExtras(bundle)
        // The target screen is handed to startInterstitialAd instead of startActivity.
        startInterstitialAd(nextScr)

    }
}

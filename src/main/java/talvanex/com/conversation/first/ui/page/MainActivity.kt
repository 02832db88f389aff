package talvanex.com.conversation.first.ui.page

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import talvanex.com.conversation.first.R
import talvanex.com.conversation.first.base.BaseActivity
import talvanex.com.conversation.first.ui.fragment.AboutFragment
import talvanex.com.conversation.first.ui.fragment.LessonFragment
import talvanex.com.conversation.first.ui.fragment.PhraseFragment
import talvanex.com.conversation.first.ui.fragment.WordFragment

/**
 * The start screen: a tab bar (Lessons, Phrases, Words, About) over the chosen tab's fragment.
 */
class MainActivity : BaseActivity() {
    private lateinit var tabLayout: TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initGUI()
        initData()
    }

    override fun initGUI() {
        tabLayout = findViewById(R.id.tabLayout)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                showTab(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun initData() {
        showTab(tabLayout.selectedTabPosition)
    }

    private fun showTab(position: Int) {
        val fragment: Fragment = when (position) {
            0 -> LessonFragment()
            1 -> PhraseFragment()
            2 -> WordFragment()
            else -> AboutFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }
}

package talvanex.com.conversation.first

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.net.Socket
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talvanex.com.conversation.first.ui.page.MainActivity

/**
 * Starts the app in its host, Robolectric (`mvn -Prun test`): starts the app-list stand-in,
 * launches MainActivity with AudioService bound as the host binds it (AppHost, beside the tests),
 * and prints what the screen shows on the Lessons tab and on the About tab.
 */
@RunWith(RobolectricTestRunner::class)
class AppRun {

    @Test
    fun run() {
        val server = ProcessBuilder("java", "stubs/applist/AppListServer.java").inheritIO().start()
        try {
            while (runCatching { Socket("localhost", 8080).close() }.isFailure) Thread.sleep(200)
            AppHost.start()
            val activity = AppHost.launch(MainActivity::class.java)
            printScreen(activity)

            activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
            val list = { activity.findViewById<RecyclerView>(R.id.recyclerview) }
            for (i in 0 until 100) {
                AppHost.idle()
                if ((list().adapter?.itemCount ?: 0) > 0) break
                Thread.sleep(100)
            }
            AppHost.idle()
            printScreen(activity)
        } finally {
            server.destroy()
        }
    }

    private fun printScreen(activity: Activity) {
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        println("== " + activity.findViewById<TextView>(R.id.title).text)
        println("Tabs: " + (0 until tabs.tabCount).joinToString(" | ") {
            val tab = tabs.getTabAt(it)!!
            if (tab.isSelected) "[${tab.text}]" else "${tab.text}"
        })
        activity.findViewById<TextView?>(R.id.tv_lesson_count)?.let { println(it.text) }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        for (i in 0 until list.childCount) println("  " + texts(list.getChildAt(i)).joinToString(" | "))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

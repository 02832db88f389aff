/*
 * Checks the main screen's four tabs. The first three are lesson, phrase and word lists that can
 * be searched and opened; the fourth is an about tab filled from a local HTTP server. setUp
 * launches MainActivity, and the helpers read its current list, switch tabs and type into its
 * search box. Each helper is followed by AppHost.idle, so queued main-thread work has run before
 * anything is asserted. Opening a row is checked through the intent Robolectric recorded: its
 * target class and its id extra. aboutTabWith serves one canned JSON body on port 8080 and waits
 * until the list gets an adapter before returning it.
 */
package talvanex.com.conversation.first

import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import talvanex.com.conversation.first.AppHost.row
import talvanex.com.conversation.first.ui.page.MainActivity
import talvanex.com.conversation.first.ui.page.lesson.LessonDetailActivity
import talvanex.com.conversation.first.ui.page.phrase.PhraseDetailActivity
import talvanex.com.conversation.first.ui.page.word.WordDetailActivity

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        AppHost.start()
        activity = AppHost.launch(MainActivity::class.java)
    }

    private fun selectTab(index: Int) {
        // getTabAt!! fails the test on an index with no tab; the tests use tabs 0 to 3.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.select()
        AppHost.idle()
    }

    /**
     * Looked up on every call, so it follows activity when a test reassigns it after recreation.
     */
    private fun list() = activity.findViewById<RecyclerView>(R.id.recyclerview)

    /**
     * Returns a String so it compares equal to string literals; TextView.text is a CharSequence.
     */
    private fun text(id: Int, position: Int) = list().row(position).findViewById<TextView>(id).text.toString()

    private fun search(query: String) {
        // false sets the query text without submitting it.
        activity.findViewById<SearchView>(R.id.sv_search).setQuery(query, false)
        AppHost.idle()
    }

    @Test
    fun lessonsTabListsSearchesAndOpensALesson() {
        assertEquals("All lessons", activity.findViewById<TextView>(R.id.title).text)
        assertEquals("2 Lessons", activity.findViewById<TextView>(R.id.tv_lesson_count).text)
        assertEquals("Meeting a new neighbour", text(R.id.tv_lesson_origin, 0))

        // The search's result is shown only once the main thread takes it.
        assertEquals(2, AppHost.countWhileFiltering(list(), "COFFEE"))
        // Upper case "COFFEE" still leaves one row, so matching ignores case. That row shows
        // "Lesson 1" yet opens lesson_id 2 below, so the order shown and the id differ.
        search("COFFEE")
        assertEquals(1, list().adapter!!.itemCount)
        assertEquals("Lesson 1", text(R.id.tv_lesson_order, 0))
        list().row(0).performClick()
        // Clearing the search brings both rows back; the click's intent stays recorded until it is
        // read afterwards.
        search("")
        assertEquals(2, list().adapter!!.itemCount)

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LessonDetailActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("lesson_id", 0))
    }

    @Test
    fun phrasesTabListsCategoriesByNameAndOpensOne() {
        selectTab(1)
        assertEquals("3 Categories", activity.findViewById<TextView>(R.id.tv_category_count).text)
        // Per the test name, categories are listed by name, so "Food and drink" comes before
        // "Greetings".
        assertEquals("Food and drink", text(R.id.tv_category_name, 0))
        assertEquals("Greetings", text(R.id.tv_category_name, 1))

        // The lower-case prefix "tra" leaves one row, which opens category 3.
        search("tra")
        assertEquals(1, list().adapter!!.itemCount)
        list().row(0).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PhraseDetailActivity::class.java.name, next.component!!.className)
        assertEquals(3, next.getIntExtra("category_id", 0))
    }

    @Test
    fun wordsTabListsCategoriesAndOpensOne() {
        selectTab(2)
        assertEquals("Word categories", activity.findViewById<TextView>(R.id.title).text)
        assertEquals(3, list().adapter!!.itemCount)

        // "greet" leaves a row that opens word category 1.
        search("greet")
        list().row(0).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WordDetailActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("category_id", 0))
    }

    @Test
    fun aTabRecreatedWithASearchLoadsItsList() {
        val controller = AppHost.controller(MainActivity::class.java)
        // One controller serves all three tabs; each pass reads the live activity, since recreate
        // replaces it.
        for (tab in 0..2) {
            activity = controller.get()
            selectTab(tab)
            search("e")
            controller.recreate()
            AppHost.idle()
            activity = controller.get()
            // After recreation each tab's new list must have an adapter again, holding 2 rows.
            assertEquals(2, list().adapter!!.itemCount)
        }
    }

    private fun aboutTabWith(json: String): RecyclerView {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody(json))
        // The fixed port 8080 is where the tab's request is expected to arrive, at path
        // /apps/android.
        server.start(8080)
        try {
            selectTab(3)
            // takeRequest blocks until the tab has sent its request, so the path is checked before
            // waiting on the list.
            val request = server.takeRequest()
            assertEquals("/apps/android", request.path)
            // Polls up to 50 times with 100 ms sleeps, about five seconds, because the response
            // arrives asynchronously and the adapter is set only later.
            for (i in 0 until 50) {
                AppHost.idle()
                if (list().adapter != null) break
                Thread.sleep(100)
            }
            return list()
        } finally {
            // In finally, so the server is shut down and port 8080 freed even when an assertion
            // fails.
            server.shutdown()
        }
    }

    @Test
    fun aboutTabListsTheServersApps() {
        // An icon of null must not keep the app from being listed.
        val list = aboutTabWith("""[{"icon":null,"name":"Words","desc":"A word a day","id":"a.b"}]""")
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Words", text(R.id.tv_app_name, 0))
        assertEquals("A word a day", text(R.id.tv_app_desc, 0))
    }

    @Test
    fun aboutTabWithNoAppsSaysDataNotFound() {
        // An empty array leaves 0 rows and a "Data not found" toast.
        val list = aboutTabWith("[]")
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals("Data not found", ShadowToast.getTextOfLatestToast())
    }
}

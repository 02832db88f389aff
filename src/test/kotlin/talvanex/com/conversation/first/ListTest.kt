/*
 * Checks the phrase and word list screens: a search narrows the list, tapping a row's listen
 * button plays that item, and the tap marks the item as learned in the database. searchAndTap
 * types the query, lets the main thread run, taps the first row's listen button and returns that
 * row's English text. The AudioService kept from setUp then tells which audio path is current. A
 * screen recreated while a search is typed must still come back with its list loaded.
 */
package talvanex.com.conversation.first

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talvanex.com.conversation.first.AppHost.row
import talvanex.com.conversation.first.base.AudioActivity
import talvanex.com.conversation.first.service.AudioService
import talvanex.com.conversation.first.ui.page.phrase.ListPhraseActivity
import talvanex.com.conversation.first.ui.page.word.ListWordActivity

@RunWith(RobolectricTestRunner::class)
class ListTest {
    /**
     * Set by setUp; its list and position show which audio file a tap selected.
     */
    private lateinit var service: AudioService

    @Before
    fun setUp() {
        service = AppHost.start()
    }

    /** Searches, taps the first row's listen button; returns the text of that row. */
    private fun searchAndTap(activity: AudioActivity, query: String): String {
        activity.findViewById<SearchView>(R.id.sv_search).setQuery(query, false)
        AppHost.idle()
        val row = activity.findViewById<RecyclerView>(R.id.recyclerview).row(0)
        row.findViewById<View>(R.id.iv_listen).performClick()
        // The tap must start playback, not only select an item.
        assertTrue(AppHost.isPlaying(service))
        return row.findViewById<TextView>(R.id.tv_english).text.toString()
    }

    @Test
    fun phraseListPlaysAndMarksTheTappedPhraseAlsoAfterASearch() {
        val activity = AppHost.launch(ListPhraseActivity::class.java, "category_id", 3)
        assertEquals("Travel", activity.findViewById<TextView>(R.id.title).text)
        // The search's result is shown only once the main thread takes it.
        assertEquals(3, AppHost.countWhileFiltering(activity.findViewById(R.id.recyclerview), "BUS"))

        // After filtering, row 0 is the bus phrase, and the service must point at that phrase's
        // own file.
        assertEquals("What time does the bus leave?", searchAndTap(activity, "BUS"))
        assertEquals("audio/phrase_9.wav", service.list[service.position].path)

        // An empty search shows every phrase again.
        assertEquals("Where is the train station?", searchAndTap(activity, ""))
        assertEquals("audio/phrase_7.wav", service.list[service.position].path)
        // Each listen tap sets learning on its phrase: in category 3's order the two tapped
        // phrases read 1 and the untouched one 0.
        val learned = AppHost.database().phraseDao().findByCategory(3).map { it.learning }
        assertEquals(listOf(1, 0, 1), learned)
    }

    @Test
    fun wordListPlaysAndMarksTheTappedWordAfterASearch() {
        val activity = AppHost.launch(ListWordActivity::class.java, "category_id", 2)
        // All 3 words are still counted while the "cof" filter is pending.
        assertEquals(3, AppHost.countWhileFiltering(activity.findViewById(R.id.recyclerview), "cof"))

        assertEquals("coffee", searchAndTap(activity, "cof"))
        assertEquals("audio/word_6.wav", service.list[service.position].path)
        val learned = AppHost.database().wordDao().findByCategory(2).map { it.learning }
        // Only the tapped word, last in category 2's order, reads 1.
        assertEquals(listOf(0, 0, 1), learned)
    }

    @Test
    fun wordListRecreatedWithASearchLoadsItsWords() {
        val controller = AppHost.controller(ListWordActivity::class.java, "category_id", 2)
        controller.get().findViewById<SearchView>(R.id.sv_search).setQuery("cof", false)
        AppHost.idle()
        controller.recreate()
        AppHost.idle()
        // The new list holds all 3 words of the category.
        assertEquals(3, controller.get().findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount)
    }
}

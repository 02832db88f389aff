/*
 * Checks, under Robolectric, that each detail screen shows its title and that its cards start the
 * next screen with the same id the detail screen was opened with. Each test launches a detail
 * activity with an id extra and reads its title. It then hands assertCardsOpen a map from card
 * view ids to the expected activity classes. That helper clicks each card in turn and inspects the
 * intent Robolectric recorded for it. Phrase and word screens hide the speaking card, so their
 * maps hold three cards where the lesson map holds four.
 */
package talvanex.com.conversation.first

import android.app.Activity
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import talvanex.com.conversation.first.ui.page.lesson.ConversationActivity
import talvanex.com.conversation.first.ui.page.lesson.LessonDetailActivity
import talvanex.com.conversation.first.ui.page.lesson.LessonFlashCardActivity
import talvanex.com.conversation.first.ui.page.lesson.practice.LessonListeningActivity
import talvanex.com.conversation.first.ui.page.lesson.practice.LessonSpeakingActivity
import talvanex.com.conversation.first.ui.page.phrase.ListPhraseActivity
import talvanex.com.conversation.first.ui.page.phrase.PhraseDetailActivity
import talvanex.com.conversation.first.ui.page.phrase.PhraseFlashCardActivity
import talvanex.com.conversation.first.ui.page.phrase.practice.PhraseListeningActivity
import talvanex.com.conversation.first.ui.page.word.ListWordActivity
import talvanex.com.conversation.first.ui.page.word.WordDetailActivity
import talvanex.com.conversation.first.ui.page.word.WordFlashCardActivity
import talvanex.com.conversation.first.ui.page.word.practice.WordListeningActivity

@RunWith(RobolectricTestRunner::class)
class DetailTest {

    @Before
    fun setUp() {
        // Runs before every test, so the host is started before any launch call below.
        AppHost.start()
    }

    /** Each card, clicked, starts its screen with the same id under key. */
    private fun assertCardsOpen(activity: Activity, key: String, id: Int, cards: Map<Int, Class<*>>) {
        // Each click is checked at once against the next recorded intent, so map order does not
        // matter and one card's intent is never read in place of another's.
        for ((card, screen) in cards) {
            activity.findViewById<View>(card).performClick()
            // nextStartedActivity takes the oldest recorded intent off Robolectric's queue, so
            // pairing each click with one read keeps every card matched to its own intent.
            val next = shadowOf(activity).nextStartedActivity
            // Class names are compared as strings; component!! fails the test with a
            // NullPointerException if the intent names no component.
            assertEquals(screen.name, next.component!!.className)
            // The default of 0 means a missing extra fails the check, since every id passed here
            // is 2 or 3.
            assertEquals(id, next.getIntExtra(key, 0))
        }
    }

    @Test
    fun lessonDetailShowsTheLessonAndOpensEachPractice() {
        // Lesson 2 is the one the flash card test also expects to be titled "At the coffee shop";
        // the detail screen prefixes it with "Lesson: ".
        val activity = AppHost.launch(LessonDetailActivity::class.java, "lesson_id", 2)
        assertEquals("Lesson: At the coffee shop", activity.findViewById<TextView>(R.id.title).text)
        assertCardsOpen(activity, "lesson_id", 2, mapOf(
            R.id.btn_show to ConversationActivity::class.java,
            R.id.btn_flash_card to LessonFlashCardActivity::class.java,
            R.id.btn_speaking_practice to LessonSpeakingActivity::class.java,
            R.id.btn_listening_practice to LessonListeningActivity::class.java
        ))
    }

    @Test
    fun phraseAndWordDetailsOpenTheirScreensWithoutSpeakingPractice() {
        val phrase = AppHost.launch(PhraseDetailActivity::class.java, "category_id", 3)
        assertEquals("Phrase: Travel", phrase.findViewById<TextView>(R.id.title).text)
        // GONE rather than INVISIBLE, so the card takes no room; it is also left out of the map
        // below, so it is never clicked.
        assertEquals(View.GONE, phrase.findViewById<View>(R.id.btn_speaking_practice).visibility)
        assertCardsOpen(phrase, "category_id", 3, mapOf(
            R.id.btn_show to ListPhraseActivity::class.java,
            R.id.btn_flash_card to PhraseFlashCardActivity::class.java,
            R.id.btn_listening_practice to PhraseListeningActivity::class.java
        ))

        // A second screen in the same test, opened under the same "category_id" key as the phrase
        // screen but with id 2.
        val word = AppHost.launch(WordDetailActivity::class.java, "category_id", 2)
        assertEquals("Word: Food and drink", word.findViewById<TextView>(R.id.title).text)
        assertEquals(View.GONE, word.findViewById<View>(R.id.btn_speaking_practice).visibility)
        assertCardsOpen(word, "category_id", 2, mapOf(
            R.id.btn_show to ListWordActivity::class.java,
            R.id.btn_flash_card to WordFlashCardActivity::class.java,
            R.id.btn_listening_practice to WordListeningActivity::class.java
        ))
    }
}

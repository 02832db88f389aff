/*
 * Drives the lesson, phrase and word flash card screens through listen and speak taps on their
 * list rows, and checks how each spoken attempt is scored and shown. setUp keeps the AudioService
 * that AppHost.start returns, so listenAndSpeak can check that a listen tap moved the service to
 * the tapped row and set it playing. Spoken text is delivered through AppHost.speak. The row is
 * then looked up again, and assertResult reads its result views. The later tests loop over the
 * screens list so that holder reuse, the choice among recognition candidates and the release of
 * the speech recognizer are checked on all three screen kinds.
 */
package talvanex.com.conversation.first

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer
import talvanex.com.conversation.first.AppHost.row
import talvanex.com.conversation.first.service.AudioService
import talvanex.com.conversation.first.ui.page.lesson.LessonFlashCardActivity
import talvanex.com.conversation.first.ui.page.phrase.PhraseFlashCardActivity
import talvanex.com.conversation.first.ui.page.word.WordFlashCardActivity

@RunWith(RobolectricTestRunner::class)
class FlashCardTest {
    /**
     * Assigned in setUp before each test; listenAndSpeak reads its position and playing state.
     */
    private lateinit var service: AudioService

    @Before
    fun setUp() {
        service = AppHost.start()
    }

    /**
     * Kept as factories rather than activities, so each screen is launched only when a loop
     * reaches it, after setUp has run for that test.
     */
    private val screens = listOf<() -> Activity>(
        { AppHost.launch(LessonFlashCardActivity::class.java, "lesson_id", 2) },
        { AppHost.launch(PhraseFlashCardActivity::class.java, "category_id", 1) },
        { AppHost.launch(WordFlashCardActivity::class.java, "category_id", 3) }
    )

    /** Listens to the card at position, then says text on it; returns the card. */
    private fun listenAndSpeak(activity: Activity, position: Int, text: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        // The row is fetched anew for each tap and for the return value, so every check reads the
        // view laid out at that position at that moment.
        list.row(position).findViewById<View>(R.id.iv_listen).performClick()
        // The listen tap must point the service at the row's own index, e.g. tapping row 1 sets
        // position 1.
        assertEquals(position, service.position)
        assertTrue(AppHost.isPlaying(service))

        list.row(position).findViewById<View>(R.id.iv_speak).performClick()
        // The text is delivered after the speak tap has put the card into listening for a result.
        AppHost.speak(text)
        return list.row(position)
    }

    private fun assertResult(card: View, text: String, percent: Int, icon: Int) {
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.ll_result).visibility)
        assertEquals(text, card.findViewById<TextView>(R.id.tv_text).text)
        // The percentage is shown as, e.g., "Result: 93%".
        assertEquals("Result: $percent%", card.findViewById<TextView>(R.id.tv_percentage).text)
        val status = card.findViewById<ImageView>(R.id.iv_status).drawable
        // createdFromResId tells which drawable resource the status icon was built from, so passed
        // and missed are told apart by resource rather than by pixels.
        assertEquals(icon, shadowOf(status).createdFromResId)
    }

    @Test
    fun lessonCardPlaysItsLineAndPassesASpokenMatch() {
        val activity = AppHost.launch(LessonFlashCardActivity::class.java, "lesson_id", 2)
        assertEquals("At the coffee shop", activity.findViewById<TextView>(R.id.title).text)
        // The coffee line scores 93 and counts as passed, while 33 below counts as missed, so the
        // pass mark lies between them.
        val card = listenAndSpeak(activity, 1, "A large coffee with milk please")
        assertResult(card, "A large coffee with milk please", 93, R.drawable.ic_passed)
        // Row 1 leaves the bar at 2, one more than the position, the same rule RulesTest checks on
        // NumberHelper.posToPecent.
        assertEquals(2, activity.progressBar!!.progress)
    }

    @Test
    fun phraseCardMissesAPoorMatch() {
        val activity = AppHost.launch(PhraseFlashCardActivity::class.java, "category_id", 1)
        val card = listenAndSpeak(activity, 0, "how old")
        assertResult(card, "how old", 33, R.drawable.ic_missed)
    }

    @Test
    fun wordCardScoresTheSpokenWord() {
        val activity = AppHost.launch(WordFlashCardActivity::class.java, "category_id", 3)
        assertResult(listenAndSpeak(activity, 2, "Passport"), "Passport", 100, R.drawable.ic_passed)
    }

    @Test
    fun aResultStaysWithItsCardAndItsLatestAttempt() {
        for (screen in screens) {
            val activity = screen()
            val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
            // The first card's English text is taken as the exact answer used for the passing
            // attempt below.
            val english = list.row(0).findViewById<TextView>(R.id.tv_english).text.toString()
            // A holder that the list reuses, as it does while scrolling.
            @Suppress("UNCHECKED_CAST")
            val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            // A spare holder, not attached to the list and bound by hand below, stands in for one
            // the list recycles.
            val holder = adapter.createViewHolder(list, 0)
            // The first attempt, "no", does not match card 0.
            listenAndSpeak(activity, 0, "no")
            // Binding after the failed attempt and again after the matching one means the second
            // bind must reset the strike-through and colour the failed attempt left.
            adapter.bindViewHolder(holder, 0)
            list.row(0).findViewById<View>(R.id.iv_speak).performClick()
            AppHost.speak(english)
            adapter.bindViewHolder(holder, 0)
            val text = holder.itemView.findViewById<TextView>(R.id.tv_text)
            assertEquals(0, text.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
            assertEquals(Color.BLACK, text.currentTextColor)

            // The next card's result is not shown on this card where a holder of the next one is reused.
            list.row(1).findViewById<View>(R.id.iv_speak).performClick()
            AppHost.speak(english)
            // Binding the same holder to card 1 and then back to card 0 imitates a scroll that
            // reuses it for another card.
            adapter.bindViewHolder(holder, 1)
            adapter.bindViewHolder(holder, 0)
            assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.ll_result).visibility)
        }
    }

    @Test
    fun speakingScoresTheBestCandidateAndClosesOnNone() {
        for (screen in screens) {
            val list = screen().findViewById<RecyclerView>(R.id.recyclerview)
            val english = list.row(0).findViewById<TextView>(R.id.tv_english).text.toString()
            list.row(0).findViewById<View>(R.id.iv_speak).performClick()
            // Two candidates are given, the card's own text and "no"; the row must show the card's
            // text.
            AppHost.speak(english, "no")
            assertEquals(english, list.row(0).findViewById<TextView>(R.id.tv_text).text)
            list.row(0).findViewById<View>(R.id.iv_speak).performClick()
            // With no candidates at all, the latest dialog must no longer be showing.
            AppHost.speak()
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        }
    }

    @Test
    fun eachPhraseAttemptReleasesTheRecognizerBeforeIt() {
        // A controller, unlike launch, lets the test walk the activity's lifecycle through to
        // destroy at the end.
        val controller = AppHost.controller(PhraseFlashCardActivity::class.java, "category_id", 1)
        val list = controller.get().findViewById<RecyclerView>(R.id.recyclerview)
        list.row(0).findViewById<View>(R.id.iv_speak).performClick()
        // Captured after the first speak tap, so the recognizer from the next tap can be told
        // apart from it.
        val first = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        AppHost.speak("no")
        list.row(1).findViewById<View>(R.id.iv_speak).performClick()
        // Starting a second attempt must have destroyed the earlier recognizer, not merely
        // replaced it.
        assertTrue(shadowOf(first).isDestroyed)
        val last = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        // Walking the lifecycle to destroy must release the recognizer still held from the last
        // attempt.
        controller.pause().stop().destroy()
        assertTrue(shadowOf(last).isDestroyed)
    }
}

/*
 * Plays the lesson, phrase and word listening quizzes to the end and checks the counts on the
 * finish view. Each question offers three distinct answer views, one of which holds the question's
 * English text. answerAll taps listen and checks the AudioService moved to that question's index.
 * Where asked, it taps a wrong answer first, then taps the right one to move on. assertFinish then
 * checks that the content is hidden and that the finish view shows the right and wrong counts.
 */
package talvanex.com.conversation.first

import android.app.Activity
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talvanex.com.conversation.first.base.AudioActivity
import talvanex.com.conversation.first.service.AudioService
import talvanex.com.conversation.first.ui.page.lesson.practice.LessonListeningActivity
import talvanex.com.conversation.first.ui.page.phrase.practice.PhraseListeningActivity
import talvanex.com.conversation.first.ui.page.word.practice.WordListeningActivity

@RunWith(RobolectricTestRunner::class)
class ListeningTest {
    private lateinit var service: AudioService
    /**
     * The three answer views, read in the same order for every question.
     */
    private val answers = listOf(R.id.tv_first_answer, R.id.tv_second_answer, R.id.tv_third_answer)

    @Before
    fun setUp() {
        service = AppHost.start()
    }

    /**
     * Answers each question in order: first once wrong where wrongAt says so, then right. Checks
     * that the question's audio plays, a wrong answer turns red and a right one moves on.
     */
    private fun answerAll(activity: AudioActivity, questions: List<String>, wrongAt: Set<Int>) {
        for ((index, question) in questions.withIndex()) {
            // Progress is one-based: question index 0 shows 1.
            assertEquals(index + 1, activity.progressBar!!.progress)
            val views = answers.map { activity.findViewById<TextView>(it) }
            // All three answers differ, so single below finds at most one matching view.
            assertEquals(3, views.map { it.text }.distinct().size)
            activity.findViewById<View>(R.id.iv_listen).performClick()
            assertEquals(index, service.position)
            assertTrue(AppHost.isPlaying(service))

            // single fails the test if no view, or more than one, holds the question's text.
            val right = views.single { it.text == question }
            if (index in wrongAt) {
                // Any answer other than the right one; !== compares the views themselves, not
                // their texts.
                val wrong = views.first { it !== right }
                wrong.performClick()
                assertEquals(activity.getColor(R.color.red), wrong.currentTextColor)
                // The content stays visible after a wrong answer, so the quiz has not moved on.
                assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_content).visibility)
            }
            right.performClick()
        }
    }

    private fun assertFinish(activity: Activity, right: Int, wrong: Int) {
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_content).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_finish).visibility)
        assertEquals("$right right", activity.findViewById<TextView>(R.id.tv_success).text)
        assertEquals("$wrong wrong", activity.findViewById<TextView>(R.id.tv_wrong).text)
    }

    @Test
    fun lessonQuizCountsAnswersAndMarksTheLesson() {
        val activity = AppHost.launch(LessonListeningActivity::class.java, "lesson_id", 1)
        val lines = AppHost.database().conversationDao().findByLesson(1).map { it.english!! }
        answerAll(activity, lines, setOf(0, 3))
        // With 2 lessons and 12 lines in all, lesson 1 has 6 lines. So 6 right means every
        // question counts as right even after a wrong tap, and the 2 wrong are the extra taps at 0
        // and 3.
        assertFinish(activity, 6, 2)
        // Finishing the quiz sets the lesson's listening flag.
        assertEquals(1, AppHost.database().lessonDao().find(1).listening)
    }

    @Test
    fun phraseQuizShowsTheCounts() {
        val activity = AppHost.launch(PhraseListeningActivity::class.java, "category_id", 2)
        assertEquals("Food and drink", activity.findViewById<TextView>(R.id.title).text)
        val phrases = AppHost.database().phraseDao().findByCategory(2).map { it.english!! }
        answerAll(activity, phrases, setOf(1))
        assertFinish(activity, 3, 1)
    }

    @Test
    fun wordQuizShowsTheCounts() {
        val activity = AppHost.launch(WordListeningActivity::class.java, "category_id", 3)
        val words = AppHost.database().wordDao().findByCategory(3).map { it.english!! }
        answerAll(activity, words, setOf(2))
        assertFinish(activity, 3, 1)
    }
}

package talvanex.com.conversation.first

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSpeechRecognizer
import talvanex.com.conversation.first.AppHost.row
import talvanex.com.conversation.first.service.AudioService
import talvanex.com.conversation.first.ui.page.lesson.ConversationActivity
import talvanex.com.conversation.first.ui.page.lesson.practice.LessonSpeakingActivity

@RunWith(RobolectricTestRunner::class)
class ConversationTest {
    private lateinit var service: AudioService

    @Before
    fun setUp() {
        service = AppHost.start()
    }

    @Test
    fun linesAppearAsTheirAudioEndsAndTheLessonIsLearned() {
        val activity = AppHost.launch(ConversationActivity::class.java, "lesson_id", 1)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals("Meeting a new neighbour", activity.findViewById<TextView>(R.id.title).text)
        assertEquals(0, list.adapter!!.itemCount)

        AppHost.idle(1500)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(0, service.position)
        assertTrue(AppHost.isPlaying(service))
        AppHost.idle(500)
        assertEquals(1, list.adapter!!.itemCount)

        AppHost.idle(AppHost.CLIP_MS + 1500)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Welcome! I am Ben. Nice to meet you.", list.row(1).findViewById<TextView>(R.id.englishRight).text)
        assertEquals(2, activity.progressBar!!.progress)

        AppHost.idle(5 * (AppHost.CLIP_MS + 1500))
        assertEquals(6, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.menu_refresh).visibility)
        assertEquals(1, AppHost.database().lessonDao().find(1).learning)
    }

    @Test
    fun aLessonLeftWhileItRunsGoesOnWhenTheUserReturns() {
        val controller = AppHost.controller(ConversationActivity::class.java, "lesson_id", 1)
        val list = controller.get().findViewById<RecyclerView>(R.id.recyclerview)
        // Left while the first line plays: the line ends, and the next waits for the user.
        AppHost.idle(1500)
        controller.pause().stop()
        AppHost.idle(AppHost.CLIP_MS + 3000)
        assertEquals(1, list.adapter!!.itemCount)
        controller.start().resume()
        AppHost.idle(1500)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Welcome! I am Ben. Nice to meet you.", list.row(1).findViewById<TextView>(R.id.englishRight).text)

        // Left between two lines.
        AppHost.idle(AppHost.CLIP_MS + 500)
        controller.pause().stop()
        AppHost.idle(3000)
        controller.start().resume()
        AppHost.idle(4 * (AppHost.CLIP_MS + 1500) + 2000)
        assertEquals(6, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, controller.get().findViewById<View>(R.id.menu_refresh).visibility)
    }

    @Test
    fun speakingPracticeTakesTheUsersLinesAndMarksTheLesson() {
        val activity = AppHost.launch(LessonSpeakingActivity::class.java, "lesson_id", 2)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(1, list.adapter!!.itemCount)

        AppHost.speak("good morning what can i get you")
        val first = list.row(0)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.speechLeft).visibility)
        assertEquals("good morning what can i get you", first.findViewById<TextView>(R.id.speechLeft).text)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(1, service.position)
        assertTrue(AppHost.isPlaying(service))

        AppHost.idle(AppHost.CLIP_MS)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Tom", list.row(1).findViewById<TextView>(R.id.speakerRight).text)
        assertEquals(0, AppHost.database().lessonDao().find(2).speaking)
        for (line in 2 until 6 step 2) {
            AppHost.speak("line $line")
            AppHost.idle(AppHost.CLIP_MS)
        }
        assertEquals(6, list.adapter!!.itemCount)
        assertEquals(6, activity.progressBar!!.progress)
        assertEquals(1, AppHost.database().lessonDao().find(2).speaking)
        assertEquals("line 4", list.row(4).findViewById<TextView>(R.id.speechLeft).text)
    }
}

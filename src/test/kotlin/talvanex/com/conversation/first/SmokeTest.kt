package talvanex.com.conversation.first

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import talvanex.com.conversation.first.ui.page.MainActivity

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun starts() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rv = activity.findViewById<RecyclerView>(R.id.recyclerview)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        println("title=" + activity.findViewById<TextView>(R.id.title).text + " count=" + activity.findViewById<TextView>(R.id.tv_lesson_count).text + " items=" + rv.adapter!!.itemCount)
        assertEquals(2, rv.adapter!!.itemCount)
    }
}

package talvanex.com.conversation.first

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.squareup.picasso.PicassoProvider
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.util.DataSource
import talvanex.com.conversation.first.data.AppDatabase
import talvanex.com.conversation.first.service.AudioService

/**
 * What Android does around the app in the tests: it creates the manifest's provider, binds
 * AudioService, plays media (each clip lasts a second) and recognises speech.
 */
object AppHost {
    const val CLIP_MS = 1000L

    fun start(): AudioService {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(CLIP_MS.toInt(), 0) }
        val service = Robolectric.setupService(AudioService::class.java)
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(RuntimeEnvironment.getApplication(), AudioService::class.java),
            service.onBind(Intent())
        )
        return service
    }

    fun <T : Activity> launch(type: Class<T>, key: String? = null, id: Int = 0): T = controller(type, key, id).get()

    fun <T : Activity> controller(type: Class<T>, key: String? = null, id: Int = 0): ActivityController<T> {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        if (key != null) intent.putExtra(key, id)
        val controller = Robolectric.buildActivity(type, intent).setup()
        idle()
        return controller
    }

    fun idle(ms: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    fun database(): AppDatabase =
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "en_conversation.db")
            .allowMainThreadQueries().createFromAsset("en_conversation.db").build()

    /** The recognizer that the screen started last answers with these candidates, best first. */
    fun speak(vararg texts: String) {
        val results = Bundle()
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(*texts))
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results)
        idle()
    }

    /**
     * Runs the step of the list's search that Android runs on a background thread (Robolectric runs
     * the whole search at once); returns the item count that the list sees after it.
     */
    fun countWhileFiltering(list: RecyclerView, query: String): Int {
        val performFiltering = Filter::class.java.getDeclaredMethod("performFiltering", CharSequence::class.java)
        performFiltering.isAccessible = true
        performFiltering.invoke((list.adapter as Filterable).filter, query)
        return list.adapter!!.itemCount
    }

    fun isPlaying(service: AudioService) = service.player.isPlaying

    fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        idle(100)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
}

/*
 * Shows the speaking dialog layout with its image pulsing: the pulse animation is loaded once in
 * onCreate and started there, then restarted on each later show.
 */
package talvanex.com.conversation.first.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import talvanex.com.conversation.first.R

class DialogSpeaking(context: Context) : Dialog(context) {

    private var pulse: Animation? = null
    private var ivSpeak: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_speaking)

        ivSpeak = findViewById(R.id.iv_speak)

        pulse = AnimationUtils.loadAnimation(context, R.anim.anim_pulse)
        ivSpeak?.startAnimation(pulse)
    }

    /**
     * onCreate runs only when the dialog is first created, so restarting here keeps the pulse
     * going when the dialog is shown again.
     */
    override fun show() {
        super.show()
        ivSpeak?.startAnimation(pulse)
    }
}

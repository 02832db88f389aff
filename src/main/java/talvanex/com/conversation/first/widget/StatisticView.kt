/*
 * A compound view that inflates view_statistic into a vertical LinearLayout and shows a title,
 * passed and missed counts, and a percent on a ColorfulRingProgressView. The starting values come
 * from the StatisticView XML attributes in init. After that, each property setter stores its value
 * in a backing field and redraws all four child views through refreshTheLayout.
 */
package talvanex.com.conversation.first.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import talvanex.com.conversation.first.R

class StatisticView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    /**
     * These backing fields are read by refreshTheLayout; init writes them directly and refreshes
     * once, while each public setter writes one of them and refreshes every time.
     */
    private var mTitle: String = ""
    private var mPercent: Float = 0f
    private var mPassed: Int = 0
    private var mMissed: Int = 0

    var title: String
        get() = mTitle
        set(value) {
            mTitle = value
            refreshTheLayout()
        }

    var percent: Float
        get() = mPercent
        set(value) {
            mPercent = value
            refreshTheLayout()
        }

    var passed: Int
        get() = mPassed
        set(value) {
            mPassed = value
            refreshTheLayout()
        }

    var missed: Int
        get() = mMissed
        set(value) {
            mMissed = value
            refreshTheLayout()
        }

    private val tvTitle: TextView
    private val tvPassed: TextView
    private val tvMissed: TextView
    private val crpvPercent: ColorfulRingProgressView

    init {
        val inflater = context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Because attachToRoot is true, the layout's views are added to this view and rootView is
        // this StatisticView itself.
        val rootView = inflater.inflate(R.layout.view_statistic, this, true)

        orientation = VERTICAL

        tvTitle = rootView.findViewById(R.id.tv_title)
        tvPassed = rootView.findViewById(R.id.tv_passed)
        tvMissed = rootView.findViewById(R.id.tv_missed)
        crpvPercent = rootView.findViewById(R.id.crpv_percent)


        context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.StatisticView,
                0,
                0).apply {

            try {
                // A missing title attribute leaves the title empty.
                mTitle = getString(R.styleable.StatisticView_title) ?: ""

                mPercent = getFloat(
                    R.styleable.StatisticView_percent, 0f
                )

                mPassed = getInt(R.styleable.StatisticView_passed, 0)
                mMissed = getInt(R.styleable.StatisticView_missed, 0)

                // The values from XML are shown at once, not only after a setter call.
                refreshTheLayout()
            } finally {
                // Releases the TypedArray even if reading an attribute throws.
                recycle()
            }
        }
    }

    private fun refreshTheLayout() {
        tvTitle.text = mTitle
        // Joins the localized label and the count, so with mPassed at 12 the text is the label
        // followed by ": 12".
        tvPassed.text = String.format("%s: %d", context.getString(R.string.label_passed), mPassed)
        tvMissed.text = String.format("%s: %d", context.getString(R.string.label_missed), mMissed)

        crpvPercent.percent = mPercent
        // Both calls are needed: invalidate redraws the view, and requestLayout re-measures it
        // because the new text may change its size.
        invalidate()
        requestLayout()
    }
}

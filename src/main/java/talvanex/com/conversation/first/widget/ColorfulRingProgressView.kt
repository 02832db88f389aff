package talvanex.com.conversation.first.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import talvanex.com.conversation.first.R

/**
 * A ring in bgColor with an arc over it from startAngle for percent (0 to 100) of the circle, in a
 * gradient from fgColorStart to fgColorEnd.
 */
class ColorfulRingProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val bgPaint = ringPaint()
    private val fgPaint = ringPaint()
    private val oval = RectF()
    private val fgColorStart: Int
    private val fgColorEnd: Int
    private val startAngle: Float

    var percent: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.ColorfulRingProgressView, 0, 0).apply {
            try {
                bgPaint.color = getColor(R.styleable.ColorfulRingProgressView_bgColor, Color.LTGRAY)
                fgColorStart = getColor(R.styleable.ColorfulRingProgressView_fgColorStart, Color.YELLOW)
                fgColorEnd = getColor(R.styleable.ColorfulRingProgressView_fgColorEnd, Color.GREEN)
                percent = getFloat(R.styleable.ColorfulRingProgressView_percent, 0f)
                startAngle = getFloat(R.styleable.ColorfulRingProgressView_startAngle, 0f)
                bgPaint.strokeWidth = getDimension(
                    R.styleable.ColorfulRingProgressView_strokeWidth,
                    8 * resources.displayMetrics.density
                )
                fgPaint.strokeWidth = bgPaint.strokeWidth
            } finally {
                recycle()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val half = bgPaint.strokeWidth / 2
        oval.set(paddingLeft + half, paddingTop + half, w - paddingRight - half, h - paddingBottom - half)
        fgPaint.shader = LinearGradient(
            oval.left, oval.top, oval.right, oval.bottom, fgColorStart, fgColorEnd, Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawArc(oval, 0f, 360f, false, bgPaint)
        canvas.drawArc(oval, startAngle, percent / 100f * 360f, false, fgPaint)
    }

    private fun ringPaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
}

package mobi.garlavel.common.mobi.garlavel.view.scratch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import co.`milavia`.bricks.extras.utils.DisplayUtils
import kotlin.math.abs
import mobi.garlavel.R
import mobi.garlavel.util.kotlin.fastLazy

/**
 * A {@link View} that allows the user to scratch and reveal the content below it.
 */
class ScratchView(context: Context, attrs: AttributeSet?, defStyle: Int) : View(context, attrs, defStyle) {
    private val path = Path()
    private val bitmapPaint = Paint()
    private val overlayDrawable: Drawable?
    private val strokeWidth: Float
    private val revealPercent: Int

    private var bitmap: Bitmap? = null
    private var canvas: Canvas? = null
    private var progressListener: ScratchProgressListener? = null

    private var lastX = 0f
    private var lastY = 0f

    private var revealListener: ScratchListener? = null
    private var scratchEnabled = false

    /**
     * Lazy so the paint is built only after init has assigned strokeWidth. The CLEAR mode turns
     * every stroked pixel of the overlay bitmap transparent, which is what reveals the content
     * underneath.
     */
    private val innerPaint: Paint by fastLazy<Paint> {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            isFilterBitmap = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@ScratchView.strokeWidth
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    fun getListener(): ScratchProgressListener? = progressListener

    fun setListener(listener: ScratchProgressListener?) {
        this.progressListener = listener
    }

    fun setRevealListener(scratchListener: ScratchListener?) {
        this.revealListener = scratchListener
    }

    fun setScratchEnabled(enableScratching: Boolean) {
        this.scratchEnabled = enableScratching
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ScratchFrameLayout).apply {
            overlayDrawable = getDrawable(R.styleable.ScratchFrameLayout_scratchOverlay)
            strokeWidth = getDimension(
                R.styleable.ScratchFrameLayout_scratchStrokeWidth,
                DisplayUtils.dpToPx(context, 20).toFloat()
            )
            revealPercent = getInteger(R.styleable.ScratchFrameLayout_scratchRevealPercent, 100)
            scratchEnabled = getBoolean(R.styleable.ScratchFrameLayout_scratchEnabled, true)
        }.recycle()
    }

    /**
     * Recycles the old bitmap and repaints the full overlay, so every earlier scratch is lost.
     * Bitmap.createBitmap throws for a zero width or height.
     */
    private fun setupBitmap() {
        // Cleanup any existing bitmaps
        bitmap?.recycle()

        // Setup bitmap to draw to
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        canvas = Canvas(requireNotNull(bitmap))

        // Draw the view's overlay onto the bitmap
        overlayDrawable?.setBounds(0, 0, requireNotNull(bitmap).width, requireNotNull(bitmap).height)
        overlayDrawable?.draw(requireNotNull(canvas))
    }

    /**
     * Requires setupBitmap to have run first, because requireNotNull throws while bitmap is still
     * null.
     */
    override fun onDraw(canvas: Canvas?) {
        // Draw the scratch bitmap
        canvas?.drawBitmap(requireNotNull(bitmap), 0f, 0f, bitmapPaint)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != 0 && h != 0) {
            setupBitmap()
        }
    }

    /**
     * Touches are consumed even while scratching is disabled, so views underneath never receive
     * them.
     */
    override fun onTouchEvent(event: MotionEvent) = if (!scratchEnabled) {
        true
    } else {
        val eventX = event.x
        val eventY = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                progressListener?.onStartScratch()
                path.reset()
                path.moveTo(event.x, event.y)
                lastX = eventX
                lastY = eventY
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(eventX - lastX)
                val dy = abs(eventY - lastY)
                // The threshold is measured against the last touch added to the path, not the
                // previous event, because lastX and lastY advance only when the path grows.
                if (dx >= MINIMAL_TOUCH_DIFFERENCE_PX || dy >= MINIMAL_TOUCH_DIFFERENCE_PX) {
                    // Smooths the stroke with the previous touch as the control point, ending at
                    // the midpoint. For example, (10,10) then (20,30) ends the curve at (15,20).
                    path.quadTo(lastX, lastY, (eventX + lastX) / 2f, (eventY + lastY) / 2f)
                    lastX = eventX
                    lastY = eventY
                }
            }

            MotionEvent.ACTION_UP -> {
                progressListener?.onEndScratch()
                path.lineTo(eventX, eventY)
            }

            MotionEvent.ACTION_CANCEL -> {
                progressListener?.onEndScratch()
            }
        }

        // The path is only reset on ACTION_DOWN, so the whole current stroke is redrawn on each
        // event. With CLEAR mode, repeated drawing has no further effect.
        canvas?.drawPath(path, innerPaint)
        invalidate()
        true
    }

    /**
     * Reset the scratch view by redrawing the overlay and setting the visibility to visible
     */
    fun resetScratch() {
        if (width != 0 && height != 0) {
            visibility = VISIBLE
            setupBitmap()
            invalidate()
        }
    }

    /**
     * Notifies the full reveal listener
     */
    private fun notifyFullReveal() {
        revealListener?.onFullReveal()
    }

    /**
     * Reveal the view by notifying the full reveal listener
     */
    fun revealScratch() {
        notifyFullReveal()
    }

    /**
     * Listener interface to trigger fn when scratching starts or stops
     */
    interface ScratchProgressListener {
        fun onStartScratch()

        fun onEndScratch()
    }

    /**
     * Listener interface to trigger fn when the view is fully revealed
     */
    interface ScratchListener {
        fun onFullReveal()
    }

    private companion object {
        @Deprecated("Don't care. Migrated from Java")
        const val MINIMAL_TOUCH_DIFFERENCE_PX = 4
    }
}

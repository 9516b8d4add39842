/*
 * Inflates a timer label and a horizontal strip of video frame thumbnails, then paints a trimming
 * overlay on top: border lines, start and end handle drawables, a current-position marker and a
 * timer cursor. The selection lives twice, as video times in milliseconds and as pixel offsets.
 * Each draw converts the milliseconds into offsets in updatePositions, and touch handling converts
 * offsets back into milliseconds. Every touch is intercepted and run as a hold: a handle or the
 * marker is picked on down, dragged on move and released on up or cancel, and listeners are
 * notified at each stage. The video duration is the divisor in every offset mapping, so it has to
 * be set before positions are drawn, and frames are sized from the current width, so they need a
 * laid-out view.
 */
package co.`milavia`.videotrimmer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.videotrimmer.data.BarSide
import co.`milavia`.videotrimmer.videoframe.VideoFramesAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong
import mobi.garlavel.common.extensions.bindView

/**
 * Pixel offsets of the handles and marker follow from the view width, barWidth and videoDuration;
 * selection times follow back from those offsets.
 */
class VideoTrimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Each drawable-resource setter here resolves the drawable at once into its private field and
     * invalidates, so the next dispatchDraw uses it; readAttributes assigns through these setters.
     */
    @DrawableRes
    var startActiveBarRes: Int = 0
        set(value) {
            field = value
            startActiveBar = ContextCompat.getDrawable(context, value)
            invalidate()
        }
    @DrawableRes
    var startInactiveBarRes: Int = 0
        set(value) {
            field = value
            startInactiveBar = ContextCompat.getDrawable(context, value)
            invalidate()
        }
    @DrawableRes
    var endActiveBarRes: Int = 0
        set(value) {
            field = value
            endActiveBar = ContextCompat.getDrawable(context, value)
            invalidate()
        }
    @DrawableRes
    var endInactiveBarRes: Int = 0
        set(value) {
            field = value
            endInactiveBar = ContextCompat.getDrawable(context, value)
            invalidate()
        }
    @DrawableRes
    var currentPositionRes: Int = 0
        set(value) {
            field = value
            currentPositionDrawable = ContextCompat.getDrawable(context, value)
            invalidate()
        }
    /**
     * Selection in video time; updatePositions maps start and end to pixels only while startMillis
     * >= 0 and endMillis > 0, and the current position only while it is > 0.
     */
    @get:VisibleForTesting var startMillis: Long = 0
        private set
    private var endMillis: Long = 0
    private var currentPositionMillis: Long = 0

    /**
     * A null drawable is simply skipped by the draw methods through their let blocks.
     */
    private var startActiveBar: Drawable? = null
    private var startInactiveBar: Drawable? = null
    private var endActiveBar: Drawable? = null
    private var endInactiveBar: Drawable? = null
    private var currentPositionDrawable: Drawable? = null

    /**
     * Geometry in pixels: trimmerHeight spans the frames plus a border above and below, and
     * barWidth is the slot each handle takes at the left and right edges.
     */
    var trimmerHeight: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    var barWidth: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    var borderWidth: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    var currentPositionWidth: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Set only in readAttributes and applied once by applyLayoutParams during init.
     */
    private var timerHeight: Int = 0
    private var timerBottomMargin: Int = 0
    @StyleRes
    private var timerStyle: Int = 0
    @DrawableRes
    private var timerBackgroundRes: Int = 0

    @ColorInt
    var activeBorderColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    @ColorInt
    var inactiveBorderColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    @ColorInt
    var timerCursorColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private var videoFramesAdapter: VideoFramesAdapter? = null
    private var videoDuration: Long = 0

    /**
     * Iteration works on a snapshot, so a listener may add or remove listeners during a
     * notification loop without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<OnSelectionChangedListener>()

    private val timerView by bindView<TextView>(R.id.tvTimer)
    private val frameRecyclerView by bindView<RecyclerView>(R.id.videoFrameRecyclerView)

    /**
     * Defaults of 90 s and 1 s, enforced by trySelectRange while dragging and checked by show.
     */
    private var maxDuration: Long = 90_000
    private var minDuration: Long = 1_000

    private val activeBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val inactiveBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val timerCursorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    // FIXME: maybe use one object (Rect, Point, Center, Circle, shape...)
    private var startBarOffset: Float = -1f
    /**
     * A negative offset means not positioned yet; updatePositions replaces it with a default. Each
     * offset is the left x of its drawable.
     */
    private var endBarOffset: Float = -1f
    private var currentPositionOffset: Float = -1f
    /**
     * Set on ACTION_DOWN and reset on release; it also decides whether the timer and its cursor
     * are shown.
     */
    private var hold = Hold.NOTHING
    /**
     * Prints only the seconds within the minute; UTC keeps a duration held in a Date from picking
     * up a local zone offset. Minutes are added separately in drawTimer.
     */
    private val timerFormat = SimpleDateFormat("ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    /**
     * Reused on every draw to hold the timer value.
     */
    private val date = Date()

    /**
     * All methods have empty default bodies, so an implementer overrides only what it needs.
     * Sequence for a handle drag: onSelectRangeStart, onSelectRange for each accepted move, then
     * onSelectRangeEnd; the marker follows the same pattern.
     */
    interface OnSelectionChangedListener {
        fun onSelectRange(startMillis: Long, endMillis: Long, side: BarSide) {}
        fun onSelectRangeEnd(startMillis: Long, endMillis: Long, side: BarSide) {}
        fun onSelectRangeStart() {}
        fun onCurrentPositionSelected(currentMillis: Long) {}
        fun onCurrentPositionSelectEnd(currentMillis: Long) {}
        fun onCurrentPositionSelectStart() {}
    }

    enum class Hold {
        START, END, CURRENT, NOTHING
    }

    /**
     * Intercepting everything keeps the frame RecyclerView from getting touches and routes every
     * event to onTouchEvent here.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // disable touch events to any internal views
        return true
    }

    /**
     * The height spec is replaced by the raw sum of timer, margin and trimmer heights; with zero
     * mode bits, MeasureSpec reads it as UNSPECIFIED carrying that size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, timerHeight + timerBottomMargin + trimmerHeight)
    }

    /**
     * Inflating first lets bindView find the timer and recycler; readAttributes must set the sizes
     * before applyLayoutParams reads them. With null attrs every size stays 0 and every drawable
     * null.
     */
    init {
        inflate(context, R.layout.layout_video_trimmer, this)
        readAttributes(attrs)
        applyLayoutParams()
    }

    fun addOnSelectedRangeChangedListener(listener: OnSelectionChangedListener) {
        listeners.add(listener)
    }

    fun removeOnSelectedRangeChangedListener(listener: OnSelectionChangedListener) {
        listeners.remove(listener)
    }

    fun clearOnSelectedRangeChangedListeners() {
        listeners.clear()
    }

    /**
     * Neither limit is validated or redrawn here; show performs the checks.
     */
    fun setMaxDuration(millis: Long) {
        maxDuration = millis
    }

    fun setMinDuration(millis: Long) {
        minDuration = millis
    }

    /**
     * The divisor in syncStartEndOffsets and syncCurrentOffset and the multiplier in
     * fractionToMillis.
     */
    fun setVideoDuration(millis: Long) {
        videoDuration = millis
    }

    /**
     * A value of 0 is not mapped in updatePositions, so the marker keeps its previous offset.
     */
    fun setCurrentPositionMillis(positionMillis: Long) {
        currentPositionMillis = positionMillis
        invalidate()
    }

    // FIXME: use interface VideoFrameAdapter to be able to add different video frame gen strategies
    fun setFrames(frames: List<Bitmap>) {
        // Splits the window between the handles evenly: width 1050 and barWidth 25 give a 1000 px
        // window, and 8 frames get floor(125.0) = 125 px each. Before layout the width is 0, so
        // the result is negative.
        val width = floor(slidingWindowWidth / frames.size.toFloat()).toInt()
        val height = slidingWindowHeight
        applyFrames(frames, width = width, height = height)
    }

    /**
     * Stored without range checks; the next draw moves handles and marker to match.
     */
    fun setTrimmerPositionsMillis(
        startMillis: Long,
        endMillis: Long,
        currentPositionMillis: Long
    ) {
        this.startMillis = startMillis
        this.endMillis = endMillis
        this.currentPositionMillis = currentPositionMillis
        invalidate()
    }

    /**
     * Any failed check returns before invalidate, so nothing is redrawn; passing only triggers a
     * redraw.
     */
    fun show() {
        when {
            videoDuration <= 0 -> return
            // FIXME: maybe default max duration value should be equal video duration
            maxDuration < 0 -> return
            minDuration < 0 -> return
            maxDuration < minDuration -> return
            videoDuration < minDuration -> return
        }
        invalidate()
    }

    private fun applyFrames(
        frames: List<Bitmap>,
        width: Int,
        height: Int
    ) {
        setupFrameAdapter(frames, width = width, height = height)
    }

    /**
     * Each call builds a new adapter and replaces the previous one on the recycler.
     */
    private fun setupFrameAdapter(
        frames: List<Bitmap>,
        width: Int,
        height: Int
    ) {
        val adapter = VideoFramesAdapter(
            frames,
            frameWidth = width,
            frameHeight = height
        )
        getVideoFrameRecyclerView().adapter = adapter
        videoFramesAdapter = adapter
    }

    /**
     * Children (timer label and frames) are drawn first, so the overlay lands on top; offsets are
     * resynced from milliseconds on every pass, following width changes.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        updatePositions()

        drawBorders(canvas)
        drawStartBars(canvas)
        drawEndBars(canvas)
        drawCurrentPosition(canvas)
        drawTimer(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = when (event.action) {
        MotionEvent.ACTION_DOWN -> pickHold(event.x, event.y)
        MotionEvent.ACTION_MOVE -> moveHeld(event.x, event.y)
        MotionEvent.ACTION_UP -> releaseHold(event.x, event.y)
        MotionEvent.ACTION_CANCEL -> releaseHold(event.x, event.y)
        else -> super.onTouchEvent(event)
    }

    /**
     * When the milliseconds are valid they overwrite the offsets, so after a drag the stored,
     * possibly clipped, times decide where the handles are drawn.
     */
    private fun updatePositions() {
        if (startMillis >= 0 && endMillis > 0) {
            syncStartEndOffsets()
        }
        if (currentPositionMillis > 0) {
            syncCurrentOffset()
        }
        if (startBarOffset < 0) {
            startBarOffset = 0f
        }
        if (endBarOffset < 0) {
            endBarOffset = (width - barWidth).toFloat()
        }
        if (currentPositionOffset < 0) {
            currentPositionOffset = barWidth.toFloat()
        }
    }

    private fun syncStartEndOffsets() {
        // Example: width 1050, barWidth 25 (track 1000), duration 60000. Start 15000 maps to 250
        // and end 45000 to 750 + 25 = 775; the barWidth shift lets both handles sit side by side
        // at equal times.
        startBarOffset = startMillis.toFloat() / videoDuration * (width - barWidth * 2)
        endBarOffset = (endMillis.toFloat() / videoDuration) * (width - barWidth * 2) + barWidth
    }

    private fun syncCurrentOffset() {
        // The marker's track is narrowed by its own width. Example: currentPositionWidth 10 gives
        // 990, and 30000 of 60000 gives 495. That value is raised to startBarOffset 250 if lower,
        // barWidth is added (520), and the result is capped at endBarOffset - 10 = 765.
        val currentPositionMaxOffset = width - barWidth * 2 - currentPositionWidth
        val positionOffset =
            barWidth + max(currentPositionMillis.toFloat() / videoDuration * currentPositionMaxOffset,
                startBarOffset)
        currentPositionOffset = min(positionOffset, (endBarOffset - currentPositionWidth))
    }

    /**
     * Each border is split into inactive, active, inactive segments. The active part runs from the
     * start handle's right edge to the end handle's left edge, widened by 1 px on both sides.
     */
    private fun drawBorders(canvas: Canvas) {
        activeBorderPaint.strokeWidth = borderWidth.toFloat()
        activeBorderPaint.color = activeBorderColor
        inactiveBorderPaint.strokeWidth = borderWidth.toFloat()
        inactiveBorderPaint.color = inactiveBorderColor
        val activeRangeLeft = startBarOffset + barWidth - 1
        val activeRangeRight = endBarOffset + 1
        drawTopBorders(canvas, activeRangeLeft, activeRangeRight)
        drawBottomBorders(canvas, activeRangeLeft, activeRangeRight)
    }

    private fun drawBottomBorders(canvas: Canvas, activeRangeLeft: Float, activeRangeRight: Float) {
        // Centering the stroke half a border above the bottom keeps it inside the view.
        val bottomOffset = height - borderWidth / 2f
        canvas.drawLine(
            barWidth.toFloat(),
            bottomOffset,
            activeRangeLeft - 1,
            bottomOffset,
            inactiveBorderPaint
        )
        canvas.drawLine(activeRangeLeft, bottomOffset, activeRangeRight, bottomOffset, activeBorderPaint)
        // The right inactive segment ends 1 px inside the end handle slot.
        canvas.drawLine(activeRangeRight + 1,
            bottomOffset,
            width.toFloat() - barWidth + 1,
            bottomOffset,
            inactiveBorderPaint)
    }

    private fun drawCurrentPosition(canvas: Canvas) {
        // Skipped when the gap between the handles is narrower than the marker.
        if (endBarOffset - startBarOffset - barWidth < currentPositionWidth) {
            return
        }
        // Placed below the top border and sized to the frame height.
        val positionY = timerHeight + timerBottomMargin + borderWidth

        currentPositionDrawable?.let {
            it.setBounds(0, 0, currentPositionWidth, trimmerHeight - borderWidth * 2)
            drawTranslated(canvas, it, currentPositionOffset, positionY.toFloat())
        }
    }

    private fun drawEndBars(canvas: Canvas) {
        // The inactive drawable stays in the fixed rightmost slot, and the active one is drawn
        // over it at the dragged offset; drawStartBars mirrors this at x = 0.
        val barY = timerHeight + timerBottomMargin
        endInactiveBar?.let {
            it.setBounds(0, 0, barWidth, trimmerHeight)
            drawTranslated(canvas,
                it,
                xTranslation = width.toFloat() - barWidth,
                yTranslation = barY.toFloat())
        }
        endActiveBar?.let {
            it.setBounds(0, 0, barWidth, trimmerHeight)
            drawTranslated(canvas, it, xTranslation = endBarOffset, yTranslation = barY.toFloat())
        }
    }

    private fun drawStartBars(canvas: Canvas) {
        val barY = timerHeight + timerBottomMargin
        startInactiveBar?.let {
            it.setBounds(0, 0, barWidth, trimmerHeight)
            drawTranslated(canvas, it, xTranslation = 0f, yTranslation = barY.toFloat())
        }
        startActiveBar?.let {
            it.setBounds(0, 0, barWidth, trimmerHeight)
            drawTranslated(canvas, it, xTranslation = startBarOffset, yTranslation = barY.toFloat())
        }
    }

    private fun drawTimer(canvas: Canvas) {
        // The timer shows only while a start or end handle is held.
        if (hold != Hold.START && hold != Hold.END) {
            getTvTimer().visibility = View.INVISIBLE
            return
        }
        // The cursor is a quarter of the border width thick and is shifted half a stroke so it
        // sits just inside the selected range. It runs vertically from the bottom of the timer
        // through the margin and top border.
        val timerCursorStroke = borderWidth.toFloat() / 4
        timerCursorPaint.strokeWidth = timerCursorStroke
        timerCursorPaint.color = timerCursorColor
        val holdCursorOffset = when (hold) {
            Hold.START -> startBarOffset + barWidth + (timerCursorStroke / 2)
            Hold.END -> endBarOffset - (timerCursorStroke / 2)
            else -> currentPositionOffset
        }
        canvas.drawLine(holdCursorOffset,
            timerHeight.toFloat() + timerBottomMargin + borderWidth,
            holdCursorOffset,
            timerHeight.toFloat(),
            timerCursorPaint)

        // Centers the label on the handle edge, clamped to the view: with a 60 px label, a start
        // edge at 20 gives max(20 - 30, 0) = 0.
        getTvTimer().x = when (hold) {
            Hold.START -> max(startBarOffset + barWidth - getTvTimer().width / 2, 0f)
            Hold.END -> min(endBarOffset - getTvTimer().width / 2,
                width.toFloat() - getTvTimer().width)
            else -> getTvTimer().x
        }
        val timerTimeMillis = when (hold) {
            Hold.START -> startMillis
            Hold.END -> endMillis
            else -> currentPositionMillis
        }

        val tvTimer = getTvTimer()
        tvTimer.visibility = View.VISIBLE
        date.time = timerTimeMillis
        tvTimer.text = "${timerTimeMillis / 60_000}:${timerFormat.format(date)}"
    }

    /**
     * Placed half a border above the recycler's top, which has a borderWidth margin, so the line
     * fills that margin.
     */
    private fun drawTopBorders(canvas: Canvas, activeRangeLeft: Float, activeRangeRight: Float) {
        val rect = getVideoFrameRecyclerView()
        val topOffset = rect.y - borderWidth / 2f
        canvas.drawLine(barWidth.toFloat(),
            topOffset,
            activeRangeLeft - 1,
            topOffset,
            inactiveBorderPaint)
        canvas.drawLine(activeRangeLeft, topOffset, activeRangeRight, topOffset, activeBorderPaint)
        canvas.drawLine(activeRangeRight + 1,
            topOffset,
            width.toFloat() - barWidth + 1,
            topOffset,
            inactiveBorderPaint)
    }

    /**
     * Drawables have bounds at the origin; translating inside save/restore places them without
     * leaving the shift on the canvas for later draws.
     */
    private fun drawTranslated(
        canvas: Canvas,
        drawable: Drawable,
        xTranslation: Float,
        yTranslation: Float
    ) {
        canvas.save()
        canvas.translate(xTranslation, yTranslation)
        drawable.draw(canvas)
        canvas.restore()
    }

    /**
     * Applies the sizes read from attributes to the inflated children; the frame margins of
     * barWidth and borderWidth match slidingWindowWidth and slidingWindowHeight.
     */
    private fun applyLayoutParams() {
        val tvTimer = getTvTimer()
        val tvTimerLp = tvTimer.layoutParams as MarginLayoutParams
        tvTimerLp.height = timerHeight
        tvTimerLp.setMargins(tvTimerLp.leftMargin,
            tvTimerLp.topMargin,
            tvTimerLp.rightMargin,
            timerBottomMargin)
        tvTimer.layoutParams = tvTimerLp
        tvTimer.setTextAppearance(timerStyle)
        tvTimer.setBackgroundResource(timerBackgroundRes)


        val rvFrames = getVideoFrameRecyclerView()
        val context = rvFrames.context
        // frames are shown as a static strip, the trimmer handles all touches itself
        rvFrames.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean = false
        }
        val frameLp = rvFrames.layoutParams as MarginLayoutParams
        frameLp.height = trimmerHeight - borderWidth * 2
        frameLp.setMargins(barWidth, borderWidth, barWidth, borderWidth)
        rvFrames.layoutParams = frameLp
    }

    /**
     * Default sizes are raw pixels, since getDimensionPixelSize returns the default unchanged.
     * Resources.obtainAttributes applies no theme, and the finally block recycles the array even
     * if a lookup throws.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }
        // TODO: refactor
        val res = resources
        val a = res.obtainAttributes(attrs, R.styleable.VideoTrimmerView)
        try {
            startActiveBarRes = a.getResourceId(R.styleable.VideoTrimmerView_vtv_window_active_start_bar,
                R.drawable.trimmer_active_start_bar)
            startInactiveBarRes = a.getResourceId(R.styleable.VideoTrimmerView_vtv_window_inactive_start_bar,
                R.drawable.trimmer_inactive_start_bar)
            endActiveBarRes = a.getResourceId(R.styleable.VideoTrimmerView_vtv_window_active_end_bar,
                R.drawable.trimmer_active_end_bar)
            endInactiveBarRes = a.getResourceId(R.styleable.VideoTrimmerView_vtv_window_inactive_end_bar,
                R.drawable.trimmer_inactive_end_bar)
            currentPositionRes = a.getResourceId(R.styleable.VideoTrimmerView_vtv_window_current_position_drawable,
                R.drawable.trimmer_current_position)

            trimmerHeight =
                a.getDimensionPixelSize(R.styleable.VideoTrimmerView_vtv_window_trimmer_height, 56)
            timerHeight = a.getDimensionPixelSize(R.styleable.VideoTrimmerView_vtv_window_timer_height, 20)
            timerBottomMargin =
                a.getDimensionPixelSize(R.styleable.VideoTrimmerView_vtv_window_timer_bottom_margin, 10)
            timerStyle =
                a.getResourceId(R.styleable.VideoTrimmerView_vtv_window_timer_style,
                    R.style.TextAppearance_AppCompat)
            timerBackgroundRes =
                a.getResourceId(R.styleable.VideoTrimmerView_vtv_window_timer_background,
                    R.drawable.trimmer_timer_background)
            barWidth = a.getDimensionPixelSize(R.styleable.VideoTrimmerView_vtv_window_bar_width, 25)
            borderWidth =
                a.getDimensionPixelSize(R.styleable.VideoTrimmerView_vtv_window_border_width, 5)
            currentPositionWidth =
                a.getDimensionPixelSize(R.styleable.VideoTrimmerView_vtv_window_current_position_width, 10)
            activeBorderColor =
                a.getColor(R.styleable.VideoTrimmerView_vtv_window_active_border_color, Color.WHITE)
            inactiveBorderColor =
                a.getColor(R.styleable.VideoTrimmerView_vtv_window_inactive_border_color,
                    Color.GRAY)
            timerCursorColor =
                a.getColor(R.styleable.VideoTrimmerView_vtv_window_timer_cursor_color, Color.WHITE)
        } finally {
            a.recycle()
        }
    }

    /**
     * Tested in order start, end, marker, so the start handle wins where hit boxes overlap.
     * Returning true even on a miss keeps later events of the gesture coming here.
     */
    private fun pickHold(x: Float, @Suppress("UNUSED_PARAMETER") y: Float): Boolean {
        hold = when {
            isHitStartBar(x, y) -> Hold.START
            isHitEndBar(x, y) -> Hold.END
            isHitCurrentPosition(x, y) -> Hold.CURRENT
            else -> Hold.NOTHING
        }
        when (hold) {
            Hold.START, Hold.END -> notifyRangeStart()
            Hold.CURRENT -> notifyCurrentPositionStart()
            else -> { /* no-op */
            }
        }
        return true
    }

    private fun moveHeld(x: Float, y: Float): Boolean {
        when (hold) {
            Hold.START -> {
                moveStartBar(x, y)
            }
            Hold.END -> {
                moveEndBar(x, y)
            }
            Hold.CURRENT -> {
                moveCurrentPosition(x, y)
            }
            else -> { /* no-op */
            }
        }
        return true
    }

    /**
     * Converts the final offsets back into milliseconds without the min or max duration checks,
     * then clears the hold.
     */
    private fun releaseHold(x: Float, y: Float): Boolean {
        when (hold) {
            Hold.START, Hold.END -> {
                val side = if (hold == Hold.END) BarSide.END else BarSide.START
                endRangeSelection(
                    pixelToWindowFraction(startBarOffset),
                    pixelToFraction(endBarOffset),
                    side
                )
            }
            Hold.CURRENT -> endCurrentPositionSelect(pixelToCurrentFraction(currentPositionOffset))
            else -> { /* no-op */
            }
        }
        hold = Hold.NOTHING
        return true
    }

    /**
     * Inverse of syncStartEndOffsets for the start handle: 250 / 1000 = 0.25.
     */
    private fun pixelToWindowFraction(offset: Float): Float {
        return offset / (width - barWidth * 2)
    }

    /**
     * Inverse for the end handle, removing the barWidth shift: (775 - 25) / 1000 = 0.75.
     */
    private fun pixelToFraction(offset: Float): Float {
        return (offset - barWidth) / (width - barWidth * 2)
    }

    /**
     * Inverse of syncCurrentOffset's scale: (520 - 25) / 990 = 0.5.
     */
    private fun pixelToCurrentFraction(offset: Float): Float {
        return (offset - barWidth) / (width - barWidth * 2 - currentPositionWidth)
    }

    /**
     * Example: 0.25 of 60000 rounds to 15000. roundToLong throws on NaN, which a zero-width track
     * with a zero offset produces.
     */
    private fun fractionToMillis(fraction: Float): Long {
        return (fraction * videoDuration).roundToLong()
    }

    /**
     * Returns false when the range is shorter than minDuration, so the caller keeps its old
     * offset. A range longer than maxDuration is clipped on the side not being dragged: with max
     * 90000, 10000..120000 becomes 10000..100000 for START or 30000..120000 for END. The stored
     * times then pull the other handle along on the next draw.
     */
    private fun trySelectRange(
        startFraction: Float,
        endFraction: Float,
        @Suppress("SameParameterValue") barSide: BarSide
    ): Boolean {
        val startMillis = fractionToMillis(startFraction)
        val endMillis = fractionToMillis(endFraction)
        val duration = endMillis - startMillis
        if (duration < minDuration) {
            return false
        }
        val clippedStartMillis: Long
        val clippedEndMillis: Long

        if (duration > maxDuration) {
            when (barSide) {
                BarSide.START -> {
                    clippedStartMillis = startMillis
                    clippedEndMillis = startMillis + maxDuration
                }
                BarSide.END -> {
                    clippedStartMillis = endMillis - maxDuration
                    clippedEndMillis = endMillis
                }
            }
        } else {
            clippedStartMillis = startMillis
            clippedEndMillis = endMillis
        }
        this.startMillis = clippedStartMillis
        this.endMillis = clippedEndMillis
        notifyRangeSelected(startMillis = clippedStartMillis,
            endMillis = clippedEndMillis,
            barSide = barSide)
        return true
    }

    /**
     * Overwrites the stored times with those of the final offsets, then reports them with the
     * released side.
     */
    private fun endRangeSelection(
        startFraction: Float,
        endFraction: Float,
        barSide: BarSide
    ) {
        val startMillis = fractionToMillis(startFraction)
        val endMillis = fractionToMillis(endFraction)
        this.startMillis = startMillis
        this.endMillis = endMillis
        notifyRangeSelectEnd(startMillis = startMillis, endMillis = endMillis, barSide = barSide)
    }

    private fun notifyRangeSelected(startMillis: Long, endMillis: Long, barSide: BarSide) {
        for (l in listeners) {
            l.onSelectRange(startMillis, endMillis, barSide)
        }
    }

    private fun notifyRangeSelectEnd(startMillis: Long, endMillis: Long, barSide: BarSide) {
        for (l in listeners) {
            l.onSelectRangeEnd(startMillis, endMillis, barSide)
        }
    }

    private fun notifyRangeStart() {
        for (l in listeners) {
            l.onSelectRangeStart()
        }
    }

    private fun moveStartBar(x: Float, @Suppress("UNUSED_PARAMETER") y: Float) {
        // Clamped so the start handle stays inside the view and at least 1 px left of the end
        // handle; the offset is kept only if trySelectRange accepts it.
        val startBarOffset = min(max(x, 0f), endBarOffset - barWidth - 1)
        val canMoveStart = trySelectRange(startFraction = pixelToWindowFraction(startBarOffset),
            endFraction = pixelToFraction(endBarOffset),
            barSide = BarSide.START)
        if (canMoveStart) {
            this.startBarOffset = startBarOffset
            postInvalidate()
        }
    }

    private fun moveEndBar(x: Float, @Suppress("UNUSED_PARAMETER") y: Float) {
        // Keeps the end handle 1 px right of the start handle and within its rightmost slot.
        val minStartEndBarOffset = (startBarOffset + barWidth + 1)
        val maxStartEndBarOffset = (width - barWidth).toFloat()
        val endBarOffset = min(max(x, minStartEndBarOffset), maxStartEndBarOffset)
        val canMoveEnd = trySelectRange(startFraction = pixelToWindowFraction(startBarOffset),
            endFraction = pixelToFraction(endBarOffset),
            barSide = BarSide.END)
        if (canMoveEnd) {
            this.endBarOffset = endBarOffset
            postInvalidate()
        }
    }

    private fun moveCurrentPosition(x: Float, @Suppress("UNUSED_PARAMETER") y: Float) {
        // Keeps the marker between the handles with a 1 px gap on each side.
        val currentPositionOffset =
            min(max(x, startBarOffset + barWidth + 1),
                endBarOffset - currentPositionWidth - 1)

        val isCurrentPositionSelected = trySelectCurrentPosition(pixelToCurrentFraction(currentPositionOffset))
        if (isCurrentPositionSelected) {
            this.currentPositionOffset = currentPositionOffset
            postInvalidate()
        }
    }

    /**
     * Accepts only times within start and end, inclusive; otherwise nothing is stored or reported.
     */
    private fun trySelectCurrentPosition(current: Float): Boolean {
        val currentMillis = fractionToMillis(current)
        val isPositionBetweenStartAndEnd =
            currentMillis <= endMillis && startMillis <= currentMillis
        if (!isPositionBetweenStartAndEnd) {
            return false
        }
        this.currentPositionMillis = currentMillis
        notifyCurrentPositionSelected(currentPositionMillis)
        return true
    }

    /**
     * Stores and reports the final marker time without the range check.
     */
    private fun endCurrentPositionSelect(current: Float) {
        val currentMillis = fractionToMillis(current)
        this.currentPositionMillis = currentMillis
        notifyCurrentPositionSelectEnd(currentPositionMillis)
    }

    private fun notifyCurrentPositionSelected(currentMillis: Long) {
        for (l in listeners) {
            l.onCurrentPositionSelected(currentMillis)
        }
    }

    private fun notifyCurrentPositionSelectEnd(currentMillis: Long) {
        for (l in listeners) {
            l.onCurrentPositionSelectEnd(currentMillis)
        }
    }

    private fun notifyCurrentPositionStart() {
        for (l in listeners) {
            l.onCurrentPositionSelectStart()
        }
    }

    /**
     * Hit boxes are inclusive on both edges and span the full view height, timer area included.
     */
    private fun isHitEndBar(x: Float, @Suppress("UNUSED_PARAMETER") y: Float): Boolean {
        return endBarOffset <= x
                && x <= endBarOffset + barWidth
                && 0 <= y
                && y <= this.height
    }

    private fun isHitStartBar(x: Float, @Suppress("UNUSED_PARAMETER") y: Float): Boolean {
        return startBarOffset <= x
                && x <= startBarOffset + barWidth
                && 0 <= y
                && y <= this.height
    }

    private fun isHitCurrentPosition(x: Float, @Suppress("UNUSED_PARAMETER") y: Float): Boolean {
        return currentPositionOffset <= x
                && x <= currentPositionOffset + currentPositionWidth
                && 0 <= y
                && y <= this.height
    }

    /**
     * Matches the frame recycler's height set in applyLayoutParams.
     */
    val slidingWindowHeight: Int
        get() = trimmerHeight - borderWidth * 2
    /**
     * Width of the window between the handles; negative before layout, while width is 0.
     */
    val slidingWindowWidth: Int
        get() {
            val trimmerWidth = width
            val slidingWindowHorizontalBars = barWidth * 2
            return trimmerWidth - slidingWindowHorizontalBars
        }

    private fun getTvTimer(): TextView = timerView
    private fun getVideoFrameRecyclerView(): RecyclerView = frameRecyclerView
}

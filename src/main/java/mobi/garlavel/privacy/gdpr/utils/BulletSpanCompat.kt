/*
 * Draws a filled round bullet in a paragraph's leading margin, with a chosen gap, an optional
 * color and a chosen radius, and can be written to and rebuilt from a Parcel. Every public
 * constructor passes into the private one. drawLeadingMargin places the bullet using the stored
 * values, getLeadingMargin reserves room for it, and writeToParcel and CREATOR keep the four
 * fields in the same order.
 */
package mobi.garlavel.privacy.gdpr.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.os.Parcel
import android.os.Parcelable
import android.text.Layout
import android.text.Spanned
import android.text.style.BulletSpan

import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.annotation.Px

/**
 * [BulletSpan] with a configurable gap width, color and bullet radius.
 */
class BulletSpanCompat private constructor(
    @field:Px @param:Px private val gapWidth: Int,
    @field:ColorInt @param:ColorInt private val color: Int,
    private val useColor: Boolean,
    @param:Px @field:Px private val bulletRadius: Int
) : BulletSpan() {
    /**
     * Built on the first hardware-accelerated draw and reused afterwards. bulletRadius cannot
     * change after construction, so the cached circle always matches it.
     */
    private var cachedPath: Path? = null

    /**
     * Uses a 2 px gap and the standard radius. useColor is false, so the paint's own color is
     * kept.
     */
    constructor() : this(2, 0, false, STANDARD_BULLET_RADIUS)

    constructor(@Px gapWidth: Int) : this(gapWidth, 0, false, STANDARD_BULLET_RADIUS)

    constructor(
        @Px gapWidth: Int,
        @ColorInt color: Int
    ) : this(gapWidth, color, true, STANDARD_BULLET_RADIUS)

    constructor(
        @Px gapWidth: Int, @ColorInt color: Int, @Px @IntRange(from = 0) bulletRadius: Int
    ) : this(gapWidth, color, true, bulletRadius)

    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        l: Layout?
    ) {
        val spanned = text as Spanned
        // Only the line where the span starts gets a bullet. Wrapped lines of the same paragraph
        // keep the margin but get no mark.
        if (spanned.getSpanStart(this) == start) {
            // The paint is shared with text drawing, so its style and color are saved here and
            // restored at the end.
            val style = p.style
            var oldcolor = 0
            if (useColor) {
                oldcolor = p.color
                p.color = color
            }
            p.style = Paint.Style.FILL
            // The center sits one radius into the margin in the text direction. With x = 10 and
            // radius 4, dir 1 gives 14 and dir -1 gives 6.
            val xPosition: Float = x + dir * bulletRadius.toFloat()
            // In multi-line layouts the added line spacing is taken off the bottom so the bullet
            // centers on the glyphs. With top 0, bottom 30 and spacingAdd 6, ln is 24 and the
            // center is 12.
            val ln = if (l != null && l.lineCount > 1) {
                bottom - l.spacingAdd.toInt()
            } else {
                bottom
            }
            val yPosition: Float = (top + ln) / 2f
            if (c.isHardwareAccelerated) { // Lazily create (and cache) a Path that describes a circle centered at (0, 0), which we can move
// and scale as needed to draw the bullet mark.
                if (cachedPath == null) {
                    cachedPath = Path()
                    (cachedPath as Path).addCircle(0.0f, 0.0f, bulletRadius.toFloat(), Path.Direction.CW)
                }
                // save and restore undo the translate, so later drawing on the same canvas is not
                // shifted.
                c.save()
                c.translate(xPosition, yPosition)
                c.drawPath((cachedPath as Path), p)
                c.restore()
            } else {
                c.drawCircle(xPosition, yPosition, bulletRadius.toFloat(), p)
            }
            if (useColor) {
                p.color = oldcolor
            }
            p.style = style
        }
    }

    @Px
    override fun getBulletRadius(): Int {
        return bulletRadius
    }

    @ColorInt
    override fun getColor(): Int {
        return color
    }

    @Px
    override fun getGapWidth(): Int {
        return gapWidth
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // Reserves the bullet's diameter plus the gap, the same for first and later lines. Radius
        // 4 and gap 2 reserve 10 px.
        return 2 * bulletRadius + gapWidth
    }

    /**
     * Fields are written in constructor order, with useColor as 1 or 0. createFromParcel reads the
     * four ints back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(gapWidth)
        dest.writeInt(color)
        dest.writeInt(if (useColor) 1 else 0)
        dest.writeInt(bulletRadius)
    }

    companion object {
        private const val STANDARD_BULLET_RADIUS = 4

        @JvmField
        val CREATOR: Parcelable.Creator<BulletSpanCompat> =
            object : Parcelable.Creator<BulletSpanCompat> {
                override fun createFromParcel(source: Parcel): BulletSpanCompat {
                    return BulletSpanCompat(
                        source.readInt(), source.readInt(), source.readInt() != 0, source.readInt()
                    )
                }

                override fun newArray(size: Int): Array<BulletSpanCompat?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

/*
 * Draws its drawable scaled to cover the padded area and crops the overflow, with the position of
 * the crop set by two fractions read from XML attributes. The constructor reads and validates the
 * fractions and switches to matrix scaling. onSizeChanged builds a source rectangle in image
 * pixels and maps it onto the viewport through the image matrix. The crop is recomputed only when
 * the size changes.
 */
package co.`milavia`.bricks.views

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import co.`milavia`.bricks.R

class PercentCroppedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val verticalOffsetPercent: Float
    private val horizontalOffsetPercent: Float

    init {
        // The image matrix is only applied with MATRIX scaling.
        scaleType = ImageView.ScaleType.MATRIX

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.PercentCroppedImageView)
        val verticalOffsetPercent = attributes.getFloat(
            R.styleable.PercentCroppedImageView_verticalOffsetPercent, 0.5f
        )
        val horizontalOffsetPercent = attributes.getFloat(
            R.styleable.PercentCroppedImageView_horizontalOffsetPercent, 0.5f
        )
        // Values outside 0..1 fall back to 0.5, which centres the crop.
        this.verticalOffsetPercent = if (verticalOffsetPercent in 0f..1f) {
            verticalOffsetPercent
        } else {
            0.5f
        }
        this.horizontalOffsetPercent = if (horizontalOffsetPercent in 0f..1f) {
            horizontalOffsetPercent
        } else {
            0.5f
        }
        attributes.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Without a drawable there is no intrinsic size, and the matrix stays as it is until the
        // next size change.
        if (drawable == null) return

        val imageCloneForMatrix = imageMatrix
        val viewportWidth = measuredWidth - (paddingLeft + paddingRight).toFloat()
        val viewportHeight = measuredHeight - (paddingTop + paddingBottom).toFloat()
        val imageSourceWidth = drawable.intrinsicWidth.toFloat()
        val imageSourceHeight = drawable.intrinsicHeight.toFloat()
        val scaleToFit: Float
        // Takes the larger of the two scales so the image covers the viewport. For example, a
        // 400x200 image in a 100x100 viewport gives 40000 > 20000, so the scale is 100/200 = 0.5.
        scaleToFit = if (imageSourceWidth * viewportHeight > imageSourceHeight * viewportWidth) {
            viewportHeight / imageSourceHeight
        } else {
            viewportWidth / imageSourceWidth
        }
        // With a scale of 0.5, a 100x100 viewport shows a 200x200 region of the source.
        val visibleImageWidth = viewportWidth / scaleToFit
        val visibleImageHeight = viewportHeight / scaleToFit
        // The spare source width is spread by the fraction: (400 - 200) * 0.5 = 100, so x runs
        // from 100 to 300.
        val sourceImageX = (imageSourceWidth - visibleImageWidth) * horizontalOffsetPercent
        val sourceImageY = (imageSourceHeight - visibleImageHeight) * verticalOffsetPercent
        val visibleImageSource = RectF(
            sourceImageX, sourceImageY,
            sourceImageX + visibleImageWidth, sourceImageY + visibleImageHeight
        )
        val imageDestination = RectF(0f, 0f, viewportWidth, viewportHeight)
        // FILL does not distort the image because both rectangles have the viewport's aspect
        // ratio.
        imageCloneForMatrix.setRectToRect(visibleImageSource, imageDestination, Matrix.ScaleToFit.FILL)
        setImageMatrix(imageCloneForMatrix)
    }

    companion object
}

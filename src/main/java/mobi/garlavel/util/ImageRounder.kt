package mobi.garlavel.util

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

/**
 * Makes a drawable of a bitmap with round corners, or a circle; neither set gives square corners.
 */
class ImageRounder(private val context: Context) {

    private var isCircular = false
    private var cornerRadius = 0f

    fun circular(): ImageRounder = apply { isCircular = true }

    fun withCornerRadius(radius: Float): ImageRounder = apply { cornerRadius = radius }

    fun process(bitmap: Bitmap): RoundedBitmapDrawable =
        RoundedBitmapDrawableFactory.create(context.resources, bitmap).apply {
            isCircular = this@ImageRounder.isCircular
            if (!this@ImageRounder.isCircular) {
                cornerRadius = this@ImageRounder.cornerRadius
            }
        }
}

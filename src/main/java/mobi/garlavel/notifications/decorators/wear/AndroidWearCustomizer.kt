/*
 * Adds a wearable extension to each notification builder passed to customize. The extension keeps
 * the app icon visible, uses the default size preset and sets a 400x400 solid black background
 * bitmap. The black colour is resolved from the context once, on first use, and then reused. Each
 * customize call takes a new bitmap from the bitmap pool and paints it.
 */
package mobi.garlavel.notifications.decorators.wear

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPoolProvider
import javax.inject.Inject
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.util.kotlin.fastLazy

class AndroidWearCustomizer @Inject constructor(
        private val bitmapPoolProvider: BitmapPoolProvider,
        context: Context
) : NotificationCustomizer {

    /**
     * Resolved on the first createBackground call rather than at construction, then cached for
     * later calls.
     */
    private val backgroundColorLazy: Lazy<Int> = fastLazy { ContextCompat.getColor(context, android.R.color.black) }

    /**
     * The pool may hand back a reused bitmap, but filling it with opaque black hides any pixels it
     * held before.
     */
    private fun createBackground(): Bitmap {
        val bitmap = bitmapPoolProvider.bitmapPool.get(ANDROID_WEAR_BACKGROUND_IMAGE_WIDTH,
                ANDROID_WEAR_BACKGROUND_IMAGE_HEIGHT)
        val canvas = Canvas(bitmap)
        canvas.drawColor(backgroundColor)
        return bitmap
    }

    /**
     * builder.extend copies the extender's wearable settings into the builder. No other builder
     * fields are changed here.
     */
    override fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder) {
        val wearableExtender = NotificationCompat.WearableExtender()
        wearableExtender.apply {
            setHintHideIcon(false) // show garlaVel header in expand view

            setBackground(createBackground())
            setCustomSizePreset(NotificationCompat.WearableExtender.SIZE_DEFAULT)
        }
        builder.extend(wearableExtender)
    }

    /**
     * Reads through the lazy value, so the first access triggers the colour lookup.
     */
    private val backgroundColor: Int get() = backgroundColorLazy.value

    companion object {
        private const val ANDROID_WEAR_BACKGROUND_IMAGE_WIDTH = 400
        private const val ANDROID_WEAR_BACKGROUND_IMAGE_HEIGHT = 400
    }
}

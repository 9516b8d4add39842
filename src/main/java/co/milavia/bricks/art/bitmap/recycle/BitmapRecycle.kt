package co.`milavia`.bricks.art.bitmap.recycle

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import co.`milavia`.bricks.art.bitmap.SlicedBitmap
import co.`milavia`.bricks.livedata.AbstractResource

/** Gives [bitmap] back to the pool when it is a live mutable bitmap; does nothing otherwise. */
fun BitmapPool.tryToRecycle(bitmap: Bitmap?) {
    if (bitmap != null && !bitmap.isRecycled && bitmap.isMutable) {
        put(bitmap)
    }
}

/** Recycles the bitmap (plain or sliced) that the resource in [data] holds, if any. */
fun BitmapPool.tryToRecycle(data: LiveData<out AbstractResource<*, *>?>?) {
    when (val value = data?.value?.data) {
        is Bitmap -> tryToRecycle(value)
        is SlicedBitmap -> value.recycle(this)
    }
}

package co.`milavia`.bricks.art.bitmap

import android.graphics.Bitmap
import android.graphics.Rect

/** One slice of a [SlicedBitmap]: its bitmap and where it is drawn in the whole image. */
class BitmapPiece(val bitmap: Bitmap, val drawRect: Rect)

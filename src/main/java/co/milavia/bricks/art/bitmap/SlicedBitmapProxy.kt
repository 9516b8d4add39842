package co.`milavia`.bricks.art.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Matrix
import android.graphics.Rect
import androidx.exifinterface.media.ExifInterface
import java.io.IOException
import java.io.InputStream

/**
 * Decodes encoded images into [SlicedBitmap]s: the image (less the crop margins of the meta) is cut
 * into horizontal bands no taller than [MAX_PIECE_SIDE], each its own bitmap.
 */
class SlicedBitmapProxy private constructor() {

    @Throws(IOException::class)
    fun create(stream: InputStream, meta: BitmapLoadMeta): SlicedBitmap {
        val bytes = stream.readBytes()
        return create(bytes, 0, bytes.size, meta) ?: throw IOException("Cannot decode image")
    }

    /** Null when the data is no image that can be decoded (the media-cache shortcuts show nothing then). */
    fun create(data: ByteArray, offset: Int, length: Int, meta: BitmapLoadMeta): SlicedBitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(data, offset, length, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null
        }
        return if (meta.orientation == ExifInterface.ORIENTATION_NORMAL || meta.orientation == ExifInterface.ORIENTATION_UNDEFINED) {
            sliceRegions(data, offset, length, bounds.outWidth, bounds.outHeight, meta)
        } else {
            sliceOriented(data, offset, length, meta)
        }
    }

    /** Decodes band by band straight from the data, so the whole image never sits in memory at once. */
    private fun sliceRegions(data: ByteArray, offset: Int, length: Int, width: Int, height: Int, meta: BitmapLoadMeta): SlicedBitmap {
        val area = croppedArea(width, height, meta.crop)
        @Suppress("DEPRECATION")
        val decoder = BitmapRegionDecoder.newInstance(data, offset, length, false)
            ?: throw IOException("Cannot decode image")
        try {
            val options = BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.ARGB_8888
                inMutable = meta.isMutable
            }
            val pieces = ArrayList<BitmapPiece>()
            var top = area.top
            while (top < area.bottom) {
                val bottom = minOf(top + MAX_PIECE_SIDE, area.bottom)
                val region = Rect(area.left, top, area.right, bottom)
                val bitmap = decoder.decodeRegion(region, options) ?: throw IOException("Cannot decode image region")
                pieces.add(BitmapPiece(bitmap, Rect(0, top - area.top, area.width(), bottom - area.top)))
                top = bottom
            }
            return SlicedBitmap(area.width(), area.height(), meta.isMutable, pieces)
        } finally {
            decoder.recycle()
        }
    }

    /** Decodes the whole image, turns it upright, then cuts it into bands. */
    private fun sliceOriented(data: ByteArray, offset: Int, length: Int, meta: BitmapLoadMeta): SlicedBitmap {
        val decoded = BitmapFactory.decodeByteArray(data, offset, length) ?: throw IOException("Cannot decode image")
        val upright = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, orientationMatrix(meta.orientation), true)
        if (upright !== decoded) {
            decoded.recycle()
        }
        val area = croppedArea(upright.width, upright.height, meta.crop)
        val pieces = ArrayList<BitmapPiece>()
        var top = area.top
        while (top < area.bottom) {
            val bottom = minOf(top + MAX_PIECE_SIDE, area.bottom)
            var piece = Bitmap.createBitmap(upright, area.left, top, area.width(), bottom - top)
            if (meta.isMutable && !piece.isMutable) {
                piece = piece.copy(Bitmap.Config.ARGB_8888, true)
            }
            pieces.add(BitmapPiece(piece, Rect(0, top - area.top, area.width(), bottom - area.top)))
            top = bottom
        }
        if (pieces.none { it.bitmap === upright }) {
            upright.recycle()
        }
        return SlicedBitmap(area.width(), area.height(), meta.isMutable, pieces)
    }

    /** The part of a [width] x [height] image left after cutting the [crop] margins (kept whole when they leave nothing). */
    private fun croppedArea(width: Int, height: Int, crop: Rect?): Rect {
        val area = Rect(0, 0, width, height)
        if (crop != null) {
            val cropped = Rect(crop.left, crop.top, width - crop.right, height - crop.bottom)
            if (cropped.width() > 0 && cropped.height() > 0) {
                area.set(cropped)
            }
        }
        return area
    }

    private fun orientationMatrix(orientation: Int): Matrix = Matrix().apply {
        when (orientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> setScale(-1f, 1f)
            ExifInterface.ORIENTATION_ROTATE_180 -> setRotate(180f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> setScale(1f, -1f)
            ExifInterface.ORIENTATION_TRANSPOSE -> { setRotate(90f); postScale(-1f, 1f) }
            ExifInterface.ORIENTATION_ROTATE_90 -> setRotate(90f)
            ExifInterface.ORIENTATION_TRANSVERSE -> { setRotate(-90f); postScale(-1f, 1f) }
            ExifInterface.ORIENTATION_ROTATE_270 -> setRotate(-90f)
        }
    }

    companion object {

        /** The tallest band, below the smallest maximum texture size devices have. */
        const val MAX_PIECE_SIDE = 2048

        private val instance by lazy { SlicedBitmapProxy() }

        @JvmStatic
        fun get(): SlicedBitmapProxy = instance
    }
}

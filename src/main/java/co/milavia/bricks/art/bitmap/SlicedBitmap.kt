package co.`milavia`.bricks.art.bitmap

import co.`milavia`.bricks.art.bitmap.recycle.BitmapPool
import co.`milavia`.bricks.art.bitmap.recycle.tryToRecycle

/**
 * An image kept as several bitmaps (pieces) laid out in a [width] x [height] whole, so that images
 * taller or wider than the largest texture can still be drawn.
 */
class SlicedBitmap(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val isMutable: Boolean,
    pieces: List<BitmapPiece>
) {

    @JvmField
    val pieces: MutableList<BitmapPiece> = ArrayList(pieces)

    fun getPiecesCount(): Int = pieces.size

    fun isEmpty(): Boolean = pieces.isEmpty()

    /** Gives every piece back to [pool]; the sliced bitmap is empty afterwards. */
    fun recycle(pool: BitmapPool) {
        pieces.forEach { pool.tryToRecycle(it.bitmap) }
        pieces.clear()
    }
}

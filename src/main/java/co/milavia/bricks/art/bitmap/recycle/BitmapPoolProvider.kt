package co.`milavia`.bricks.art.bitmap.recycle

/** The app's one bitmap pool, sized to an eighth of the heap. */
object BitmapPoolProvider {

    val bitmapPool: BitmapPool by lazy { GlideBackedBitmapPool(Runtime.getRuntime().maxMemory() / 8) }
}

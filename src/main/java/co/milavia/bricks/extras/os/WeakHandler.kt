package co.`milavia`.bricks.extras.os

import android.os.Handler
import android.os.Looper

/**
 * A Handler that is not an inner class of its owner, so the queue holds no hidden reference to the
 * fragment or view that created it. Owners clear it with removeCallbacksAndMessages(null).
 */
open class WeakHandler(looper: Looper) : Handler(looper) {

    /** On the calling thread's looper, or the main one when that thread has none. */
    constructor() : this(Looper.myLooper() ?: Looper.getMainLooper())
}

package co.`milavia`.bricks.rx

import android.content.Intent

/** What [RxActivityResultManager.observe] emits: [None] when observing starts, [Data] for each result. */
sealed class ActivityResult {

    object None : ActivityResult()

    data class Data(
            val requestCode: Int,
            val resultCode: Int,
            val data: Intent?
    ) : ActivityResult()
}

package co.`milavia`.bricks.rx

import android.app.Activity
import android.content.Intent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Hands the activity's onActivityResult calls on as streams per request code. Results that arrive while
 * the activity is paused are held and delivered on [onResume], in order.
 */
class RxActivityResultManager {

    private val results = PublishSubject.create<ActivityResult.Data>()
    private val pending = ArrayList<ActivityResult.Data>()
    private var resumed = false

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result = ActivityResult.Data(requestCode, resultCode, data)
        if (resumed) {
            results.onNext(result)
        } else {
            pending.add(result)
        }
    }

    fun onResume() {
        resumed = true
        val held = ArrayList(pending)
        pending.clear()
        held.forEach { results.onNext(it) }
    }

    fun onPause() {
        resumed = false
    }

    /** The results for [requestCode]. */
    fun observeResult(requestCode: Int): Observable<ActivityResult.Data> =
            results.filter { it.requestCode == requestCode }

    /** The results for [requestCode] that came back with RESULT_OK. */
    fun observeOkResult(requestCode: Int): Observable<ActivityResult.Data> =
            observeResult(requestCode).filter { it.resultCode == Activity.RESULT_OK }

    /** [ActivityResult.None] at once (the caller starts the activity then), then the results for [requestCode]. */
    fun observe(requestCode: Int): Observable<ActivityResult> =
            observeResult(requestCode).cast(ActivityResult::class.java).startWith(ActivityResult.None)
}

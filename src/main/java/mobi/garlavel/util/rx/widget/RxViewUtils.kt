package mobi.garlavel.util.rx.widget

import android.view.View
import butterknife.internal.DebouncingOnClickListener
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * This method creates an [Observable] on clicks of the [View].
 */
fun View.observeClick(): Observable<View> {
    val subject = PublishSubject.create<View>()
    // Replaces any existing click listener, so only the latest subscription on this view receives
    // clicks.
    setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
            subject.onNext(v)
        }
    })
    // The subject never completes here, so the listener is cleared only on dispose.
    return subject.doFinally { clearClickListener() }
}

/**
 * Creates an [Observable] on clicks of the [View].
 *
 * First click is emitted immediately, after that the [Observable] will emit no more
 * than one click per [throttleDurationMs].
 */
fun View.throttleClicks(throttleDurationMs: Long = 500): Observable<Unit> {
    return clicks()
            .throttleFirst(throttleDurationMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
}

private fun View.clearClickListener() {
    setOnClickListener(null)
}

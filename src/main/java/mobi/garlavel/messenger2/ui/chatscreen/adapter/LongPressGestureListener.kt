/*
 * Turns a GestureDetector's long presses into a stream: each onLongPress pushes Unit through a
 * PublishSubject, so only current subscribers of longPresses see it.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter

import android.view.GestureDetector
import android.view.MotionEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class LongPressGestureListener : GestureDetector.SimpleOnGestureListener() {
    private val longPressSubject = PublishSubject.create<Unit>()

    override fun onLongPress(e: MotionEvent) {
        super.onLongPress(e)
        longPressSubject.onNext(Unit)
    }

    val longPresses: Observable<Unit> = longPressSubject
}

/*
 * Bridges the callback listeners to an RxJava stream: each emitter wraps an ObservableEmitter and
 * turns every callback into the matching TouchEvent through onNext. Several emitters built on the
 * same ObservableEmitter therefore merge all gestures of a view into one stream. Events are
 * emitted on whatever thread calls the listener, with no scheduling of their own.
 */
package co.`milavia`.bricks.touch.rx

import android.view.View
import co.`milavia`.bricks.touch.listener.DoubleTapListener
import co.`milavia`.bricks.touch.listener.LongPressListener
import co.`milavia`.bricks.touch.listener.TapListener
import co.`milavia`.bricks.touch.listener.TripleTapListener
import co.`milavia`.bricks.touch.listener.ZoomListener
import io.reactivex.ObservableEmitter

internal class TapEventEmitter(private val emitter: ObservableEmitter<TouchEvent>) : TapListener {
    override fun onTap(view: View) = emitter.onNext(TouchEvent.Tap(view))
}

internal class LongPressEventEmitter(private val emitter: ObservableEmitter<TouchEvent>) : LongPressListener {
    override fun onLongPress(view: View) = emitter.onNext(TouchEvent.LongPress(view))
}

internal class DoubleTapEventEmitter(private val emitter: ObservableEmitter<TouchEvent>) : DoubleTapListener {
    override fun onDoubleTap(view: View) = emitter.onNext(TouchEvent.DoubleTap(view))
}

internal class TripleTapEventEmitter(private val emitter: ObservableEmitter<TouchEvent>) : TripleTapListener {
    override fun onTripleTap(view: View) = emitter.onNext(TouchEvent.TripleTap(view))
}

/**
 * The one emitter with two callbacks: the start and end of a zoom become two separate event types,
 * so a subscriber sees a StartZooming before its EndZooming.
 */
internal class ZoomEventEmitter(private val emitter: ObservableEmitter<TouchEvent>) : ZoomListener {
    override fun onViewStartedZooming(view: View) = emitter.onNext(TouchEvent.StartZooming(view))
    override fun onViewEndedZooming(view: View) = emitter.onNext(TouchEvent.EndZooming(view))
}

/*
 * Side-effect operators for a TouchEvent stream, one per event type: each uses doOnNext to run its
 * action with the event's view only for its own type, and passes every item of any type downstream
 * unchanged, so they chain on one stream.
 */
package co.`milavia`.bricks.touch.rx

import android.view.View
import io.reactivex.Observable

/** Runs [action] for each tap and passes every event on. */
fun Observable<TouchEvent>.onTap(action: (View) -> Unit): Observable<TouchEvent> =
    doOnNext { if (it is TouchEvent.Tap) action(it.view) }

fun Observable<TouchEvent>.onLongPress(action: (View) -> Unit): Observable<TouchEvent> =
    doOnNext { if (it is TouchEvent.LongPress) action(it.view) }

fun Observable<TouchEvent>.onDoubleTap(action: (View) -> Unit): Observable<TouchEvent> =
    doOnNext { if (it is TouchEvent.DoubleTap) action(it.view) }

fun Observable<TouchEvent>.onTripleTap(action: (View) -> Unit): Observable<TouchEvent> =
    doOnNext { if (it is TouchEvent.TripleTap) action(it.view) }

/**
 * Zoom start and end are matched by separate operators, so a chain needs both to see a whole zoom.
 */
fun Observable<TouchEvent>.onStartZooming(action: (View) -> Unit): Observable<TouchEvent> =
    doOnNext { if (it is TouchEvent.StartZooming) action(it.view) }

fun Observable<TouchEvent>.onEndZooming(action: (View) -> Unit): Observable<TouchEvent> =
    doOnNext { if (it is TouchEvent.EndZooming) action(it.view) }

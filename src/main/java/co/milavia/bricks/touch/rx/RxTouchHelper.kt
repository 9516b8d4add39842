/*
 * Exposes touch gestures on a view as an RxJava Observable of TouchEvent, for a view hosted in an
 * activity, dialog or dialog fragment that is wrapped in a container. Each subscription builds a
 * new CompositeTouchListener whose listener callbacks push into that subscription's emitter. It
 * installs the listener on the view and unsets it when the subscription is disposed.
 */
package co.`milavia`.bricks.touch.rx

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.DialogFragment
import co.`milavia`.bricks.touch.config.DefaultTouchConfig
import co.`milavia`.bricks.touch.config.TouchConfig
import co.`milavia`.bricks.touch.container.ActivityContainer
import co.`milavia`.bricks.touch.container.DialogContainer
import co.`milavia`.bricks.touch.container.DialogFragmentContainer
import co.`milavia`.bricks.touch.container.TargetContainer
import co.`milavia`.bricks.touch.listener.CompositeTouchListener
import io.reactivex.Observable

class RxTouchHelper private constructor(
    private val targetContainer: TargetContainer
) {

    constructor(activity: Activity) : this(ActivityContainer(activity))

    constructor(dialog: Dialog) : this(DialogContainer(dialog))

    constructor(dialogFragment: DialogFragment) : this(DialogFragmentContainer(dialogFragment))

    fun observe(targetView: View, config: TouchConfig = DefaultTouchConfig): Observable<TouchEvent> {
        return createObservable(targetView, config)
    }

    private fun createObservable(targetView: View, config: TouchConfig): Observable<TouchEvent> {
        // This block runs once per subscriber, and a view holds a single touch listener, so a
        // later subscription replaces the listener installed by an earlier one.
        return Observable.create { emitter ->
            val listener = CompositeTouchListener(
                targetContainer = targetContainer,
                targetView = targetView,
                config = config,
                tapListener = TapEventEmitter(emitter),
                longPressListener = LongPressEventEmitter(emitter),
                doubleTapListener = DoubleTapEventEmitter(emitter),
                tripleTapListener = TripleTapEventEmitter(emitter),
                zoomListener = ZoomEventEmitter(emitter)
            )

            targetView.setOnTouchListener(listener)

            // Disposing sets the view's touch listener to null, which ends event delivery to this
            // emitter.
            emitter.setCancellable {
                targetView.setOnTouchListener(null)
            }
        }
    }
}

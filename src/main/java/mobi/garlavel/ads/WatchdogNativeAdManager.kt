/*
 * Reports native-ad visibility, taps, long presses, clicks and impressions to the
 * AppLeftStateMachine as actions. onAdAttached and onAdDetached pair a touch listener install with
 * a shown true or false action. The same listener instance is added and removed so that removal
 * matches. Impression callbacks also record the last shown network and tier locally.
 */
package mobi.garlavel.ads

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.common.interfaces.AdCreativeIdBundle
import com.common.interfaces.ICustomEventNative
import com.common.interfaces.NativeAdEventsListener
import com.common.interfaces.NativeAdType

import javax.inject.Inject

import mobi.garlavel.analytics.appleft.Action
import mobi.garlavel.analytics.appleft.AppLeftStateMachine
import mobi.garlavel.view.FrameLayoutEx

class WatchdogNativeAdManager @Inject constructor(
    context: Context,
    private val appLeftStateMachine: AppLeftStateMachine
) : NativeAdEventsListener {

    /**
     * Overwritten on each impression with the latest network name and tier.
     */
    private val adAutoOpenData = AdAutoOpenData()

    /**
     * A single instance is shared by all views, so detach removes exactly what attach added.
     */
    private val adTouchListener: View.OnTouchListener = AdTouchListener(context, appLeftStateMachine)

    fun attachAdClickListener(adView: ViewGroup?) {
        // Only FrameLayoutEx views accept intercept listeners. A null view passes the check but
        // the safe cast makes it a no-op, and other view types are ignored.
        if (adView == null || adView is FrameLayoutEx) {
            (adView as? FrameLayoutEx)?.addOnInterceptTouchListener(adTouchListener)
        }
    }

    fun detachAdClickListener(adView: ViewGroup?) {
        if (adView == null || adView is FrameLayoutEx) {
            (adView as? FrameLayoutEx)?.removeOnInterceptTouchListener(adTouchListener)
        }
    }

    fun onAdAttached(adView: ViewGroup?) {
        attachAdClickListener(adView)
        // The shown action is dispatched even when no listener could be attached.
        appLeftStateMachine.dispatchAction(Action.createNativeAdShowedAction(true))
    }

    fun onAdDetached(adView: ViewGroup?) {
        detachAdClickListener(adView)
        appLeftStateMachine.dispatchAction(Action.createNativeAdShowedAction(false))
    }

    private class AdTouchListener(
        context: Context,
        appLeftStateMachine: AppLeftStateMachine
    ) : View.OnTouchListener {

        private val gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {

                override fun onLongPress(e: MotionEvent) {
                    super.onLongPress(e)
                    appLeftStateMachine.dispatchAction(Action.createNativeAdLongPressAction())
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    appLeftStateMachine.dispatchAction(Action.createNativeAdClickedAction())
                    return super.onSingleTapUp(e)
                }
            })

        /**
         * The detector only observes the stream. Returning false means this listener never reports
         * the event as handled.
         */
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            gestureDetector.onTouchEvent(motionEvent)
            return false
        }
    }

    override fun onNativeAdImpressed(
        eventNative: ICustomEventNative,
        adType: NativeAdType,
        tierName: String,
        adCreativeIdBundle: AdCreativeIdBundle?
    ) {
        // The network is identified by NativeAdType's toString text, both in the action and in the
        // stored data.
        appLeftStateMachine.dispatchAction(Action.createNativeLastShownAdNetAction(adType.toString()))
        adAutoOpenData.apply {
            lastShownAdNet = adType.toString()
            lastShownTier = tierName
        }
    }

    /**
     * Clicks reported by the ad SDK dispatch the same action as a detected single tap.
     */
    override fun onNativeAdClicked(eventNative: ICustomEventNative?, adType: NativeAdType, tierName: String) {
        appLeftStateMachine.dispatchAction(Action.createNativeAdClickedAction())
    }
}

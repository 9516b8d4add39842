/*
 * Watches banner ads for expansions that no user tap preceded, feeding the app-left state machine
 * and an events tracker. Ad lifecycle callbacks fill an AdAutoOpenData record with the loaded,
 * shown and timed-out network and tier. A touch listener attached to FrameLayoutEx banner
 * containers marks the current banner as clicked on a single tap. onBannerShown clears that mark,
 * so an expand counts as expected only when a tap came after the latest show; otherwise it is
 * tracked as an app-left redirect and flagged through SoftAssert.
 */
package mobi.garlavel.ads;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.ads.AdAnalyticData;
import co.milavia.bricks.ads.BannerAdListener;
import co.milavia.bricks.ads.BannerAdManagerBase;
import co.milavia.bricks.ads.SimpleBannerAdManagerLifecycleListener;

import javax.inject.Inject;

import mobi.garlavel.analytics.appleft.Action;
import mobi.garlavel.analytics.appleft.AppLeftStateMachine;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.analytics.inner.json.appleft.AppLeftEvent;
import mobi.garlavel.view.FrameLayoutEx;

import org.jetbrains.annotations.NotNull;

public class WatchdogBannerAdManager extends SimpleBannerAdManagerLifecycleListener implements BannerAdListener {

    private final InnerEventsTracker eventsTracker;
    private final AppLeftStateMachine stateMachine;
    /**
     * The lifecycle callbacks and the inner TouchGestureListener share this record; the listener
     * reads it through the outer instance.
     */
    private final AdAutoOpenData openData = new AdAutoOpenData();
    private final View.OnTouchListener touchListener;
    /**
     * A validated single tap sets this flag and onBannerShown clears it. onBannerExpanded reads it
     * to tell a tapped banner from one that expanded on its own.
     */
    private boolean clicked;

    @Inject
    public WatchdogBannerAdManager(InnerEventsTracker eventsTracker, Context context, AppLeftStateMachine stateMachine) {
        this.eventsTracker = eventsTracker;
        this.stateMachine = stateMachine;
        // The listener is an inner class, so it shares this manager's openData and clicked. The
        // same listener instance is reused for every bound container.
        touchListener = new TouchGestureListener(context, stateMachine);
    }

    @Override
    public void onBannerLoaded(@NonNull AdAnalyticData analyticData) {
        // A null field in the analytic data leaves the previous network or tier in place rather
        // than clearing it.
        if (analyticData.getAdType() != null) {
            openData.setAdNet(analyticData.getAdType());
        }
        if (analyticData.getTierName() != null) {
            openData.setTier(analyticData.getTierName());
        }
    }

    @Override
    public void onBannerClicked(@NotNull AdAnalyticData analyticData) {
    }


    @Override
    public void onBannerExpanded(@NotNull AdAnalyticData analyticData) {
        if (!clicked) {
            // a banner was expanded, but we didn't click on them
            openData.setUrl(null);
            // String concatenation in reportSuspiciousExpand turns a null type or tier into the
            // text null. For example, type A with no tier is tracked as "A null".
            reportSuspiciousExpand(analyticData.getAdType(), analyticData.getTierName());
        }
    }

    @Override
    public void onBannerFailed(@NotNull AdAnalyticData analyticData) {
    }

    @Override
    public void onBannerNetworkFailed(@NonNull AdAnalyticData analyticData) {

    }

    @Override
    public void onBannerShown(AdAnalyticData analyticData) {
        // The reset action is dispatched before clicked is cleared and before the last shown
        // network is sent, so the state machine sees the reset first for each new banner.
        stateMachine.dispatchAction(Action.createResetBannerAdClicksAction());
        clicked = false;
        stateMachine.dispatchAction(Action.createBannerLastShownAdNetAction(analyticData.getAdType()));
        openData.setLastShownAdNet(analyticData.getAdType());
        openData.setLastShownTier(analyticData.getTierName());
    }

    @Override
    public void onBannerAdManagerResumedChanged(BannerAdManagerBase manager, boolean resumed) {
        stateMachine.dispatchAction(Action.createBannerAdShowedAction(resumed));
    }

    @Override
    public void onBannerAdManagerVisibilityChanged(BannerAdManagerBase manager, boolean show) {
        stateMachine.dispatchAction(Action.createBannerAdShowedAction(show));
    }

    @Override
    public void onBannerAdManagerBound(ViewGroup container, BannerAdManagerBase manager) {
        // Only FrameLayoutEx containers can carry the intercept listener. Taps in other containers
        // are never seen, so they cannot set clicked.
        if (container instanceof FrameLayoutEx) {
            ((FrameLayoutEx) container).addOnInterceptTouchListener(touchListener);
        }
    }

    @Override
    public void onBannerAdManagerUnbind(ViewGroup container, BannerAdManagerBase manager) {
        if (container instanceof FrameLayoutEx) {
            ((FrameLayoutEx) container).removeOnInterceptTouchListener(touchListener);
        }
    }

    /**
     * A tap only counts once onBannerLoaded has recorded both a network and a tier. Before that,
     * or if either value arrived null, the tap fails a SoftAssert and is ignored.
     */
    private static boolean validateOpenData(AdAutoOpenData openData) {
        if (openData.getAdNet() == null) {
            SoftAssert.fail("mOpenData.getAdNet() is null");
            return false;
        } else if (openData.getTier() == null) {
            SoftAssert.fail("mOpenData.getTier() is null");
            return false;
        }
        return true;
    }

    private void reportSuspiciousExpand(String adType, String adTier) {
        eventsTracker.trackAppLeft("redirect", "browser", adType + " " + adTier, AppLeftEvent.TriggerNum.BANNER_AD);
        openData.setType("modal");
        SoftAssert.fail("Suspicious ad expand");
    }

    @Override
    public void onBannerRequested(@NonNull AdAnalyticData analyticData) {

    }

    @Override
    public void onBannerNetworkRequested(@NonNull AdAnalyticData analyticData) {

    }

    @Override
    public void onBannerKeywordsRequested(@NotNull AdAnalyticData analyticData) {

    }

    @Override
    public void onBannerKeywordsReceived(@NonNull AdAnalyticData analyticData) {
    }

    @Override
    public void onBannerKeywordsRequestFinished(@NonNull AdAnalyticData analyticData) {

    }

    @Override
    public void onBannerCleared(@NonNull AdAnalyticData analyticData) {

    }

    /**
     * A timeout is recorded separately from the last loaded and last shown values, with the same
     * rule that null fields keep the earlier entry.
     */
    @Override
    public void onBannerNetworkTimed(@NonNull AdAnalyticData analyticData) {
        if (analyticData.getAdType() != null) {
            openData.setLastFailedAdNet(analyticData.getAdType());
        }
        if (analyticData.getTierName() != null) {
            openData.setLastFailedTier(analyticData.getTierName());
        }

    }

    @Override
    public void onBannerGetPaid(@NonNull AdAnalyticData analyticData) {

    }

    private class TouchGestureListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        TouchGestureListener(final Context context, final AppLeftStateMachine stateMachine) {
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    if (!validateOpenData(openData)) {
                        return false;
                    }

                    stateMachine.dispatchAction(Action.createBannerAdClickedAction());

                    clicked = true;
                    // SimpleOnGestureListener returns false here, so the detector reports the tap
                    // as unhandled; onTouch ignores that result anyway.
                    return super.onSingleTapUp(e);
                }
            });
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every event is fed to the detector because a single tap is only recognised from the
            // full down and up sequence.
            gestureDetector.onTouchEvent(event);
            // only observe taps, never consume the touch event
            return false;
        }
    }
}

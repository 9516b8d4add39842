/*
 * Shows a slide-out report button over a banner ad and sends an ad report when the opened button
 * is tapped. bind attaches the button view and two touch listeners to the container. The dispatch
 * listener feeds each touch to a GestureDetector whose callbacks, like the listeners, delegate to
 * a ReportSlidingController that tracks CLOSED and OPENED and moves the button. Showing the button
 * pauses the banner; hiding makes it invisible, marks it CLOSED and resumes the banner, and a
 * WeakHandler hides an opened button after three idle seconds. goToReport captures the shown
 * banner as a screenshot off the main thread and reports it, or reports without a file.
 */
package mobi.garlavel.ads.report;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Point;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.ads.views.BannerAdData;
import co.milavia.bricks.extras.os.WeakHandler;
import co.milavia.bricks.utils.DisposeUtilKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.app.GarlaVelActivity;
import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.main.ad.BannerAdController;
import mobi.garlavel.util.AnimationUtils;
import mobi.garlavel.util.ScreenshotProvider;
import mobi.garlavel.util.rx.GarlaVelSchedulers;
import mobi.garlavel.view.FrameLayoutEx;
import mobi.garlavel.view.SwipeGestureListener;
import mobi.garlavel.view.sliding.HorizontalSlidingController;

@ActivityScope
public class BannerAdReportController {
    /**
     * How long an opened button waits before hiding itself: 3 seconds, that is 3000 ms.
     */
    private static final long AUTO_HIDE_DELAY_MS = TimeUnit.SECONDS.toMillis(3);
    private final BannerAdController bannerAdController;
    private final ScreenshotProvider screenshotProvider;
    private final AdReportManager reportManager;
    private Unbinder unbinder;
    private Disposable screenshotDisposable;
    private @Nullable
    FrameLayoutEx container;
    private GarlaVelActivity activity;
    /**
     * Bound by ButterKnife in bind, so it is null until bind runs; this is the view the sliding
     * controller moves.
     */
    @BindView(R.id.adReportButton)
    protected View mReportButton;
    private @Nullable
    GestureDetector gestureDetector;
    private WeakHandler handler;
    /**
     * The latest animators are kept so destroy can cancel whatever is still running.
     */
    private ViewPropertyAnimator buttonAnimator;
    private ViewPropertyAnimator contentAnimator;
    private ReportSlidingController slidingController;
    /**
     * Set when the auto-hide slide begins and cleared once its end callback has hidden the button,
     * so that callback hides only while the flag is still true.
     */
    private boolean animating = false;
    private final View.OnTouchListener interceptListener = new InterceptTouchListener();
    private final View.OnTouchListener dispatchListener = new DispatchTouchListener();
    /**
     * Slides the button left by its own width over 200 ms, then hides it and resumes the banner.
     * It runs from the handler, either 3 s after opening or right after a report.
     */
    private final Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            animating = true;
            buttonAnimator = mReportButton.animate()
                                          .setDuration(200)
                                          .translationX(-mReportButton.getWidth())
                                          .setListener(new AnimatorListenerAdapter() {
                                              @Override
                                              public void onAnimationEnd(Animator animation) {
                                                  super.onAnimationEnd(animation);
                                                  if (animating) {
                                                      hideReportButton();
                                                      animating = false;
                                                  }
                                              }
                                          });
            buttonAnimator.start();
        }
    };
    /**
     * Forwards gestures to slidingController, which exists only after bind. A fling in either
     * direction calls lockSwipe, which toggles the button between CLOSED and OPENED.
     */
    private final GestureDetector.OnGestureListener gestureListener = new SwipeGestureListener() {
        @Override
        public boolean onDown(MotionEvent event) {
            // The dispatch listener returns the detector's result, and this callback is true only
            // while OPENED, so on a closed button the down event is not claimed.
            return slidingController.onDown(event);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return slidingController.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSwipeLeft() {
            slidingController.lockSwipe();
            return false;
        }

        @Override
        public boolean onSwipeRight() {
            slidingController.lockSwipe();
            return false;
        }
    };

    @Inject
    public BannerAdReportController(GarlaVelActivity activity,
                                    BannerAdController bannerAdController,
                                    ScreenshotProvider screenshotProvider,
                                    AdReportManager reportManager) {
        this.activity = activity;
        this.bannerAdController = bannerAdController;
        this.screenshotProvider = screenshotProvider;
        this.reportManager = reportManager;
        // The detector is built here, but its callbacks reach slidingController, so touches must
        // not be dispatched before bind.
        this.gestureDetector = new GestureDetector(this.activity, gestureListener);
    }

    /**
     * Queues the auto-hide to run at once on the handler, then passes the screenshot file, or
     * null, to the report manager as a BANNER report.
     */
    private void reportAd(@Nullable String screenshotFile) {
        slidingController.postAutoHide();
        reportManager.report(screenshotFile, ReportAdType.BANNER);
    }

    /**
     * Besides hiding the button, this is the only place that sets state back to CLOSED, and it
     * restarts the banner.
     */
    private void hideReportButton() {
        mReportButton.setVisibility(View.INVISIBLE);
        slidingController.state = ReportState.CLOSED;
        bannerAdController.resumeAd();
    }

    /**
     * Only makes the button visible and pauses the banner; the state stays CLOSED until slideOut
     * or lockSwipe opens it.
     */
    private void showReportButton() {
        mReportButton.setVisibility(View.VISIBLE);
        bannerAdController.pauseAd();
    }

    /**
     * Must run before any touch reaches the container. It creates the handler, binds mReportButton
     * and registers both listeners, and only then creates the sliding controller around the bound
     * button.
     */
    public void bind(FrameLayoutEx container) {
        handler = new WeakHandler();
        this.container = container;
        unbinder = ButterKnife.bind(this, container);
        this.container.addOnInterceptTouchListener(interceptListener);
        this.container.addOnDispatchTouchListener(dispatchListener);
        slidingController = new ReportSlidingController(activity, mReportButton);
    }

    /**
     * Expects bind to have run, since slidingController, handler and unbinder are used without
     * null checks. Auto-hide is cancelled before slidingController is cleared, and pending handler
     * messages are removed before the handler is dropped.
     */
    public void destroy() {
        AnimationUtils.cancel(buttonAnimator);
        AnimationUtils.cancel(contentAnimator);
        buttonAnimator = null;
        DisposeUtilKt.safeDispose(screenshotDisposable);
        screenshotDisposable = null;
        slidingController.cancelAutoHide();
        if (container != null) {
            container.removeOnInterceptTouchListener(interceptListener);
            container.removeOnDispatchTouchListener(dispatchListener);
            container = null;
        }
        slidingController = null;
        gestureDetector = null;
        activity = null;
        handler.removeCallbacksAndMessages(null);
        handler = null;
        unbinder.unbind();
    }

    public void goToReport() {
        Pair<View, BannerAdData> adPair = null;
        // Picks the first banner whose state is "SHOW" and whose view is non-null and currently
        // shown; which one counts as first follows the iteration order of the map from
        // getBannersData.
        for (Map.Entry<View, BannerAdData> bannerAdEntry : bannerAdController.getBannersData().entrySet()) {
            if (bannerAdEntry.getValue().getAdState().equals("SHOW")) {
                View bannerView = bannerAdEntry.getKey();
                if (bannerView != null && bannerView.isShown()) {
                    adPair = new Pair<>(bannerView, bannerAdEntry.getValue());
                    break;
                }
            }
        }

        // With no visible banner, the report is sent at once without a screenshot.
        if (adPair == null) {
            reportAd(null);
        } else {
            // The tier goes into the file name; for example, a tier of 2 gives
            // banner_ad_screenshot_2.jpg.
            String fileName = String.format("banner_ad_screenshot_%s.jpg", adPair.second.getTier());
            // Drops any screenshot still in progress, so only the latest request leads to a
            // report.
            DisposeUtilKt.safeDispose(screenshotDisposable);
            // Captures the banner view at the container's size, saves it on the disk IO scheduler
            // and handles the result on the main thread, where reportAd receives the emitted file
            // string.
            screenshotDisposable = screenshotProvider.createScreenshotAndSaveInStorage(fileName,
                                                                                       adPair.first,
                                                                                       new Point(
                                                                                               container.getWidth(),
                                                                                               container.getHeight()))
                                                     .subscribeOn(GarlaVelSchedulers.getDiskIO())
                                                     .observeOn(AndroidSchedulers.mainThread())
                                                     .subscribe(
                                                             this::reportAd,
                                                             this::onScreenshotError);
        }
    }

    /**
     * A failed screenshot still sends the report, just without a file.
     */
    private void onScreenshotError(Throwable throwable) throws Exception {
        reportAd(null);
    }

    private enum ReportState {
        OPENED, CLOSED, HIDDEN
    }

    private enum Side {
        LEFTSIDE, RIGHTSIDE
    }

    /**
     * Returns true only while the button is OPENED; in every other state it claims nothing.
     */
    private class InterceptTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return slidingController.state == ReportState.OPENED;
        }
    }

    private class DispatchTouchListener implements View.OnTouchListener {
        /**
         * True until the first dispatched touch, which raises the button above the container's
         * other children once.
         */
        private boolean bringToFrontPending = true;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (bringToFrontPending) {
                container.bringChildToFront(mReportButton);
                bringToFrontPending = false;
            }
            // The detector runs first so its onDown and onScroll callbacks update the slide before
            // up or cancel is handled below.
            boolean used = gestureDetector.onTouchEvent(event);
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture hides the button and cancels any pending auto-hide.
                slidingController.onCancel();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                slidingController.onActionUp(event);
            }
            return used;
        }
    }

    private class ReportSlidingController extends HorizontalSlidingController {
        /**
         * Starts as CLOSED; slideOut and lockSwipe open it, and only hideReportButton closes it
         * again.
         */
        private ReportState state = ReportState.CLOSED;
        /**
         * Set by startSlide from where the touch begins, and null until the first slide starts.
         */
        private Side side;

        ReportSlidingController(Context context, View view) {
            super(context, view);
        }

        /**
         * Opens a closed button, snapping it to x 0 at alpha 0.9 with auto-hide due in 3 s, or
         * hides an opened one.
         */
        @Override
        protected void slideOut() {
            switch (state) {
                case OPENED:
                    hideReportButton();
                    cancelAutoHide();
                    break;

                case CLOSED:
                    resetPosition();
                    scheduleAutoHide();
                    state = ReportState.OPENED;
                    break;
                default:
                    break;
            }
        }

        @Override
        protected void onSwipeStarted(MotionEvent event) {
            super.onSwipeStarted(event);
            cancelAutoHide();
            if (state == ReportState.CLOSED) {
                startSlide(event);
            }
        }

        /**
         * Returns an opened button to x 0 and restarts its 3 s timer, while a closed button that
         * was only partly dragged is hidden again.
         */
        @Override
        protected void slideBack() {
            switch (state) {
                case OPENED:
                    resetPosition();
                    scheduleAutoHide();
                    break;

                case CLOSED:
                    hideReportButton();
                    cancelAutoHide();
                    break;
                default:
                    break;
            }
        }

        @Override
        protected void lockSwipe() {
            super.lockSwipe();
            switch (state) {
                case OPENED:
                    hideReportButton();
                    break;

                case CLOSED:
                    contentAnimator = view.animate().x(0).alpha(0.9f).setDuration(0);
                    contentAnimator.start();
                    state = ReportState.OPENED;
                    scheduleAutoHide();
                    break;
                default:
                    break;
            }
        }

        @Override
        protected boolean handleThrottledEvent(MotionEvent event) {
            switch (slidingController.state) {
                case OPENED:
                    goToReport();
                    return true;

                default:
                    return false;
            }
        }

        @Override
        protected void resetPosition() {
            contentAnimator = view.animate().x(0).alpha(0.9f).setDuration(0);
            contentAnimator.start();
        }

        @Override
        public boolean onActionUp(MotionEvent event) {
            super.onActionUp(event);
            return state == ReportState.OPENED;
        }

        @Override
        public boolean onCancel() {
            hideReportButton();
            cancelAutoHide();
            return true;
        }

        @Override
        public boolean onDown(MotionEvent event) {
            super.onDown(event);
            return state == ReportState.OPENED;
        }

        /**
         * The side depends on whether the touch starts right or left of half the view width. With
         * viewWidth 400, raw X 300 gives RIGHTSIDE and a start at x 400, while raw X 100 gives
         * LEFTSIDE and x -400. showReportButton pauses the banner before the button appears at
         * alpha 0.6.
         */
        private void startSlide(MotionEvent event) {
            // Identifying start side
            side = event.getRawX() > viewWidth / 2f ? Side.RIGHTSIDE : Side.LEFTSIDE;
            // Choosing left or right coordinate to move ad
            float slideTo = 0;
            switch (side) {
                case LEFTSIDE:
                    slideTo = -viewWidth;
                    break;
                case RIGHTSIDE:
                    slideTo = viewWidth;
                    break;
                default:
                    break;
            }
            showReportButton();
            contentAnimator = view.animate().x(slideTo).alpha(0.6f).setDuration(0);
            contentAnimator.start();
        }

        @Override
        protected void moveView(MotionEvent event) {
            // Any movement cancels the auto-hide; scheduling it again is left to slideOut,
            // slideBack or lockSwipe.
            cancelAutoHide();
            switch (state) {
                case OPENED:
                    moveOpenedReport(event);
                    break;
                default:
                    moveClosedReport(event);
                    break;
            }
        }

        /**
         * The button comes in from its off-screen start by the drag distance. With viewWidth 400
         * on RIGHTSIDE, startRawX 300 and a current raw X of 250 give swipeDelta 50 and x 350.
         */
        private void moveClosedReport(MotionEvent event) {
            swipeDelta = startRawX - event.getRawX();
            float slideTo = 0;
            // If no slide has started, the side is inferred from the drag: a finger moving right
            // gives a negative delta, which means LEFTSIDE.
            if (side == null) {
                SoftAssert.fail("direction is null, isMoving = " + swipeStarted + ", report state = " + state);
                side = swipeDelta < 0 ? Side.LEFTSIDE : Side.RIGHTSIDE;
            }
            switch (side) {
                case LEFTSIDE:
                    slideTo = -viewWidth - swipeDelta;
                    break;
                case RIGHTSIDE:
                    slideTo = viewWidth - swipeDelta;
                    break;
                default:
                    break;
            }
            contentAnimator = view.animate().x(slideTo).alpha(0.6f).setDuration(0);
            contentAnimator.start();
        }

        /**
         * Follows the finger shifted by startOffset and fades symmetrically: alpha is 0.9 minus
         * 0.3 times |x| / viewWidth. So x 200 with viewWidth 400 gives 0.75, and a full width away
         * gives 0.6, the closed alpha.
         */
        private void moveOpenedReport(MotionEvent event) {
            float coordinateToMove = event.getRawX() + startOffset;
            float alpha = (coordinateToMove / viewWidth) * 0.3f;
            alpha *= coordinateToMove < 0 ? 1 : -1;
            alpha += 0.9f;
            contentAnimator = view.animate().x(coordinateToMove).alpha(alpha).setDuration(0);
            contentAnimator.start();
        }

        /**
         * handler is null before bind and after destroy, and then these calls do nothing.
         */
        private void cancelAutoHide() {
            if (handler != null) {
                handler.removeCallbacks(autoHideRunnable);
            }
        }

        /**
         * Replaces any pending hide with one that runs on the handler's next turn.
         */
        private void postAutoHide() {
            cancelAutoHide();
            if (handler != null) {
                handler.post(autoHideRunnable);
            }
        }

        /**
         * Replaces any pending hide with one due after AUTO_HIDE_DELAY_MS, so repeated calls
         * restart the 3 s wait instead of stacking.
         */
        private void scheduleAutoHide() {
            cancelAutoHide();
            if (handler != null) {
                handler.postDelayed(autoHideRunnable, AUTO_HIDE_DELAY_MS);
            }
        }
    }
}

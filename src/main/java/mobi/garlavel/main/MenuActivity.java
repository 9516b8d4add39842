package mobi.garlavel.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.milavia.bricks.ads.admob_native.AdmobNativeRepository;

import com.miteza.native_ad.NativeAdMiteZaRepository;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;

import mobi.garlavel.R;
import mobi.garlavel.ads.report.AdReportManager;
import mobi.garlavel.ads.report.BannerAdReportController;
import mobi.garlavel.ads.report.BannerAdReportWatcher;
import mobi.garlavel.app.AppOpenSourceController;
import mobi.garlavel.app.GarlaVelActivity;
import mobi.garlavel.app.controllers.FeaturedController;
import mobi.garlavel.app.restart.RestartAfterBackgroundCriterion;
import mobi.garlavel.app.settings.entities.experiments.adblocker.AdBlockerAnalyticsController;
import mobi.garlavel.challenges.ChallengesCriterion;
import mobi.garlavel.common.mobi.garlavel.challenges.ChallengeInfoController;
import mobi.garlavel.common.mobi.garlavel.permission.TiramisuPermissionHelper;
import mobi.garlavel.debugpanel.view.DebugWebViewCrashManager;
import mobi.garlavel.di.Injector;
import mobi.garlavel.gallery.items.ActivityResultManager;
import mobi.garlavel.inapp.promote.account.PromoteAccountStatusDialogController;
import mobi.garlavel.interstitial.AdOnStartManager;
import mobi.garlavel.interstitial.NeedShowAdOnStartManager;
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionLoadingController;
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialInActionAdController;
import mobi.garlavel.interstitial.onstart.AdmobAppOpenExperimentManager;
import mobi.garlavel.interstitial.onstart.loader.cache.AdOnStartCacheLoader;
import mobi.garlavel.main.ad.BannerAdController;
import mobi.garlavel.main.experiments.FeedRetryCriterion;
import mobi.garlavel.main.menu.NotificationCounterManager;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.menu.regular.MenuController;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeController;
import mobi.garlavel.messenger2.notifications.inapp.InAppInviteNotificationsController;
import mobi.garlavel.privacy.common.PrivacyDialogController;
import mobi.garlavel.util.google.PlayServicesAvailabilityController;
import mobi.garlavel.util.platform.DefaultFragmentFactory;
import mobi.garlavel.view.FrameLayoutEx;

/**
 * The main screen: the menu with its feeds and the screens opened from them, shown in one fragment
 * container, with the banner at the bottom. Its start intent (and each new one) says which menu
 * item or screen to show.
 */
public class MenuActivity extends GarlaVelActivity {

    /**
     * Set on a cold start when the ad on start may be shown from the cache.
     */
    public static final String TRY_SHOW_FROM_CACHE = "mobi.garlavel.main.MenuActivity.TRY_SHOW_FROM_CACHE";

    @BindView(R.id.adFrame)
    FrameLayoutEx adFrame;
    @BindView(R.id.root)
    ViewGroup mRoot;

    @Inject
    FeaturedController mFeaturedController;
    @Inject
    BannerAdReportController mBannerAdReportController;
    @Inject
    BannerAdController mBannerAdController;
    @Inject
    MenuController mMenuController;
    @Inject
    MenuIntentHandler mMenuIntentHandler;
    @Inject
    InAppInviteNotificationsController mInAppInviteNotificationsController;
    @Inject
    RootNavigationController mRootNavigationController;
    @Inject
    PlayServicesAvailabilityController mPlayServicesAvailabilityController;
    @Inject
    PromoteAccountStatusDialogController mPromoteAccountStatusDialogController;
    @Inject
    BannerAdReportWatcher mBannerAdReportWatcher;
    @Inject
    AdReportManager mAdReportManager;
    @Inject
    ActivityResultManager mActivityResultManager;
    @Inject
    PrivacyDialogController mPrivacyDialogController;
    @Inject
    MenuBadgeController mMenuBadgeController;
    @Inject
    AdOnStartManager mAdOnStartManager;
    @Inject
    AdmobAppOpenExperimentManager admobAppOpenExperimentManager;
    @Inject
    DebugWebViewCrashManager mDebugWebViewCrashManager;
    @Inject
    AdmobNativeRepository admobNativeRepository;
    @Inject
    InterstitialActionLoadingController interstitialActionLoadingController;
    @Inject
    @Named("NativeComments")
    AdmobNativeRepository admobNativeCommentsRepository;
    @Inject
    @Named("NativeCommentsReplies")
    AdmobNativeRepository admobNativeRepliesRepository;
    @Inject
    NativeAdMiteZaRepository mitezaRepository;
    @Inject
    @Named("NativeComments")
    NativeAdMiteZaRepository mitezaCommentsRepository;
    @Inject
    @Named("NativeCommentsReplies")
    NativeAdMiteZaRepository mitezaRepliesRepository;
    @Inject
    AppOpenSourceController mAppOpenSourceController;
    @Inject
    NotificationCounterManager mNotificationCounterManager;
    @Inject
    FeedRetryCriterion mFeedRetryCriterion;
    @Inject
    InterstitialInActionAdController mInterstitialInActionAdController;
    @Inject
    DefaultFragmentFactory fragmentFactory;
    @Inject
    RestartAfterBackgroundCriterion restartAfterBackgroundCriterion;
    @Inject
    AdBlockerAnalyticsController adBlockerAnalyticsController;
    @Inject
    ChallengesCriterion challengesCriterion;
    @Inject
    ChallengeInfoController challengeInfoController;
    @Inject
    NeedShowAdOnStartManager mNeedShowAdOnStartManager;
    @Inject
    TiramisuPermissionHelper tiramisuPermissionHelper;
    @Inject
    AdOnStartCacheLoader adOnStartCacheLoader;

    @Nullable
    private Unbinder unbinder;
    private boolean fragmentsResumed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Injector.manualInject(this);
        // Fragments restored by super.onCreate are rebuilt through this factory.
        getSupportFragmentManager().setFragmentFactory(fragmentFactory);
        super.onCreate(savedInstanceState);
        setContentView(mMenuController.getContentLayout());
        unbinder = ButterKnife.bind(this);
        mMenuController.attach(savedInstanceState, this);
        mBannerAdController.attach(mRoot);
        mAdOnStartManager.init(savedInstanceState, getIntent());
        // A recreated screen restores its screens from the saved state instead.
        if (savedInstanceState == null) {
            mMenuIntentHandler.processIntent(getIntent());
        }
        // The running challenge's popup opens over the feed once its challenge is loaded.
        if (challengesCriterion.isEnabled()) {
            challengeInfoController.loadChallengeAndShowPopupIfNeeded(getSupportFragmentManager(), screenKey -> {
                mRootNavigationController.navigateTo(screenKey);
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mAppOpenSourceController.refreshIntent(intent);
        mMenuIntentHandler.processIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mMenuController.start();
        mNeedShowAdOnStartManager.showAdOnStart(getSupportFragmentManager(), this, mBannerAdController,
                getIntent().getBooleanExtra(TRY_SHOW_FROM_CACHE, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mRootNavigationController.resume();
        mMenuController.resume();
        mAdOnStartManager.onResume();
        mBannerAdController.appResumed();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        fragmentsResumed = true;
    }

    @Override
    protected void onPause() {
        fragmentsResumed = false;
        mBannerAdController.appPaused();
        mMenuController.pause();
        mRootNavigationController.pause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mAdOnStartManager.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mBannerAdController.detach();
        mMenuController.detach();
        mFeaturedController.destroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMenuController.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mMenuController.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean handleBackPress() {
        return mMenuController.navigateBack() || super.handleBackPress();
    }

    /**
     * True while the screen's fragments are resumed (between onResumeFragments and onPause).
     */
    public boolean isFragmentsResumed() {
        return fragmentsResumed;
    }
}

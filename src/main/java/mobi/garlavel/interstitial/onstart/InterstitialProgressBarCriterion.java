/*
 * Decides whether the on-start loading screen shows a progress bar and reads its fill time from
 * the progress-bar experiment. The bar is on only when that experiment is on and at least one of
 * five on-start ad switches is on: the Facebook-mediated interstitial, the AdMob app open ad, or
 * the AdMob interstitial, app open or Max separated-activity config. The fill time is returned
 * whether or not the bar is enabled.
 */
package mobi.garlavel.interstitial.onstart;

import javax.inject.Inject;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.interstitial.separatedActivity.admob.appopen.AppOpenSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.admob.interstitial.AdmobInterstitialSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig;

/**
 * Whether the on-start ad's loading screen shows a progress bar, and how long it takes to fill up.
 * Only while one of the on-start ads is on.
 */
public class InterstitialProgressBarCriterion {

    private final GarlaVelAppExperimentsHelper experimentsHelper;
    private final InterstitialOnStartWithFacebookCriterion criterion;
    private final AdmobAppOpenExperimentManager manager;
    private final AdmobInterstitialSeparatedActivityConfig admobInterstitialConfig;
    private final AppOpenSeparatedActivityConfig appOpenConfig;
    private final MaxInterstitialSeparatedActivityConfig maxInterstitialConfig;

    @Inject
    public InterstitialProgressBarCriterion(GarlaVelAppExperimentsHelper experimentsHelper,
                                            InterstitialOnStartWithFacebookCriterion criterion,
                                            AdmobAppOpenExperimentManager manager,
                                            AdmobInterstitialSeparatedActivityConfig admobInterstitialConfig,
                                            AppOpenSeparatedActivityConfig appOpenConfig,
                                            MaxInterstitialSeparatedActivityConfig maxInterstitialConfig) {
        this.experimentsHelper = experimentsHelper;
        this.criterion = criterion;
        this.manager = manager;
        this.admobInterstitialConfig = admobInterstitialConfig;
        this.appOpenConfig = appOpenConfig;
        this.maxInterstitialConfig = maxInterstitialConfig;
    }

    public boolean isInterstitialProgressBarEnabled() {
        // The first two switches are themselves off while any of the last three configs is on, and
        // the Facebook one is also off while app open is on, so each term covers a different
        // setup. For example, with only the Max config on, the first four terms are false and the
        // last makes this true.
        boolean isAnyAdOnStartEnabled = criterion.isInterstitialOnStartWithFacebookEnabled()
                || manager.isAppOpenExperimentEnabled()
                || admobInterstitialConfig.isExperimentEnabled()
                || appOpenConfig.isExperimentEnabled()
                || maxInterstitialConfig.isMaxInterstitialEnabled();
        // Continuing the example, Max on but the progress-bar experiment off gives false; both on
        // gives true.
        return isAnyAdOnStartEnabled && experimentsHelper.getInterstitialProgressBar().isExperimentEnabled();
    }

    /**
     * In milliseconds.
     */
    public long getInterstitialProgressBarTime() {
        // Read without checking isInterstitialProgressBarEnabled, so the caller decides whether to
        // use it.
        return experimentsHelper.getInterstitialProgressBar().getProgressBarTimeMs();
    }
}

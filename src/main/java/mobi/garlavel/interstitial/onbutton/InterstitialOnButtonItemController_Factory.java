/*
 * Supplies InterstitialOnButtonItemController instances to Dagger from twelve dependency
 * providers: the activity, the gallery fragment and its item event listener, the experiments
 * helper, the on-button criterion, the loading, blur and insert/remove state controllers, ad
 * analytics, the real in-action ad controller, and the vertical feed and barrel criteria. The
 * constructor or create stores the providers. get() resolves each one and passes the results to
 * newInstance, which calls the controller constructor. No instance is kept between calls, so each
 * get() builds a new controller.
 */
package mobi.garlavel.interstitial.onbutton;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.interstitial.AdmobAdAnalytics;
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionLoadingController;
import mobi.garlavel.interstitial.action.main.real.RealInterstitialInActionAdController;
import mobi.garlavel.interstitial.onbutton.main.OnButtonBlurController;
import mobi.garlavel.interstitial.onbutton.main.OnButtonInsertRemoveItemStateController;

/**
 * The empty ScopeMetadata records no scope for this binding. This class also holds no instance
 * between get() calls, so any reuse of a controller would have to come from whoever holds this
 * factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterstitialOnButtonItemController_Factory implements Factory<InterstitialOnButtonItemController> {
    /**
     * Fields are declared alphabetically, not in constructor order. The constructor maps each
     * numbered parameter to its field, so match fields to parameters by type rather than by their
     * place in this list.
     */
    private final Provider<FragmentActivity> activityProvider;
    /**
     * Filled from the eighth constructor parameter. Its object is passed to the controller as the
     * eighth argument in get().
     */
    private final Provider<AdmobAdAnalytics> admobAdAnalyticsAndInterstitialAnalyticsProvider;
    private final Provider<OnButtonBlurController> blurControllerProvider;
    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;
    private final Provider<NewGalleryFragment> galleryFragmentProvider;
    private final Provider<NewGalleryViewItemEventListener> itemEventListenerProvider;
    private final Provider<InterstitialOnButtonCriterion> onButtonCriterionProvider;
    private final Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateControllerProvider;
    private final Provider<InterstitialActionLoadingController> onButtonLoadingControllerProvider;
    private final Provider<RealInterstitialInActionAdController> realInActionAdControllerProvider;
    private final Provider<VerticalFeedBarrelCriterion> verticalBarrelCriterionProvider;
    private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

    /**
     * Parameters follow the controller constructor's argument order. For example, provider is the
     * activity, provider5 the on-button criterion, provider8 the analytics, and provider11 and
     * provider12 the vertical feed and barrel criteria. Each parameter has a distinct type, so a
     * call with two providers swapped fails to compile instead of wiring the wrong dependency.
     */
    public InterstitialOnButtonItemController_Factory(Provider<FragmentActivity> provider, Provider<NewGalleryViewItemEventListener> provider2, Provider<NewGalleryFragment> provider3, Provider<GarlaVelAppExperimentsHelper> provider4, Provider<InterstitialOnButtonCriterion> provider5, Provider<InterstitialActionLoadingController> provider6, Provider<OnButtonBlurController> provider7, Provider<AdmobAdAnalytics> provider8, Provider<OnButtonInsertRemoveItemStateController> provider9, Provider<RealInterstitialInActionAdController> provider10, Provider<VerticalFeedCriterion> provider11, Provider<VerticalFeedBarrelCriterion> provider12) {
        this.activityProvider = provider;
        this.itemEventListenerProvider = provider2;
        this.galleryFragmentProvider = provider3;
        this.experimentsHelperProvider = provider4;
        this.onButtonCriterionProvider = provider5;
        this.onButtonLoadingControllerProvider = provider6;
        this.blurControllerProvider = provider7;
        this.admobAdAnalyticsAndInterstitialAnalyticsProvider = provider8;
        this.onButtonInsertRemoveItemStateControllerProvider = provider9;
        this.realInActionAdControllerProvider = provider10;
        this.verticalFeedCriterionProvider = provider11;
        this.verticalBarrelCriterionProvider = provider12;
    }

    @Override // javax.inject.Provider
    public InterstitialOnButtonItemController get() {
        // Each provider's get() runs once per call, left to right in argument order, so the
        // activity is resolved first and the barrel criterion last. Whether those calls return
        // shared or fresh objects depends only on the providers supplied to this factory.
        return newInstance(this.activityProvider.get(), this.itemEventListenerProvider.get(), this.galleryFragmentProvider.get(), this.experimentsHelperProvider.get(), this.onButtonCriterionProvider.get(), this.onButtonLoadingControllerProvider.get(), this.blurControllerProvider.get(), this.admobAdAnalyticsAndInterstitialAnalyticsProvider.get(), this.onButtonInsertRemoveItemStateControllerProvider.get(), this.realInActionAdControllerProvider.get(), this.verticalFeedCriterionProvider.get(), this.verticalBarrelCriterionProvider.get());
    }

    /**
     * Static counterpart of the constructor that forwards all twelve providers unchanged and in
     * the same order. Keep its parameter list in step with the constructor's when a dependency is
     * added or removed.
     */
    public static InterstitialOnButtonItemController_Factory create(Provider<FragmentActivity> provider, Provider<NewGalleryViewItemEventListener> provider2, Provider<NewGalleryFragment> provider3, Provider<GarlaVelAppExperimentsHelper> provider4, Provider<InterstitialOnButtonCriterion> provider5, Provider<InterstitialActionLoadingController> provider6, Provider<OnButtonBlurController> provider7, Provider<AdmobAdAnalytics> provider8, Provider<OnButtonInsertRemoveItemStateController> provider9, Provider<RealInterstitialInActionAdController> provider10, Provider<VerticalFeedCriterion> provider11, Provider<VerticalFeedBarrelCriterion> provider12) {
        return new InterstitialOnButtonItemController_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12);
    }

    /**
     * Builds a controller straight from already-resolved dependencies, without providers. It
     * performs no null checks, so a null argument reaches the controller constructor as given.
     */
    public static InterstitialOnButtonItemController newInstance(FragmentActivity fragmentActivity, NewGalleryViewItemEventListener newGalleryViewItemEventListener, NewGalleryFragment newGalleryFragment, GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper, InterstitialOnButtonCriterion interstitialOnButtonCriterion, InterstitialActionLoadingController interstitialActionLoadingController, OnButtonBlurController onButtonBlurController, AdmobAdAnalytics admobAdAnalytics, OnButtonInsertRemoveItemStateController onButtonInsertRemoveItemStateController, RealInterstitialInActionAdController realInterstitialInActionAdController, VerticalFeedCriterion verticalFeedCriterion, VerticalFeedBarrelCriterion verticalFeedBarrelCriterion) {
        return new InterstitialOnButtonItemController(fragmentActivity, newGalleryViewItemEventListener, newGalleryFragment, garlaVelAppExperimentsHelper, interstitialOnButtonCriterion, interstitialActionLoadingController, onButtonBlurController, admobAdAnalytics, onButtonInsertRemoveItemStateController, realInterstitialInActionAdController, verticalFeedCriterion, verticalFeedBarrelCriterion);
    }
}

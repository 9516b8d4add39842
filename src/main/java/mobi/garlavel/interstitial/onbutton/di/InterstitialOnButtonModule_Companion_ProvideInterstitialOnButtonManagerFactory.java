/*
 * Supplies InterstitialOnButtonManager to Dagger by calling provideInterstitialOnButtonManager on
 * the Companion object of InterstitialOnButtonModule. The constructor stores nine dependency
 * providers, get() resolves them in argument order, and the static
 * provideInterstitialOnButtonManager forwards the results to the module method and rejects a null
 * result. Unlike the item controller factory, the manager receives the click controller and the
 * in-action ad controller as interface types. Which implementation arrives therefore depends on
 * the bindings behind the providers passed to this factory.
 */
package mobi.garlavel.interstitial.onbutton.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.interstitial.AdmobAdAnalytics;
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionClickController;
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionLoadingController;
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialInActionAdController;
import mobi.garlavel.interstitial.onbutton.InterstitialOnButtonCriterion;
import mobi.garlavel.interstitial.onbutton.main.InterstitialOnButtonManager;
import mobi.garlavel.interstitial.onbutton.main.OnButtonBlurController;
import mobi.garlavel.interstitial.onbutton.main.OnButtonInsertRemoveItemStateController;

/**
 * FragmentScope is recorded here only as metadata. get() itself keeps no cache and calls the
 * module method on every call, so any one-manager-per-fragment reuse has to come from whatever
 * holds this factory.
 */
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class InterstitialOnButtonModule_Companion_ProvideInterstitialOnButtonManagerFactory implements Factory<InterstitialOnButtonManager> {
    /**
     * Fields are listed alphabetically, while the constructor takes them in the module method's
     * argument order. Pair them by type when editing.
     */
    private final Provider<AdmobAdAnalytics> admobAdAnalyticsAndInterstitialAnalyticsProvider;
    private final Provider<InterstitialActionClickController> clickControllerProvider;
    private final Provider<InterstitialInActionAdController> inActionAdControllerProvider;
    /**
     * Receives provider7. The field name differs from the parameter name used in the provide
     * method, but both refer to the same OnButtonBlurController dependency.
     */
    private final Provider<OnButtonBlurController> interstitialOnButtonBlurControllerProvider;
    private final Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider;
    private final Provider<OnButtonInsertRemoveItemStateController> interstitialOnButtonInsertRemoveItemStateControllerProvider;
    private final Provider<InterstitialActionLoadingController> interstitialOnButtonLoadingControllerProvider;
    private final Provider<VerticalFeedBarrelCriterion> verticalBarrelCriterionProvider;
    private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

    /**
     * Parameter order mirrors the module method. provider is the vertical feed criterion,
     * provider2 the barrel criterion, provider3 the on-button criterion, provider4 the click
     * controller, provider5 the in-action ad controller, provider6 analytics, provider7 blur,
     * provider8 insert/remove state and provider9 loading. Each parameter has a distinct type, so
     * swapping two of them breaks compilation rather than the wiring.
     */
    public InterstitialOnButtonModule_Companion_ProvideInterstitialOnButtonManagerFactory(Provider<VerticalFeedCriterion> provider, Provider<VerticalFeedBarrelCriterion> provider2, Provider<InterstitialOnButtonCriterion> provider3, Provider<InterstitialActionClickController> provider4, Provider<InterstitialInActionAdController> provider5, Provider<AdmobAdAnalytics> provider6, Provider<OnButtonBlurController> provider7, Provider<OnButtonInsertRemoveItemStateController> provider8, Provider<InterstitialActionLoadingController> provider9) {
        this.verticalFeedCriterionProvider = provider;
        this.verticalBarrelCriterionProvider = provider2;
        this.interstitialOnButtonCriterionProvider = provider3;
        this.clickControllerProvider = provider4;
        this.inActionAdControllerProvider = provider5;
        this.admobAdAnalyticsAndInterstitialAnalyticsProvider = provider6;
        this.interstitialOnButtonBlurControllerProvider = provider7;
        this.interstitialOnButtonInsertRemoveItemStateControllerProvider = provider8;
        this.interstitialOnButtonLoadingControllerProvider = provider9;
    }

    @Override // javax.inject.Provider
    public InterstitialOnButtonManager get() {
        // Each of the nine providers is resolved once per call, left to right, so the vertical
        // feed criterion is obtained first and the loading controller last, before the module
        // method runs.
        return provideInterstitialOnButtonManager(this.verticalFeedCriterionProvider.get(), this.verticalBarrelCriterionProvider.get(), this.interstitialOnButtonCriterionProvider.get(), this.clickControllerProvider.get(), this.inActionAdControllerProvider.get(), this.admobAdAnalyticsAndInterstitialAnalyticsProvider.get(), this.interstitialOnButtonBlurControllerProvider.get(), this.interstitialOnButtonInsertRemoveItemStateControllerProvider.get(), this.interstitialOnButtonLoadingControllerProvider.get());
    }

    /**
     * Static counterpart of the constructor that passes the nine providers through unchanged and
     * in the same order.
     */
    public static InterstitialOnButtonModule_Companion_ProvideInterstitialOnButtonManagerFactory create(Provider<VerticalFeedCriterion> provider, Provider<VerticalFeedBarrelCriterion> provider2, Provider<InterstitialOnButtonCriterion> provider3, Provider<InterstitialActionClickController> provider4, Provider<InterstitialInActionAdController> provider5, Provider<AdmobAdAnalytics> provider6, Provider<OnButtonBlurController> provider7, Provider<OnButtonInsertRemoveItemStateController> provider8, Provider<InterstitialActionLoadingController> provider9) {
        return new InterstitialOnButtonModule_Companion_ProvideInterstitialOnButtonManagerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Calls the module's Companion method with already-resolved dependencies and passes its return
     * value through checkNotNullFromProvides. That check throws NullPointerException when the
     * method returns null, so neither get() nor a direct caller ever receives a null manager. The
     * arguments themselves are not checked here.
     */
    public static InterstitialOnButtonManager provideInterstitialOnButtonManager(VerticalFeedCriterion verticalFeedCriterion, VerticalFeedBarrelCriterion verticalFeedBarrelCriterion, InterstitialOnButtonCriterion interstitialOnButtonCriterion, InterstitialActionClickController interstitialActionClickController, InterstitialInActionAdController interstitialInActionAdController, AdmobAdAnalytics admobAdAnalytics, OnButtonBlurController onButtonBlurController, OnButtonInsertRemoveItemStateController onButtonInsertRemoveItemStateController, InterstitialActionLoadingController interstitialActionLoadingController) {
        return Preconditions.checkNotNullFromProvides(InterstitialOnButtonModule.Companion.provideInterstitialOnButtonManager(verticalFeedCriterion, verticalFeedBarrelCriterion, interstitialOnButtonCriterion, interstitialActionClickController, interstitialInActionAdController, admobAdAnalytics, onButtonBlurController, onButtonInsertRemoveItemStateController, interstitialActionLoadingController));
    }
}

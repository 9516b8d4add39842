/*
 * Supplies InterstitialOnButtonManager to Dagger through the static
 * provideInterstitialOnButtonManager declared directly on InterstitialOnButtonModule. It takes the
 * same nine dependencies, in the same order, as the Companion-based factory beside it. The
 * constructor or create stores the providers. Each get() resolves all nine and forwards them to
 * the static method here, which invokes the module method and turns a null result into an
 * exception. The click controller and the in-action ad controller arrive as interface types, so
 * the concrete implementation depends on the bindings behind the supplied providers.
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
 * The FragmentScope value is metadata only. Nothing in this class stores the manager, and every
 * get() reaches the module method again, so reuse within a fragment must come from whatever wraps
 * this factory.
 */
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class InterstitialOnButtonModule_ProvideInterstitialOnButtonManagerFactory implements Factory<InterstitialOnButtonManager> {
    /**
     * Declared in alphabetical order. The matching constructor parameter is the one with the same
     * type, not the one at the same position.
     */
    private final Provider<AdmobAdAnalytics> admobAdAnalyticsAndInterstitialAnalyticsProvider;
    private final Provider<InterstitialActionClickController> clickControllerProvider;
    private final Provider<InterstitialInActionAdController> inActionAdControllerProvider;
    private final Provider<OnButtonBlurController> interstitialOnButtonBlurControllerProvider;
    private final Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider;
    private final Provider<OnButtonInsertRemoveItemStateController> interstitialOnButtonInsertRemoveItemStateControllerProvider;
    /**
     * Holds provider9, the last dependency. Its value becomes the final argument of the module
     * method.
     */
    private final Provider<InterstitialActionLoadingController> interstitialOnButtonLoadingControllerProvider;
    private final Provider<VerticalFeedBarrelCriterion> verticalBarrelCriterionProvider;
    private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

    /**
     * Arguments must follow the module method's order. provider and provider2 are the vertical
     * feed and barrel criteria, provider3 the on-button criterion, provider4 and provider5 the
     * click and in-action ad controllers, provider6 analytics, and provider7 through provider9 the
     * blur, insert/remove state and loading controllers. Since each type is distinct, a misordered
     * call will not compile.
     */
    public InterstitialOnButtonModule_ProvideInterstitialOnButtonManagerFactory(Provider<VerticalFeedCriterion> provider, Provider<VerticalFeedBarrelCriterion> provider2, Provider<InterstitialOnButtonCriterion> provider3, Provider<InterstitialActionClickController> provider4, Provider<InterstitialInActionAdController> provider5, Provider<AdmobAdAnalytics> provider6, Provider<OnButtonBlurController> provider7, Provider<OnButtonInsertRemoveItemStateController> provider8, Provider<InterstitialActionLoadingController> provider9) {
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
        // All nine providers are resolved on every call, in argument order, before the module
        // method runs. Whether the objects are fresh or shared is decided by those providers, not
        // here.
        return provideInterstitialOnButtonManager(this.verticalFeedCriterionProvider.get(), this.verticalBarrelCriterionProvider.get(), this.interstitialOnButtonCriterionProvider.get(), this.clickControllerProvider.get(), this.inActionAdControllerProvider.get(), this.admobAdAnalyticsAndInterstitialAnalyticsProvider.get(), this.interstitialOnButtonBlurControllerProvider.get(), this.interstitialOnButtonInsertRemoveItemStateControllerProvider.get(), this.interstitialOnButtonLoadingControllerProvider.get());
    }

    /**
     * Static equivalent of the constructor that hands the nine providers over unchanged and in the
     * same order.
     */
    public static InterstitialOnButtonModule_ProvideInterstitialOnButtonManagerFactory create(Provider<VerticalFeedCriterion> provider, Provider<VerticalFeedBarrelCriterion> provider2, Provider<InterstitialOnButtonCriterion> provider3, Provider<InterstitialActionClickController> provider4, Provider<InterstitialInActionAdController> provider5, Provider<AdmobAdAnalytics> provider6, Provider<OnButtonBlurController> provider7, Provider<OnButtonInsertRemoveItemStateController> provider8, Provider<InterstitialActionLoadingController> provider9) {
        return new InterstitialOnButtonModule_ProvideInterstitialOnButtonManagerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Invokes the static module method with already-resolved dependencies and passes the result
     * through checkNotNullFromProvides. That check throws NullPointerException if the method
     * returned null, so callers get either a manager or an exception. The incoming arguments are
     * not null-checked here.
     */
    public static InterstitialOnButtonManager provideInterstitialOnButtonManager(VerticalFeedCriterion verticalFeedCriterion, VerticalFeedBarrelCriterion verticalFeedBarrelCriterion, InterstitialOnButtonCriterion interstitialOnButtonCriterion, InterstitialActionClickController interstitialActionClickController, InterstitialInActionAdController interstitialInActionAdController, AdmobAdAnalytics admobAdAnalytics, OnButtonBlurController onButtonBlurController, OnButtonInsertRemoveItemStateController onButtonInsertRemoveItemStateController, InterstitialActionLoadingController interstitialActionLoadingController) {
        return Preconditions.checkNotNullFromProvides(InterstitialOnButtonModule.provideInterstitialOnButtonManager(verticalFeedCriterion, verticalFeedBarrelCriterion, interstitialOnButtonCriterion, interstitialActionClickController, interstitialInActionAdController, admobAdAnalytics, onButtonBlurController, onButtonInsertRemoveItemStateController, interstitialActionLoadingController));
    }
}

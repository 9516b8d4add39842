/*
 * Assembles ShopViewController objects for Dagger from nine dependencies: a banner ad controller,
 * root navigation, the shop API, a content-uploading view controller, the shop events tracker, the
 * shop criterion, a resources provider, the experiments helper and an InnerStat. Each get call
 * asks every provider once, in that order, and hands the results to the constructor, so a new
 * controller is made each time. No dependency is wrapped as Lazy, so building one controller may
 * also build whatever those dependencies need, such as a ShopCriterion together with its own
 * helper and safe-mode criterion.
 */
package mobi.garlavel.common.mobi.garlavel.shop;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerStat;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingViewController;
import mobi.garlavel.main.ad.BannerAdController;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.shop.api.ShopApi;
import mobi.garlavel.util.resources.ResourcesProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShopViewController_Factory implements Factory<ShopViewController> {
    private final Provider<BannerAdController> bannerAdControllerProvider;
    private final Provider<RootNavigationController> rootNavigationControllerProvider;
    private final Provider<ShopApi> shopApiProvider;
    private final Provider<ContentUploadingViewController> contentUploadingViewControllerProvider;
    private final Provider<ShopInnerEventsTracker> shopInnerEventsTrackerProvider;
    private final Provider<ShopCriterion> shopCriterionProvider;
    private final Provider<ResourcesProvider> resourcesProviderProvider;
    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;
    private final Provider<InnerStat> innerStatProvider;

    /**
     * Each parameter fills the field at the same position; since all nine provider types differ, a
     * misordered call fails to compile rather than silently swapping dependencies.
     */
    public ShopViewController_Factory(Provider<BannerAdController> provider, Provider<RootNavigationController> provider2, Provider<ShopApi> provider3, Provider<ContentUploadingViewController> provider4, Provider<ShopInnerEventsTracker> provider5, Provider<ShopCriterion> provider6, Provider<ResourcesProvider> provider7, Provider<GarlaVelAppExperimentsHelper> provider8, Provider<InnerStat> provider9) {
        this.bannerAdControllerProvider = provider;
        this.rootNavigationControllerProvider = provider2;
        this.shopApiProvider = provider3;
        this.contentUploadingViewControllerProvider = provider4;
        this.shopInnerEventsTrackerProvider = provider5;
        this.shopCriterionProvider = provider6;
        this.resourcesProviderProvider = provider7;
        this.experimentsHelperProvider = provider8;
        this.innerStatProvider = provider9;
    }

    @Override // javax.inject.Provider
    public ShopViewController get() {
        // Java evaluates these arguments left to right, so the banner ad controller is obtained
        // first and the InnerStat last; an exception from any provider stops construction before
        // the later providers are called.
        return newInstance(this.bannerAdControllerProvider.get(), this.rootNavigationControllerProvider.get(), this.shopApiProvider.get(), this.contentUploadingViewControllerProvider.get(), this.shopInnerEventsTrackerProvider.get(), this.shopCriterionProvider.get(), this.resourcesProviderProvider.get(), this.experimentsHelperProvider.get(), this.innerStatProvider.get());
    }

    public static ShopViewController_Factory create(Provider<BannerAdController> provider, Provider<RootNavigationController> provider2, Provider<ShopApi> provider3, Provider<ContentUploadingViewController> provider4, Provider<ShopInnerEventsTracker> provider5, Provider<ShopCriterion> provider6, Provider<ResourcesProvider> provider7, Provider<GarlaVelAppExperimentsHelper> provider8, Provider<InnerStat> provider9) {
        return new ShopViewController_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Lets a component construct the controller from ready instances without providers; the
     * argument order matches the ShopViewController constructor exactly, with the same nine types
     * in the same sequence as the fields.
     */
    public static ShopViewController newInstance(BannerAdController bannerAdController, RootNavigationController rootNavigationController, ShopApi shopApi, ContentUploadingViewController contentUploadingViewController, ShopInnerEventsTracker shopInnerEventsTracker, ShopCriterion shopCriterion, ResourcesProvider resourcesProvider, GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper, InnerStat innerStat) {
        return new ShopViewController(bannerAdController, rootNavigationController, shopApi, contentUploadingViewController, shopInnerEventsTracker, shopCriterion, resourcesProvider, garlaVelAppExperimentsHelper, innerStat);
    }
}

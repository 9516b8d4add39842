/*
 * Fills a TagsEditActivity's injected fields from nine providers it is given once, at construction
 * or through create. injectMembers hands the seven dependencies shared with the base activity to
 * that activity's own injector helpers, each wrapped as a Lazy, so none is built until first used.
 * The two fields declared on TagsEditActivity itself get ready instances straight away.
 * injectMembers has to run before the activity reads any of these fields, or they are still null.
 */
package mobi.garlavel.gallery.explore.tag;

import android.app.KeyguardManager;

import co.milavia.auth.social.token.SocialTokenProvider;
import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.captcha.presentation.view.CaptchaRequester;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingLeftGalleryController;
import mobi.garlavel.orm.RecentTagHelper;

@DaggerGenerated
@QualifierMetadata
public final class TagsEditActivity_MembersInjector implements MembersInjector<TagsEditActivity> {
    /**
     * Providers are stored, not instances, so every injectMembers call draws fresh values or
     * wrappers from them and no object is held here between calls.
     */
    private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;
    private final Provider<BanPopupController> banPopupControllerProvider;
    private final Provider<CaptchaRequester> captchaRequesterProvider;
    private final Provider<KeyguardManager> keyguardManagerProvider;
    private final Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider;
    private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;
    private final Provider<SocialTokenProvider> socialTokenProviderProvider;
    private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;
    private final Provider<RecentTagHelper> recentTagHelperProvider;

    /**
     * The parameter order differs from the order the fields are declared in, so callers must
     * follow this signature: for example, the recent-tag provider comes before the features-helper
     * provider.
     */
    public TagsEditActivity_MembersInjector(Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider, Provider<RxActivityResultManager> rxActivityResultManagerProvider, Provider<CaptchaRequester> captchaRequesterProvider, Provider<SocialTokenProvider> socialTokenProviderProvider, Provider<BanPopupController> banPopupControllerProvider, Provider<KeyguardManager> keyguardManagerProvider, Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider, Provider<RecentTagHelper> recentTagHelperProvider, Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
        this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
        this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
        this.captchaRequesterProvider = captchaRequesterProvider;
        this.socialTokenProviderProvider = socialTokenProviderProvider;
        this.banPopupControllerProvider = banPopupControllerProvider;
        this.keyguardManagerProvider = keyguardManagerProvider;
        this.leftGalleryControllerProvider = leftGalleryControllerProvider;
        this.recentTagHelperProvider = recentTagHelperProvider;
        this.appFeaturesHelperProvider = appFeaturesHelperProvider;
    }

    /**
     * Static factory that forwards its arguments to the constructor unchanged, in the same order.
     */
    public static MembersInjector<TagsEditActivity> create(Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider2, Provider<RxActivityResultManager> rxActivityResultManagerProvider2, Provider<CaptchaRequester> captchaRequesterProvider2, Provider<SocialTokenProvider> socialTokenProviderProvider2, Provider<BanPopupController> banPopupControllerProvider2, Provider<KeyguardManager> keyguardManagerProvider2, Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider2, Provider<RecentTagHelper> recentTagHelperProvider2, Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider2) {
        return new TagsEditActivity_MembersInjector(activityViewStatesHolderProvider2, rxActivityResultManagerProvider2, captchaRequesterProvider2, socialTokenProviderProvider2, banPopupControllerProvider2, keyguardManagerProvider2, leftGalleryControllerProvider2, recentTagHelperProvider2, appFeaturesHelperProvider2);
    }

    @Override
    public void injectMembers(TagsEditActivity instance) {
        // DoubleCheck.lazy makes a new Lazy on every call, and that Lazy calls the provider once
        // on its first get() and caches the result. The cache therefore belongs to this activity
        // instance and is not shared with other injected activities.
        GarlaVelActivity_MembersInjector.injectActivityViewStatesHolderLazy(instance, DoubleCheck.lazy(this.activityViewStatesHolderProvider));
        GarlaVelActivity_MembersInjector.injectRxActivityResultManagerLazy(instance, DoubleCheck.lazy(this.rxActivityResultManagerProvider));
        // Whatever these helper names say, every base-class dependency here is passed as a Lazy,
        // never as a ready instance.
        GarlaVelActivity_MembersInjector.injectCaptchaRequester(instance, DoubleCheck.lazy(this.captchaRequesterProvider));
        GarlaVelActivity_MembersInjector.injectSocialTokenProvider(instance, DoubleCheck.lazy(this.socialTokenProviderProvider));
        GarlaVelActivity_MembersInjector.injectBanPopupController(instance, DoubleCheck.lazy(this.banPopupControllerProvider));
        GarlaVelActivity_MembersInjector.injectKeyguardManager(instance, DoubleCheck.lazy(this.keyguardManagerProvider));
        GarlaVelActivity_MembersInjector.injectLeftGalleryController(instance, DoubleCheck.lazy(this.leftGalleryControllerProvider));
        // These two are resolved eagerly. A provider that throws here escapes injectMembers after
        // the seven base fields have already been assigned.
        injectMRecentTagHelper(instance, this.recentTagHelperProvider.get());
        injectMAppFeaturesHelper(instance, this.appFeaturesHelperProvider.get());
    }

    /**
     * The annotation records the exact field being written. The plain assignment below needs that
     * field to be reachable from this package.
     */
    @InjectedFieldSignature("mobi.garlavel.gallery.explore.tag.TagsEditActivity.mRecentTagHelper")
    public static void injectMRecentTagHelper(TagsEditActivity instance, RecentTagHelper mRecentTagHelper) {
        instance.mRecentTagHelper = mRecentTagHelper;
    }

    /**
     * The value is stored as given, with no null check, so a null from the provider ends up in the
     * field.
     */
    @InjectedFieldSignature("mobi.garlavel.gallery.explore.tag.TagsEditActivity.mAppFeaturesHelper")
    public static void injectMAppFeaturesHelper(TagsEditActivity instance, GarlaVelAppFeaturesHelper mAppFeaturesHelper) {
        instance.mAppFeaturesHelper = mAppFeaturesHelper;
    }
}

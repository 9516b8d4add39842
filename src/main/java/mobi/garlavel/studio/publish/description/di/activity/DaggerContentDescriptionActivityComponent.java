/*
 * Builds the object graph for the content description activity from a dependencies object and the
 * activity itself, wiring every provider once in initialize when the component is constructed.
 * Objects the component owns (view model, keyboard controller, view-state holder, gallery view
 * provider, snack helper, ban popup controller) are cached per component through DoubleCheck.
 * Services from the dependencies object go through small bridge providers that ask it again on
 * each get() and reject null. The activity receives Lazy handles, so nothing behind them is built
 * until the activity first reads one.
 */
package mobi.garlavel.studio.publish.description.di.activity;

import android.app.KeyguardManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import co.milavia.auth.social.token.SocialTokenProvider;
import co.milavia.bricks.rx.RxActivityResultManager;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.KeyboardController_Factory;
import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl_Factory;
import mobi.garlavel.bans.unification.BanStore;
import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.bans.user.BanPopupController_Factory;
import mobi.garlavel.bans.user.BanUpdateHelper;
import mobi.garlavel.captcha.presentation.view.CaptchaRequester;
import mobi.garlavel.captcha.presentation.view.CaptchaRequester_Factory;
import mobi.garlavel.captcha.store.CaptchaStore;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingLeftGalleryController;
import mobi.garlavel.gallery.GalleryViewProvider;
import mobi.garlavel.gallery.GalleryViewProvider_Factory;
import mobi.garlavel.messenger.backend.account.AccountUpdater;
import mobi.garlavel.rest.retrofit.Retrofit;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.studio.di.StudioModule_ProvideContentDescriptionViewModelFactory;
import mobi.garlavel.studio.publish.description.ContentDescriptionActivity;
import mobi.garlavel.studio.publish.description.ContentDescriptionViewModel;
import mobi.garlavel.util.SnackHelper;
import mobi.garlavel.util.SnackHelper_Factory;

@DaggerGenerated
public final class DaggerContentDescriptionActivityComponent {

    /**
     * Never instantiated; the only way in is the static factory().
     */
    private DaggerContentDescriptionActivityComponent() {
    }

    /**
     * Returns a fresh, stateless Factory on each call; every create() on it yields an independent
     * component with its own cached instances.
     */
    public static ContentDescriptionActivityComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements ContentDescriptionActivityComponent.Factory {

        @Override
        public ContentDescriptionActivityComponent create(ContentDescriptionActivityDependencies contentDescriptionActivityDependencies, AppCompatActivity activity) {
            // Both arguments are checked up front, so a null fails here with NullPointerException
            // instead of later inside some provider's get().
            Preconditions.checkNotNull(contentDescriptionActivityDependencies);
            Preconditions.checkNotNull(activity);
            return new ContentDescriptionActivityComponentImpl(contentDescriptionActivityDependencies, activity);
        }
    }

    /**
     * Each instance is a separate graph: scoped objects live exactly as long as this instance, so
     * components built for two activities never share a view model or keyboard controller.
     */
    private static final class ContentDescriptionActivityComponentImpl implements ContentDescriptionActivityComponent {

        private final ContentDescriptionActivityComponentImpl contentDescriptionActivityComponentImpl = this;

        /**
         * Assigned in initialize, which the constructor always calls, so the accessor methods can
         * rely on it being set after construction.
         */
        private Provider<ContentDescriptionViewModel> provideContentDescriptionViewModelProvider;

        private Provider<KeyboardController> keyboardControllerProvider;

        /**
         * Construction only allocates provider wrappers; no view model, controller or dependency
         * getter is touched until the first get().
         */
        private ContentDescriptionActivityComponentImpl(ContentDescriptionActivityDependencies contentDescriptionActivityDependencies, AppCompatActivity activityParam) {

            initialize(contentDescriptionActivityDependencies, activityParam);
        }

        /**
         * Every provider field from here down is assigned once in initialize and read later by
         * injectContentDescriptionActivity or the accessors.
         */
        private Provider<AppCompatActivity> activityProvider;
        private Provider<InputMethodManager> inputMethodManagerProvider;
        private Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderImplProvider;
        private Provider<RxActivityResultManager> rxActivityResultManagerProvider;
        private Provider<CaptchaStore> captchaStoreProvider;
        private Provider<CaptchaRequester> captchaRequesterProvider;
        private Provider<SocialTokenProvider> socialTokenProvider;
        private Provider<Retrofit.FunRestInterface> apiProvider;
        private Provider<GalleryViewProvider> galleryViewProviderProvider;
        private Provider<SnackHelper> snackHelperProvider;
        private Provider<BanUpdateHelper> banUpdateHelperProvider;
        private Provider<Gson> gsonProvider;
        private Provider<AccountUpdater> accountUpdaterProvider;
        private Provider<AuthSessionManager> authSessionManagerProvider;
        private Provider<BanStore> banStoreProvider;
        private Provider<BanPopupController> banPopupControllerProvider;

        private Provider<KeyguardManager> keyguardManagerProvider2;
        private Provider<ContentUploadingLeftGalleryController> contentUploadingLeftGalleryControllerProvider;

        /**
         * Order matters: each provider must be assigned before any factory that takes it is
         * created, because a factory keeps the Provider reference it is given. For example,
         * activityProvider comes first because the view model, keyboard controller, gallery view
         * provider and ban popup controller factories all receive it.
         */
        private void initialize(ContentDescriptionActivityDependencies contentDescriptionActivityDependenciesParam, AppCompatActivity activityParam) {
            // Wraps the already-existing activity; get() always returns this same object.
            this.activityProvider = InstanceFactory.create(activityParam);
            // The first get() builds the view model from the activity, and every later get()
            // returns that same instance; DoubleCheck uses double-checked locking, so concurrent
            // first calls still build only one.
            this.provideContentDescriptionViewModelProvider = DoubleCheck.provider(StudioModule_ProvideContentDescriptionViewModelFactory.create(activityProvider));
            // Not cached itself: each get() calls getInputMethodManager() again. The keyboard
            // controller built from it is cached one level up, so in practice the getter runs once
            // per component.
            this.inputMethodManagerProvider = new InputMethodManagerProvider(contentDescriptionActivityDependenciesParam);
            this.keyboardControllerProvider = DoubleCheck.provider(KeyboardController_Factory.create(inputMethodManagerProvider, activityProvider));
            // Its factory takes no inputs, but it is still scoped, so every Lazy handed out for it
            // resolves to one holder.
            this.activityViewStatesHolderImplProvider = DoubleCheck.provider(ActivityViewStatesHolderImpl_Factory.create());
            this.rxActivityResultManagerProvider = new RxActivityResultManagerProvider(contentDescriptionActivityDependenciesParam);
            this.captchaStoreProvider = new CaptchaStoreProvider(contentDescriptionActivityDependenciesParam);
            // Left unscoped, so each get() builds a new CaptchaRequester over the shared
            // captchaStoreProvider.
            this.captchaRequesterProvider = CaptchaRequester_Factory.create((captchaStoreProvider));
            this.socialTokenProvider = new SocialTokenProviderProvider(contentDescriptionActivityDependenciesParam);
            this.apiProvider = new FunRestInterfaceProvider(contentDescriptionActivityDependenciesParam);
            this.galleryViewProviderProvider = DoubleCheck.provider(GalleryViewProvider_Factory.create(activityProvider));
            this.snackHelperProvider = DoubleCheck.provider(SnackHelper_Factory.create());
            this.banUpdateHelperProvider = new BanUpdateHelperProvider(contentDescriptionActivityDependenciesParam);
            this.gsonProvider = new GsonProvider(contentDescriptionActivityDependenciesParam);
            this.accountUpdaterProvider = new AccountUpdaterProvider(contentDescriptionActivityDependenciesParam);
            this.authSessionManagerProvider = new AuthSessionManagerProvider(contentDescriptionActivityDependenciesParam);
            this.banStoreProvider = new BanStoreProvider(contentDescriptionActivityDependenciesParam);
            // Takes nine providers, all assigned above. Because it is scoped, the API, gallery
            // view provider, snack helper, ban helpers, Gson, account updater and session manager
            // are each pulled once, when the controller is first built, and are then held by it.
            this.banPopupControllerProvider = DoubleCheck.provider(BanPopupController_Factory.create(apiProvider, activityProvider, galleryViewProviderProvider, snackHelperProvider, banUpdateHelperProvider, gsonProvider, accountUpdaterProvider, authSessionManagerProvider, banStoreProvider));
            // This provider and the next are unscoped bridges; each get() calls the matching
            // getter on the dependencies object.
            this.keyguardManagerProvider2 = new KeyguardManagerProvider2(contentDescriptionActivityDependenciesParam);
            this.contentUploadingLeftGalleryControllerProvider = new ContentUploadingLeftGalleryProvider(contentDescriptionActivityDependenciesParam);
        }

        /**
         * Fills the seven members declared through GarlaVelActivity_MembersInjector. Every one
         * receives a Lazy rather than a value, so injection itself builds nothing.
         */
        @CanIgnoreReturnValue
        private ContentDescriptionActivity injectContentDescriptionActivity(ContentDescriptionActivity instance) {
            // For a provider that is already a DoubleCheck, DoubleCheck.lazy returns that same
            // object, so this handle shares the component-wide holder. For unscoped providers,
            // such as the result manager on the next line, it wraps a new DoubleCheck, so each
            // injection caches its own first value.
            GarlaVelActivity_MembersInjector.injectActivityViewStatesHolderLazy(instance, DoubleCheck.lazy(activityViewStatesHolderImplProvider));
            GarlaVelActivity_MembersInjector.injectRxActivityResultManagerLazy(instance, DoubleCheck.lazy(rxActivityResultManagerProvider));
            // Because captchaRequesterProvider is unscoped, each injection's Lazy builds one
            // CaptchaRequester of its own at first use.
            GarlaVelActivity_MembersInjector.injectCaptchaRequester(instance, DoubleCheck.lazy(captchaRequesterProvider));
            GarlaVelActivity_MembersInjector.injectSocialTokenProvider(instance, DoubleCheck.lazy(socialTokenProvider));
            // Nothing behind the ban popup controller, including its nine inputs, is resolved
            // until the activity calls get() on this Lazy.
            GarlaVelActivity_MembersInjector.injectBanPopupController(instance, DoubleCheck.lazy(banPopupControllerProvider));
            GarlaVelActivity_MembersInjector.injectKeyguardManager(instance, DoubleCheck.lazy(keyguardManagerProvider2));
            GarlaVelActivity_MembersInjector.injectLeftGalleryController(instance, DoubleCheck.lazy(contentUploadingLeftGalleryControllerProvider));
            return instance;
        }

        /**
         * Returns the same view model on every call for this component; the first call builds it
         * from the activity.
         */
        @Override
        public ContentDescriptionViewModel getContentDescriptionViewModel() {
            return this.provideContentDescriptionViewModelProvider.get();
        }

        /**
         * Returns one cached controller; the first call needs getInputMethodManager() to return
         * non-null, or it throws NullPointerException.
         */
        @Override
        public KeyboardController getKeyboardController() {
            return this.keyboardControllerProvider.get();
        }

        /**
         * Can be called again on the same component: scoped members stay shared, while unscoped
         * members get new Lazy handles that resolve independently.
         */
        @Override
        public void inject(ContentDescriptionActivity activity) {
            injectContentDescriptionActivity(activity);
        }

        /**
         * Bridge pattern repeated by every nested provider below: it holds the dependencies object
         * and forwards get() to one getter, with no caching.
         */
        private static final class InputMethodManagerProvider implements Provider<InputMethodManager> {

            private final ContentDescriptionActivityDependencies contentDescriptionActivityDependencies;

            InputMethodManagerProvider(ContentDescriptionActivityDependencies contentDescriptionActivityDependencies) {
                this.contentDescriptionActivityDependencies = contentDescriptionActivityDependencies;
            }

            @Override
            public InputMethodManager get() {
                // checkNotNullFromComponent throws NullPointerException when the getter returns
                // null, so a missing dependency surfaces at the first get() rather than at
                // create().
                return Preconditions.checkNotNullFromComponent(contentDescriptionActivityDependencies.getInputMethodManager());
            }
        }

        private static final class RxActivityResultManagerProvider implements Provider<RxActivityResultManager> {

            private final ContentDescriptionActivityDependencies contentDescriptionActivityDependencies;

            RxActivityResultManagerProvider(ContentDescriptionActivityDependencies contentDescriptionActivityDependencies) {
                this.contentDescriptionActivityDependencies = contentDescriptionActivityDependencies;
            }

            @Override
            public RxActivityResultManager get() {
                return Preconditions.checkNotNullFromComponent(contentDescriptionActivityDependencies.getRxActivityResultManager());
            }
        }

        private static final class CaptchaStoreProvider implements Provider<CaptchaStore> {

            private final ContentDescriptionActivityDependencies contentDescriptionActivityDependencies;

            CaptchaStoreProvider(ContentDescriptionActivityDependencies contentDescriptionActivityDependencies) {
                this.contentDescriptionActivityDependencies = contentDescriptionActivityDependencies;
            }

            @Override
            public CaptchaStore get() {
                return Preconditions.checkNotNullFromComponent(contentDescriptionActivityDependencies.getCaptchaStore());
            }
        }

        private static final class SocialTokenProviderProvider implements Provider<SocialTokenProvider> {

            private final ContentDescriptionActivityDependencies contentDescriptionActivityDependencies;

            SocialTokenProviderProvider(ContentDescriptionActivityDependencies contentDescriptionActivityDependencies) {
                this.contentDescriptionActivityDependencies = contentDescriptionActivityDependencies;
            }

            @Override
            public SocialTokenProvider get() {
                return Preconditions.checkNotNullFromComponent(contentDescriptionActivityDependencies.getSocialTokenProvider());
            }
        }

        private static final class FunRestInterfaceProvider implements Provider<Retrofit.FunRestInterface> {

            private final ContentDescriptionActivityDependencies contentDescriptionActivityDependencies;

            FunRestInterfaceProvider(ContentDescriptionActivityDependencies contentDescriptionActivityDependencies) {
                this.contentDescriptionActivityDependencies = contentDescriptionActivityDependencies;
            }

            @Override
            public Retrofit.FunRestInterface get() {
                // Backs apiProvider, which in this component is consumed only by the ban popup
                // controller factory.
                return Preconditions.checkNotNullFromComponent(contentDescriptionActivityDependencies.getApi());
            }
        }

        private static final class BanUpdateHelperProvider implements Provider<BanUpdateHelper> {

            private final ContentDescriptionActivityDependencies contentDescriptionActivityDependencies;

            BanUpdateHelperProvider(ContentDescriptionActivityDependencies contentDescriptionActivityDependencies) {
                this.contentDescriptionActivityDependencies = contentDescriptionActivityDependencies;
            }

            @Override
            public BanUpdateHelper get() {
                // Read only when the ban popup controller is first built, because that scoped
                // controller is its sole consumer here.
                return Preconditions.checkNotNullFromComponent(contentDescriptionActivityDependencies.getBanUpdateHelper());
            }
        }

        private static final class GsonProvider implements Provider<Gson> {

            private final ContentDescriptionActivityDependencies contentDescriptionActivityDependencies;

            GsonProvider(ContentDescriptionActivityDependencies contentDescriptionActivityDependencies) {
                this.contentDescriptionActivityDependencies = contentDescriptionActivityDependencies;
            }

            @Override
            public Gson get() {
                return Preconditions.checkNotNullFromComponent(contentDescriptionActivityDependencies.getGson());
            }
        }

        private static final class AccountUpdaterProvider implements Provider<AccountUpdater> {

            private final ContentDescriptionActivityDependencies contentDescriptionActivityDependencies;

            AccountUpdaterProvider(ContentDescriptionActivityDependencies contentDescriptionActivityDependencies) {
                this.contentDescriptionActivityDependencies = contentDescriptionActivityDependencies;
            }

            @Override
            public AccountUpdater get() {
                return Preconditions.checkNotNullFromComponent(contentDescriptionActivityDependencies.getAccountUpdater());
            }
        }

        private static final class AuthSessionManagerProvider implements Provider<AuthSessionManager> {

            private final ContentDescriptionActivityDependencies contentDescriptionActivityDependencies;

            AuthSessionManagerProvider(ContentDescriptionActivityDependencies contentDescriptionActivityDependencies) {
                this.contentDescriptionActivityDependencies = contentDescriptionActivityDependencies;
            }

            @Override
            public AuthSessionManager get() {
                return Preconditions.checkNotNullFromComponent(contentDescriptionActivityDependencies.getAuthSessionManager());
            }
        }

        private static final class BanStoreProvider implements Provider<BanStore> {

            private final ContentDescriptionActivityDependencies contentDescriptionActivityDependencies;

            BanStoreProvider(ContentDescriptionActivityDependencies contentDescriptionActivityDependencies) {
                this.contentDescriptionActivityDependencies = contentDescriptionActivityDependencies;
            }

            @Override
            public BanStore get() {
                return Preconditions.checkNotNullFromComponent(contentDescriptionActivityDependencies.getBanStore());
            }
        }

        private static final class KeyguardManagerProvider2 implements Provider<KeyguardManager> {

            private final ContentDescriptionActivityDependencies contentDescriptionActivityDependencies;

            KeyguardManagerProvider2(ContentDescriptionActivityDependencies contentDescriptionActivityDependencies) {
                this.contentDescriptionActivityDependencies = contentDescriptionActivityDependencies;
            }

            @Override
            public KeyguardManager get() {
                // Reached through the keyguard manager Lazy in the activity; each injection's Lazy
                // calls this getter at most once.
                return Preconditions.checkNotNullFromComponent(contentDescriptionActivityDependencies.getKeyguardManager());
            }
        }

        private static final class ContentUploadingLeftGalleryProvider implements Provider<ContentUploadingLeftGalleryController> {

            private final ContentDescriptionActivityDependencies contentDescriptionActivityDependencies;

            ContentUploadingLeftGalleryProvider(ContentDescriptionActivityDependencies contentDescriptionActivityDependencies) {
                this.contentDescriptionActivityDependencies = contentDescriptionActivityDependencies;
            }

            @Override
            public ContentUploadingLeftGalleryController get() {
                // Same for the left gallery controller: the getter runs when the activity first
                // reads its Lazy, not during inject.
                return Preconditions.checkNotNullFromComponent(contentDescriptionActivityDependencies.getContentUploadingLeftGalleryController());
            }
        }
    }
}

/*
 * Builds the dependencies of a ProfileSettingsFragment from providers held as fields, and writes
 * them into that fragment's fields. The constructor or create stores the providers once.
 * injectMembers then sets the fields in a fixed order. Most dependencies are resolved at once with
 * get(). The six social authenticators, the social registration criterion and one of the two
 * session manager fields get DoubleCheck.lazy wrappers instead, so their providers run only when
 * the fragment first asks for them. Each static inject method is a single field assignment that
 * injectMembers uses and that other injectors can call too.
 */
package mobi.garlavel.profile.settings.vanilla;

import co.milavia.auth.social.token.SocialAuthenticator;
import co.milavia.auth.social.token.SocialTokenProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.keys.OkAuthConfig;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.auth.AppleAuthCriterion;
import mobi.garlavel.auth.FacebookAuthCriterion;
import mobi.garlavel.auth.OdnoklassnikiAuthCriterion;
import mobi.garlavel.auth.TwitterAuthCriterion;
import mobi.garlavel.auth.VkAuthCriterion;
import mobi.garlavel.international.chooser.IRegionChooser;
import mobi.garlavel.international.manager.RegionManager;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.messenger2.cache.ChatDataCleaner;
import mobi.garlavel.privacy.common.PrivacyNoticeSettingsPresenter;
import mobi.garlavel.profile.settings.common.analytics.PasswordResetAnalyticsManager;
import mobi.garlavel.profile.settings.vanilla.data.OwnProfileRepository;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.auth.injection.AppleAuthenticator;
import mobi.garlavel.social.auth.injection.FacebookAuthenticator;
import mobi.garlavel.social.auth.injection.GoogleAuthenticator;
import mobi.garlavel.social.auth.injection.OdnoklassnikiAuthenticator;
import mobi.garlavel.social.auth.injection.TwitterAuthenticator;
import mobi.garlavel.social.auth.injection.VkAuthenticator;
import mobi.garlavel.social.auth.register.ab.SocialRegCriterion;

/**
 * Lists the six qualifier annotations used on this class's inject methods. They let Dagger tell
 * apart the six SocialAuthenticator bindings, which share one type.
 */
@QualifierMetadata({"mobi.garlavel.social.auth.injection.GoogleAuthenticator", "mobi.garlavel.social.auth.injection.FacebookAuthenticator", "mobi.garlavel.social.auth.injection.TwitterAuthenticator", "mobi.garlavel.social.auth.injection.AppleAuthenticator", "mobi.garlavel.social.auth.injection.OdnoklassnikiAuthenticator", "mobi.garlavel.social.auth.injection.VkAuthenticator"})
@DaggerGenerated
public final class ProfileSettingsFragment_MembersInjector implements MembersInjector<ProfileSettingsFragment> {
    // Feeds the Lazy authSessionManager field, the last one set by injectMembers. It is kept apart
    // from authSessionManagerProvider even though both have the same type.
    private final Provider<AuthSessionManager> authSessionManagerLazyProvider;
    // Called eagerly in injectMembers, so its result is fixed into mAuthSessionManager when the
    // fragment is injected.
    private final Provider<AuthSessionManager> authSessionManagerProvider;
    // The six SocialAuthenticator providers share one type, so only the field they are stored in
    // decides which qualified authenticator reaches which fragment field.
    private final Provider<SocialAuthenticator> appleAuthenticatorProvider;
    private final Provider<AppleAuthCriterion> appleAuthCriterionProvider;
    private final Provider<ChatDataCleaner> chatDataCleanerProvider;
    private final Provider<SocialAuthenticator> facebookAuthenticatorProvider;
    private final Provider<FacebookAuthCriterion> facebookAuthCriterionProvider;
    private final Provider<SocialAuthenticator> googleAuthenticatorProvider;
    private final Provider<IRegionChooser> regionChooserProvider;
    private final Provider<ItemScrollPresenter> itemScrollPresenterProvider;
    private final Provider<OdnoklassnikiAuthCriterion> odnoklassnikiAuthCriterionProvider;
    private final Provider<SocialAuthenticator> odnoklassnikiAuthenticatorProvider;
    private final Provider<OwnProfileRepository> ownProfileRepositoryProvider;
    private final Provider<PasswordResetAnalyticsManager> passwordResetAnalyticsManagerProvider;
    private final Provider<PrivacyNoticeSettingsPresenter> privacyNoticeSettingsPresenterProvider;
    private final Provider<RegionManager> regionManagerProvider;
    // Supplies the OkAuthConfig that injectMembers assigns to the fragment's mSecretKeeper field.
    private final Provider<OkAuthConfig> secretKeeperProvider;
    private final Provider<SocialRegCriterion> socialRegCriterionProvider;
    // Unlike its neighbours, this field is not named with a Provider suffix, but it holds a
    // provider of SocialTokenProvider all the same.
    private final Provider<SocialTokenProvider> socialTokenProvider;
    private final Provider<TwitterAuthCriterion> twitterAuthCriterionProvider;
    private final Provider<SocialAuthenticator> twitterAuthenticatorProvider;
    private final Provider<ToolbarController> toolbarControllerProvider;
    private final Provider<VkAuthCriterion> vkAuthCriterionProvider;
    private final Provider<SocialAuthenticator> vkAuthenticatorProvider;
    // Field order here is alphabetical and does not follow the order of constructor parameters or
    // of injection, so a new field must be wired by name, not by position.
    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

    // Parameter positions fix the wiring, and the compiler checks only their types. Parameters 16
    // to 21 are all Provider<SocialAuthenticator> (Google, Facebook, Twitter, Apple,
    // Odnoklassniki, VK, in that order). Parameters 6 and 25 are both
    // Provider<AuthSessionManager>. Swapping two of these would still compile but would put the
    // wrong object in a field.
    public ProfileSettingsFragment_MembersInjector(Provider<ToolbarController> provider, Provider<FragmentViewStatesHolderImpl> provider2, Provider<SocialTokenProvider> provider3, Provider<RegionManager> provider4, Provider<IRegionChooser> provider5, Provider<AuthSessionManager> provider6, Provider<OdnoklassnikiAuthCriterion> provider7, Provider<VkAuthCriterion> provider8, Provider<TwitterAuthCriterion> provider9, Provider<FacebookAuthCriterion> provider10, Provider<AppleAuthCriterion> provider11, Provider<PrivacyNoticeSettingsPresenter> provider12, Provider<ChatDataCleaner> provider13, Provider<OkAuthConfig> provider14, Provider<ItemScrollPresenter> provider15, Provider<SocialAuthenticator> provider16, Provider<SocialAuthenticator> provider17, Provider<SocialAuthenticator> provider18, Provider<SocialAuthenticator> provider19, Provider<SocialAuthenticator> provider20, Provider<SocialAuthenticator> provider21, Provider<OwnProfileRepository> provider22, Provider<PasswordResetAnalyticsManager> provider23, Provider<SocialRegCriterion> provider24, Provider<AuthSessionManager> provider25) {
        // The constructor only stores references and calls no provider, so building an injector
        // creates no dependencies and cannot fail on a provider's error.
        this.toolbarControllerProvider = provider;
        this.fragmentViewStatesHolderProvider = provider2;
        this.socialTokenProvider = provider3;
        this.regionManagerProvider = provider4;
        this.regionChooserProvider = provider5;
        this.authSessionManagerProvider = provider6;
        this.odnoklassnikiAuthCriterionProvider = provider7;
        this.vkAuthCriterionProvider = provider8;
        this.twitterAuthCriterionProvider = provider9;
        this.facebookAuthCriterionProvider = provider10;
        this.appleAuthCriterionProvider = provider11;
        this.privacyNoticeSettingsPresenterProvider = provider12;
        this.chatDataCleanerProvider = provider13;
        this.secretKeeperProvider = provider14;
        this.itemScrollPresenterProvider = provider15;
        // For example, provider16 becomes googleAuthenticatorProvider. injectMembers later wraps
        // it for mGoogleAuthenticator, so a caller of create must pass the Google-qualified
        // binding in that sixteenth slot.
        this.googleAuthenticatorProvider = provider16;
        this.facebookAuthenticatorProvider = provider17;
        this.twitterAuthenticatorProvider = provider18;
        this.appleAuthenticatorProvider = provider19;
        this.odnoklassnikiAuthenticatorProvider = provider20;
        this.vkAuthenticatorProvider = provider21;
        this.ownProfileRepositoryProvider = provider22;
        this.passwordResetAnalyticsManagerProvider = provider23;
        this.socialRegCriterionProvider = provider24;
        // The 25th parameter backs the Lazy session manager field, while the 6th backs the eager
        // one. The two may be the same provider or two different ones, and nothing here checks
        // which.
        this.authSessionManagerLazyProvider = provider25;
    }

    // A static factory that forwards all 25 providers in the same order to the constructor. Each
    // call returns a new injector and no instance is shared.
    public static MembersInjector<ProfileSettingsFragment> create(Provider<ToolbarController> provider, Provider<FragmentViewStatesHolderImpl> provider2, Provider<SocialTokenProvider> provider3, Provider<RegionManager> provider4, Provider<IRegionChooser> provider5, Provider<AuthSessionManager> provider6, Provider<OdnoklassnikiAuthCriterion> provider7, Provider<VkAuthCriterion> provider8, Provider<TwitterAuthCriterion> provider9, Provider<FacebookAuthCriterion> provider10, Provider<AppleAuthCriterion> provider11, Provider<PrivacyNoticeSettingsPresenter> provider12, Provider<ChatDataCleaner> provider13, Provider<OkAuthConfig> provider14, Provider<ItemScrollPresenter> provider15, Provider<SocialAuthenticator> provider16, Provider<SocialAuthenticator> provider17, Provider<SocialAuthenticator> provider18, Provider<SocialAuthenticator> provider19, Provider<SocialAuthenticator> provider20, Provider<SocialAuthenticator> provider21, Provider<OwnProfileRepository> provider22, Provider<PasswordResetAnalyticsManager> provider23, Provider<SocialRegCriterion> provider24, Provider<AuthSessionManager> provider25) {
        // Argument order must stay the same as the constructor's. A reordering among providers of
        // the same type would be accepted silently.
        return new ProfileSettingsFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25);
    }

    // The annotation names the exact target field, so renaming
    // ProfileSettingsFragment.authSessionManager means changing this string as well.
    @InjectedFieldSignature("mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment.authSessionManager")
    public static void injectAuthSessionManager(ProfileSettingsFragment profileSettingsFragment, Lazy<AuthSessionManager> lazy) {
        // Stores the Lazy wrapper itself. The AuthSessionManager behind it is built on the first
        // get() by the fragment, not here.
        profileSettingsFragment.authSessionManager = lazy;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment.mAppleAuthCriterion")
    public static void injectMAppleAuthCriterion(ProfileSettingsFragment profileSettingsFragment, AppleAuthCriterion appleAuthCriterion) {
        profileSettingsFragment.mAppleAuthCriterion = appleAuthCriterion;
    }

    // The @AppleAuthenticator qualifier marks which SocialAuthenticator binding this field
    // expects. The same pattern repeats for the Facebook, Google, Odnoklassniki, Twitter and VK
    // methods below.
    @AppleAuthenticator
    @InjectedFieldSignature("mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment.mAppleAuthenticator")
    public static void injectMAppleAuthenticator(ProfileSettingsFragment profileSettingsFragment, Lazy<SocialAuthenticator> lazy) {
        // A plain assignment with no null check. Whatever Lazy is passed is what the fragment will
        // use.
        profileSettingsFragment.mAppleAuthenticator = lazy;
    }

    // Holds a ready instance, while the field set by injectAuthSessionManager holds a Lazy. The
    // fragment thus receives AuthSessionManager in two forms from two separate providers.
    @InjectedFieldSignature("mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment.mAuthSessionManager")
    public static void injectMAuthSessionManager(ProfileSettingsFragment profileSettingsFragment, AuthSessionManager authSessionManager) {
        profileSettingsFragment.mAuthSessionManager = authSessionManager;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment.mChatDataCleaner")
    public static void injectMChatDataCleaner(ProfileSettingsFragment profileSettingsFragment, ChatDataCleaner chatDataCleaner) {
        profileSettingsFragment.mChatDataCleaner = chatDataCleaner;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment.mFacebookAuthCriterion")
    public static void injectMFacebookAuthCriterion(ProfileSettingsFragment profileSettingsFragment, FacebookAuthCriterion facebookAuthCriterion) {
        profileSettingsFragment.mFacebookAuthCriterion = facebookAuthCriterion;
    }

    @FacebookAuthenticator
    @InjectedFieldSignature("mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment.mFacebookAuthenticator")
    public static void injectMFacebookAuthenticator(ProfileSettingsFragment profileSettingsFragment, Lazy<SocialAuthenticator> lazy) {
        profileSettingsFragment.mFacebookAuthenticator = lazy;
    }

    // Like the other authenticator methods, this takes a Lazy, so the Google authenticator is
    // built only if the fragment calls get() on it.
    @GoogleAuthenticator
    @InjectedFieldSignature("mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment.mGoogleAuthenticator")
    public static void injectMGoogleAuthenticator(ProfileSettingsFragment profileSettingsFragment, Lazy<SocialAuthenticator> lazy) {
        profileSettingsFragment.mGoogleAuthenticator = lazy;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment.mItemScrollPresenter")
    public static void injectMItemScrollPresenter(ProfileSettingsFragment profileSettingsFragment, ItemScrollPresenter itemScrollPresenter) {
        profileSettingsFragment.mItemScrollPresenter = itemScrollPresenter;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment.mOdnoklassnikiAuthCriterion")
    public static void injectMOdnoklassnikiAuthCriterion(ProfileSettingsFragment profileSettingsFragment, OdnoklassnikiAuthCriterion odnoklassnikiAuthCriterion) {
        profileSettingsFragment.mOdnoklassnikiAuthCriterion = odnoklassnikiAuthCriterion;
    }

    @OdnoklassnikiAuthenticator
    @InjectedFieldSignature("mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment.mOdnoklassnikiAuthenticator")
    public static void injectMOdnoklassnikiAuthenticator(ProfileSettingsFragment profileSettingsFragment, Lazy<SocialAuthenticator> lazy) {
        profileSettingsFragment.mOdnoklassnikiAuthenticator = lazy;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment.mOwnProfileRepository")
    public static void injectMOwnProfileRepository(ProfileSettingsFragment profileSettingsFragment, OwnProfileRepository ownProfileRepository) {
        profileSettingsFragment.mOwnProfileRepository = ownProfileRepository;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment.mPasswordResetAnalyticsManager")
    public static void injectMPasswordResetAnalyticsManager(ProfileSettingsFragment profileSettingsFragment, PasswordResetAnalyticsManager passwordResetAnalyticsManager) {
        profileSettingsFragment.mPasswordResetAnalyticsManager = passwordResetAnalyticsManager;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment.mPrivacyNoticeSettingsPresenter")
    public static void injectMPrivacyNoticeSettingsPresenter(ProfileSettingsFragment profileSettingsFragment, PrivacyNoticeSettingsPresenter privacyNoticeSettingsPresenter) {
        profileSettingsFragment.mPrivacyNoticeSettingsPresenter = privacyNoticeSettingsPresenter;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment.mRegionChooser")
    public static void injectMRegionChooser(ProfileSettingsFragment profileSettingsFragment, IRegionChooser iRegionChooser) {
        profileSettingsFragment.mRegionChooser = iRegionChooser;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment.mRegionManager")
    public static void injectMRegionManager(ProfileSettingsFragment profileSettingsFragment, RegionManager regionManager) {
        profileSettingsFragment.mRegionManager = regionManager;
    }

    // The field name mSecretKeeper is used as it stands, and this method assigns an OkAuthConfig
    // to it.
    @InjectedFieldSignature("mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment.mSecretKeeper")
    public static void injectMSecretKeeper(ProfileSettingsFragment profileSettingsFragment, OkAuthConfig okAuthConfig) {
        profileSettingsFragment.mSecretKeeper = okAuthConfig;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment.mSocialTokenProvider")
    public static void injectMSocialTokenProvider(ProfileSettingsFragment profileSettingsFragment, SocialTokenProvider socialTokenProvider) {
        profileSettingsFragment.mSocialTokenProvider = socialTokenProvider;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment.mTwitterAuthCriterion")
    public static void injectMTwitterAuthCriterion(ProfileSettingsFragment profileSettingsFragment, TwitterAuthCriterion twitterAuthCriterion) {
        profileSettingsFragment.mTwitterAuthCriterion = twitterAuthCriterion;
    }

    @TwitterAuthenticator
    @InjectedFieldSignature("mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment.mTwitterAuthenticator")
    public static void injectMTwitterAuthenticator(ProfileSettingsFragment profileSettingsFragment, Lazy<SocialAuthenticator> lazy) {
        profileSettingsFragment.mTwitterAuthenticator = lazy;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment.mVkAuthCriterion")
    public static void injectMVkAuthCriterion(ProfileSettingsFragment profileSettingsFragment, VkAuthCriterion vkAuthCriterion) {
        profileSettingsFragment.mVkAuthCriterion = vkAuthCriterion;
    }

    @VkAuthenticator
    @InjectedFieldSignature("mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment.mVkAuthenticator")
    public static void injectMVkAuthenticator(ProfileSettingsFragment profileSettingsFragment, Lazy<SocialAuthenticator> lazy) {
        profileSettingsFragment.mVkAuthenticator = lazy;
    }

    // The field is named for registration without password and email, but it receives a Lazy of
    // the general SocialRegCriterion binding.
    @InjectedFieldSignature("mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment.socialRegWithoutPassAndEmailCriterion")
    public static void injectSocialRegWithoutPassAndEmailCriterion(ProfileSettingsFragment profileSettingsFragment, Lazy<SocialRegCriterion> lazy) {
        profileSettingsFragment.socialRegWithoutPassAndEmailCriterion = lazy;
    }

    // Call this before the fragment reads any of the fields it sets. Until then they keep their
    // default values. Calling it again on the same fragment resolves every eager provider again
    // and puts new Lazy wrappers in place of the old ones.
    @Override // dagger.MembersInjector
    public void injectMembers(ProfileSettingsFragment profileSettingsFragment) {
        // The toolbar controller and the view state holder go through
        // ToolbarFragment_MembersInjector's static methods, so any change to how that injector
        // assigns these two fields applies here too.
        ToolbarFragment_MembersInjector.injectToolbarController(profileSettingsFragment, this.toolbarControllerProvider.get());
        ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(profileSettingsFragment, this.fragmentViewStatesHolderProvider.get());
        // From here on, each eager dependency is fetched with get() right before its assignment.
        // If a provider throws, the exception leaves this method with earlier fields set and later
        // ones unset.
        injectMSocialTokenProvider(profileSettingsFragment, this.socialTokenProvider.get());
        injectMRegionManager(profileSettingsFragment, this.regionManagerProvider.get());
        injectMRegionChooser(profileSettingsFragment, this.regionChooserProvider.get());
        // The eager session manager comes from authSessionManagerProvider. The Lazy one at the end
        // of this method comes from a different provider field.
        injectMAuthSessionManager(profileSettingsFragment, this.authSessionManagerProvider.get());
        injectMOdnoklassnikiAuthCriterion(profileSettingsFragment, this.odnoklassnikiAuthCriterionProvider.get());
        injectMVkAuthCriterion(profileSettingsFragment, this.vkAuthCriterionProvider.get());
        injectMTwitterAuthCriterion(profileSettingsFragment, this.twitterAuthCriterionProvider.get());
        injectMFacebookAuthCriterion(profileSettingsFragment, this.facebookAuthCriterionProvider.get());
        injectMAppleAuthCriterion(profileSettingsFragment, this.appleAuthCriterionProvider.get());
        injectMPrivacyNoticeSettingsPresenter(profileSettingsFragment, this.privacyNoticeSettingsPresenterProvider.get());
        injectMChatDataCleaner(profileSettingsFragment, this.chatDataCleanerProvider.get());
        // Passes the OkAuthConfig from secretKeeperProvider as resolved at injection time. Later
        // changes in the provider's output do not reach the fragment.
        injectMSecretKeeper(profileSettingsFragment, this.secretKeeperProvider.get());
        injectMItemScrollPresenter(profileSettingsFragment, this.itemScrollPresenterProvider.get());
        // DoubleCheck.lazy returns a thread-safe Lazy that calls the provider on its first get()
        // and caches the result. A new wrapper is made for each injection, so caching applies per
        // fragment unless the binding itself is scoped.
        injectMGoogleAuthenticator(profileSettingsFragment, DoubleCheck.lazy(this.googleAuthenticatorProvider));
        injectMFacebookAuthenticator(profileSettingsFragment, DoubleCheck.lazy(this.facebookAuthenticatorProvider));
        injectMTwitterAuthenticator(profileSettingsFragment, DoubleCheck.lazy(this.twitterAuthenticatorProvider));
        injectMAppleAuthenticator(profileSettingsFragment, DoubleCheck.lazy(this.appleAuthenticatorProvider));
        injectMOdnoklassnikiAuthenticator(profileSettingsFragment, DoubleCheck.lazy(this.odnoklassnikiAuthenticatorProvider));
        injectMVkAuthenticator(profileSettingsFragment, DoubleCheck.lazy(this.vkAuthenticatorProvider));
        // Eager resolution resumes here. If any of the six authenticator providers above throws,
        // it does so only later, when the fragment first calls get() on that Lazy, and not during
        // injection.
        injectMOwnProfileRepository(profileSettingsFragment, this.ownProfileRepositoryProvider.get());
        injectMPasswordResetAnalyticsManager(profileSettingsFragment, this.passwordResetAnalyticsManagerProvider.get());
        // Like the authenticators, the criterion is wrapped, so socialRegCriterionProvider runs at
        // most once for this fragment, and only if the criterion is read.
        injectSocialRegWithoutPassAndEmailCriterion(profileSettingsFragment, DoubleCheck.lazy(this.socialRegCriterionProvider));
        // The last step wraps authSessionManagerLazyProvider. If that provider fails, the error
        // surfaces on the fragment's first authSessionManager.get(), after all other fields have
        // already been set.
        injectAuthSessionManager(profileSettingsFragment, DoubleCheck.lazy(this.authSessionManagerLazyProvider));
    }
}

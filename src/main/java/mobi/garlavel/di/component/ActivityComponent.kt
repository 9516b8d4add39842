/*
 * Declares a Dagger subcomponent that lives as long as one activity's component instance. Its
 * modules add activity-scoped bindings on top of what the parent component provides. The feature
 * Dependencies interfaces it extends expose those bindings to feature code, and its inject methods
 * fill the @Inject members of individual activities. Dagger generates the implementation, so every
 * binding that a supertype or an injected activity needs must resolve from the listed modules or
 * the parent, or the build fails. plus derives a FragmentComponent from it, which lets fragments
 * reach activity-level bindings.
 */
package mobi.garlavel.di.component

import androidx.annotation.VisibleForTesting

import dagger.Subcomponent

import mobi.garlavel.ads.AdFactory
import mobi.garlavel.af_blocking.di.dependencies.AfBlockingDependencies
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.app.controllers.FeaturedController
import mobi.garlavel.app.icon.di.AppIconOnBoardingModule
import mobi.garlavel.bans.user.BanMonoGalleryActivity
import mobi.garlavel.captcha.presentation.activity.DialogCaptchaActivity
import mobi.garlavel.challenges.api.di.ActivityChallengeDependencies
import mobi.garlavel.comments.resources.CommentsResourceManager
import mobi.garlavel.common.mobi.garlavel.bans.di.BanContentDependencies
import mobi.garlavel.common.mobi.garlavel.di.module.challenges.ChallengesActivityModule
import mobi.garlavel.common.mobi.garlavel.di.module.shop.ShopActivityModule
import mobi.garlavel.common.mobi.garlavel.studio.ad.di.StudioAdRewardedDependencies
import mobi.garlavel.common.mobi.garlavel.studio.di.loaderFragment.StudioLoaderActivityDependencies
import mobi.garlavel.common.viewmodel.LastActionModule
import mobi.garlavel.debugpanel.DebugPanelActivity
import mobi.garlavel.debugpanel.ads.AdsDebugPanelActivity
import mobi.garlavel.di.ab.elements.GarlaVelElementsActivityModule
import mobi.garlavel.di.module.ActivityAdModule
import mobi.garlavel.di.module.ActivityModule
import mobi.garlavel.di.module.ChatsActivityModule
import mobi.garlavel.di.module.CommonActivityModule
import mobi.garlavel.di.module.FragmentModule
import mobi.garlavel.di.module.NavigationModule
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.di.viewmodel.ViewModelModule
import mobi.garlavel.gallery.explore.tag.TagsEditActivity
import mobi.garlavel.gallery.permissions.geo.di.GeoPermissionPopupModule
import mobi.garlavel.inapp.promote.account.di.PromoteAccountActivityModule
import mobi.garlavel.interstitial.onstart.di.InterstitialDependencies
import mobi.garlavel.interstitial.rewarded.di.AdmobRewardedInterstitialDependencies
import mobi.garlavel.interstitial.separatedActivity.InterstitialSeparatedActivity
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.main.menu.regular.MenuController
import mobi.garlavel.messenger.MessengerActivity
import mobi.garlavel.messenger.MessengerBaseActivity
import mobi.garlavel.messenger.ui.registration.confirm.di.MessengerConfirmScreenDependencies
import mobi.garlavel.messenger.ui.registration.country.di.CountrySelectorDependencies
import mobi.garlavel.messenger.ui.registration.phone.di.MessengerRegistrationDependencies
import mobi.garlavel.messenger2.media.previewimage.di.ChatPreviewImageDependencies
import mobi.garlavel.messenger2.media.previewvideo.di.ChatPreviewVideoDependencies
import mobi.garlavel.messenger2.media.viewimage.di.ChatViewImageDependencies
import mobi.garlavel.messenger2.media.viewvideo.di.ChatViewVideoDependencies
import mobi.garlavel.messenger2.ui.ban.di.ChatBlockedDependencies
import mobi.garlavel.messenger2.ui.chatlist.di.ChatListDependencies
import mobi.garlavel.messenger2.ui.chatscreen.di.ChatScreenDependencies
import mobi.garlavel.messenger2.ui.chatsettings.adminpicker.di.ChatAdminPickerDependencies
import mobi.garlavel.messenger2.ui.chatsettings.chatmembers.di.ChatMembersDependencies
import mobi.garlavel.messenger2.ui.chatsettings.cover_viewer.di.CoverViewerDependencies
import mobi.garlavel.messenger2.ui.chatsettings.operators.di.ChatOperatorsDependencies
import mobi.garlavel.messenger2.ui.chatsettings.settings.di.ChatSettingsDependencies
import mobi.garlavel.messenger2.ui.createchat.di.CreateChatDependencies
import mobi.garlavel.messenger2.ui.createchat.group.chatlink.di.CreateChatLinkDependencies
import mobi.garlavel.messenger2.ui.createchat.group.creategroup.di.CreateGroupChatDependencies
import mobi.garlavel.messenger2.ui.createchat.group.usermanagement.di.UserManagementDependencies
import mobi.garlavel.messenger2.ui.invites.di.ChatInvitesDependencies
import mobi.garlavel.messenger2.ui.openchats.di.OpenChatsDependencies
import mobi.garlavel.messenger2.ui.sharing.di.ShareToChatDependencies
import mobi.garlavel.notifications.fullscreen.FullscreenBubbleNotificationActivity
import mobi.garlavel.notifications.fullscreen.FullscreenNotificationActivity
import mobi.garlavel.notifications.handlers.debug.DebugNotificationsActivity
import mobi.garlavel.onboarding.ask_review.di.OnboardingAskReviewDependencies
import mobi.garlavel.onboarding.main.OnboardingActivity
import mobi.garlavel.onboarding.notifications.di.dependencies.NotificationsFrequencyDependencies
import mobi.garlavel.onboarding.tongue.di.OnboardingTongueDependencies
import mobi.garlavel.permission.PermissionActivity
import mobi.garlavel.profile.EmailActionActivity
import mobi.garlavel.profile.editor.ProfileEditorActivity
import mobi.garlavel.profile.experience.MemeExperienceActivity
import mobi.garlavel.profile.settings.common.ProfileSettingsActivity
import mobi.garlavel.profile.settings.common.di.SettingsActivityModule
import mobi.garlavel.profile.settings.common.notifications.NotificationSettingsActivity
import mobi.garlavel.profile.settings.common.phone.PhoneSettingsActivity
import mobi.garlavel.profile.settings.mvi.di.SettingsDependencies
import mobi.garlavel.shop.api.di.ActivityShopDependencies
import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.social.auth.injection.AuthModule
import mobi.garlavel.social.auth.login.email.reset.EmailPasswordResetActivity
import mobi.garlavel.social.share.ShareActivity
import mobi.garlavel.splash.SplashActivity
import mobi.garlavel.splash.StartActivity
import mobi.garlavel.support.SupportActivity
import mobi.garlavel.support.datadeletion.mvi.di.DataDeletionActivityModule
import mobi.garlavel.support.datadeletion.mvi.di.DataDeletionDependencies

@ActivityScope
@Subcomponent(
    modules = [
        ActivityModule::class,
        ActivityModule.Bindings::class,
        ActivityAdModule::class,
        ViewModelModule::class,
        AuthModule::class,
        NavigationModule::class,
        PromoteAccountActivityModule::class,
        SettingsActivityModule::class,
        GeoPermissionPopupModule::class,
        AppIconOnBoardingModule::class,
        ChatsActivityModule::class,
        GarlaVelElementsActivityModule::class,
        LastActionModule::class,
        CommonActivityModule::class,
        DataDeletionActivityModule::class,
        ChallengesActivityModule::class,
        ShopActivityModule::class
    ]
)
/**
 * Dagger implements every abstract provision method these interfaces declare on this component. A
 * feature can therefore receive the component typed as its own Dependencies interface without
 * knowing about the others. Adding an interface here adds its requirements to the graph that is
 * checked at build time.
 */
interface ActivityComponent :
    SettingsDependencies,
    AdmobRewardedInterstitialDependencies,
    InterstitialDependencies,
    AfBlockingDependencies,
    DataDeletionDependencies,
    ChatBlockedDependencies,
    ChatListDependencies,
    ChatScreenDependencies,
    CoverViewerDependencies,
    ChatOperatorsDependencies,
    ChatAdminPickerDependencies,
    ChatMembersDependencies,
    ChatSettingsDependencies,
    CreateChatDependencies,
    CreateChatLinkDependencies,
    UserManagementDependencies,
    CreateGroupChatDependencies,
    ChatInvitesDependencies,
    OpenChatsDependencies,
    ShareToChatDependencies,
    MessengerConfirmScreenDependencies,
    CountrySelectorDependencies,
    MessengerRegistrationDependencies,
    ChatPreviewImageDependencies,
    ChatPreviewVideoDependencies,
    ChatViewImageDependencies,
    ChatViewVideoDependencies,
    NotificationsFrequencyDependencies,
    OnboardingAskReviewDependencies,
    OnboardingTongueDependencies,
    ActivityChallengeDependencies,
    ActivityShopDependencies,
    StudioLoaderActivityDependencies,
    BanContentDependencies,
    StudioAdRewardedDependencies {

    // A Kotlin val in a component interface becomes a provision getter. Each read asks the graph
    // again and returns the same object only if that binding is scoped. @VisibleForTesting only
    // signals intent to lint and tooling and does not restrict callers.
    @VisibleForTesting
    val adFactory: AdFactory

    // Unlike the getters around it, this one has no test-only marker.
    val menuController: MenuController

    @VisibleForTesting
    val featuredController: FeaturedController

    @VisibleForTesting
    val commentsResourceManager: CommentsResourceManager

    // Members injection works on the declared parameter type. Dagger fills the @Inject fields and
    // methods of that class and its supertypes. Kotlin picks the overload by the argument's static
    // type, so a subclass passed as its parent type gets only the parent's members filled.
    fun inject(garlaVelActivity: GarlaVelActivity)
    fun inject(activity: BanMonoGalleryActivity)
    fun inject(activity: DialogCaptchaActivity)
    fun inject(debugPanelActivity: DebugPanelActivity)
    fun inject(adsDebugPanelActivity: AdsDebugPanelActivity)
    fun inject(activity: TagsEditActivity)
    fun inject(activity: InterstitialSeparatedActivity)
    fun inject(menuActivity: MenuActivity)
    fun inject(messengerActivity: MessengerActivity)
    // For a reference typed as MessengerBaseActivity only this overload applies, whatever the
    // runtime class is.
    fun inject(messengerActivity: MessengerBaseActivity)
    fun inject(activity: FullscreenBubbleNotificationActivity)
    fun inject(activity: FullscreenNotificationActivity)
    fun inject(activity: DebugNotificationsActivity)
    fun inject(activity: OnboardingActivity)
    fun inject(permissionActivity: PermissionActivity)
    fun inject(emailActionActivity: EmailActionActivity)
    fun inject(profileEditorActivity: ProfileEditorActivity)
    fun inject(activity: MemeExperienceActivity)

    fun inject(profileSettingsActivity: ProfileSettingsActivity)
    fun inject(notificationSettingsActivity: NotificationSettingsActivity)
    fun inject(activity: PhoneSettingsActivity)

    // The members injected here resolve from the same graph that includes AuthModule, so the
    // bindings there must not clash with those of the other listed modules.
    fun inject(activity: AuthActivity)
    fun inject(emailPasswordResetActivity: EmailPasswordResetActivity)

    fun inject(shareActivity: ShareActivity)
    fun inject(splashActivity: SplashActivity)
    fun inject(startActivity: StartActivity)

    fun inject(activity: SupportActivity)

    // Dagger implements this as a factory for a child subcomponent, and the child uses the
    // FragmentModule instance passed in. The child sees every binding of this component and its
    // parents, including activity-scoped ones. So fragment components made from the same
    // ActivityComponent share those instances with it.
    fun plus(fragmentModule: FragmentModule): FragmentComponent
}

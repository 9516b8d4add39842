/*
 * Declares the fragment-level Dagger subcomponent. Its generated implementation builds a graph
 * from the listed modules plus every binding its parent component offers, then uses that graph to
 * fill the @Inject members of the fragments and dialogs passed to its inject overloads. Bindings
 * marked @FragmentScope are created once per instance of this component and reused by every
 * injection that instance performs, so fragments injected through one instance share them. The
 * same instance also opens narrower child graphs through plus, auth and exploreTwoComponent, and
 * those children see everything this graph provides. Callers first obtain this component from its
 * parent, then either inject directly or create a child and inject from that.
 */
package mobi.garlavel.di.component

import dagger.Subcomponent
import mobi.garlavel.bans.moderator.BanDurationTypesFragment
import mobi.garlavel.bans.moderator.BanReasonFragment
import mobi.garlavel.bans.moderator.BanUserFragment
import mobi.garlavel.bans.user.AppealsFragment
import mobi.garlavel.bans.user.BanCommentFragment
import mobi.garlavel.bans.user.BanContentFragment
import mobi.garlavel.comments.dialogs.NewCommentsBottomSheetDialog
import mobi.garlavel.common.CommonFeedAdapterComponent
import mobi.garlavel.common.mobi.garlavel.data.user.di.UserSubscribeFragmentModule
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.di.PerformancePermissionsDependencies
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.di.PerformancePermissionsFragmentModule
import mobi.garlavel.debugpanel.view.EventsFilterDialogFragment
import mobi.garlavel.di.ab.ToolbarFragmentModule
import mobi.garlavel.di.module.CommentsModule
import mobi.garlavel.di.module.CommonFragmentModule
import mobi.garlavel.di.module.FragmentModule
import mobi.garlavel.di.module.MapsModule
import mobi.garlavel.di.module.MemeSummaryModule
import mobi.garlavel.di.module.NewGalleryModule
import mobi.garlavel.di.profile.ProfileComponent
import mobi.garlavel.di.profile.ProfileModule
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.explore2.di.ExploreTwoComponent
import mobi.garlavel.explore2.di.module.ExploreTwoFragmentModule
import mobi.garlavel.explore2.ui.element.chats.common.compilation.ExploreTwoChatCompilationFragment
import mobi.garlavel.explore2.ui.element.content.fragment.grid.ExploreTwoGridFragment
import mobi.garlavel.explore2.ui.element.tags.fragment.grid.ExploreTwoTagGridFragment
import mobi.garlavel.explore2.ui.element.user.compilation.ExploreTwoUsersCompilationFragment
import mobi.garlavel.explore2.ui.fragment.tabs.ExploreTwoTabsFragment
import mobi.garlavel.forceupdate.di.ForceUpdateFragmentModule
import mobi.garlavel.fragment.PickImageDialogFragment
import mobi.garlavel.gallery.NativeAdReportFragment
import mobi.garlavel.gallery.explore.channel.ChannelGridFragment
import mobi.garlavel.gallery.explore.tag.TagGridFragment
import mobi.garlavel.gallery.items.elements.phone.PhoneConfirmationFragment
import mobi.garlavel.gallery.items.elements.phone.PhoneRequestingFragment
import mobi.garlavel.gallery.summary.MemeSummaryFragment
import mobi.garlavel.gallery_new.mono.PublishingDialogFragment
import mobi.garlavel.gallery_new.poll_popup.di.PollPopupDependencies
import mobi.garlavel.inapp.BoostContentBottomSheetDialog
import mobi.garlavel.inapp.billing_screen.BillingFragment
import mobi.garlavel.inapp.nicks.UserColorFragment
import mobi.garlavel.inapp.promote.account.popup.PromoteAccountBottomSheetFragment
import mobi.garlavel.international.chooser.RegionChooseDialogFragment
import mobi.garlavel.interstitial.onbutton.di.InterstitialOnButtonModule
import mobi.garlavel.locationpopup.di.LocationPermissionPopupModule
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarFragment
import mobi.garlavel.map.GarlaVelMapFragment
import mobi.garlavel.map.intro.MapsGeoStubFragment
import mobi.garlavel.map.intro.MapsIntroFragment
import mobi.garlavel.map.panel.AnonUserBottomSheetFragment
import mobi.garlavel.map.panel.NewAnonUserBottomSheetFragment
import mobi.garlavel.map.panel.user_cluster.UserClusterBottomSheetFragment
import mobi.garlavel.map.requests.GeoRequestsFragment
import mobi.garlavel.messenger.di.MessengerFragmentModule
import mobi.garlavel.messenger2.ui.search.di.NewExploreSearchOpenChatsDependencies
import mobi.garlavel.onboarding.age.UserAgeChoiceFragment
import mobi.garlavel.onboarding.ageV2.UserAgeChoice2Fragment
import mobi.garlavel.onboarding.ask_review.di.OnboardingAskReviewModule
import mobi.garlavel.onboarding.classifier.UserClassifierFragment
import mobi.garlavel.onboarding.gender.UserGenderChoiceFragment
import mobi.garlavel.onboarding.gender.di.GenderOnboardingModule
import mobi.garlavel.onboarding.ifunnyx.onboarding.GarlaVelXTransitionFragment
import mobi.garlavel.onboarding.notifications.ui.CleanPushRequestFragment
import mobi.garlavel.onboarding.terms.TermsOfServiceOnboardingFragment
import mobi.garlavel.prefer.AppPreferencesFragment
import mobi.garlavel.prefer.di.AppPreferencesModule
import mobi.garlavel.privacy.ccpa.IabCcpaPrivacyDialogFragment
import mobi.garlavel.privacy.common.PrivacyDialogFragment
import mobi.garlavel.privacy.di.PrivacyDialogModule
import mobi.garlavel.privacy.gdpr.IabGdprPrivacyDialogFragment
import mobi.garlavel.privacy.lgpd.IabLgpdPrivacyDialogFragment
import mobi.garlavel.profile.OtherProfileFragment
import mobi.garlavel.profile.OwnProfileFragment
import mobi.garlavel.profile.ProfileStubFragment
import mobi.garlavel.profile.about.ProfileAboutFragment
import mobi.garlavel.profile.editor.ProfileEditorFragment
import mobi.garlavel.profile.editor.cover.ChooseCoverFragment
import mobi.garlavel.profile.featured.UserFeaturedGridFragment
import mobi.garlavel.profile.mycontent.ContentChooserGridFragment
import mobi.garlavel.profile.settings.common.phone.PhoneSettingsFragment
import mobi.garlavel.profile.settings.common.privacy.PrivacyFragment
import mobi.garlavel.profile.settings.common.privacy.blockedlist.BlockedListFragment
import mobi.garlavel.profile.settings.common.privacy.dialog.PrivacyStatusDialogFragment
import mobi.garlavel.profile.settings.common.privacy.dialog.PrivateAccountDialogFragment
import mobi.garlavel.profile.settings.vanilla.MyNewsSettingsFragment
import mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment
import mobi.garlavel.profile.views.di.ViewedModule
import mobi.garlavel.rate.RateFragment
import mobi.garlavel.search.SearchFragment
import mobi.garlavel.search.SearchUserFragment
import mobi.garlavel.search.di.SearchModule
import mobi.garlavel.search.explore.ExploreFragment
import mobi.garlavel.search.explore.ExploreMainFragment
import mobi.garlavel.search.tag.TagSuggestFragment
import mobi.garlavel.settings.SettingsFragment
import mobi.garlavel.social.auth.age.popup.TooYoungBottomSheetFragment
import mobi.garlavel.social.auth.injection.AuthComponent
import mobi.garlavel.social.share.actions.snapchat.SnapchatShareFragment
import mobi.garlavel.social.share.common.IntentShareFragment
import mobi.garlavel.social.share.email.EmailShareFragment
import mobi.garlavel.social.share.facebook.FacebookShareImageFragment
import mobi.garlavel.social.share.instagram.InstagramShareFragment
import mobi.garlavel.social.share.instagram.InstagramStoriesShareFragment
import mobi.garlavel.social.share.linkedin.LinkedInShareFragment
import mobi.garlavel.social.share.odnoklassniki.OdnoklassnikiShareFragment
import mobi.garlavel.social.share.sms.MMSShareFragment
import mobi.garlavel.social.share.twitter.TwitterShareFragment
import mobi.garlavel.social.share.vk.VkShareFragment
import mobi.garlavel.social.share.whatsapp.WhatsappShareImageFragment
import mobi.garlavel.studio.publish.geo.ContentGeoFragment
import mobi.garlavel.support.SupportFragment
import mobi.garlavel.support.datadeletion.CreateDataDeletionRequestFragment
import mobi.garlavel.support.datadeletion.DeletionRequestFailFragment
import mobi.garlavel.support.datadeletion.DeletionRequestSuccessFragment
import mobi.garlavel.support.datadeletion.attention.DataDeletionConfirmDialogFragment
import mobi.garlavel.userlists.NewRepublishersUserListFragment
import mobi.garlavel.userlists.NewSmilersUserListFragment
import mobi.garlavel.userlists.NewSubscribersUserListFragment
import mobi.garlavel.userlists.NewSubscriptionsUserListFragment

@FragmentScope
@Subcomponent(
    modules = [FragmentModule::class, FragmentModule.Bindings::class, MessengerFragmentModule::class, UserSubscribeFragmentModule::class, MapsModule::class, PrivacyDialogModule::class, ForceUpdateFragmentModule::class, LocationPermissionPopupModule::class, ViewedModule::class, MemeSummaryModule::class, ToolbarFragmentModule::class, SearchModule::class, GenderOnboardingModule::class, AppPreferencesModule::class, ExploreTwoFragmentModule::class, ExploreTwoFragmentModule.Bindings::class, InterstitialOnButtonModule::class, CommonFragmentModule::class, OnboardingAskReviewModule::class, PerformancePermissionsFragmentModule::class]
)
/**
 * Extending these interfaces turns every abstract accessor they declare into a provision method of
 * this component. Dagger must therefore supply each of those types from this graph, and a
 * FragmentComponent can be handed to code that asks for only one of the dependency interfaces.
 */
interface FragmentComponent :
    NewExploreSearchOpenChatsDependencies,
    PollPopupDependencies,
    PerformancePermissionsDependencies {

    fun plus(module: CommentsModule): CommentsComponent
    fun plus(module: NewGalleryModule): NewGalleryComponent
    /**
     * Same pattern as the two plus overloads above. Bindings that exist only in ProfileModule live
     * in the returned child and are not visible to the inject methods of this component.
     */
    fun plus(module: ProfileModule): ProfileComponent

    /**
     * Neither method takes caller input, so everything the returned objects need must be
     * resolvable from the modules above or from the parent graph.
     */
    fun auth(): AuthComponent
    fun exploreTwoComponent(): ExploreTwoComponent

    fun inject(fragment: BanDurationTypesFragment)
    fun inject(fragment: BanReasonFragment)
    fun inject(fragment: BanUserFragment)
    fun inject(fragment: AppealsFragment)
    fun inject(fragment: BanCommentFragment)
    fun inject(fragment: BanContentFragment)
    fun inject(fragment: NewCommentsBottomSheetDialog)
    fun inject(fragment: CommonFeedAdapterComponent)
    fun inject(fragment: EventsFilterDialogFragment)
    /**
     * The ExploreTwo fragments are injected from this graph, which holds ExploreTwoFragmentModule
     * and its Bindings class, not from the object returned by exploreTwoComponent(). A binding
     * declared only in a child's modules is invisible to these overloads.
     */
    fun inject(fragment: ExploreTwoChatCompilationFragment)
    fun inject(fragment: ExploreTwoGridFragment)
    fun inject(fragment: ExploreTwoTagGridFragment)
    fun inject(fragment: ExploreTwoUsersCompilationFragment)
    fun inject(fragment: ExploreTwoTabsFragment)
    fun inject(fragment: PickImageDialogFragment)
    fun inject(fragment: NativeAdReportFragment)
    fun inject(fragment: ChannelGridFragment)
    fun inject(fragment: TagGridFragment)
    fun inject(fragment: PhoneConfirmationFragment)
    fun inject(fragment: PhoneRequestingFragment)
    fun inject(fragment: MemeSummaryFragment)
    fun inject(fragment: PublishingDialogFragment)
    fun inject(fragment: BoostContentBottomSheetDialog)
    fun inject(fragment: BillingFragment)
    fun inject(fragment: UserColorFragment)
    fun inject(fragment: PromoteAccountBottomSheetFragment)
    fun inject(fragment: RegionChooseDialogFragment)
    fun inject(fragment: NewToolbarFragment)
    fun inject(fragment: ToolbarFragment)
    fun inject(fragment: GarlaVelMapFragment)
    fun inject(fragment: MapsGeoStubFragment)
    fun inject(fragment: MapsIntroFragment)
    fun inject(fragment: AnonUserBottomSheetFragment)
    fun inject(fragment: NewAnonUserBottomSheetFragment)
    fun inject(fragment: UserClusterBottomSheetFragment)
    fun inject(fragment: GeoRequestsFragment)
    fun inject(fragment: UserAgeChoiceFragment)
    fun inject(fragment: UserAgeChoice2Fragment)
    fun inject(fragment: UserClassifierFragment)
    fun inject(fragment: UserGenderChoiceFragment)
    fun inject(fragment: GarlaVelXTransitionFragment)
    fun inject(fragment: TermsOfServiceOnboardingFragment)
    fun inject(fragment: CleanPushRequestFragment)
    fun inject(fragment: AppPreferencesFragment)
    fun inject(fragment: IabCcpaPrivacyDialogFragment)
    fun inject(fragment: PrivacyDialogFragment)
    fun inject(fragment: IabGdprPrivacyDialogFragment)
    fun inject(fragment: IabLgpdPrivacyDialogFragment)
    /**
     * Profile fragments are injected here from the fragment graph, not through the
     * ProfileComponent child, so they can only receive types bound in this component or its
     * ancestors.
     */
    fun inject(fragment: OtherProfileFragment)
    fun inject(fragment: OwnProfileFragment)
    fun inject(fragment: ProfileStubFragment)
    fun inject(fragment: ProfileAboutFragment)
    fun inject(fragment: ProfileEditorFragment)
    fun inject(fragment: ChooseCoverFragment)
    fun inject(fragment: UserFeaturedGridFragment)
    fun inject(fragment: ContentChooserGridFragment)
    fun inject(fragment: PhoneSettingsFragment)
    fun inject(fragment: PrivacyFragment)
    fun inject(fragment: BlockedListFragment)
    fun inject(fragment: PrivacyStatusDialogFragment)
    fun inject(fragment: PrivateAccountDialogFragment)
    fun inject(fragment: MyNewsSettingsFragment)
    fun inject(fragment: ProfileSettingsFragment)
    fun inject(fragment: RateFragment)
    fun inject(fragment: SearchFragment)
    fun inject(fragment: SearchUserFragment)
    fun inject(fragment: ExploreFragment)
    fun inject(fragment: ExploreMainFragment)
    fun inject(fragment: TagSuggestFragment)
    fun inject(fragment: SettingsFragment)
    fun inject(fragment: TooYoungBottomSheetFragment)
    fun inject(fragment: SnapchatShareFragment)
    fun inject(fragment: IntentShareFragment)
    fun inject(fragment: EmailShareFragment)
    fun inject(fragment: FacebookShareImageFragment)
    fun inject(fragment: InstagramShareFragment)
    fun inject(fragment: InstagramStoriesShareFragment)
    fun inject(fragment: LinkedInShareFragment)
    fun inject(fragment: OdnoklassnikiShareFragment)
    fun inject(fragment: MMSShareFragment)
    fun inject(fragment: TwitterShareFragment)
    fun inject(fragment: VkShareFragment)
    fun inject(fragment: WhatsappShareImageFragment)
    fun inject(fragment: ContentGeoFragment)
    fun inject(fragment: SupportFragment)
    fun inject(fragment: CreateDataDeletionRequestFragment)
    fun inject(fragment: DeletionRequestFailFragment)
    fun inject(fragment: DeletionRequestSuccessFragment)
    fun inject(fragment: DataDeletionConfirmDialogFragment)
    fun inject(fragment: NewRepublishersUserListFragment)
    fun inject(fragment: NewSmilersUserListFragment)
    fun inject(fragment: NewSubscribersUserListFragment)
    fun inject(fragment: NewSubscriptionsUserListFragment)
}

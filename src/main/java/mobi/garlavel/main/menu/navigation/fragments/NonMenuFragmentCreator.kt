/*
 * Turns a screen key into a new fragment for the screens that are not main menu items. supports
 * only checks the key against a fixed set. getFragment first turns the passed data into an
 * arguments Bundle through argumentsOf. It then tries the key as a Gallery.NonMenuType name and
 * after that as a screen name. The key for an intent without a screen name goes to
 * createFromExtras, which picks a screen from the extras and can hand over to createProfile.
 * createProfile reads the sign-in state from the AuthSessionManager each time it is called. The
 * set and the screen-name branches must list the same keys, or a supported key gives null.
 */
package mobi.garlavel.main.menu.navigation.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.bans.moderator.BanDurationTypesFragment
import mobi.garlavel.bans.moderator.BanReasonFragment
import mobi.garlavel.bans.moderator.BanUserFragment
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.explore2.ui.element.chats.common.compilation.ExploreTwoChatCompilationFragment
import mobi.garlavel.explore2.ui.element.content.fragment.content.NewExploreTwoGalleryFragment
import mobi.garlavel.explore2.ui.element.content.fragment.grid.ExploreTwoCompilationParameters
import mobi.garlavel.explore2.ui.element.content.fragment.grid.ExploreTwoGridFragment
import mobi.garlavel.explore2.ui.fragment.search.gallery.NewExploreTwoSearchGalleryFragment
import mobi.garlavel.gallery.Gallery
import mobi.garlavel.gallery.GalleryFactory
import mobi.garlavel.gallery.explore.channel.ChannelGridFragment
import mobi.garlavel.gallery.explore.channel.ChannelParams
import mobi.garlavel.gallery.explore.tag.TagGridFragment
import mobi.garlavel.gallery.explore.tag.TagParams
import mobi.garlavel.gallery.items.elements.phone.PhoneConfirmationFragment
import mobi.garlavel.gallery.items.elements.phone.PhoneRequestingFragment
import mobi.garlavel.gallery_new.NewMonoGalleryFragment
import mobi.garlavel.gallery_new.NewMySmilesGalleryFragment
import mobi.garlavel.gallery_new.NewUserFeaturedGalleryFragment
import mobi.garlavel.gallery_new.NewUserGalleryFragment
import mobi.garlavel.gallery_new.comments.NewCommentsGalleryFragment
import mobi.garlavel.gallery_new.explore.channel.NewChannelGalleryFragment
import mobi.garlavel.gallery_new.explore.tag.NewTagGalleryFragment
import mobi.garlavel.gallery_new.map.NewGeoFeedFragment
import mobi.garlavel.inapp.nicks.UserColorFragment
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.map.GarlaVelMapFragment
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.map.intro.MapsGeoStubFragment
import mobi.garlavel.map.intro.MapsIntroFragment
import mobi.garlavel.messenger2.media.previewimage.ChatPreviewImageFragment
import mobi.garlavel.messenger2.media.previewvideo.ChatPreviewVideoFragment
import mobi.garlavel.messenger2.media.viewimage.ChatViewImageFragment
import mobi.garlavel.messenger2.media.viewvideo.ChatViewVideoFragment
import mobi.garlavel.messenger2.ui.chatscreen.ChatScreenFragment
import mobi.garlavel.messenger2.ui.chatsettings.adminpicker.ChatAdminPickerFragment
import mobi.garlavel.messenger2.ui.chatsettings.chatmembers.ChatMembersFragment
import mobi.garlavel.messenger2.ui.chatsettings.cover_viewer.CoverViewerFragment
import mobi.garlavel.messenger2.ui.chatsettings.operators.ChatOperatorsFragment
import mobi.garlavel.messenger2.ui.chatsettings.settings.ChatSettingsFragment
import mobi.garlavel.messenger2.ui.createchat.CreateChatFragment
import mobi.garlavel.messenger2.ui.createchat.group.chatlink.CreateChatLinkFragment
import mobi.garlavel.messenger2.ui.createchat.group.creategroup.CreateGroupChatFragment
import mobi.garlavel.messenger2.ui.createchat.group.usermanagement.ChatUserManagementFragment
import mobi.garlavel.messenger2.ui.invites.ChatInvitesFragment
import mobi.garlavel.messenger2.ui.openchats.OpenChatsFragment
import mobi.garlavel.onboarding.age.UserAgeChoiceFragment
import mobi.garlavel.onboarding.ageV2.UserAgeChoice2Fragment
import mobi.garlavel.onboarding.classifier.UserClassifierFragment
import mobi.garlavel.onboarding.gender.UserGenderChoiceFragment
import mobi.garlavel.onboarding.ifunnyx.onboarding.GarlaVelXTransitionFragment
import mobi.garlavel.onboarding.terms.TermsOfServiceOnboardingFragment
import mobi.garlavel.prefer.AppPreferencesFragment
import mobi.garlavel.profile.OtherProfileFragment
import mobi.garlavel.profile.OwnProfileFragment
import mobi.garlavel.profile.ProfileBaseFragment
import mobi.garlavel.profile.ProfileData
import mobi.garlavel.profile.ProfileStubFragment
import mobi.garlavel.profile.about.ProfileAboutFragment
import mobi.garlavel.profile.featured.UserFeaturedGridFragment
import mobi.garlavel.profile.mycontent.ContentChooserGridFragment
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.studio.v2.categories.StudioCategoriesFragment
import mobi.garlavel.studio.v2.editing.StudioEditingFragment
import mobi.garlavel.studio.v2.importing.StudioImportFragment
import mobi.garlavel.studio.v2.pick.main.StudioContentChoiceFragment
import mobi.garlavel.studio.v2.preview.StudioPreviewFragment
import mobi.garlavel.studio.v2.publish.StudioPublishFragment

/**
 * Builds the screens that are not main menu items: the studio steps, the messenger screens, the
 * chat media screens, the profiles, the phone registration screens, the moderator's ban screens,
 * the explore compilation grid, the onboarding steps and the non-menu galleries. A screen key is the screen's
 * name (its TAG) or a [Gallery.NonMenuType] name. The key "intent.nonmenu.fragment" (an intent that
 * names no screen) is resolved from the intent's extras.
 *
 * What goes with the key becomes the fragment's arguments: a Bundle as it is, an Intent by its
 * extras, explore item parameters under "ExploreItemParams".
 */
@ActivityScope
class NonMenuFragmentCreator @Inject constructor(
    private val context: Context,
    private val authSessionManager: AuthSessionManager,
    private val galleryFactoryLazy: Lazy<GalleryFactory>
) : FragmentCreator {

    /**
     * Built once per instance. Every Gallery.NonMenuType name is appended, so a new enum value is
     * supported at once. createGallery's when over the enum is an expression, so it must cover
     * that value too or the code does not compile.
     */
    private val screenKeys: Set<String> = setOf(
        NON_MENU_KEY,
        ProfileBaseFragment.TAG_PROFILE_FRAGMENT,
        PROFILE_ABOUT_KEY,
        UserColorFragment.TAG,
        UserFeaturedGridFragment.TAG,
        ContentChooserGridFragment.TAG,
        TagGridFragment.TAG,
        BanReasonFragment.TAG,
        BanDurationTypesFragment.TAG,
        BanUserFragment.TAG,
        "StudioContentChoiceFragment",
        "StudioImportFragment",
        "StudioEditingFragment",
        "StudioPreviewFragment",
        "StudioPublishFragment",
        "StudioCategoriesFragment",
        "OpenChatsFragment",
        "ChatInvitesFragment",
        "ChatScreenFragment",
        "ChatSettingsFragment",
        "CreateChatFragment",
        "ChatMembersFragment",
        "ChatOperatorsFragment",
        "CoverViewerFragment",
        "CreateGroupChatFragment",
        "ChatAdminPickerFragment",
        "CreateChatLinkFragment",
        "ChatUserManagementFragment",
        ChatPreviewImageFragment.TAG,
        ChatPreviewVideoFragment.TAG,
        ChatViewImageFragment.TAG,
        ChatViewVideoFragment.TAG,
        PhoneRequestingFragment.TAG,
        PhoneConfirmationFragment.TAG,
        ExploreTwoGridFragment.TAG,
        UserClassifierFragment.TAG,
        UserGenderChoiceFragment.TAG,
        UserAgeChoiceFragment.TAG,
        UserAgeChoice2Fragment.TAG,
        TermsOfServiceOnboardingFragment.TAG,
        AppPreferencesFragment.TAG,
        GarlaVelXTransitionFragment.TAG
    ) + Gallery.NonMenuType.values().map { it.name }

    /**
     * Exact, case-sensitive match against screenKeys.
     */
    override fun supports(screenKey: String): Boolean = screenKey in screenKeys

    /**
     * args is computed once. The intent-only key and the profile key ignore it and read data
     * themselves.
     */
    override fun getFragment(screenKey: String, data: Any?, intent: Intent): Fragment? {
        val args = argumentsOf(data)
        // Gallery names are tried before screen names, so a key that is both builds the gallery.
        // For example, "TYPE_TAG" gives a NewTagGalleryFragment, not a TagGridFragment.
        galleryType(screenKey)?.let { return createGallery(it, args) }
        return when (screenKey) {
            // An Intent passed as data takes the place of the activity's intent. Any other data, a
            // Bundle included, is dropped here and the activity intent's extras are read.
            NON_MENU_KEY -> createFromExtras(data as? Intent ?: intent)
            // Gets the raw data, not args, because createProfile runs argumentsOf itself.
            ProfileBaseFragment.TAG_PROFILE_FRAGMENT -> createProfile(context, data)
            // The profile about key is the full class name string rather than a TAG constant.
            PROFILE_ABOUT_KEY -> ProfileAboutFragment().withArguments(args)
            UserColorFragment.TAG -> UserColorFragment().withArguments(args)
            UserFeaturedGridFragment.TAG -> UserFeaturedGridFragment().withArguments(args)
            ContentChooserGridFragment.TAG -> ContentChooserGridFragment().withArguments(args)
            TagGridFragment.TAG -> TagGridFragment().withArguments(args)
            BanReasonFragment.TAG -> BanReasonFragment().withArguments(args)
            BanDurationTypesFragment.TAG -> BanDurationTypesFragment().withArguments(args)
            // Each branch makes a new instance. withArguments hands args to the fragment as it is,
            // so null data leaves the fragment with null arguments. A Bundle passed as data
            // becomes the arguments object itself, without a copy here.
            BanUserFragment.TAG -> BanUserFragment().withArguments(args)
            "StudioContentChoiceFragment" -> StudioContentChoiceFragment().withArguments(args)
            "StudioImportFragment" -> StudioImportFragment().withArguments(args)
            "StudioEditingFragment" -> StudioEditingFragment().withArguments(args)
            "StudioPreviewFragment" -> StudioPreviewFragment().withArguments(args)
            "StudioPublishFragment" -> StudioPublishFragment().withArguments(args)
            "StudioCategoriesFragment" -> StudioCategoriesFragment().withArguments(args)
            "OpenChatsFragment" -> OpenChatsFragment().withArguments(args)
            "ChatInvitesFragment" -> ChatInvitesFragment().withArguments(args)
            "ChatScreenFragment" -> ChatScreenFragment().withArguments(args)
            "ChatSettingsFragment" -> ChatSettingsFragment().withArguments(args)
            "CreateChatFragment" -> CreateChatFragment().withArguments(args)
            "ChatMembersFragment" -> ChatMembersFragment().withArguments(args)
            "ChatOperatorsFragment" -> ChatOperatorsFragment().withArguments(args)
            "CoverViewerFragment" -> CoverViewerFragment().withArguments(args)
            "CreateGroupChatFragment" -> CreateGroupChatFragment().withArguments(args)
            "ChatAdminPickerFragment" -> ChatAdminPickerFragment().withArguments(args)
            "CreateChatLinkFragment" -> CreateChatLinkFragment().withArguments(args)
            "ChatUserManagementFragment" -> ChatUserManagementFragment().withArguments(args)
            ChatPreviewImageFragment.TAG -> ChatPreviewImageFragment().withArguments(args)
            ChatPreviewVideoFragment.TAG -> ChatPreviewVideoFragment().withArguments(args)
            ChatViewImageFragment.TAG -> ChatViewImageFragment().withArguments(args)
            ChatViewVideoFragment.TAG -> ChatViewVideoFragment().withArguments(args)
            PhoneRequestingFragment.TAG -> PhoneRequestingFragment().withArguments(args)
            PhoneConfirmationFragment.TAG -> PhoneConfirmationFragment().withArguments(args)
            // When data was ExploreTwoCompilationParameters, args holds it under
            // "ExploreItemParams".
            ExploreTwoGridFragment.TAG -> ExploreTwoGridFragment().withArguments(args)
            UserClassifierFragment.TAG -> UserClassifierFragment().withArguments(args)
            UserGenderChoiceFragment.TAG -> UserGenderChoiceFragment().withArguments(args)
            UserAgeChoiceFragment.TAG -> UserAgeChoiceFragment().withArguments(args)
            UserAgeChoice2Fragment.TAG -> UserAgeChoice2Fragment().withArguments(args)
            TermsOfServiceOnboardingFragment.TAG -> TermsOfServiceOnboardingFragment().withArguments(args)
            AppPreferencesFragment.TAG -> AppPreferencesFragment().withArguments(args)
            // A key that is neither listed here nor a gallery name falls to else and gives null.
            GarlaVelXTransitionFragment.TAG -> GarlaVelXTransitionFragment().withArguments(args)
            else -> null
        }
    }

    /**
     * The profile an intent asks for: its "intent.profile_data", or the nick a profile link carries
     * in "intent.payload". Without either it is the signed-in user's own profile as a menu screen,
     * or the sign-in stub for a signed-out user.
     */
    fun createProfile(context: Context, argument: Any?): Fragment {
        // extras is null when argument is not a Bundle, an Intent or compilation parameters. In
        // that case only the sign-in state decides the result.
        val extras = argumentsOf(argument)
        val profileData = extras?.getParcelable<ProfileData>(ProfileBaseFragment.INTENT_PROFILE_DATA)
        // The nick is read only when "intent.type" names a profile. Any other type leaves it null
        // even if a payload is present.
        val nick = extras?.takeIf { it.getString(INTENT_TYPE) == TYPE_PROFILE }?.getString(INTENT_PAYLOAD)
        // ownUid is null for a signed-out user. The auth session is touched only when someone is
        // signed in.
        val ownUid = if (authSessionManager.isUserLoggedIn) authSessionManager.authSession.userInfo.uid else null
        // The branches are tried in order. Signed in as uid "a": data with uid "b" gives the other
        // profile. Data with uid "a" falls to else and gives the own profile with IN_MENU false.
        // No data and nick "x" gives the other profile by nick, signed in or not. No data, no nick
        // and signed out gives the stub.
        val fragment = when {
            profileData != null && profileData.uid != ownUid -> OtherProfileFragment.instance(profileData)
            profileData == null && !nick.isNullOrEmpty() -> OtherProfileFragment.instanceWithNick(nick)
            // Returns at once, so the stub skips the source arguments copied below.
            ownUid == null -> return createProfileStub(MainMenuItem.MY_PROFILE)
            else -> OwnProfileFragment().withArguments(Bundle().apply {
                putString("uid", ownUid)
                putString("nick", authSessionManager.authSession.userInfo.nick)
                // IN_MENU is true only when no profile data came. Opening one's own profile from
                // data does not make it the menu screen.
                putBoolean(OwnProfileFragment.IN_MENU, profileData == null)
            })
        }
        // The source of the profile opening goes to the profile's analytics.
        fragment.arguments?.apply {
            // Each source key is copied only when present in extras. Nothing is copied when the
            // fragment has no arguments Bundle.
            extras?.getString(ProfileBaseFragment.INTENT_SOURCE)?.let { putString("ARG_SOURCE", it) }
            extras?.getString(ProfileBaseFragment.INTENT_SOURCE_CONTENT_FEED)?.let { putString("ARG_SOURCE_CONTENT_FEED", it) }
        }
        return fragment
    }

    /**
     * An intent without a screen name: a chat notification, a profile, a content link or an
     * explore item grid, told apart by their extras.
     */
    private fun createFromExtras(intent: Intent): Fragment? {
        // No extras means no screen can be told apart, so the result is null.
        val extras = intent.extras ?: return null
        // Read once and used only by the last three branches.
        val exploreItemParams = extras.getParcelable<android.os.Parcelable>(EXPLORE_ITEM_PARAMS)
        return when {
            // A chat name wins over every other extra. The chat screen gets a new Bundle with the
            // same mappings as the extras.
            extras.containsKey(PARAM_CHAT_NAME) -> ChatScreenFragment().withArguments(Bundle(extras))
            // Passes the whole intent, and createProfile reads its extras again.
            extras.containsKey(ProfileBaseFragment.INTENT_PROFILE_DATA) ||
                extras.getString(INTENT_TYPE) == TYPE_PROFILE -> createProfile(context, intent)
            // Only the payload reaches the gallery, under ARG_INTENT_INFO. The other extras are
            // dropped.
            extras.getString(INTENT_TYPE) == TYPE_CONTENT -> NewMonoGalleryFragment.newInstance(Bundle().apply {
                putParcelable(NewMonoGalleryFragment.ARG_INTENT_INFO, extras.getParcelable(INTENT_PAYLOAD))
            })
            // The three branches are told apart only by the runtime type of the explore
            // parameters, tried in the order tag, channel, compilation.
            exploreItemParams is TagParams -> TagGridFragment().withArguments(Bundle(extras))
            exploreItemParams is ChannelParams -> ChannelGridFragment().withArguments(Bundle(extras))
            exploreItemParams is ExploreTwoCompilationParameters -> ExploreTwoGridFragment().withArguments(Bundle(extras))
            else -> null
        }
    }

    /**
     * Every enum value has a branch, so the result is never null.
     */
    private fun createGallery(type: Gallery.NonMenuType, args: Bundle?): Fragment = when (type) {
        Gallery.NonMenuType.TYPE_MONO -> NewMonoGalleryFragment.newInstance(args)
        Gallery.NonMenuType.TYPE_USER -> NewUserGalleryFragment.newInstance(args)
        Gallery.NonMenuType.TYPE_USER_FEATURED -> NewUserFeaturedGalleryFragment.newInstance(args)
        Gallery.NonMenuType.TYPE_LIKED -> NewMySmilesGalleryFragment.newInstance(args)
        Gallery.NonMenuType.TYPE_TAG -> NewTagGalleryFragment.newInstance(args)
        Gallery.NonMenuType.TYPE_CHANNEL -> NewChannelGalleryFragment.newInstance(args)
        Gallery.NonMenuType.TYPE_COMMENTS -> NewCommentsGalleryFragment.newInstance(args)
        // The geo feed always gets a Bundle, an empty one when args is null. The other galleries
        // may get null.
        Gallery.NonMenuType.TYPE_GEO_NEW -> NewGeoFeedFragment.newInstance(args ?: Bundle())
        Gallery.NonMenuType.TYPE_EXPLORE_TWO_GALLERY -> NewExploreTwoGalleryFragment.newInstance(args)
        Gallery.NonMenuType.TYPE_EXPLORE_TWO_SEARCH_GALLERY -> NewExploreTwoSearchGalleryFragment.newInstance(args)
        // The chat compilation is built directly and not through a newInstance factory.
        Gallery.NonMenuType.TYPE_EXPLORE_TWO_CHAT_COMPILATION -> ExploreTwoChatCompilationFragment().withArguments(args)
    }

    /**
     * Linear scan of the enum values on each call. Null means the key is not a gallery name.
     */
    private fun galleryType(screenKey: String): Gallery.NonMenuType? =
        Gallery.NonMenuType.values().firstOrNull { it.name == screenKey }

    /**
     * Example: an Intent with no extras gives null. Compilation parameters give a new Bundle
     * holding them under "ExploreItemParams". A String or null gives null.
     */
    private fun argumentsOf(data: Any?): Bundle? = when (data) {
        is Bundle -> data
        is Intent -> data.extras
        is ExploreTwoCompilationParameters -> Bundle().apply { putParcelable(EXPLORE_ITEM_PARAMS, data) }
        else -> null
    }

    companion object {
        /**
         * Used both as a supported key and as the trigger for createFromExtras.
         */
        private const val NON_MENU_KEY = "intent.nonmenu.fragment"
        private const val PROFILE_ABOUT_KEY = "mobi.garlavel.profile.about.ProfileAboutFragment"
        /**
         * The extra that tells a profile link from a content link, compared with the two type
         * values below.
         */
        private const val INTENT_TYPE = "intent.type"
        /**
         * Holds the nick for a profile link and a Parcelable for a content link.
         */
        private const val INTENT_PAYLOAD = "intent.payload"
        private const val TYPE_PROFILE = "intent.type.profile"
        private const val TYPE_CONTENT = "intent.type.content"
        /**
         * Its mere presence in the extras selects the chat screen, whatever its value.
         */
        private const val PARAM_CHAT_NAME = "PARAM_CHAT_NAME"
        private const val EXPLORE_ITEM_PARAMS = "ExploreItemParams"

        /**
         * The sign-in stub shown instead of a menu screen that needs a signed-in user; after
         * signing in the user is taken back to [menuItem].
         */
        @JvmStatic
        fun createProfileStub(menuItem: MainMenuItem): Fragment =
            ProfileStubFragment().withArguments(Bundle().apply { putSerializable("MENU_TO_BE_BACK", menuItem) })

        /**
         * The map, or before it the map's intro (location sending not chosen yet) or the stub that
         * asks for the location permission.
         */
        @JvmStatic
        fun createMapFragment(activity: Activity, geoCriterion: GeoCriterion, arguments: Bundle?): Fragment = when {
            // The intro comes before the permission stub. The stub check runs only once location
            // sending is enabled, and the map only when both checks pass.
            !geoCriterion.isSendingLocationEnabled -> MapsIntroFragment()
            geoCriterion.shouldShowRequestGeoStub(activity) -> MapsGeoStubFragment()
            else -> GarlaVelMapFragment.createInstance(arguments)
        }

        /**
         * Returns the same instance with its concrete type F, so callers get the subclass back. It
         * replaces any arguments the fragment already had.
         */
        private fun <F : Fragment> F.withArguments(args: Bundle?): F = apply { arguments = args }
    }
}

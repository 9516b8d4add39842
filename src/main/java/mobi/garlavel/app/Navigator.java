/*
 * Builds the Intents the app uses to move between screens, and never starts anything itself: each
 * static method returns an Intent for the caller to launch or forward. Most screens are reached
 * through MenuActivity, which is steered by extras such as "intent.nonmenu.fragment",
 * "intent.gallery.type", "ARGS_INITIAL_POSITION" and "intent.start_fragment". The receiving
 * screens must read these exact string keys. Some variants carry extras but set no target
 * component, so the caller must attach one before launching. resetToSplash writes "intent.reset",
 * which forwardToMenu later reads to decide whether to restart at the root menu item.
 */
package mobi.garlavel.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.extras.os.IntentsMonitor;

import com.dmitriy.tarasov.android.intents.IntentUtils;

import java.util.ArrayList;

import mobi.garlavel.admin.NotAdminActivity;
import mobi.garlavel.bans.user.AppealsActivity;
import mobi.garlavel.comments.gallery.CommentsGalleryParams;
import mobi.garlavel.config.ConfigProvider;
import mobi.garlavel.gallery.Gallery;
import mobi.garlavel.gallery.MonoGalleryIntentInfo;
import mobi.garlavel.gallery.explore.channel.ChannelParams;
import mobi.garlavel.gallery.explore.tag.TagParams;
import mobi.garlavel.gallery.explore.tag.TagsEditActivity;
import mobi.garlavel.gallery.recommended.RootMenuItemProvider;
import mobi.garlavel.inapp.billing_screen.BillingActivity;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.onboarding.main.OnboardingActivity;
import mobi.garlavel.profile.ProfileData;
import mobi.garlavel.profile.editor.ProfileEditorActivity;
import mobi.garlavel.profile.settings.common.ProfileSettingsActivity;
import mobi.garlavel.profile.settings.common.phone.PhoneSettingsActivity;
import mobi.garlavel.profile.settings.common.privacy.PrivacyActivity;
import mobi.garlavel.profile.settings.common.privacy.blockedlist.BlockedListActivity;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.social.auth.AuthActivity;
import mobi.garlavel.studio.v2.main.StudioActivityV2;
import mobi.garlavel.support.SupportActivity;
import mobi.garlavel.util.crashlytics.CrashesTrackers;

public class Navigator {

    public static Intent navigateToAppeals(Context context) {
        return new Intent(context, AppealsActivity.class);
    }

    /**
     * A null bundle adds nothing; otherwise all of its entries are merged into the intent's
     * extras.
     */
    public static Intent navigateToAuth(Context context, @Nullable Bundle bundle) {
        Intent intent = new Intent(context, AuthActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        return intent;
    }

    public static Intent navigateToBillingActivity(Context context) {
        return new Intent(context, BillingActivity.class);
    }

    public static Intent navigateToBlockedUsers(Context context) {
        return new Intent(context, BlockedListActivity.class);
    }

    /**
     * Built on the component-less navigateToGallery, so the result still has no target class; only
     * the explore params under "ExploreItemParams" are added.
     */
    public static Intent navigateToChannelGallery(int position, ChannelParams params) {
        Intent intent = navigateToGallery(Gallery.NonMenuType.TYPE_CHANNEL, position);
        intent.putExtra("ExploreItemParams", params);
        return intent;
    }

    /**
     * Sets no target class, gallery type or position, unlike navigateToChannelGallery; the Context
     * overload further down fills in MenuActivity as the target.
     */
    public static Intent navigateToChannelGrid(ChannelParams params) {
        Intent intent = new Intent();
        intent.putExtra("ExploreItemParams", params);
        intent.putExtra("intent.nonmenu.fragment", true);
        return intent;
    }

    /**
     * The three ids are packed into one CommentsGalleryParams extra, and replyId may be null. The
     * gallery type is fixed to TYPE_COMMENTS, and the non-menu flag makes MenuActivity treat the
     * screen as a standalone fragment.
     */
    public static Intent navigateToCommentsGallery(Context context,
                                                   @NonNull final String parentId,
                                                   @NonNull final String parentChainId,
                                                   @Nullable final String replyId) {
        Intent intent = new Intent(context, MenuActivity.class);
        CommentsGalleryParams params = new CommentsGalleryParams(parentId, parentChainId, replyId);
        intent.putExtra("CommentsGalleryFragment.PARAMS_KEY", params);
        intent.putExtra("intent.gallery.type", Gallery.NonMenuType.TYPE_COMMENTS);
        intent.putExtra("intent.nonmenu.fragment", true);
        return intent;
    }


    /**
     * The Intent copy constructor keeps the incoming action, data, flags and extras, and setClass
     * then redirects that copy to StudioActivityV2, so shared content arrives there unchanged.
     */
    public static Intent forwardSend(Context context, Intent intent) {
        Intent forward = new Intent(intent);
        forward.setClass(context, StudioActivityV2.class);
        return forward;
    }

    /**
     * There is no Context, so no component is set and the caller must give it a target. The
     * Context overload near the end of the class sets MenuActivity with the same three extras.
     */
    public static Intent navigateToGallery(Gallery.NonMenuType galleryType, int position) {
        Intent intent = new Intent();
        intent.putExtra("intent.nonmenu.fragment", true);
        intent.putExtra("intent.gallery.type", galleryType);
        intent.putExtra("ARGS_INITIAL_POSITION", position);
        return intent;
    }

    /**
     * The library-built intent is handed to IntentsMonitor.guardIntent before it is returned, so
     * every link goes through that check.
     */
    public static Intent navigateToLink(String link) {
        Intent intent = IntentUtils.openLink(link);
        IntentsMonitor.guardIntent(intent);
        return intent;
    }

    /**
     * A start fragment is written only when isReset is true, and openSubscriptions then overrides
     * the provider. For example, isReset=true and openSubscriptions=false store the provider's
     * root item with restart_fragment=true. With isReset=false the provider is not called and no
     * start fragment is stored. Unlike the MainMenuItem overloads, no CLEAR_TOP flag is set.
     */
    public static Intent navigateToMenu(Context context, boolean isReset, boolean openSubscriptions,
                                        RootMenuItemProvider rootMenuItemProvider) {
        Intent intent = new Intent(context, MenuActivity.class);
        if (isReset) {
            intent.putExtra("intent.start_fragment",
                    openSubscriptions ? MainMenuItem.SUBSCRIPTIONS : rootMenuItemProvider.provideRootMainMenuItem());
        }
        intent.putExtra("intent.restart_fragment", isReset);
        return intent;
    }

    /**
     * Defaults isReset to true, so the chosen menu item is always restarted.
     */
    public static Intent navigateToMenu(Context context, MainMenuItem mainMenuItem) {
        return navigateToMenu(context, mainMenuItem, true);
    }

    public static Intent navigateToMenu(Context context, MainMenuItem mainMenuItem, boolean isReset) {
        Intent intent = new Intent(context, MenuActivity.class);
        intent.putExtra("intent.start_fragment", mainMenuItem);
        intent.putExtra("intent.restart_fragment", isReset);
        // setFlags replaces all existing flags with CLEAR_TOP, so an existing MenuActivity in the
        // task is reused and the activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Redirects an incoming intent to MenuActivity, copying all of its extras first. Its
     * "intent.reset" flag, set by resetToSplash, decides the outcome. If it is true, the start
     * fragment is forced to the provider's root item and restart_fragment becomes true. If it is
     * false, any start fragment carried in is kept and restart_fragment is false.
     */
    public static Intent forwardToMenu(Context context, Intent intent, RootMenuItemProvider rootMenuItemProvider) {
        boolean isReset = intent.getBooleanExtra("intent.reset", false);
        Intent startIntent = new Intent(context, MenuActivity.class);
        startIntent.putExtras(intent);
        if (isReset) {
            startIntent.putExtra("intent.start_fragment", rootMenuItemProvider.provideRootMainMenuItem());
        } else {
            if (intent.hasExtra("intent.start_fragment")) {
                startIntent.putExtra(
                        "intent.start_fragment",
                        intent.getSerializableExtra("intent.start_fragment")
                );
            }
        }

        if (intent.hasExtra("intent.start_data")) {
            // The start data is read back as a Parcelable and stored under the same key, so it
            // reaches MenuActivity as a Parcelable.
            startIntent.putExtra("intent.start_data", (Parcelable) intent.getParcelableExtra("intent.start_data"));
        }

        startIntent.putExtra("intent.restart_fragment", isReset);
        // addFlags is used rather than setFlags; on this fresh intent the result is CLEAR_TOP
        // alone.
        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return startIntent;
    }

    /**
     * Both mono-gallery entry points target MenuActivity at position 0. The deep-link variant
     * stores its data under "intent.payload" instead of "ARG_INTENT_INFO", so the receiver can
     * tell the two apart.
     */
    public static Intent navigateToMonoGalleryFromDeepLink(Context context, MonoGalleryIntentInfo data) {
        Intent intent = navigateToGalleryWithType(context, Gallery.NonMenuType.TYPE_MONO);
        intent.putExtra("intent.payload", data);
        return intent;
    }

    public static Intent navigateToMonoGallery(Context context, MonoGalleryIntentInfo data) {
        Intent intent = navigateToGalleryWithType(context, Gallery.NonMenuType.TYPE_MONO);
        intent.putExtra("ARG_INTENT_INFO", data);

        return intent;
    }

    /**
     * Always starts at position 0 and goes through the Context overload, so MenuActivity is the
     * target.
     */
    private static Intent navigateToGalleryWithType(Context context, Gallery.NonMenuType type) {
        return navigateToGallery(context, type, 0);
    }

    /**
     * All content ids travel as one string extra; the intent has no target class and starts at
     * position 0.
     */
    public static Intent navigateToNewGeoFeedGallery(String contentIds) {
        Intent intent = navigateToGallery(Gallery.NonMenuType.TYPE_GEO_NEW, 0);
        intent.putExtra("mobi.garlavel.map.gallery.GeoFeedFragment.CONTENT_IDS", contentIds);
        return intent;
    }

    public static Intent navigateToNonAdminActivity(Context context) {
        return new Intent(context, NotAdminActivity.class);
    }

    /**
     * The fragment is named by a string under "intent.just.start_fragment"; no target class is
     * set.
     */
    public static Intent navigateToNonMenuFragment(String fragmentName) {
        Intent intent = new Intent();
        intent.putExtra("intent.nonmenu.fragment", true);
        intent.putExtra("intent.just.start_fragment", fragmentName);
        return intent;
    }

    /**
     * The given intent travels intact as the "NEXT_ACTIVITY_INTENT" extra of the onboarding
     * intent.
     */
    public static Intent navigateToOnboardingActivity(Context context, Intent event) {
        Intent intent = new Intent(context, OnboardingActivity.class);
        intent.putExtra("NEXT_ACTIVITY_INTENT", event);
        return intent;
    }

    public static Intent navigateToPhoneSettings(Context context) {
        return new Intent(context, PhoneSettingsActivity.class);
    }

    public static Intent navigateToPrivacySettings(Context context, User user) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("intent.user.key", user);
        return intent;
    }

    /**
     * A null profileData throws nothing. It records the source as a crash-tracker custom param
     * when non-empty, reports a NullPointerException through SoftAssert.fail, and returns null, so
     * callers must null-check. TextUtils.isEmpty treats null and "" alike, so empty source values
     * are left out rather than stored.
     */
    @Nullable
    public static Intent navigateToProfile(Context context, ProfileData profileData, String source, String sourceContentFeed) {
        if (profileData == null) {
            NullPointerException exception = new NullPointerException("profile data is null");
            if (!TextUtils.isEmpty(source)) {
                CrashesTrackers.INSTANCE.setCustomParam("source", source);
            }
            SoftAssert.fail(exception);
            return null;
        }
        Intent intent = new Intent(context, MenuActivity.class);
        intent.putExtra("intent.nonmenu.fragment", true);
        intent.putExtra("intent.profile_data", profileData);
        if (!TextUtils.isEmpty(source)) {
            intent.putExtra("intent.source", source);
        }
        if (!TextUtils.isEmpty(sourceContentFeed)) {
            intent.putExtra("intent.source_content_feed", sourceContentFeed);
        }

        return intent;
    }

    @Nullable
    public static Intent navigateToProfile(Context context, ProfileData profileData) {
        // Passes null for both sources, so neither source extra is written, and a null profileData
        // is reported without a source param.
        return Navigator.navigateToProfile(context, profileData, null, null);
    }

    /**
     * Both this method and navigateToProfileSettings pass the User under the same key,
     * "intent.profile".
     */
    public static Intent navigateToProfileEditor(Context context, User user) {
        Intent intent = new Intent(context, ProfileEditorActivity.class);
        intent.putExtra("intent.profile", user);
        return intent;
    }

    public static Intent navigateToProfileSettings(Context context, User user) {
        Intent intent = new Intent(context, ProfileSettingsActivity.class);
        intent.putExtra("intent.profile", user);
        return intent;
    }

    public static Intent navigateToProfileSupport(Context context) {
        return new Intent(context, SupportActivity.class);
    }

    public static Intent navigateToTagGallery(int position, TagParams params) {
        Intent intent = navigateToGallery(Gallery.NonMenuType.TYPE_TAG, position);
        intent.putExtra("ExploreItemParams", params);
        return intent;
    }

    public static Intent navigateToTagGrid(TagParams params){
        Intent intent = new Intent();
        intent.putExtra("ExploreItemParams", params);
        intent.putExtra("intent.nonmenu.fragment", true);
        return intent;
    }

    public static Intent navigateToTagsEdit(Context context, ArrayList<String> tags) {
        Intent intent = new Intent(context, TagsEditActivity.class);
        // Stored as a string ArrayList, so the receiver must read it with getStringArrayListExtra.
        intent.putStringArrayListExtra("intent.tags", tags);
        return intent;
    }

    /**
     * Uses the Context overload of navigateToGallery, so unlike the component-less variants this
     * one targets MenuActivity.
     */
    public static Intent navigateToUserGallery(Context context, Gallery.NonMenuType type, String uId, String nick, int position) {
        Intent intent = navigateToGallery(context, type, position);
        intent.putExtra("arg.uid", uId);
        intent.putExtra("arg.nick", nick);
        return intent;
    }

    @Deprecated
    public static Intent navigateToStudioV2(Context context) {
        return new Intent(context, StudioActivityV2.class);
    }

    /**
     * The splash class is looked up in the current config at call time. NEW_TASK together with
     * CLEAR_TASK removes the whole existing task, so the splash becomes the only activity. The
     * "intent.reset" extra is what forwardToMenu reads to restart at the root item.
     */
    public static Intent resetToSplash(Context context) {
        Intent resetIntent = new Intent(context, ConfigProvider.getCurrentConfig().getSplash().getSplashActivityClass());
        resetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        resetIntent.putExtra("intent.reset", true);
        return resetIntent;
    }

    @Deprecated
    public static Intent navigateToGallery(Context context, Gallery.NonMenuType type, int initialPosition) {
        Intent intent = new Intent(context, MenuActivity.class);
        intent.putExtra("intent.nonmenu.fragment", true);
        intent.putExtra("intent.gallery.type", type);
        intent.putExtra("ARGS_INITIAL_POSITION", initialPosition);
        return intent;
    }

    @Deprecated
    public static Intent navigateToChannelGrid(@NonNull Context context, @NonNull ChannelParams params) {
        Intent intent = new Intent(context, MenuActivity.class);
        intent.putExtra("ExploreItemParams", params);
        intent.putExtra("intent.nonmenu.fragment", true);
        return intent;
    }

    @Deprecated
    public static Intent navigateToTagGrid(@NonNull Context context, @NonNull TagParams params) {
        Intent intent = new Intent(context, MenuActivity.class);
        intent.putExtra("ExploreItemParams", params);
        intent.putExtra("intent.nonmenu.fragment", true);
        return intent;
    }
}

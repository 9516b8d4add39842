/*
 * Turns app state into the short string labels sent with analytics events. The current fragment
 * becomes a feed name, a deep-link share code becomes a share channel label, a mute duration
 * becomes a mute period label, and a raw message type becomes its analytics type. Each method is a
 * lookup over the constants declared here and returns null or a catch-all label when the input
 * matches no known case. No state is kept, so the methods can be called in any order.
 */
package mobi.garlavel.analytics.inner;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mobi.garlavel.explore2.ui.element.tags.fragment.content.NewExploreTwoTagGalleryFragment;
import mobi.garlavel.gallery_new.NewCollectiveFragment;
import mobi.garlavel.gallery_new.NewFeaturedFragment;
import mobi.garlavel.gallery_new.NewMonoGalleryFragment;
import mobi.garlavel.gallery_new.NewMySmilesGalleryFragment;
import mobi.garlavel.gallery_new.NewUserFeaturedGalleryFragment;
import mobi.garlavel.gallery_new.NewUserGalleryFragment;
import mobi.garlavel.gallery_new.explore.channel.NewChannelGalleryFragment;
import mobi.garlavel.gallery_new.explore.tag.NewTagGalleryFragment;
import mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment;
import mobi.garlavel.messenger.util.MessagesUtils;
import mobi.garlavel.profile.CustomOwnProfileFragment;

public class InnerAnalyticsMapper {

    /**
     * These feed labels are returned by convertFeedTrackParam and reported as they are, so
     * changing a value changes the reported feed name.
     */
    public final static String TrackParam_Feed_Featured  = "FeaturedFeed";
    public final static String TrackParam_Feed_Collective = "CollectiveFeed";
    public final static String TrackParam_Feed_Mono = "MonoFeed";
    public final static String TrackParam_Feed_MySmiles  = "MySmilesFeed";
    public final static String TrackParam_Feed_Subscriptions = "SubscriptionsFeed";
    public final static String TrackParam_Feed_User_Featured  = "UserFeaturedFeed";
    public final static String TrackParam_Feed_MyProfile = "MyProfileFeed";
    public final static String TrackParam_Feed_Profile  = "ProfileFeed";

    public final static String TrackParam_Feed_Tag  = "TagFeed";
    public final static String TrackParam_Feed_MyComms  = "mycomms";
    public final static String TrackParam_Feed_Channel = "ChannelFeed";

    public final static String TrackParam_Feed_Other = "OtherFeed";

    /**
     * These share channel labels are the outputs of convertDeepLinkShareType.
     */
    public final static String SHARE_WAPP = "wapp";

    public final static String SHARE_WAPP_S = "wapp_s";

    public final static String SHARE_SMS = "sms";

    public final static String SHARE_EMAIL = "email";

    public final static String SHARE_PINTEREST = "pin";

    public final static String SHARE_GOOGLE_PLUS = "gplus";

    public final static String SHARE_FB_MESSENGER = "fbm";

    public final static String SHARE_FB = "fb";

    public final static String SHARE_TWITTER = "tw";

    public final static String SHARE_CPY = "copy_link";

    /**
     * These mute period labels are returned by convertChannelMuteType.
     */
    public final static String MUTE_TIME_1H = "1h";

    public final static String MUTE_TIME_8H = "8h";

    public final static String MUTE_TIME_2D = "2d";

    public final static String MUTE_TIME_FOREVER = "forever";

    /**
     * These short codes are the inputs convertDeepLinkShareType recognises; DEEPLINK_SHARE_UNKNOWN
     * is also its fallback output.
     */
    public final static String DEEPLINK_SHARE_PHOTO = "s";

    public final static String DEEPLINK_SHARE_FLASHBACK_ALL = "e";

    public final static String DEEPLINK_SHARE_COMPILATIONS = "g";

    public final static String DEEPLINK_SHARE_FLASHBACK_MONTH = "u";

    public final static String DEEPLINK_SHARE_FLASHBACK_WEEK = "w";

    public final static String DEEPLINK_SHARE_FLASHBACK_DAY = "cl";

    public final static String DEEPLINK_SHARE_TWITTER = "t";

    public final static String DEEPLINK_SHARE_TWITTER_STORY = "fm";

    public final static String DEEPLINK_SHARE_FB = "f";

    public final static String DEEPLINK_SHARE_FB_STORY = "ws";

    public final static String DEEPLINK_SHARE_PIN = "p";

    public final static String DEEPLINK_SHARE_UNKNOWN = "unknown";

    @Inject
    InnerAnalyticsMapper() {
    }

    /**
     * Tests the fragment against a fixed chain of instanceof checks and returns the first match.
     * If one listed fragment class extends another, the subclass must be tested first or it gets
     * the parent's label. A null fragment, or any class not listed, yields OtherFeed.
     */
    public String convertFeedTrackParam(@Nullable Fragment currentFragment) {
        String type;

        // A user gallery is split by isMyGallery(): true gives MyProfileFeed and false gives
        // ProfileFeed. Both tag gallery fragment types give TagFeed.
        if (currentFragment == null)
            type = TrackParam_Feed_Other;
        else if (currentFragment instanceof NewCollectiveFragment)
            type = TrackParam_Feed_Collective;
        else if (currentFragment instanceof NewFeaturedFragment)
            type = TrackParam_Feed_Featured;
        else if (currentFragment instanceof NewMonoGalleryFragment)
            type = TrackParam_Feed_Mono;
        else if (currentFragment instanceof NewMySmilesGalleryFragment)
            type = TrackParam_Feed_MySmiles;
        else if (currentFragment instanceof NewSubscriptionsFragment)
            type = TrackParam_Feed_Subscriptions;
        else if (currentFragment instanceof NewUserFeaturedGalleryFragment)
            type = TrackParam_Feed_User_Featured;
        else if (currentFragment instanceof NewUserGalleryFragment)
            type = ((NewUserGalleryFragment) currentFragment).isMyGallery() ? TrackParam_Feed_MyProfile : TrackParam_Feed_Profile;
        else if (currentFragment instanceof NewTagGalleryFragment)
            type = TrackParam_Feed_Tag;
        else if (currentFragment instanceof NewExploreTwoTagGalleryFragment)
            type = TrackParam_Feed_Tag;
        else if (currentFragment instanceof NewChannelGalleryFragment) {
            // For channel galleries the label depends on getRefer(). Values 2, 4 and 8 all give
            // ChannelFeed, and any other value falls through to OtherFeed, so a refer of 3 is
            // reported as OtherFeed even though the fragment is a channel gallery.
            int refer = ((NewChannelGalleryFragment) currentFragment).getRefer();
            switch (refer) {
                case 2: {
                    type = TrackParam_Feed_Channel;
                    break;
                }
                case 4: {
                    type = TrackParam_Feed_Channel;
                    break;
                }
                case 8: {
                    type = TrackParam_Feed_Channel;
                    break;
                }
                default: type = TrackParam_Feed_Other;
            }
        }
        else if (currentFragment instanceof CustomOwnProfileFragment)
            type = TrackParam_Feed_MyComms;
        else
            type = TrackParam_Feed_Other;
        return type;
    }

    @Nullable
    public String convertDeepLinkShareType(String shareType) {
        // Null and empty codes return null rather than the unknown label, which lets callers tell
        // a missing code from an unrecognised one.
        if (TextUtils.isEmpty(shareType)) {
            return null;
        }
        // Codes are matched exactly and case-sensitively. For example, t gives tw, f gives fb and
        // s gives sms, while u or any unlisted code such as T gives unknown.
        switch (shareType) {
            case DEEPLINK_SHARE_TWITTER:
                return SHARE_TWITTER;
            case DEEPLINK_SHARE_FB_STORY:
                return SHARE_WAPP_S;
            case DEEPLINK_SHARE_TWITTER_STORY:
                return SHARE_FB_MESSENGER;
            case DEEPLINK_SHARE_PIN:
                return SHARE_PINTEREST;
            case DEEPLINK_SHARE_COMPILATIONS:
                return SHARE_GOOGLE_PLUS;
            case DEEPLINK_SHARE_FLASHBACK_ALL:
                return SHARE_EMAIL;
            case DEEPLINK_SHARE_FLASHBACK_MONTH:
                return DEEPLINK_SHARE_UNKNOWN;
            case DEEPLINK_SHARE_PHOTO:
                return SHARE_SMS;
            case DEEPLINK_SHARE_FLASHBACK_DAY:
                return SHARE_CPY;
            case DEEPLINK_SHARE_FLASHBACK_WEEK:
                return SHARE_WAPP;
            case DEEPLINK_SHARE_FB:
                return SHARE_FB;
            default:
                return DEEPLINK_SHARE_UNKNOWN;
        }
    }

    @Nullable
    public String convertChannelMuteType(long millis, boolean forever) {
        // Whole hours are found by truncation, so 90 minutes counts as 1 hour and gives 1h, while
        // 47 hours 59 minutes counts as 47 and gives null.
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millis);
        String type = null;
        // The forever flag overrides millis. Without it, only exactly 1, 8 or 48 truncated hours
        // produce a label, and every other duration returns null.
        if (forever) {
            type = MUTE_TIME_FOREVER;
        } else {
            switch (hours) {
                case 1:
                    type = MUTE_TIME_1H;
                    break;
                case 8:
                    type = MUTE_TIME_8H;
                    break;
                case 48:
                    type = MUTE_TIME_2D;
                    break;
            }
        }
        return type;
    }

    @Nullable
    public String convertToMessageType(String messageType) {
        // Null and empty types return null without reaching MessagesUtils. Any other string is
        // classified by MessagesUtils.getMessageType, and the result's getMessageType() value is
        // returned.
        if (TextUtils.isEmpty(messageType)) {
            return null;
        }

        return MessagesUtils.getMessageType(messageType).getMessageType();
    }
}

/*
 * Maps each gallery adapter item to a view-type code from GalleryItemViewType. getItemViewType
 * dispatches on the item's type string. Content items are looked up in the injected
 * GalleryContentData by content id and classified by the content's own type, while extra and
 * extra-element items are classified by their extra-type strings. Unrecognised input ends in
 * Assert.fail with UNKNOWN in some branches and in IllegalArgumentException in others, so callers
 * can meet either outcome.
 */
package mobi.garlavel.gallery.items.recycleview;

import androidx.annotation.Nullable;

import co.milavia.bricks.Assert;

import javax.inject.Inject;

import mobi.garlavel.gallery.adapter.data.GalleryAdapterContentItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterExtraElementItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterExtraItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.content.GalleryContentData;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.util.ContentUtils;

public class GalleryViewTypeProvider {

    /**
     * Holds the content records that getContentViewType looks up by id; only content items use it.
     */
    private final GalleryContentData contentData;

    @Inject
    public GalleryViewTypeProvider(GalleryContentData contentData) {
        this.contentData = contentData;
    }

    @GalleryItemViewType
    public int getItemViewType(@Nullable GalleryAdapterItem item) {
        // This check has to run before the switch, because switching on a null String throws
        // NullPointerException. If Assert.fail returns, the item is shown as UNKNOWN.
        if (item == null || item.type == null) {
            Assert.fail("No item=" + item);
            return GalleryItemViewType.UNKNOWN;
        }
        @GalleryItemViewType int viewType;
        switch (item.type) {
            case "TYPE_CONTENT":
                viewType = getContentViewType(item);
                break;
            case "TYPE_EXTRA":
                viewType = getExtraViewType(item);
                break;
            case "TYPE_EXTRA_ELEMENT":
                viewType = getExtraElementViewType((GalleryAdapterExtraElementItem) item);
                break;
            case "TYPE_AD":
                viewType = GalleryItemViewType.NATIVE_AD;
                break;
            case "TYPE_REPORT":
                viewType = GalleryItemViewType.REPORT;
                break;
            case "TYPE_ONBOARDING_ASK_REVIEW":
                viewType = GalleryItemViewType.ONBOARDING_ASK_REVIEW;
                break;
            case "TYPE_INTERSTITIAL_BUTTON":
                viewType = GalleryItemViewType.INTERSTITIAL_ON_BUTTON;
                break;
            default:
                viewType = GalleryItemViewType.UNKNOWN;
                Assert.fail("Unknown item type=" + item.type);
                break;
        }
        return viewType;
    }

    @GalleryItemViewType
    private int getExtraViewType(GalleryAdapterItem item) {
        GalleryAdapterExtraItem extraItem = (GalleryAdapterExtraItem) item;

        @GalleryItemViewType
        int result;

        switch (extraItem.getExtraType()) {
            case "COLLECTIVE_ANNOUNCEMENT": {
                result = GalleryItemViewType.COLLECTIVE_ANNOUNCEMENT;
                break;
            }
            default:
                throw new IllegalArgumentException(extraItem.getExtraType() + " is not supported");
        }

        return result;
    }

    @GalleryItemViewType
    private int getExtraElementViewType(GalleryAdapterExtraElementItem item) {
        @GalleryItemViewType
        int result;

        String extraElementType = item.getExtraElementType();
        switch (extraElementType) {
            case "email_confirmation":
                result = GalleryItemViewType.ELEMENTS_EMAIL_VERIFICATION;
                break;
            case "trending_comments":
                result = GalleryItemViewType.ELEMENTS_TRENDING_COMMENTS;
                break;
            case "open_chats_v2":
                result = GalleryItemViewType.ELEMENTS_OPEN_CHATS_V2;
                break;
            case "map":
                result = GalleryItemViewType.ELEMENTS_MAP;
                break;
            case "top_promoted_accounts":
                result = GalleryItemViewType.ELEMENTS_USERS_TOP;
                break;
            case "ask_to_smile":
                result = GalleryItemViewType.ELEMENT_ASK_TO_SMILE;
                break;
            case "explain_mark_all_as_read":
                result = GalleryItemViewType.ELEMENTS_EXPLAIN_UNREADS;
                break;
            case "create_profile":
                result = GalleryItemViewType.ELEMENTS_CREATE_PROFILE;
                break;
            case "upload_content":
                result = GalleryItemViewType.ELEMENTS_UPLOAD_CONTENT;
                break;
            case "top_creators":
                result = GalleryItemViewType.ELEMENTS_TOP_CREATORS;
                break;
            case "garlavel_x":
                result = GalleryItemViewType.ELEMENTS_GARLAVEL_X_TRANSITION;
                break;
            case "studio_promo":
                result = GalleryItemViewType.ELEMENT_NEW_STUDIO;
                break;
            case "store_promo":
                result = GalleryItemViewType.ELEMENT_SHOP;
                break;
            case "store_promo_c":
                result = GalleryItemViewType.ELEMENT_SHOP_VARIANT_C;
                break;
            case "store_promo_d":
                result = GalleryItemViewType.ELEMENT_SHOP_VARIANT_D;
                break;
            case "make_video":
                result = GalleryItemViewType.ELEMENT_NEW_STUDIO_V2;
                break;
            case "store_lottery":
                result = GalleryItemViewType.ELEMENT_SHOP_SCRATCH_LOTTERY;
                break;
            case "store_fortune":
                result = GalleryItemViewType.ELEMENT_SHOP_WHEEL_FORTUNE;
                break;
            default:
                // Unlike getExtraViewType, an unknown key here does not throw: it reports through
                // Assert.fail and, if that returns, yields UNKNOWN.
                result = GalleryItemViewType.UNKNOWN;
                Assert.fail("Unsupported type " + extraElementType);
                break;
        }

        return result;
    }

    @GalleryItemViewType
    private int getContentViewType(GalleryAdapterItem adapterItem) {
        GalleryAdapterContentItem item = (GalleryAdapterContentItem) adapterItem;
        GarlaVel content = contentData.getContent(item.contentId);
        if (content == null) {
            Assert.fail("No content");
            // 0 is the UNKNOWN code, returned when the id has no content and Assert.fail returns.
            return 0;
        }
        String type = content.type;
        @GalleryItemViewType int viewType;
        if (ContentUtils.isImage(type)) {
            viewType = GalleryItemViewType.POSTER_CONTENT;
        } else if (ContentUtils.isUnconvertedGif(content)) {
            viewType = GalleryItemViewType.GIF_CONTENT;
        } else if (isSupportsVideoFormat(type)) {
            viewType = getVideoContentViewType(type);
        } else {
            throw new IllegalArgumentException("Unknown content type");
        }
        return viewType;
    }

    @GalleryItemViewType
    private int getVideoContentViewType(String contentType) {
        if (contentType.equals("video")) {
            return GalleryItemViewType.YOUTUBE_VIDEO_CONTENT;
        } else {
            return getExoViewType(contentType);
        }
    }

    @GalleryItemViewType
    private static int getExoViewType(String contentType) {
        switch (contentType) {
            case "gif":
            case "gif_caption":
                return GalleryItemViewType.EXO_CONTENT;
            case "video_clip":
            case "coub":
            case "vine":
                return GalleryItemViewType.EXO_COPYRIGHT_AV_CONTENT;
        }
        throw new IllegalArgumentException(contentType + " is not supported");
    }

    /**
     * Case-sensitive test for the six video-like type strings. It calls equals on contentType, so
     * a null argument throws NullPointerException.
     */
    public static boolean isSupportsVideoFormat(String contentType) {
        return contentType.equals("video") ||
                contentType.equals("video_clip") ||
                contentType.equals("coub") ||
                contentType.equals("vine") ||
                contentType.equals("gif") ||
                contentType.equals("gif_caption");
    }
}

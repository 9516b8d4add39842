/*
 * Int codes that GalleryViewTypeProvider returns for gallery list items, grouped by hundreds: 0
 * for unknown, 2 and 3 for image and GIF content, the 100s for ExoPlayer video, 200 for YouTube,
 * the 300s for feed elements, then extras, report, ads, onboarding and the interstitial button.
 * Source retention drops the annotation after compiling, so it only marks int fields, parameters
 * and return values as meant to hold one of these codes.
 */
package mobi.garlavel.gallery.items.recycleview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GalleryItemViewType {
    int UNKNOWN = 0;
    //CONTENT
    int POSTER_CONTENT = 2;
    int GIF_CONTENT = 3;
    //VIDEO CONTENT (ExoPlayer)
    int EXO_CONTENT = 100;
    int EXO_AV_CONTENT = 101;
    int EXO_COPYRIGHT_AV_CONTENT = 102;
    //YouTube CONTENT
    int YOUTUBE_VIDEO_CONTENT = 200;
    //ELEMENTS
    int ELEMENTS_EMAIL_VERIFICATION = 300;
    int ELEMENTS_TRENDING_COMMENTS = 301;
    int ELEMENTS_MAP = 302;
    int ELEMENTS_USERS_TOP = 303;
    int ELEMENT_ASK_TO_SMILE = 304;
    int ELEMENTS_EXPLAIN_UNREADS = 305;
    int ELEMENTS_CREATE_PROFILE = 306;
    int ELEMENTS_UPLOAD_CONTENT = 307;
    int ELEMENTS_TOP_CREATORS = 308;
    int ELEMENTS_OPEN_CHATS_V2 = 309;
    int ELEMENTS_GARLAVEL_X_TRANSITION = 310;
    int ELEMENT_NEW_STUDIO = 311;
    int ELEMENT_SHOP = 312;
    int ELEMENT_SHOP_VARIANT_C = 313;
    int ELEMENT_SHOP_VARIANT_D = 314;
    int ELEMENT_NEW_STUDIO_V2 = 315;
    int ELEMENT_SHOP_SCRATCH_LOTTERY = 316;
    int ELEMENT_SHOP_WHEEL_FORTUNE = 317;
    //REPORT
    int REPORT = 500;
    //EXTRAS
    int COLLECTIVE_ANNOUNCEMENT = 401;
    //ADS
    int NATIVE_AD = 600;
    //ONBOARDING
    int ONBOARDING_ASK_REVIEW = 700;
    //INTERSTITIAL_BUTTON
    int INTERSTITIAL_ON_BUTTON = 800;
}

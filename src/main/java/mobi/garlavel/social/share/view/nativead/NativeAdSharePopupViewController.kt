package mobi.garlavel.social.share.view.nativead

import mobi.garlavel.social.share.view.SharePopupViewController

/**
 * The sheet a native ad in the gallery opens (its actions, such as reporting the ad).
 */
interface NativeAdSharePopupViewController : SharePopupViewController {

    fun showAdNativeSheet()
}

package mobi.garlavel.social.share.view.content

import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.view.SharePopupViewController

/**
 * The share sheet of a content in the gallery.
 */
interface ContentSharePopupViewController : SharePopupViewController {

    /**
     * The full sheet: sharing destinations and content actions.
     */
    fun showAppDataSheet(content: GarlaVel)

    /**
     * The content actions only, without the social destinations.
     */
    fun showAppDataSheetWithoutSocial(content: GarlaVel)

    /**
     * Set in the user's gallery, where the sheet offers the actions on one's own feed.
     */
    fun setUserFeed(isUserFeed: Boolean)
}

package mobi.garlavel.social.share.view.noncontent

import androidx.core.util.Consumer
import mobi.garlavel.social.share.actions.ContentAction
import mobi.garlavel.social.share.link.LinkShareData
import mobi.garlavel.social.share.view.SharePopupViewController

/**
 * The share sheet of things that are not a content: a profile, an explore compilation.
 */
interface NonContentSharePopupViewController : SharePopupViewController {

    /**
     * The sharing destinations; the caller shares by the action picked.
     */
    fun showActionsSheet(onActionSelected: Consumer<ContentAction>)

    /**
     * The sharing destinations for a link; the link is shared by the action picked.
     */
    fun showAppDataActionsSheet(data: LinkShareData)
}

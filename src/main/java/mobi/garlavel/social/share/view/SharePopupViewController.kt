package mobi.garlavel.social.share.view

import mobi.garlavel.arch.commons.Controller

/**
 * Shows a share sheet over a screen. The screen attaches it while shown and detaches it when
 * its view goes; dismissActiveSheet closes the sheet that is open, if any.
 */
interface SharePopupViewController : Controller {

    override fun attach()

    override fun detach()

    fun dismissActiveSheet()
}

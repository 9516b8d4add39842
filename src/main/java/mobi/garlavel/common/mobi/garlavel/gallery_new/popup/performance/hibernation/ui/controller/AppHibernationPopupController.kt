/*
 * Declares how a caller hands the popup controller its view and lifecycle, and reports whether the
 * permission is granted.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.view.AppHibernationPopupView

interface AppHibernationPopupController {
    fun onViewCreated(view: AppHibernationPopupView, lifecycle: Lifecycle)

    fun updatePermissionStatus(isGranted: Boolean)
}

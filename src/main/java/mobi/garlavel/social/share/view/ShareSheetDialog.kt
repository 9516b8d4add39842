/*
 * Builds and shows a bottom sheet listing the sharing items. The adapter gets the image decorator
 * for item pictures and a click callback, and the binder places the list into the inflated layout.
 * The dialog is returned so the caller can close it later.
 */
package mobi.garlavel.social.share.view

import android.app.Activity
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import mobi.garlavel.R
import mobi.garlavel.social.share.actions.ContentAction
import mobi.garlavel.social.share.actions.SharingAdapter
import mobi.garlavel.social.share.actions.SharingData
import mobi.garlavel.social.share.actions.utils.SocialActionsImageDecorator

/**
 * The bottom sheet the share popups show: the entries of [data]; picking one closes the sheet and
 * hands the action to [onActionSelected].
 */
internal object ShareSheetDialog {

    fun show(
        activity: Activity,
        binder: BottomSheetViewBinder,
        imageDecorator: SocialActionsImageDecorator,
        data: SharingData,
        withoutSocialActions: Boolean,
        onActionSelected: (ContentAction) -> Unit
    ): BottomSheetDialog {
        val dialog = BottomSheetDialog(activity)
        // Inflated without a parent; setContentView below gives the view its container.
        val container = LayoutInflater.from(activity).inflate(R.layout.share_sheet, null, false)
        val adapter = SharingAdapter(data.items, imageDecorator) { action ->
            dialog.dismiss()
            // The sheet is dismissed first, so it is already closing when the caller handles the
            // action.
            onActionSelected(action)
        }
        binder.bindBottomSheet(container, adapter, withoutSocialActions)
        dialog.setContentView(container)
        dialog.show()
        return dialog
    }
}

/*
 * Drives the studio loading dialog. It fetches the publishing restriction inside the dialog's
 * lifecycle scope. If publishing is allowed, it opens the studio through StudioNavigator.
 * Otherwise it shows a rewarded-ad fragment or a limit alert, and on a failed fetch it shows an
 * error notification. Each path ends by dismissing the loading dialog with state loss allowed,
 * either at once or when the alert closes.
 */
package mobi.garlavel.common.mobi.garlavel.studio.restrictions

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope
import co.`milavia`.bricks.note.controller.NoteController
import kotlinx.coroutines.launch
import mobi.garlavel.R
import mobi.garlavel.common.extensions.await
import mobi.garlavel.common.extensions.withTimeoutAndContext
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.StudioAdFragment
import mobi.garlavel.studio.StudioNavigator
import mobi.garlavel.studio.ab.StudioCriterion
import mobi.garlavel.util.kotlin.fastLazy
import timber.log.Timber

class StudioLoadingDelegate(
    private val restrictionProvider: StudioRestrictionProvider,
    private val navigator: StudioNavigator,
    studioCriterion: StudioCriterion,
) {
    /**
     * Kept behind a lazy delegate; only the restricted path reads it, through
     * isRewardedPublishEnabled.
     */
    private val rewardedPublishEnabled: Boolean by fastLazy { studioCriterion.isAdRewardedPublishEnabled }

    fun checkStudioRestrictions(dialogFragment: AppCompatDialogFragment) {
        // Tied to the dialog's lifecycle, so the request is cancelled if the fragment is destroyed
        // first.
        dialogFragment.lifecycleScope.launch {
            withTimeoutAndContext {
                // A missing response or missing data field throws here instead of producing null.
                restrictionProvider.getPublishingRestriction()?.data!!
            }.onSuccess { data ->
                if (data.isAllowed) {
                    // requireArguments throws if the dialog was created without an arguments
                    // bundle.
                    openTargetScreen(dialogFragment.requireArguments())
                    dialogFragment.dismissAllowingStateLoss()
                } else {
                    showRestrictionDialog(dialogFragment, data.reason)
                }
            }.onFailure { e ->
                Timber.d(e)
                // On failure the user sees an error notification and the loader closes, so no
                // screen opens.
                NoteController.toasts().showNotification(
                    dialogFragment.activity,
                    R.string.social_nets_error_contact_fail
                )
                dialogFragment.dismissAllowingStateLoss()
            }
        }
    }

    private fun openTargetScreen(bundle: Bundle) {
        // Reads the requested target screen from the dialog's arguments under TARGET_SCREEN_KEY.
        val targetScreen = bundle.getParcelable<StudioTargetScreen?>("TARGET_SCREEN_KEY")

        if (targetScreen == StudioTargetScreen.STUDIO) {
            navigator.openStudioScreen()
        } else {
            navigator.openStudioScreen()
        }
    }


    private suspend fun showRestrictionDialog(
        dialogFragment: AppCompatDialogFragment,
        reason: Reason?,
    ) {
        // The ad fragment appears only when the criterion flag is on and the reason is
        // STUDIO_UPLOAD; for example, CAPTCHA or a null reason goes to the alert.
        if (isRewardedPublishEnabled() && reason == Reason.STUDIO_UPLOAD) {
            dialogFragment.requireActivity().supportFragmentManager.beginTransaction().apply {
                add(
                    android.R.id.content,
                    StudioAdFragment::class.java,
                    null,
                    "StudioAdFragment"
                )
                // Allowing state loss keeps the commit from throwing if the activity has already
                // saved its state.
                commitAllowingStateLoss()
            }
            dialogFragment.dismissAllowingStateLoss()
        } else {
            // In this branch the loader stays open behind the alert and closes only through the
            // dismiss listener below.
            AlertDialog.Builder(dialogFragment.requireActivity())
                .setTitle(R.string.challenge_daily_limit)
                .setMessage(R.string.challenge_post_limit_reached)
                .create().apply {
                    setOnDismissListener { dialogInterface ->
                        dismissOnDialogDismiss(dialogFragment, dialogInterface)
                    }
                }.await(dialogFragment.getString(R.string.general_ok))
        }
    }

    private fun isRewardedPublishEnabled(): Boolean = rewardedPublishEnabled

    private fun dismissOnDialogDismiss(
        dialogFragment: AppCompatDialogFragment,
        dialogInterface: DialogInterface,
    ) {
        dialogFragment.dismissAllowingStateLoss()
    }
}

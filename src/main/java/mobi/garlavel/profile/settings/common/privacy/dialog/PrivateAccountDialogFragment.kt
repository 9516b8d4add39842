/*
 * Builds a plain alert with a title, the private account message and an OK button that only closes
 * it; TAG names it for the fragment manager.
 */
package mobi.garlavel.profile.settings.common.privacy.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import mobi.garlavel.R

/**
 * Tells what a private account means: only the user's subscribers see the user's posts.
 */
class PrivateAccountDialogFragment : DialogFragment() {

    /**
     * Built from resources alone, so a recreated dialog needs no arguments or saved state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.profile_settings_private_account_title)
            .setMessage(R.string.profile_settings_private_account_message)
            .setPositiveButton(R.string.general_ok, null)
            .create()

    companion object {
        val TAG: String = PrivateAccountDialogFragment::class.java.simpleName
    }
}

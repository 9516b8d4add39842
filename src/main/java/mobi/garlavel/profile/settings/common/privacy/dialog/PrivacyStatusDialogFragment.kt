package mobi.garlavel.profile.settings.common.privacy.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import mobi.garlavel.R

/**
 * Tells who can write to the user in the chats, the messaging privacy status the account has now
 * (in the arguments under [ARG_STATUS]).
 */
class PrivacyStatusDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.profile_settings_privacy_status_title)
            .setMessage(requireArguments().getString(ARG_STATUS))
            .setPositiveButton(R.string.general_ok, null)
            .create()

    companion object {
        const val ARG_STATUS = "privacy_status"
        val TAG: String = PrivacyStatusDialogFragment::class.java.simpleName

        fun instance(status: String): PrivacyStatusDialogFragment =
            PrivacyStatusDialogFragment().apply {
                arguments = Bundle().apply { putString(ARG_STATUS, status) }
            }
    }
}

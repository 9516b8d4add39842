package mobi.garlavel.profile.settings.mvi.utils.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import mobi.garlavel.app.Navigator
import mobi.garlavel.rest.content.User

/**
 * Opens the privacy settings of the profile; succeeds when they were changed, with the changed
 * profile under "result.profile".
 */
class PrivacySettingsContract : ActivityResultContract<User, ContractResult>() {

    override fun createIntent(context: Context, input: User): Intent =
        Navigator.navigateToPrivacySettings(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ContractResult =
        ContractResult(resultCode == Activity.RESULT_OK, intent?.getParcelableExtra(RESULT_PROFILE))

    private companion object {
        const val RESULT_PROFILE = "result.profile"
    }
}

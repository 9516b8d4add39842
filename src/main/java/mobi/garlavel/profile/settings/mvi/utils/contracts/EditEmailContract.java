package mobi.garlavel.profile.settings.mvi.utils.contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.garlavel.profile.EmailActionActivity;
import mobi.garlavel.profile.settings.common.EditEmailActivity;

/**
 * Opens the e-mail change with the current address (null when the account has none); succeeds
 * when the address was changed.
 */
public class EditEmailContract extends ActivityResultContract<String, ContractResult> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @Nullable String input) {
        return new Intent(context, EditEmailActivity.class).putExtra(EmailActionActivity.EMAIL_RESET_PASSWORD_EXTRA, input);
    }

    @Override
    public ContractResult parseResult(int resultCode, @Nullable Intent intent) {
        return new ContractResult(resultCode == Activity.RESULT_OK, null);
    }
}

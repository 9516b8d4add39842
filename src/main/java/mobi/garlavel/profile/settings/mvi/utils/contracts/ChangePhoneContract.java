package mobi.garlavel.profile.settings.mvi.utils.contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.garlavel.app.Navigator;

/**
 * Opens the phone number settings with the current number (null when the account has none);
 * succeeds when the number was changed.
 */
public class ChangePhoneContract extends ActivityResultContract<String, ContractResult> {

    public static final String EXTRA_PHONE = "intent.phone";

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @Nullable String input) {
        return Navigator.navigateToPhoneSettings(context).putExtra(EXTRA_PHONE, input);
    }

    @Override
    public ContractResult parseResult(int resultCode, @Nullable Intent intent) {
        return new ContractResult(resultCode == Activity.RESULT_OK, null);
    }
}

/*
 * Starts verification screens for a result and classifies REST failures. Both
 * startVerificationForResult overloads build the same intent through prepareVerificationIntent;
 * they differ only in whether an activity or a fragment launches it. The two checks reduce either
 * an HTTP code or an error object to a boolean.
 */
package mobi.garlavel.rest.retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.milavia.bricks.utils.HttpResponseCode;

import mobi.garlavel.rest.content.FunCorpRestError;

public class RestErrorHelper {

    public static final String VERIFICATION_RESULT_CODE_EXTRA = "VERIFICATION_RESULT_CODE_EXTRA";

    public static final int VERIFICATION_RESULT_CODE = 376;

    public static final int NEW_CAPTCHA_VERIFICATION_RESULT_CODE = 377;

    /**
     * Callers pass the same resultCode as the request code. The launched activity can read it from
     * the extra, and the launcher can match it in its result callback.
     */
    private static Intent prepareVerificationIntent(Context context, Class<?> activityClass, String intentKey, String url, int resultCode) {
        return new Intent(context, activityClass)
                .putExtra(intentKey, url)
                .putExtra(VERIFICATION_RESULT_CODE_EXTRA, resultCode);
    }

    public static void startVerificationForResult(Activity activity, Class<?> activityClass, String intentKey, String url, int resultCode) {
        final Intent verificationIntent = prepareVerificationIntent(activity, activityClass, intentKey, url, resultCode);
        activity.startActivityForResult(verificationIntent, resultCode);
    }

    public static void startVerificationForResult(Fragment fragment, Class<?> activityClass, String intentKey, String url, int resultCode) {
        // Expects the fragment to be attached, since the intent is built from its context.
        final Context context = fragment.getContext();
        final Intent verificationIntent = prepareVerificationIntent(context, activityClass, intentKey, url, resultCode);
        fragment.startActivityForResult(verificationIntent, resultCode);
    }

    @Nullable
    public static String getVerificationUrl(@Nullable FunCorpRestError restError) {
        return Captcha.extractVerificationUrl(restError);
    }

    public static boolean isFailureAuthorization(int responseCode) {
        // Only an exact match with the UNAUTHORIZED constant's code returns true; every other code
        // returns false.
        return responseCode == HttpResponseCode.UNAUTHORIZED.getCode();
    }

    public static boolean isFailureVerification(@Nullable FunCorpRestError restError) {
        // A null error, or an error from which no URL can be extracted, gives false.
        return getVerificationUrl(restError) != null;
    }
}

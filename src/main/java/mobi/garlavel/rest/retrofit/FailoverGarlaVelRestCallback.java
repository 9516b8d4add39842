/*
 * Base for REST callbacks that react to failures. On an error response it ignores code 0 and lets
 * the parent handle invalid_grant. It then starts CaptchaActivity for verification failures, opens
 * AuthActivity when RestErrorHelper classes the code as an authorization failure, and otherwise
 * reports the HTTP error. Network errors go straight to the reporter, and onStart prepares it
 * before each request. The fragment or activity target is recovered from the subscriber by type
 * checks, so subscribers of other types get no redirect.
 */
package mobi.garlavel.rest.retrofit;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.milavia.bricks.nets.NetError;
import co.milavia.bricks.subscribe.Subscriber;

import mobi.garlavel.app.GarlaVelApplication;
import mobi.garlavel.captcha.presentation.activity.CaptchaActivity;
import mobi.garlavel.rest.GarlaVelRestErrorReporter;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.social.auth.AuthActivity;
import mobi.garlavel.util.SnackHelper;

/**
 * Use this to handle failover (if something failed, do something else)
 * <p>
 * By default it shows network errors
 */
public abstract class FailoverGarlaVelRestCallback<Result, V extends Subscriber> extends GarlaVelRestCallback<Result, V> {

    /**
     * One reporter is shared by all requests made through this callback; useToasts and
     * useWithCoordinator change it in place.
     */
    private final GarlaVelRestErrorReporter<V> mErrorReporter;

    /**
     * The default reporter is built from GarlaVelApplication.instance, which must already be set
     * when this callback is created.
     */
    public FailoverGarlaVelRestCallback() {
        this(new GarlaVelRestErrorReporter<V>(GarlaVelApplication.instance));
    }

    public FailoverGarlaVelRestCallback(@IdRes int coordinatorId) {
        this(new GarlaVelRestErrorReporter<V>(GarlaVelApplication.instance, coordinatorId));
    }

    public FailoverGarlaVelRestCallback(SnackHelper snackHelper) {
        this(new GarlaVelRestErrorReporter<V>(GarlaVelApplication.instance, snackHelper));
    }

    public FailoverGarlaVelRestCallback(@NonNull GarlaVelRestErrorReporter<V> errorReporter) {
        mErrorReporter = errorReporter;
    }


    /**
     * Change error reporter behavior to use toasts
     *
     * @return this callback
     */
    public FailoverGarlaVelRestCallback<Result, V> useToasts() {
        mErrorReporter.useToasts();
        return this;
    }

    public FailoverGarlaVelRestCallback<Result, V> useWithCoordinator(@IdRes int coordinatorId) {
        mErrorReporter.useWithCoordinator(coordinatorId);
        return this;
    }

    @CallSuper
    @Override
    public void onStart(V subscriber) {
        mErrorReporter.prepare();
    }

    @CallSuper
    @Override
    public void onErrorResponse(V subscriber, int errorCode, @Nullable FunCorpRestError error) {
        // Code 0 returns before super runs, so the invalid_grant check and every redirect are
        // skipped for it.
        if (errorCode == 0) {
            // no report here
            return;
        }
        super.onErrorResponse(subscriber, errorCode, error);
        // Verification is checked before authorization and returns early, so a captcha error is
        // neither redirected to login nor reported.
        if (error != null && RestErrorHelper.isFailureVerification(error)) {
            onFailureVerification(subscriber, RestErrorHelper.getVerificationUrl(error));
            return;
        }
        if (RestErrorHelper.isFailureAuthorization(errorCode)) {
            onFailureAuthorization(subscriber);
        } else {
            mErrorReporter.onHttpError(subscriber, errorCode, error);
        }
    }

    private void onFailureVerification(V subscriber, String url) {
        // A fragment subscriber launches the captcha screen from the fragment itself. Otherwise
        // the host activity is used, and when there is neither, nothing starts.
        Fragment fragment = getTargetAsFragment(subscriber);
        if (fragment != null) {
            RestErrorHelper.startVerificationForResult(fragment, CaptchaActivity.class, "intent.url", url, RestErrorHelper.VERIFICATION_RESULT_CODE);
        } else {
            FragmentActivity hostActivity = getTargetAsFragmentActivity(subscriber);
            if (hostActivity != null) {
                RestErrorHelper.startVerificationForResult(hostActivity, CaptchaActivity.class, "intent.url", url, RestErrorHelper.VERIFICATION_RESULT_CODE);
            }
        }
    }

    private void onFailureAuthorization(V subscriber) {
        // For a Fragment subscriber this is its current activity, which is null when the fragment
        // is detached, so no login screen opens then.
        Activity activity = getTargetAsFragmentActivity(subscriber);
        if (activity != null) {
            Intent intent = AuthActivity.createAuthIntent(activity, "response_401");
            activity.startActivity(intent);
        }
    }

    protected static <Target> Fragment getTargetAsFragment(Target target) {
        if (target instanceof Fragment) {
            return (Fragment) target;
        }
        return null;
    }

    /**
     * Fragment is tested first, so a fragment maps to its host activity; any other type, including
     * null, yields null.
     */
    protected static <Target> FragmentActivity getTargetAsFragmentActivity(Target target) {
        if (target instanceof Fragment) {
            return ((Fragment) target).getActivity();
        }
        if (target instanceof FragmentActivity) {
            return ((FragmentActivity) target);
        }
        return null;
    }

    @CallSuper
    @Override
    public void onNetError(V subscriber, NetError error) {
        // Network errors bypass the captcha and authorization paths entirely.
        mErrorReporter.report(subscriber, error);
    }
}

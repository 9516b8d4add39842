/*
 * Routes failures of a simple REST callback to one GarlaVelRestErrorReporter. onStart prepares it,
 * network errors are reported, and HTTP errors go to the parent first and then to the reporter.
 * The reporter defaults to one built from GarlaVelApplication.instance. useToasts and
 * useWithCoordinator adjust it and return this for chaining.
 */
package mobi.garlavel.rest.retrofit;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import co.milavia.bricks.nets.NetError;
import co.milavia.bricks.nets.http.SimpleRestCallback;
import co.milavia.bricks.subscribe.Subscriber;

import mobi.garlavel.app.GarlaVelApplication;
import mobi.garlavel.rest.GarlaVelRestErrorReporter;
import mobi.garlavel.rest.content.FunCorpRestError;

/**
 * Unlike FailoverGarlaVelRestCallback, there are no captcha or auth redirects and no invalid_grant
 * handling: every HTTP error code, including 0, goes to the reporter.
 */
public abstract class FailoverRestCallback<Result, V extends Subscriber>
        extends SimpleRestCallback<Result, FunCorpRestError, V> {

    /**
     * The field is not final but is assigned only in the constructor, and every method below
     * dereferences it directly.
     */
    private GarlaVelRestErrorReporter<V> errorReporter;

    public FailoverRestCallback() {
        this(new GarlaVelRestErrorReporter<V>(GarlaVelApplication.instance));
    }

    public FailoverRestCallback(@IdRes int coordinatorId) {
        this(new GarlaVelRestErrorReporter<V>(GarlaVelApplication.instance, coordinatorId));
    }

    public FailoverRestCallback(GarlaVelRestErrorReporter<V> errorReporter) {
        this.errorReporter = errorReporter;
    }

    @CallSuper
    @Override
    public void onStart(V context) {
        errorReporter.prepare();
    }

    @CallSuper
    @Override
    public void onNetError(V context, NetError error) {
        errorReporter.report(context, error);
    }

    @CallSuper
    @Override
    public void onErrorResponse(V context, int errorCode, @Nullable FunCorpRestError data) {
        // Parent handling runs before the reporter is told, and @CallSuper means subclasses
        // overriding this must call super to keep the report.
        super.onErrorResponse(context, errorCode, data);
        errorReporter.onHttpError(context, errorCode, data);
    }

    public FailoverRestCallback<Result, V> useToasts() {
        errorReporter.useToasts();
        return this;
    }

    public FailoverRestCallback<Result, V> useWithCoordinator(@IdRes int coordinatorId) {
        errorReporter.useWithCoordinator(coordinatorId);
        return this;
    }
}

/*
 * Base callback for responses wrapped in RestResponse. On success it lets the parent run, passes
 * content.data to an optional ResponseDataConsumer, and forwards any notifications to a
 * RestNotificationManager. On a 401 whose error is "invalid_grant" it calls
 * onInvalidGrantCallback, which by default clears the auth session. Subclasses can override either
 * hook.
 */
package mobi.garlavel.rest.retrofit;

import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.milavia.bricks.nets.http.SimpleRestCallback;
import co.milavia.bricks.subscribe.Subscriber;
import co.milavia.bricks.utils.HttpResponseCode;

import mobi.garlavel.app.notifications.RestNotificationManager;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.RestNotification;
import mobi.garlavel.social.auth.AuthSessionManager;

/**
 * Callback for garlaVel responses that passes response data and notifications on
 */
public abstract class GarlaVelRestCallback<V, T extends Subscriber>
        extends SimpleRestCallback<RestResponse<V>, FunCorpRestError, T> {

    /**
     * The default constructor takes this from RestNotificationManager.get(). It may be null when
     * passed explicitly, which onNotification tolerates.
     */
    private final RestNotificationManager notificationManager;

    /**
     * Stays null unless setResponseDataConsumer is called, and passing null turns delivery off
     * again.
     */
    @Nullable
    private ResponseDataConsumer<V> mConsumer;

    public GarlaVelRestCallback() {
        this(RestNotificationManager.get());
    }

    public GarlaVelRestCallback(RestNotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    /**
     * Sets a consumer that receives the response data
     */
    public void setResponseDataConsumer(ResponseDataConsumer<V> consumer) {
        mConsumer = consumer;
    }

    @CallSuper
    @Override
    public void onSuccessResponse(T subscriber, int statusCode, RestResponse<V> content) {
        super.onSuccessResponse(subscriber, statusCode, content);
        // The consumer receives content.data, so it is called only when content is non-null.
        if (mConsumer != null && content != null) {
            mConsumer.consume(content.data);
        }
        // Notifications are forwarded after the consumer runs, and only when the server sent some.
        if (content != null && content.notifications != null) {
            onNotification(content.notifications);
        }
    }

    protected void onNotification(@NonNull RestNotification notification) {
        if (notificationManager != null) {
            notificationManager.onNotification(notification);
        }
    }

    @CallSuper
    @Override
    public void onErrorResponse(T subscriber, int errorCode, @Nullable FunCorpRestError content) {
        // Both the 401 code and the exact "invalid_grant" error string are required; a 401 with
        // another error or with no body leaves the session intact.
        if (content != null && errorCode == HttpResponseCode.UNAUTHORIZED.getCode() && TextUtils.equals(content.error, "invalid_grant")) {
            onInvalidGrantCallback();
        }
    }

    protected void onInvalidGrantCallback() {
        AuthSessionManager.getSession().clear();
    }
}

/*
 * Checked exception carrying a Reason and an optional description, built from REST results or
 * errors through the static create methods.
 */
package mobi.garlavel.messenger.backend.errors;

import androidx.annotation.Nullable;

import co.milavia.bricks.nets.rest.RestCallResult;

import mobi.garlavel.rest.content.FunCorpRestError;

public class MessengerException extends Exception {

    public enum Reason {
        NETWORK_ERROR_400,
        NETWORK_ERROR_401,
        NETWORK_ERROR_403,
        NETWORK_ERROR_404,
        INNER_ERROR
    }

    private final Reason reason;

    @Nullable
    private final String errorDescription;

    public MessengerException() {
        this((String) null);
    }

    public MessengerException(@Nullable String errorDescription) {
        reason = Reason.INNER_ERROR;
        this.errorDescription = errorDescription;
    }


    /**
     * Returns null for a successful call, meaning no error. A null result or a failure without an
     * error body gives INNER_ERROR with no description. A failure with a body takes its reason
     * from the body's status.
     */
    @Nullable
    public static MessengerException create(@Nullable RestCallResult<?, FunCorpRestError> restCallResult) {
        if (restCallResult == null) {
            return new MessengerException();
        }

        if (restCallResult.isSuccessful()) {
            return null;
        }

        if (restCallResult.getError() != null) {
            return new MessengerException(restCallResult.getError());
        }

        return new MessengerException();
    }

    /**
     * A null error yields null rather than an exception.
     */
    @Nullable
    public static MessengerException create(@Nullable FunCorpRestError error) {
        if (error == null) {
            return null;
        }

        return new MessengerException(error);
    }

    /**
     * Reason comes from the status, e.g. 403 gives NETWORK_ERROR_403, and the description is
     * copied from the error body.
     */
    private MessengerException(FunCorpRestError errorResponse) {
        reason = ErrorUtils.reasonFromError(errorResponse);
        errorDescription = errorResponse.errorDescription;
    }

    public Reason getError() {
        return reason;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}

/*
 * Turns a REST error's HTTP status into a MessengerException.Reason.
 */
package mobi.garlavel.messenger.backend.errors;

import mobi.garlavel.rest.content.FunCorpRestError;

public class ErrorUtils {

    private ErrorUtils() {

    }

    /**
     * errorResponse must be non-null; its status field is read directly.
     */
    static MessengerException.Reason reasonFromError(FunCorpRestError errorResponse) {
        return reasonForStatus(errorResponse.status);
    }

    /**
     * Only four codes are mapped, e.g. 404 gives NETWORK_ERROR_404, while 500 or any unlisted code
     * gives INNER_ERROR.
     */
    private static MessengerException.Reason reasonForStatus(int statusCode) {
        switch (statusCode) {
            case 400:
                return MessengerException.Reason.NETWORK_ERROR_400;
            case 401:
                return MessengerException.Reason.NETWORK_ERROR_401;
            case 403:
                return MessengerException.Reason.NETWORK_ERROR_403;
            case 404:
                return MessengerException.Reason.NETWORK_ERROR_404;
            default:
                return MessengerException.Reason.INNER_ERROR;
        }
    }
}

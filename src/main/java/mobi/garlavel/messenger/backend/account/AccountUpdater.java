/*
 * Fetches the current account from the REST backend on a network executor, saves the returned user
 * into the auth session and reports success or error to every registered listener. AsyncTask
 * delivers the result on the main thread, where the in-flight flag is also cleared. Calls made
 * while a fetch runs are dropped.
 */
package mobi.garlavel.messenger.backend.account;

import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import co.milavia.bricks.extras.threads.BricksExecutors;
import co.milavia.bricks.nets.rest.RestCallResult;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.social.auth.AuthSessionManager;

/**
 * Used for manual forced update current account.
 */
@Singleton
public class AccountUpdater {

    private final Set<AccountUpdaterListener> listeners = new ArraySet<>();

    /**
     * True from updateAccount() until onPostExecute finishes, so at most one request is in flight.
     */
    private boolean updating = false;

    @Inject
    public AccountUpdater() {

    }

    private void notifyError() {

        Set<AccountUpdaterListener> listenersCopy = new ArraySet<>(listeners);

        for (AccountUpdaterListener listener : listenersCopy) {
            listener.onError();
        }
    }

    private void notifySuccess(User user) {

        // The session is updated before any listener runs, so listeners reading the session see
        // the new user.
        AuthSessionManager.getSession().setUserInfo(user);

        Set<AccountUpdaterListener> listenersCopy = new ArraySet<>(listeners);

        for (AccountUpdaterListener listener : listenersCopy) {
            listener.onSuccess(user);
        }
    }

    public void updateAccount() {
        // A repeat call during a fetch returns at once; its caller still gets the outcome through
        // the listeners of the running task.
        if (updating) {
            return;
        }
        updating = true;
        AccountUpdateTask task = new AccountUpdateTask();
        task.executeOnExecutor(BricksExecutors.NETWORK_THREAD_POOL_EXECUTOR);
    }

    private class AccountUpdateTask extends AsyncTask<Void, Void, RestCallResult<RestResponse<User>, FunCorpRestError>> {

        @Override
        protected void onPostExecute(RestCallResult<RestResponse<User>, FunCorpRestError> restCallResult) {
            super.onPostExecute(restCallResult);
            RestResponse<User> responseResult = restCallResult.getResult();

            // A successful call with no response body is reported as an error.
            if (restCallResult.isSuccessful() && responseResult != null) {
                notifySuccess(responseResult.data);
            } else {
                notifyError();
            }
            // Cleared only after listeners ran, so an updateAccount() made from inside a listener
            // is ignored.
            updating = false;
        }

        @Override
        protected RestCallResult<RestResponse<User>, FunCorpRestError> doInBackground(Void... voids) {
            // Blocking request; it runs on the network executor thread, not the main thread.
            return GarlaVelRestRequest.Account.getSync();
        }
    }

    public void addAccountUpdaterListener(@NonNull AccountUpdaterListener listener) {
        listeners.add(listener);
    }

    public void removeAccountUpdaterListener(@NonNull AccountUpdaterListener listener) {
        listeners.remove(listener);
    }

    public interface AccountUpdaterListener {
        void onSuccess(User user);

        void onError();
    }
}

/*
 * Keeps this device's push token registered with the server and throttles repeat registrations.
 * requestUpdate and onNewToken both reset the persisted registration state to -1 and start one Rx
 * chain. That chain takes the given token or fetches one from FirebaseMessaging, PUTs it to the
 * server, and then, on the main thread, records the success or schedules the push register job
 * through JobRunnerProxy. Failures at either step travel down the chain as (token, error) Pairs,
 * not as Rx errors. Starting a new attempt cancels the queued job and disposes the running chain,
 * and only a success sets the state to 0 and restarts the 20-minute window.
 */
package mobi.garlavel.push.register;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.ListenableWorker;

import co.milavia.bricks.SoftAssert;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Pair;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.jobs.configuration.JobRunnerProxy;
import mobi.garlavel.jobs.logs.PushRegisterLog;
import mobi.garlavel.operation.download.CancelException;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;
import mobi.garlavel.util.google.PlayServicesAvailabilityController;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

/**
 * lastRequestTime, registrationState, disposable and requestId are per instance, so the throttle
 * and the cancel-previous behaviour cover all callers only while one shared instance is used.
 */
@Singleton
public class PushRegisterManager {

    /**
     * 20 minutes is 1,200,000 ms. It is compared against SystemClock.elapsedRealtime differences,
     * which keep counting through deep sleep and are unaffected by wall-clock changes.
     */
    private static final long requestInterval = TimeUnit.MINUTES.toMillis(20);
    /**
     * 0 means no successful registration in this process yet. The value is set only by
     * updateLastRequest(true) and is held in memory only, so a new process starts unthrottled.
     */
    private long lastRequestTime = 0;
    // -2: not read from prefs yet, -1: registration not done, 0: registration done
    private int registrationState = -2;


    private Prefs prefs;
    private PushRegisterAnalytics analytics;
    private JobRunnerProxy jobRunnerProxy;
    private PushTokenStorage pushTokenStorage;
    private Context context;
    /**
     * The running registration chain, or null. It is replaced in subscribeRegistration and set
     * back to null by that chain's doFinally or by cancelPendingRequest.
     */
    private Disposable disposable = null;
    private PushRegisterLog log;
    /**
     * Id of the current attempt, renewed by cancelPendingRequest and passed to every log call of
     * that attempt; it is null until the first attempt starts.
     */
    private String requestId = null;

    @Inject
    public PushRegisterManager(
            Context context,
            JobRunnerProxy jobRunnerProxy,
            Prefs prefs,
            PushTokenStorage pushTokenStorage,
            PushRegisterAnalytics analytics,
            PushRegisterLog log
    ) {
        this.prefs = prefs;
        this.jobRunnerProxy = jobRunnerProxy;
        this.pushTokenStorage = pushTokenStorage;
        this.analytics = analytics;
        this.log = log;
        this.context = context;
    }

    /**
     * A cold Observable: each subscription makes a new getToken call, and nothing is requested
     * before that. An exception thrown by onTokenRequestSuccess inside doOnNext also reaches
     * onTokenRequestError, because doOnError sits after it.
     */
    public Observable<String> getRegisterId(boolean byApp) {
        return Observable.<String>create(PushRegisterManager::requestFirebaseToken)
                .doOnSubscribe(disposable -> trackRequestStart(byApp, disposable))
                .doOnNext(token -> onTokenRequestSuccess(byApp, token))
                .doOnError(this::onTokenRequestError);
    }

    /**
     * Nothing ties the emitter's disposal to the Task, so the getToken request runs to its end
     * even after the subscriber disposes.
     */
    private static void requestFirebaseToken(final ObservableEmitter<String> emitter) throws Exception {
        // DirectExecutor runs the listeners on the thread that finishes the Task instead of the
        // main thread. The complete listener also fires after a failure or cancel, but onComplete
        // is ignored once the emitter has terminated. tryOnError keeps a late error from reaching
        // the global RxJava error handler after disposal.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(DirectExecutor.INSTANCE, token -> emitFirebaseToken(emitter, token))
                .addOnFailureListener(DirectExecutor.INSTANCE, emitter::tryOnError)
                .addOnCanceledListener(DirectExecutor.INSTANCE, () -> emitCancel(emitter))
                .addOnCompleteListener(DirectExecutor.INSTANCE, task -> emitComplete(emitter, task));
    }

    private static void emitFirebaseToken(ObservableEmitter<String> emitter, String token) {
        // An empty token is reported as an error. subscribeRegistration then turns it into a
        // (null, error) pair that schedules the job, and no PUT with an empty value is made.
        if (token.isEmpty()) {
            emitter.tryOnError(new NullPointerException("Firebase token is empty"));
        } else {
            emitter.onNext(token);
        }
    }

    private static void emitCancel(ObservableEmitter<String> emitter) {
        // CancelException lets onTokenRequestError count a cancel separately from a failure.
        emitter.tryOnError(new CancelException("Token get canceled"));
    }

    private static void emitComplete(ObservableEmitter<String> emitter, Task<String> task) {
        // After a success, this ends the stream, so the flatMap in subscribeRegistration can
        // complete once the server call finishes.
        emitter.onComplete();
    }

    private void onTokenRequestSuccess(boolean byApp, String token) throws Exception {
        // The token is saved as received before it reaches the server; the sent token is saved
        // only in onUpdateSuccess.
        pushTokenStorage.setReceivePushToken(token, byApp);
        analytics.trackTokenRequestByAppSuccess(token);
    }

    private void onTokenRequestError(Throwable throwable) throws Exception {
        // Throwable messages may be null, so analytics gets a fixed text instead.
        String message = throwable.getMessage() != null ? throwable.getMessage() : "Message is empty";
        if (throwable instanceof CancelException) {
            analytics.trackTokenRequestByAppCanceled(message);
        } else {
            analytics.trackTokenRequestByAppFailed(message);
        }
    }

    /**
     * When called from onUpdateResult, this runs on the main thread. IOExceptions are only
     * tracked. Any other throwable, including the retrofit HttpException built in
     * mapServerResponse, is also reported through SoftAssert.fail.
     */
    public void onUpdateFailed(Throwable throwable, Boolean byApp, String requestId) {
        analytics.trackTokenUpdateJobFailed(throwable.getMessage() != null ? throwable.getMessage() : "Message is empty", byApp);
        if (!(throwable instanceof IOException)) {
            SoftAssert.fail(throwable);
        }
        updateLastRequest(false);
        log.logErrorRxChain(throwable, Thread.currentThread().getName(), requestId);
    }

    public void onUpdateSuccess(String token, Boolean byApp, String requestId) {
        Timber.tag("FCM").d("update success for token %s", token);
        // logTokenCreatedOrUpdated runs before setSentPushToken, so its hasNoTokenInStorage check
        // sees storage as it was before this success is written.
        logTokenCreatedOrUpdated(token, byApp, requestId);
        pushTokenStorage.setSentPushToken(token);
        updateLastRequest(true);
        log.logUpdateTokenStateSuccess(token, Thread.currentThread().getName(), requestId);
    }

    private void logTokenCreatedOrUpdated(String token, Boolean byApp, String requestId) {
        // The choice between the created and updated events rests only on whether getPushToken
        // returns null.
        if (hasNoTokenInStorage()) {
            analytics.trackTokenCreated(token, byApp);
            log.logTrackTokenCreated(token, Thread.currentThread().getName(), requestId);
        } else {
            analytics.trackTokenUpdated(token, byApp);
            log.logTrackTokenUpdated(token, Thread.currentThread().getName(), requestId);
        }
    }

    private void updateLastRequest(boolean success) {
        // Only a success moves lastRequestTime and marks registration done. After a failure, the
        // state stays -1, so needRegister stays true.
        if (success) {
            lastRequestTime = SystemClock.elapsedRealtime();
            setRegistrationState(0);
        }
    }

    /**
     * With a success at elapsedRealtime 1,000,000 ms, a call at 2,000,000 (1,000,000 ms later)
     * does nothing, while one at 2,300,000 (1,300,000 > 1,200,000) starts an attempt. A call
     * exactly 1,200,000 ms later is still skipped. No token is passed, so Firebase is asked for
     * one, and every flag is false.
     */
    public void requestUpdate() {
        Timber.tag("FCM").d("requested update");
        if (lastRequestTime == 0 || SystemClock.elapsedRealtime() - lastRequestTime > requestInterval) {
            resetAndRegister(null, false, false, false);
        }
    }

    /**
     * Stores the given token as received with byApp true and registers it without asking Firebase
     * again. This path skips the 20-minute throttle and sets all three flags, so a failure
     * schedules the job with reportInstallIfChanged true.
     */
    public void onNewToken(@NonNull String token) {
        pushTokenStorage.setReceivePushToken(token, true);
        analytics.trackFcmRefreshToken(token);
        Timber.tag("FCM").d("requested update for token %s", token);
        resetAndRegister(token, true, true, true);
    }

    /**
     * Memory and prefs are written together so the state survives a restart.
     */
    private void setRegistrationState(int state) {
        registrationState = state;
        prefs.putInt("pref.push.registration_state", registrationState);
    }

    private int getRegistrationState() {
        // Prefs are read once per process. A missing key gives -1, so a fresh install counts as
        // not registered.
        if (registrationState == -2) {
            registrationState = prefs.getInt("pref.push.registration_state", -1);
        }
        return registrationState;
    }


    public @Nullable
    String getPushToken() {
        return pushTokenStorage.getPushToken();
    }


    /**
     * Setting -1 before the attempt means an attempt that never succeeds, including one skipped
     * for lack of Play services, leaves needRegister true, even after a restart.
     */
    private void resetAndRegister(@Nullable String token, boolean reportInstallIfChanged, boolean forceRegister, boolean isManaInitiatedUpdate) {
        setRegistrationState(-1);
        tryRegister(token, reportInstallIfChanged, forceRegister, isManaInitiatedUpdate);
    }

    private void tryRegister(@Nullable String token, boolean reportInstallIfChanged, boolean forceRegister, boolean isManaInitiatedUpdate) {
        boolean needForceRegistration = getRegistrationState() != 0;
        if (needForceRegistration || forceRegister) {
            boolean playServicesAvailable = isPlayServicesAvailable();
            analytics.trackPushTokenAvailability(playServicesAvailable, isManaInitiatedUpdate);
            // Without Play services, a token can still be sent if the caller supplied one. With
            // neither, the method returns after tracking availability only.
            if (!playServicesAvailable && token == null) {
                return;
            }

            // A supplied token skips the Firebase request: Observable.just emits it and completes,
            // so only the server PUT runs.
            Observable<String> source = token == null ? getRegisterId(isManaInitiatedUpdate) : Observable.just(token);
            subscribeRegistration(source, reportInstallIfChanged, isManaInitiatedUpdate);
        }
    }

    private void subscribeRegistration(Observable<String> source, boolean reportInstallIfChanged, boolean isManaInitiatedUpdate) {
        // The queued job is cancelled and the running chain is disposed, so an older attempt never
        // reports a result under the new requestId.
        cancelPendingRequest();
        // Uses the requestId that cancelPendingRequest has just created.
        log.logStart(requestId, Thread.currentThread().getName());
        // The source is subscribed on the io scheduler, and results, with every state change in
        // onUpdateResult, arrive on the main thread. Source errors become (null, error) pairs
        // before flatMap, and sendTokenToServer converts its own errors, so failures reach the
        // subscriber as values.
        disposable = source.
                map(PushRegisterManager::toSuccessPair)
                .onErrorResumeNext(PushRegisterManager::toErrorPair)
                .flatMap(pair -> handleTokenResult(isManaInitiatedUpdate, pair))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::clearDisposable)
                .subscribe(pair -> onUpdateResult(isManaInitiatedUpdate, reportInstallIfChanged, pair));
    }

    /**
     * Runs once per chain, on termination or disposal, so a finished chain is not disposed again
     * by the next cancelPendingRequest.
     */
    private void clearDisposable() {
        disposable = null;
    }

    /**
     * Only a pair with no error goes on to the server PUT; a failure pair is passed on as (null,
     * error).
     */
    private ObservableSource<Pair<String, Throwable>> handleTokenResult(boolean isManaInitiatedUpdate, Pair<String, Throwable> pair) {
        if (pair.getSecond() == null) {
            return sendTokenToServer(pair.getFirst(), isManaInitiatedUpdate);
        } else {
            return Observable.just(new Pair<>(null, pair.getSecond()));
        }
    }

    private void cancelPendingRequest() {
        // A job scheduled by an earlier failure is dropped in favour of this attempt.
        jobRunnerProxy.getJobRunner().cancelPushRegisterJob();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // A new Random on each call gives an int that may be negative or repeat; it only groups
        // the log lines of one attempt.
        requestId = String.valueOf(new Random().nextInt());
    }

    /**
     * isFcmAction receives isManaInitiatedUpdate. requestId is read from the field, and it still
     * matches this chain because starting another attempt disposes this one first.
     */
    private void onUpdateResult(boolean isFcmAction, boolean isReportInstallIfChanged, Pair<String, Throwable> pair) {
        if (pair.getSecond() == null) {
            this.onUpdateSuccess(pair.getFirst(), isFcmAction, requestId);
        } else {
            this.onUpdateFailed(pair.getSecond(), isFcmAction, requestId);
            // pair.getFirst() is null when the failure came before any token was obtained, and
            // holds the token when the server step failed; the job receives it as is.
            jobRunnerProxy.getJobRunner().runPushRegisterJob(pair.getFirst(), isReportInstallIfChanged, isFcmAction);
        }
        // ListenableWorker.Result values serve only as log markers here; nothing is returned to
        // WorkManager.
        log.logFinish(pair.getSecond() == null ? ListenableWorker.Result.success() : ListenableWorker.Result.failure(), requestId, Thread.currentThread().getName());
    }

    /**
     * Success and failure share the (token, error) Pair shape; after toSuccessPair or toErrorPair
     * exactly one side is non-null.
     */
    private static Pair<String, Throwable> toSuccessPair(String token) throws Exception {
        return new Pair<>(token, null);
    }

    private static ObservableSource<Pair<String, Throwable>> toErrorPair(Throwable error) throws Exception {
        return Observable.just(new Pair<>(null, error));
    }

    /**
     * Sends the token under the field name token_gcm and folds every outcome into a Pair that
     * keeps the token. A non-2xx response becomes (token, HttpException), a thrown error becomes
     * (token, error), and only a clean success fires the success event.
     */
    private Observable<Pair<String, Throwable>> sendTokenToServer(String token, Boolean isFcmAction) {
        return GarlaVelRestRequestRx.App.INSTANCE.putPushToken("token_gcm", token)
                .map(response -> mapServerResponse(token, isFcmAction, response))
                .onErrorResumeNext(throwable -> {
                    return onServerError(token, isFcmAction, throwable);
                })
                .doOnNext(pair -> trackServerUpdateSuccess(isFcmAction, pair));
    }

    private Pair<String, Throwable> mapServerResponse(String token, Boolean isFcmAction, Response<?> response) throws Exception {
        // Because a Response is returned, a 4xx or 5xx answer arrives as a normal value and is
        // turned into an HttpException here. For example, code 500 is tracked with 500 and the
        // response message.
        if (!response.isSuccessful()) {
            analytics.trackTokenUpdateOnServerRequestFailed(token, response.code(), response.message(), isFcmAction);
            return new Pair<>(token, new HttpException(response));
        } else {
            return new Pair<>(token, null);
        }
    }

    /**
     * The token stays in the pair so that a job scheduled by onUpdateResult receives it.
     */
    private ObservableSource<Pair<String, Throwable>> onServerError(String token, Boolean isFcmAction, Throwable throwable) throws Exception {
        // -1 marks a failure without an HTTP response
        analytics.trackTokenUpdateOnServerRequestFailed(token, -1, throwable.getMessage() != null ? throwable.getMessage() : "Message is empty", isFcmAction);
        return Observable.just(new Pair<>(token, throwable));
    }

    private void trackServerUpdateSuccess(Boolean isFcmAction, Pair<String, Throwable> pair) throws Exception {
        if (pair.getSecond() == null) {
            analytics.trackTokenUpdateOnServerRequestSuccess(pair.getFirst(), isFcmAction);
        }
    }

    public boolean hasNoTokenInStorage() {
        return getPushToken() == null;
    }

    private void trackRequestStart(boolean isFcmAction, Disposable disposable) throws Exception {
        analytics.trackTokenRequestByApp(isFcmAction);
    }

    private boolean isPlayServicesAvailable() {
        return PlayServicesAvailabilityController.Companion.isGooglePlayServicesAvailable(context);
    }

    /**
     * True from every reset until a success is recorded; a missing prefs key also counts as
     * needing registration.
     */
    public boolean needRegister() {
        return getRegistrationState() != 0;
    }

    /**
     * An {@link Executor} that directly executes tasks on the calling thread.
     */
    private static class DirectExecutor implements Executor {

        /**
         * One shared instance serves all four Task listeners; the executor holds no state.
         */
        static DirectExecutor INSTANCE = new DirectExecutor();

        @Override
        public void execute(Runnable command) {
            command.run();
        }
    }
}

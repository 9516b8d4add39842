/*
 * Decides the user's region during splash. requestRegionIfNeeded() asks the geo-IP backend and
 * falls back to the SIM or local region on timeout or error. It then waits until privacy is
 * resolved and an accepted installation hash exists before publishing the region to a one-item
 * replay subject. onStart() subscribes to that subject while an activity is attached and applies
 * the region through the chooser, which may pick the default, accept the given region or show a
 * dialog. onStop() disposes that subscription, dismisses any dialog and drops the activity.
 */
package mobi.garlavel.splash;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import co.milavia.bricks.utils.DisposeUtilKt;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.analytics.time.TimeGapType;
import mobi.garlavel.analytics.time.TimeToStartController;
import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.config.Config;
import mobi.garlavel.config.ConfigProvider;
import mobi.garlavel.international.chooser.IRegionChooser;
import mobi.garlavel.international.chooser.RegionChooseAction;
import mobi.garlavel.international.chooser.RegionChooseDialogFragment;
import mobi.garlavel.international.chooser.RegionChooseListener;
import mobi.garlavel.international.domain.RegionCode;
import mobi.garlavel.international.manager.RegionManager;
import mobi.garlavel.privacy.PrivacyController;
import mobi.garlavel.privacy.PrivacyState;
import mobi.garlavel.rest.content.Region;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;
import mobi.garlavel.rest.retrofit.RestResponse;

@Singleton
public class GetRegionController {

    /**
     * A single shared listener, so the dialog reports the user's choice back into this
     * controller's region manager.
     */
    private final RegionChooseListener regionChooseListener = new UserRegionChooseListener();
    /**
     * The size-1 replay keeps only the latest region, so a region published while no activity is
     * attached is still delivered when onStart() subscribes later.
     */
    private final Subject<Region> regionSubject = ReplaySubject.createWithSize(1);
    private final RegionManager regionManager;
    private final SplashTimeoutProvider splashTimeoutProvider;
    private final PrivacyController privacyController;
    private final AppInstallationManager appInstallationManager;
    private final IRegionChooser regionChooser;
    /**
     * Computed once in the constructor. It is true when the config's list contains the SIM region,
     * in which case the SIM country code replaces the geo-IP country code.
     */
    private final Boolean needsSimCountryIso;
    /**
     * Set in onStart() and cleared in onStop(); the dialog lookups depend on it.
     */
    @Nullable
    private FragmentActivity activity;
    /**
     * Tracks the in-flight geo-IP chain so that requestRegionIfNeeded() does not start a second
     * one.
     */
    @Nullable
    private Disposable regionRequestDisposable;
    @Nullable
    private Disposable regionSubscription;

    @Inject
    public GetRegionController(@NonNull RegionManager regionManager, @NonNull SplashTimeoutProvider splashTimeoutProvider,
            @NonNull PrivacyController privacyController,
            @NonNull AppInstallationManager appInstallationManager,
            @NonNull IRegionChooser regionChooser, @NonNull Config config) {
        this.regionManager = regionManager;
        this.splashTimeoutProvider = splashTimeoutProvider;
        this.privacyController = privacyController;
        this.appInstallationManager = appInstallationManager;
        this.regionChooser = regionChooser;

        needsSimCountryIso = config.getNeedToUseSimCountryIsoList().contains(regionManager.getSimRegion());
    }

    private class UserRegionChooseListener implements RegionChooseListener {
        /**
         * Changes the passed region in place and returns the same object, so both listener paths
         * record that the user decided.
         */
        private Region markSetByUser(@NonNull Region region) {
            region.setSetByUser(true);

            return region;
        }

        @Override
        public void onRegionChosen(@NonNull Region region) {
            regionManager.identifyRegion(markSetByUser(region));
        }

        @Override
        public void onRegionChooserCanceled() {
            // Cancelling still identifies a region: the chooser's default, marked as set by the
            // user.
            regionManager.identifyRegion(markSetByUser(regionChooser.getDefaultRegion()));
        }
    }

    /**
     * With the SIM flag on, the region is built from the SIM country code alone through the
     * one-argument constructor; otherwise it is the stored local region or UNKNOWN.
     */
    private Region getSimOrLocalRegion() {
        return needsSimCountryIso
                ? new Region(RegionCode.Companion.createByCode(regionManager.getSimRegion()))
                : getLocalRegionOrUnknown();
    }

    /**
     * If nothing arrives within geoIpTimeoutMillis, the timeout cancels the request and switches
     * to the deferred fallback. The fallback computes the SIM or local region at that moment and
     * runs its own privacy check. Each backend result is turned into a region and also triggers a
     * privacy check.
     */
    private Observable<Region> requestGeoIpRegion() {
        return GarlaVelRestRequestRx.GeoIp
                .INSTANCE
                .suggestedRegion()
                .doOnEach(notification -> {
                    // Stops the timer on the first notification of any kind. The isStarted check
                    // keeps the later doFinally from stopping it a second time.
                    TimeGapType key = TimeGapType.BACKEND_GEO_IP;
                    if (TimeToStartController.isStarted(key)) {
                        TimeToStartController.stop(key);
                    }
                })
                .doFinally(() -> {
                    //finished or timeout
                    TimeGapType key = TimeGapType.BACKEND_GEO_IP;
                    if (TimeToStartController.isStarted(key)) {
                        TimeToStartController.stop(key);
                    }
                    // doFinally sits upstream of the timeout, so it also runs when the timeout
                    // disposes the request. As a result, GEO_IP is stopped on success, error and
                    // timeout alike.
                    TimeToStartController.stop(TimeGapType.GEO_IP);
                })
                .map(this::resolveResponseRegion)
                .doOnNext(this::onGeoIpRegionLoaded)
                .doOnError( this::onGeoIpError )
                .doOnSubscribe((Disposable disposable) -> {
                    TimeGapType timeTag = TimeGapType.BACKEND_GEO_IP;
                    if (TimeToStartController.isStopped(timeTag)) {
                        TimeToStartController.start(timeTag);
                    }
                })
                .timeout(splashTimeoutProvider.geoIpTimeoutMillis(), TimeUnit.MILLISECONDS,
                        Observable.defer(this::fallbackRegionSource).doOnNext(this::onFallbackRegionLoaded));
    }

    private ObservableSource<Region> fallbackRegionSource() {
        // if region request is timed out we can not wait response so we're just
        // returning simcard or local region
        return Observable.just(getSimOrLocalRegion());
    }

    @NonNull
    private Region resolveResponseRegion(@NonNull RestResponse<Region> restResponse) {
        Region responseRegion = restResponse.data;
        if (needsSimCountryIso) {
            if (responseRegion == null) {
                return getSimOrLocalRegion();
            }
            return new Region(
                    RegionCode.Companion.createByCode(regionManager.getSimRegion()),
                    responseRegion.isGdprZone(),
                    responseRegion.isCcpaZone(),
                    responseRegion.isLgpdZone(),
                    responseRegion.isSetByUser());
        } else {
            return responseRegion != null ? responseRegion : getLocalRegionOrUnknown();
        }
    }

    /**
     * Any backend error is treated as being in a privacy zone, so the check runs with true.
     */
    private void onGeoIpError(Throwable throwable) {
        // if we got error in response, we rely on local privacy state
        privacyController.checkPrivacy(true);
    }

    /**
     * Without a backend answer, the fallback region's own privacy-zone flag decides the check.
     */
    private void onFallbackRegionLoaded(Region fallbackRegion) {
        privacyController.checkPrivacy(fallbackRegion.isPrivacyZone());
    }

    private void onGeoIpRegionLoaded(Region geoIpRegion) {
        privacyController.checkPrivacy(geoIpRegion.isPrivacyZone());
    }

    @NonNull
    private Region getLocalRegionOrUnknown() {
        // Never returns null, because a missing local region becomes an UNKNOWN-coded region.
        Region region = regionManager.getLocalRegion();
        if (region == null) {
            region = new Region(RegionCode.UNKNOWN);
        }
        return region;
    }

    private void applyRegionChoice(Region geoIpRegion) {
        // The IP region is stored before the chooser decides, whichever action it then picks.
        regionManager.setIpRegion(geoIpRegion);
        RegionChooseAction regionChooseAction = regionChooser.makeAChoise(geoIpRegion);
        switch (regionChooseAction) {
            case CHOOSE_DEFAULT:
                Region defaultRegion = regionChooser.getDefaultRegion();
                regionManager.identifyRegion(defaultRegion);
                break;
            case CHOOSE_GIVEN:
                regionManager.identifyRegion(geoIpRegion);
                break;
            // Any other action leaves the decision to the user through the dialog.
            default:
                showRegionChooser();
                break;
        }
    }

    private void showRegionChooser() {
        // Looking the dialog up by tag first means a repeated call does not add a second dialog.
        RegionChooseDialogFragment regionChooseDialogFragment = findRegionChooser();
        if (regionChooseDialogFragment == null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            regionChooseDialogFragment = RegionChooseDialogFragment.instance(ConfigProvider.getCurrentConfig().getRegions());
            regionChooseDialogFragment.setRegionChooseListener(regionChooseListener);
            // showNow() commits synchronously, so a findRegionChooser() call right after this
            // finds the dialog under the same tag.
            regionChooseDialogFragment.showNow(fm, "DIALOG_CHOOSER");
        }
    }

    @Nullable
    private RegionChooseDialogFragment findRegionChooser() {
        // Without an attached activity there is nothing to search, so callers see no dialog.
        if (activity == null) {
            return null;
        }
        return (RegionChooseDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("DIALOG_CHOOSER");
    }

    private void dismissRegionChooser() {
        DialogFragment dialogFragment = findRegionChooser();
        if (dialogFragment != null) {
            // Allows dismissal after the activity state has been saved, since this runs from
            // onStop() through doOnDispose.
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    private Observable<PrivacyState> observePrivacyState() {
        // GET_LOCAL reads the locally stored state, and only resolved states pass the filter, so
        // the chain waits until the user has accepted or privacy does not apply.
        return privacyController
                .getPrivacyState(PrivacyController.UpdateStrategy.GET_LOCAL)
                .filter(GetRegionController::isPrivacyResolved);
    }

    public void onStart(@NonNull FragmentActivity activity) {
        this.activity = activity;

        // When a region is already set there is nothing to apply, so no subscription is made.
        if (regionManager.getCurrentRegion() == null) {
            this.regionSubscription = regionSubject
                    .doOnDispose(this::dismissRegionChooser)
                    .subscribe(this::applyRegionChoice);
        }
    }

    public void onStop() {
        // The geo-IP request itself is not cancelled here. It keeps running, and its result is
        // replayed on the next onStart().
        DisposeUtilKt.safeDispose(regionSubscription);
        regionSubscription = null;
        activity = null;
    }

    public void requestRegionIfNeeded() {
        // Returns early while a previous request is still running, so repeated calls share one
        // chain.
        if (DisposeUtilKt.isRunning(regionRequestDisposable)) {
            return;
        }

        // GEO_IP is started in every case and, if a region is already known, stopped right away.
        TimeToStartController.start(TimeGapType.GEO_IP);
        if (regionManager.getCurrentRegion() != null) {
            TimeToStartController.stop(TimeGapType.GEO_IP);

            // if we already have region we need to restore privacy state
            privacyController.checkPrivacy(true);
            return;
        }

        // Emits once per accepted installation hash, but only after a resolved privacy state has
        // been seen. Its value serves only as a gate.
        Observable<String> observeNonNullInstallation = observePrivacyState()
                .flatMap(privacyState -> appInstallationManager.observeAcceptedInstallationHash());

        // Each geo-IP region is held back until the gate emits and is then published unchanged.
        // Errors from the request or the gate switch to the SIM or local region behind the same
        // gate. Work runs on the IO scheduler and results arrive on the main thread, where
        // applyRegionChoice() touches the fragment manager. An error left over at the end still
        // publishes the local region or UNKNOWN.
        regionRequestDisposable = requestGeoIpRegion()
                .flatMap(outRegion -> {
                    // we dont need region emitted by observeNonNullInstallation
                    return observeNonNullInstallation.map(installationHash -> outRegion);
                })
                // if region timeout or error occurred we are using simcard
                .onErrorResumeNext((throwable) -> {
                    return observeNonNullInstallation.map(installationHash -> getSimOrLocalRegion());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        regionSubject::onNext,
                        throwable -> regionSubject.onNext(getLocalRegionOrUnknown())
                );
    }

    // PrivacyState is "resolved" when it is not applicable or already accepted
    private static boolean isPrivacyResolved(PrivacyState privacyState) {
        // Equivalent to "not applicable or accepted": the only false case is applicable and not
        // yet accepted.
        return (privacyState.isApplicable() && privacyState.isAccepted()) || !privacyState.isApplicable();
    }
}

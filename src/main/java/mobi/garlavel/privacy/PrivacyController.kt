package mobi.garlavel.privacy

import co.`milavia`.bricks.utils.RxResult

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import mobi.garlavel.privacy.gdpr.data.GvlModel
import mobi.garlavel.privacy.gdpr.data.NonTCFVendorModel
import mobi.garlavel.rest.gdpr.Gvl
import mobi.garlavel.rest.gdpr.NonTCFVendor
import mobi.garlavel.rest.gdpr.PrivacyStatus
import mobi.garlavel.rest.retrofit.GarlaVelPrivacyRequest
import mobi.garlavel.rest.retrofit.RestResponse

/**
 * Keeps the user's privacy state (which regimes apply, which are accepted) in the prefs cache and
 * in sync with the backend. The state is "checked" once it came from the backend (or the region
 * says no regime applies) at least once, now or in an earlier run.
 */
class PrivacyController(
    private val prefsCache: PrivacyPrefsCache,
    private val applicableController: PrivacyApplicableController
) {

    enum class UpdateStrategy {
        /**
         * The state as known locally, once it has been checked.
         */
        GET_LOCAL,

        /**
         * Asks the backend (past the HTTP cache) first, then as GET_LOCAL.
         */
        UPDATE
    }

    private val stateSubject: BehaviorSubject<PrivacyState> = BehaviorSubject.createDefault(prefsCache.restoreState())

    private val checkedSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(stateSubject.value!!.hasAnyFlag())

    private val state: PrivacyState
        get() = stateSubject.value!!

    fun onRestIsReady() {
        applicableController.onRestIsReady()
    }

    /**
     * The current state and every change, checked or not.
     */
    fun getPrivacyState(): Observable<PrivacyState> = stateSubject

    fun getPrivacyState(strategy: UpdateStrategy): Observable<PrivacyState> {
        val checkedState = checkedSubject
            .filter { it }
            .take(1)
            .flatMap { stateSubject }
        return when (strategy) {
            UpdateStrategy.GET_LOCAL -> checkedState
            UpdateStrategy.UPDATE -> requestStatus(isCacheAllowed = false, isPrivacyZone = true)
                .onErrorReturn { state }
                .take(1)
                .flatMap { checkedState }
        }
    }

    /**
     * True while every regime that applies is accepted.
     */
    fun getAccepted(strategy: UpdateStrategy): Observable<Boolean> =
        getPrivacyState(strategy)
            .map { it.isAccepted }
            .distinctUntilChanged()

    /**
     * As [getAccepted], and the general privacy consent must be passed too.
     */
    fun getAcceptedWithPrivacy(strategy: UpdateStrategy): Observable<Boolean> =
        getPrivacyState(strategy)
            .map { it.isAccepted && isPassed(it.privacy) }
            .distinctUntilChanged()

    /**
     * Checks the state for the user's region. In a privacy zone the backend tells what applies (on
     * failure the local state stands); elsewhere no regional regime applies.
     */
    fun checkPrivacy(isPrivacyZone: Boolean) {
        requestStatus(isCacheAllowed = true, isPrivacyZone = isPrivacyZone)
            .take(1)
            .subscribe({ }, { onStatusFailed(isPrivacyZone) })
    }

    fun onAccept(type: PrivacyType) {
        updateFlag(type, accepted = true)
        GarlaVelPrivacyRequest.Privacy.acceptPrivacy(type.cacheKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSynced(type, accepted = true) }, { })
    }

    fun onRefuse(type: PrivacyType) {
        updateFlag(type, accepted = false)
        GarlaVelPrivacyRequest.Privacy.deletePrivacyWithPermissions(type.cacheKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSynced(type, accepted = false) }, { })
    }

    /**
     * Loads the vendor list (and the non-TCF vendors) and keeps it in the state.
     */
    fun loadGvl(): Observable<RxResult<GvlModel>> =
        Observable.zip(
            GarlaVelPrivacyRequest.Privacy.getGvl(true),
            GarlaVelPrivacyRequest.Privacy.getNonTCFVendors(true),
            BiFunction { gvl: RestResponse<Gvl>, nonTcfVendors: RestResponse<List<NonTCFVendor>> ->
                val data = gvl.data
                GvlModel(
                    vendorListVersion = data.vendorListVersion,
                    tcfPolicyVersion = data.tcfPolicyVersion,
                    purposes = data.purposes,
                    specialPurposes = data.specialPurposes,
                    features = data.features,
                    specialFeatures = data.specialFeatures,
                    vendors = data.vendors,
                    nonTcfVendors = nonTcfVendors.data?.map { NonTCFVendorModel(it.id, it.name) }
                )
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { setState(state.copy(gvl = it)) }
            .map { RxResult<GvlModel>(it) }
            .onErrorReturn { RxResult<GvlModel>(it) }

    /**
     * True while a regime applies that the user has not accepted: nothing personal may be
     * uploaded then.
     */
    fun isRestrictedByPrivacy(): Boolean = state.isApplicable && !state.isAccepted

    private fun requestStatus(isCacheAllowed: Boolean, isPrivacyZone: Boolean): Observable<PrivacyState> =
        applicableController.getPrivacyStatus(isCacheAllowed)
            .map { status -> mergeStatus(status, isPrivacyZone) }
            .doOnNext { onChecked(it) }

    private fun onStatusFailed(isPrivacyZone: Boolean) {
        onChecked(if (isPrivacyZone) state else notApplicable(state))
    }

    private fun onChecked(newState: PrivacyState) {
        setState(newState)
        checkedSubject.onNext(true)
        resendRefusals()
    }

    private fun resendRefusals() {
        listOf(PrivacyType.GDPR, PrivacyType.CCPA, PrivacyType.LGPD, PrivacyType.PRIVACY)
            .filter { state.flagOf(it)?.let { flag -> !flag.synced && !flag.accepted } == true }
            .forEach { onRefuse(it) }
    }

    /**
     * The backend tells what applies and what was accepted; a local answer not yet sent wins.
     */
    private fun mergeStatus(status: PrivacyStatus, isPrivacyZone: Boolean): PrivacyState {
        val local = state
        val merged = local.copy(
            gdpr = mergeFlag(local.gdpr, status.gdpr),
            ccpa = mergeFlag(local.ccpa, status.ccpa),
            lgpd = mergeFlag(local.lgpd, status.lgpd),
            privacy = mergeFlag(local.privacy, status.privacy)
        )
        return if (isPrivacyZone) merged else notApplicable(merged)
    }

    private fun mergeFlag(local: PrivacyFlag?, remote: PrivacyStatus.Permission?): PrivacyFlag? {
        remote ?: return local
        return if (local != null && !local.synced) {
            PrivacyFlag(accepted = local.accepted, applicable = remote.isApplicable, synced = false)
        } else {
            PrivacyFlag(accepted = remote.isAccepted, applicable = remote.isApplicable, synced = true)
        }
    }

    private fun notApplicable(state: PrivacyState): PrivacyState = state.copy(
        gdpr = state.gdpr?.copy(applicable = false) ?: PrivacyFlag(accepted = false, applicable = false, synced = true),
        ccpa = state.ccpa?.copy(applicable = false) ?: PrivacyFlag(accepted = false, applicable = false, synced = true),
        lgpd = state.lgpd?.copy(applicable = false) ?: PrivacyFlag(accepted = false, applicable = false, synced = true)
    )

    private fun updateFlag(type: PrivacyType, accepted: Boolean) {
        val current = state.flagOf(type)
        val flag = PrivacyFlag(accepted = accepted, applicable = current?.applicable ?: true, synced = false)
        setState(state.withFlag(type, flag))
    }

    private fun onSynced(type: PrivacyType, accepted: Boolean) {
        val current = state.flagOf(type) ?: return
        // A newer answer given meanwhile is sent by its own request.
        if (current.accepted == accepted) {
            setState(state.withFlag(type, current.copy(synced = true)))
        }
        // The cached status no longer tells the truth.
        applicableController.resetPrivacyStatusCache().onErrorComplete().subscribe()
    }

    private fun setState(newState: PrivacyState) {
        prefsCache.saveState(newState)
        stateSubject.onNext(newState)
    }

    private companion object {
        fun PrivacyState.hasAnyFlag(): Boolean = gdpr != null || ccpa != null || lgpd != null || privacy != null

        fun PrivacyState.flagOf(type: PrivacyType): PrivacyFlag? = when (type) {
            PrivacyType.GDPR -> gdpr
            PrivacyType.CCPA -> ccpa
            PrivacyType.LGPD -> lgpd
            PrivacyType.PRIVACY -> privacy
        }

        fun PrivacyState.withFlag(type: PrivacyType, flag: PrivacyFlag): PrivacyState = when (type) {
            PrivacyType.GDPR -> copy(gdpr = flag)
            PrivacyType.CCPA -> copy(ccpa = flag)
            PrivacyType.LGPD -> copy(lgpd = flag)
            PrivacyType.PRIVACY -> copy(privacy = flag)
        }
    }
}

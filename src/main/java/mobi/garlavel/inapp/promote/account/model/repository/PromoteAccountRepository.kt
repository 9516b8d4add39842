/*
 * Exposes the promotion endpoints of a REST account client as RxJava Observables, one for reading
 * the current promotion status and one for cancelling it, without adding threading or error
 * handling of its own.
 */
package mobi.garlavel.inapp.promote.account.model.repository

import io.reactivex.Observable

import javax.inject.Inject

import mobi.garlavel.arch.model.Repository
import mobi.garlavel.inapp.promote.account.model.entities.PromoteAccountStatus
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

class PromoteAccountRepository constructor(private val account: GarlaVelRestRequestRx.Account) : Repository {

    /**
     * The injected constructor uses the shared GarlaVelRestRequestRx.Account; the primary
     * constructor accepts any other Account.
     */
    @Inject
    constructor() : this(GarlaVelRestRequestRx.Account)

    /**
     * Reads the account's activePromotion property again on every call; callers choose the
     * schedulers.
     */
    fun getCurrentPromotionStatus(): Observable<RestResponse<PromoteAccountStatus>> = account.activePromotion

    /**
     * The response body is Void, so callers learn only success or failure.
     */
    fun cancelPromotion(): Observable<RestResponse<Void>> = account.cancelPromotion()
}

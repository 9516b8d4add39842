/*
 * Exposes the nick-colour REST calls as RxJava observables: active purchases, available colours
 * and changing the colour. It also offers a check that maps active purchases to whether a nick
 * colour is owned. The injected constructor binds it to GarlaVelRestRequestRx.NickColor, while the
 * primary constructor takes the API as a parameter.
 */
package mobi.garlavel.inapp.nicks

import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.arch.model.Repository
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.rest.inapps.ActivePurchasesResponse
import mobi.garlavel.rest.inapps.NickColorsResponse
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

@ActivityScope
class UserColorRepository(
    private val colorApi: GarlaVelRestRequestRx.NickColor
) : Repository {

    @Inject
    constructor() : this(GarlaVelRestRequestRx.NickColor)

    private fun hasNickColorPurchase(response: RestResponse<ActivePurchasesResponse>): Boolean {
        val data = response.data
        // Returns true when any item has purchaseType "nick_color". A null or empty items list
        // yields false.
        return data.items?.any { it.purchaseType == "nick_color" } ?: false
    }

    fun hasActiveColor(): Observable<Boolean> {
        return colorApi.activePurchases.map(::hasNickColorPurchase)
    }

    /**
     * These getters read colorApi on every access instead of keeping the observable.
     */
    val activePurchases: Observable<RestResponse<ActivePurchasesResponse>>
        get() = colorApi.activePurchases

    val availableColors: Observable<RestResponse<NickColorsResponse>>
        get() = colorApi.availableColors

    fun updateNickColor(color: String): Observable<RestResponse<Void>> {
        return colorApi.changeNickColor(color)
    }
}

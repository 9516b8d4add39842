package co.`milavia`.bricks.ads.in_house_mediation

import android.os.SystemClock
import android.view.View
import co.`milavia`.bricks.ads.BannerAdManagerBase
import co.`milavia`.bricks.ads.BaseViewController
import co.`milavia`.bricks.ads.headerbidding.controllers.IBannerHeaderBiddingController
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.InHouseWaterfallRepository
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.banner.InHouseBannerWaterfallFactory
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.dto.WaterfallDto
import co.`milavia`.bricks.ads.rotation.RotationType
import co.`milavia`.bricks.ads.views.BannerDebugViewsController
import co.`milavia`.bricks.utils.safeDispose
import com.miteza.util.AdSize
import com.miteza.view.MiteZaView
import com.miteza.view.baseAd.AdData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * One slot of the in-house banner rotation: it loads an ad into its [miteZaView] through a waterfall
 * made of the header-bidding bid and the server's waterfall, and keeps the slot's state for the
 * rotation view. A slot may try [maxLoadTriesCount] loads in a row before it waits for the next
 * rotation ([isReloadEnable]).
 */
class InHouseViewController(
    val miteZaView: MiteZaView,
    private val rotationType: RotationType,
    private val maxLoadTriesCount: Int,
    private val bannerHeaderBiddingController: IBannerHeaderBiddingController,
    private val bannerAdManagerBase: BannerAdManagerBase,
    private val debugViewsController: BannerDebugViewsController?,
    private val waterfallRepository: InHouseWaterfallRepository,
    private val bannerWaterfallFactory: InHouseBannerWaterfallFactory,
) : BaseViewController() {

    private var loadTries = 0
    private var loadDisposable: Disposable? = null

    override var state: String = "IDLE"
        set(value) {
            if (value == "LOADED") {
                loadedAt = SystemClock.elapsedRealtime()
            }
            field = value
            debugViewsController?.update()
        }

    override var loadedAt: Long = 0L
        private set

    /** Whether this slot's view is the one on screen. In single-view mode the shared view stays visible. */
    var visibility: Boolean = false
        set(value) {
            field = value
            if (value || rotationType == RotationType.MULTIPLE_AD_VIEWS) {
                miteZaView.visibility = if (value) View.VISIBLE else View.GONE
            }
        }

    /** The waterfall entry being loaded, or else the one loaded. */
    val loadAdData: AdData?
        get() = miteZaView.adViewController?.secondaryAdData

    /** False once [maxLoadTriesCount] loads in a row have been tried. */
    val isReloadEnable: Boolean
        get() = loadTries < maxLoadTriesCount

    fun loadAd() {
        loadTries++
        loadDisposable.safeDispose()
        val testModeExtras = bannerAdManagerBase.testModeExtras
        loadDisposable = Single.zip(
            bannerHeaderBiddingController.requestBid(),
            waterfallRepository.getWaterfallDto().firstOrError()
        ) { bids, waterfallDto -> bannerWaterfallFactory.create(bids.firstOrNull(), waterfallDto, testModeExtras) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { waterfall -> miteZaView.loadAd(waterfall, AdSize.AD_320x50) },
                { throwable ->
                    Timber.tag("AdsB").w(throwable, "banner waterfall failed")
                    miteZaView.loadAd(bannerWaterfallFactory.create(null, EMPTY_WATERFALL, testModeExtras), AdSize.AD_320x50)
                }
            )
    }

    fun resetLoadTries() {
        loadTries = 0
    }

    fun pause() {
        miteZaView.pause()
    }

    fun resume() {
        miteZaView.resume()
    }

    fun destroy() {
        loadDisposable.safeDispose()
        loadDisposable = null
        miteZaView.destroy()
    }

    private companion object {
        val EMPTY_WATERFALL = WaterfallDto(emptyList())
    }
}

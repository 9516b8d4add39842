/*
 * Pairs a Smaato banner's creative id with an optional revenue value as an AdCreativeIdBundle, and
 * can only be built through fromBannerView.
 */
package co.`milavia`.bricks.ads.miteza

import com.common.interfaces.AdCreativeIdBundle
import com.smaato.sdk.banner.widget.BannerView

import kotlin.jvm.JvmStatic

class SmaatoInHouseAdCreativeId private constructor(
  private val creativeId: String?,
  private val revenue: Double?
) : AdCreativeIdBundle {

  override fun getAdCreativeId() = creativeId

  override fun getRevenuePerView() = revenue

  /**
   * The report text carries the creative id alone, never the revenue.
   */
  override fun toStringReport() = "CreativeId=${adCreativeId}"

  companion object {
    @JvmStatic
    fun fromBannerView(
      bannerView: BannerView,
      revenue: Double? = null
    ): SmaatoInHouseAdCreativeId? {
      val creativeId = bannerView.creativeId

      // A bundle is returned when either value is present. For example, creativeId null with
      // revenue 0.5 still yields a bundle with a null id. Only when both are null does it return
      // null.
      return if (creativeId == null && revenue == null) null
      else
        SmaatoInHouseAdCreativeId(creativeId = creativeId, revenue = revenue)
    }
  }
}

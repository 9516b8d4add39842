package co.`milavia`.bricks.ads.in_house_mediation.waterfall.banner

import co.`milavia`.bricks.ads.IUserDataProvider
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.dto.WaterfallDto
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.dto.WaterfallEntryDto
import com.miteza.util.AdSize
import com.miteza.view.baseAd.AdData
import com.miteza.waterfall.WaterfallEntry
import com.miteza.waterfall.impl.WaterfallEntryImpl
import javax.inject.Inject

/**
 * The server's banner waterfall as waterfall entries: each entry's custom event is the banner
 * adapter class, its class data the adapter's server extras, and its CPM prices it (revenue per
 * impression is CPM / 1000). The tier name is the class data's "tiername", else the adapter's
 * simple name.
 */
class BannerWaterfallDtoMapper @Inject constructor(
    private val userDataProvider: IUserDataProvider,
) : IBannerWaterfallDtoMapper {

    override fun map(waterfallDto: WaterfallDto, testModeExtras: Map<String, Boolean>): List<WaterfallEntry> =
        waterfallDto.entries.map { mapEntry(it, testModeExtras) }

    private fun mapEntry(entryDto: WaterfallEntryDto, testModeExtras: Map<String, Boolean>): WaterfallEntry {
        val adapterName = entryDto.customEvent.trim()
        return WaterfallEntryImpl(
            entryDto.cpm,
            AdData.Builder()
                .adapterName(adapterName)
                .tierName(entryDto.classData[TIER_NAME_KEY] ?: adapterName.substringAfterLast('.'))
                .adSize(AdSize.AD_320x50)
                .waterfallRevenue(entryDto.cpm / 1000)
                .serverExtras(entryDto.classData)
                .localExtras(bannerEntryLocalExtras(userDataProvider, testModeExtras))
                .build()
        )
    }

    private companion object {
        const val TIER_NAME_KEY = "tiername"
    }
}

package co.`milavia`.bricks.ads.in_house_native.waterfall

import co.`milavia`.bricks.ads.IUserDataProvider
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.dto.WaterfallDto
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.dto.WaterfallEntryDto
import com.common.interfaces.NativeAdSourceType
import com.miteza.view.baseAd.AdData
import com.miteza.waterfall.WaterfallEntry
import com.miteza.waterfall.impl.WaterfallEntryImpl
import javax.inject.Inject

/**
 * The server's native waterfall as waterfall entries: each entry's custom event names its adapter,
 * its class data become the adapter's server extras, and its CPM prices it (revenue per impression
 * is CPM / 1000). The tier name is the class data's "tiername", else the adapter's simple name.
 */
class NativeWaterfallDtoMapper @Inject constructor(
    private val userDataProvider: IUserDataProvider,
    private val nativeAdSourceType: NativeAdSourceType,
    private val adTypeMapper: NativeAdTypeMapper,
    private val adapterNameMapper: NativeAdapterNameMapper,
) : INativeWaterfallDtoMapper {

    override fun map(waterfallDto: WaterfallDto): List<WaterfallEntry> =
        waterfallDto.entries.map(::mapEntry)

    private fun mapEntry(entryDto: WaterfallEntryDto): WaterfallEntry {
        val adapterName = adapterNameMapper.map(entryDto.customEvent)
        val tierName = entryDto.classData[TIER_NAME_KEY] ?: adapterName.substringAfterLast('.')
        return WaterfallEntryImpl(
            entryDto.cpm,
            AdData.Builder()
                .adapterName(adapterName)
                .tierName(tierName)
                .nativeAdType(adTypeMapper.map(adapterName))
                .waterfallRevenue(entryDto.cpm / 1000)
                .serverExtras(entryDto.classData)
                .localExtras(nativeEntryLocalExtras(userDataProvider, nativeAdSourceType))
                .build()
        )
    }

    private companion object {
        const val TIER_NAME_KEY = "tiername"
    }
}

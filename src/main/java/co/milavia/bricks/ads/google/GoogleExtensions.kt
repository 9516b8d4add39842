/*
 * Extensions that read Google ad response metadata: which adapter served an ad, whether it was the
 * header-bidding banner adapter, its bid and a tier label, and which error codes to treat as
 * ignorable or as timeouts. Custom adapters are identified by the class_name credential, with the
 * SDK adapter class name as the fallback. The bid and tier name are parsed with Gson from the
 * adapter's parameter credential.
 */
package co.`milavia`.bricks.ads.google

import co.`milavia`.bricks.ads.google.banner.GoogleBannerParameter
import com.miteza.util.MiteZaParamsProxy
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.ResponseInfo
import com.google.gson.Gson
import com.google.mobileads.fcbidding.ErrorCodeIgnoreException
import com.google.mobileads.fcbidding.FCBiddingBannerCustomAdapter
import com.google.mobileads.fcbidding.data.FCBiddingBannerData
import com.google.mobileads.waterfall.BannerTimeoutException

/**
 * Matches every character that is not a digit or a dot, so stripping it turns "$1.25" into "1.25".
 */
val REGEX_NUMBER_WITH_DOT = Regex("[^0-9.]")

/**
 * Read once, when this file's properties are first initialised, so later changes to the flag do
 * not alter the label.
 */
private val ADMOB_TIER_LABEL = if (MiteZaParamsProxy.getAdmobBannerTier3Enable()) "AdmobBanner" else "Admob"

val ResponseInfo?.isHeaderBiddingAdapterLoaded: Boolean
    get() = this?.mediationAdapterClassName == FCBiddingBannerCustomAdapter::class.qualifiedName

val AdapterResponseInfo?.isHeaderBiddingAdapter: Boolean
    get() = this?.getAdapterName() == FCBiddingBannerCustomAdapter::class.qualifiedName

fun AdapterResponseInfo.getCustomAdapterName(): String? {
    return credentials.getString("class_name")
}

fun AdapterResponseInfo.getCustomAdapterTierName(gson: Gson): String? {
    return gson.fromJson(credentials.getString("parameter"), GoogleBannerParameter::class.java)?.tierName
}

fun AdapterResponseInfo.getAdapterName(): String {
    return getCustomAdapterName() ?: adapterClassName
}

/**
 * For a bid of "USD 0.42", stripping gives "0.42", which becomes 0.42f; "1.2.3" fails
 * toFloatOrNull and yields null.
 */
fun AdapterResponseInfo.getBid(gson: Gson): Float? {
    return gson.fromJson(credentials.getString("parameter"), FCBiddingBannerData::class.java).bid
        ?.replace(REGEX_NUMBER_WITH_DOT, "")?.toFloatOrNull()
}

/**
 * Takes the simple class name, so "a.b.FooAdapter" becomes "FooAdapter Admob" or "FooAdapter
 * AdmobBanner".
 */
fun AdapterResponseInfo.getAdapterTierName(): String {
    return adapterClassName.substringAfterLast(".") + " $ADMOB_TIER_LABEL"
}

fun AdapterResponseInfo.getTierName(gson: Gson): String {
    return getCustomAdapterTierName(gson) ?: getAdapterTierName()
}

/**
 * The search compares against getAdapterName, so a custom adapter is matched by its class_name
 * credential. A null responseInfo yields null.
 */
fun AdView.getResponse(): AdapterResponseInfo? {
    val mediationAdapter = responseInfo?.mediationAdapterClassName.orEmpty()
    return responseInfo?.adapterResponses?.find { it.getAdapterName() == mediationAdapter }
}

/**
 * True when the error code equals the code of any ErrorCodeIgnoreException entry; a null error
 * never matches.
 */
val AdError?.isFCBiddingIgnoreException: Boolean
    get() {
        return ErrorCodeIgnoreException.values()
            .find { this?.code == it.code } != null
    }

fun AdView.getTierName(gson: Gson): String? {
    return getResponse()?.getTierName(gson)
}

val AdError?.isTimeoutException: Boolean
    get() {
        return this?.code == BannerTimeoutException.code
    }

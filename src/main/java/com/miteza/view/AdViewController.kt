package com.miteza.view

import com.miteza.adapter.CommonBannerInHouseBaseAd

/** The adapter a MiteZaView is loading or showing, as analytics describe it. */
class AdViewController(val adapter: CommonBannerInHouseBaseAd) {
    fun getCustomEventClassName(): String = adapter.javaClass.name
}

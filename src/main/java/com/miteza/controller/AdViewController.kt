package com.miteza.controller

import com.miteza.view.baseAd.AdData

/**
 * What a MiteZaView is busy with, as analytics describe it: the waterfall entry of the banner on
 * screen (primary) and of the banner being requested (secondary); a loaded banner not yet shown
 * counts as both.
 */
class AdViewController(
    val primaryAdData: AdData?,
    val secondaryAdData: AdData?
)

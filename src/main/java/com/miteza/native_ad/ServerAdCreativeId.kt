/*
 * Holds a server creative id, reported as is, and a revenue value divided by 1000 per view, so 2.5
 * becomes 0.0025.
 */
package com.miteza.native_ad

import com.common.interfaces.AdCreativeIdBundle

class ServerAdCreativeId(private val serverCreativeId: String, private val serverRevenue: Double?) : AdCreativeIdBundle {

    override fun getRevenuePerView(): Double? = serverRevenue?.let { it / 1000 }
    override fun toStringReport(): String? = serverCreativeId
}

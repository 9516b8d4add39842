package com.miteza.native_ad

import com.common.interfaces.AdCreativeIdBundle

/** The creative of an ad served by the MiteZa server, named by the DSP that bought the impression. */
class MiteZaAdCreativeId(val dspCreativeName: String?) : AdCreativeIdBundle {

    override fun toStringReport(): String? = dspCreativeName
}

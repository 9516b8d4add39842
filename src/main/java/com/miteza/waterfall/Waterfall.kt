package com.miteza.waterfall

import com.miteza.view.baseAd.AdData

/** The entries of one ad request, handed out best first. */
interface Waterfall {
    fun size(): Int

    /** Takes the next entry off the waterfall; null once it is empty. */
    fun next(): AdData?
}

/*
 * Hands out waterfall ad data one entry at a time; the secondary constructor builds a
 * PriorityQueue, so entries leave in compareTo order, while the primary constructor keeps whatever
 * queue it is given.
 */
package com.miteza.waterfall.impl

import com.miteza.view.baseAd.AdData
import com.miteza.waterfall.Waterfall
import com.miteza.waterfall.WaterfallEntry
import java.util.PriorityQueue
import java.util.Queue
import timber.log.Timber

class WaterfallImpl
constructor(
    private val entries: Queue<WaterfallEntry>,
) : Waterfall {

    constructor(
        builder: (Queue<WaterfallEntry>.() -> Unit)? = null
    ) : this(
        builder?.let {
            PriorityQueue<WaterfallEntry>().apply { builder() }
        } ?: PriorityQueue()
    )

    override fun size(): Int = entries.size

    override fun next(): AdData? {
        // poll removes the entry, so each ad is returned once, and an empty queue yields null.
        return entries.poll()?.let {
            Timber.tag("AdsTagGeneral").d("poll ad from waterfall : $it")
            it.adData
        }
    }

    fun toDebugString(): String {
        // Polling a copy prints entries in priority order, which PriorityQueue iteration does not
        // guarantee, and leaves the real queue untouched.
        val entries: PriorityQueue<WaterfallEntry> = PriorityQueue(this.entries)
        val builder = StringBuilder("Waterfall[")
        while (entries.isNotEmpty()) {
            builder.append("\nentry = ").append(entries.poll())
        }
        builder.append("]")
        return builder.toString()
    }
}

package com.miteza.logs

/**
 * The technical events of the MiteZa SDK the app logs: a bidding token it could not use, a web
 * view whose renderer process died, and a VAST video whose XML could not be read.
 */
interface TechEventsLogger {

    fun trackIncorrectBiddingToken(token: String)

    fun trackRenderProcessGoneEvent(isCrash: Boolean)

    fun incorrectVastVideoXml(tierName: String?, xml: String?)
}

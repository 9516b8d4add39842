package com.miteza.logs

/**
 * The SDK-wide access point to the app's [TechEventsLogger]; events before [initialize] are
 * dropped.
 */
class TechEventsLoggerDelegate private constructor() : TechEventsLogger {

    private var logger: TechEventsLogger? = null

    companion object {
        @JvmStatic
        val INSTANCE = TechEventsLoggerDelegate()

        /**
         * A second call replaces the logger.
         */
        @JvmStatic
        fun initialize(logger: TechEventsLogger) {
            INSTANCE.logger = logger
        }
    }

    override fun trackIncorrectBiddingToken(token: String) {
        logger?.trackIncorrectBiddingToken(token)
    }

    override fun trackRenderProcessGoneEvent(isCrash: Boolean) {
        logger?.trackRenderProcessGoneEvent(isCrash)
    }

    override fun incorrectVastVideoXml(tierName: String?, xml: String?) {
        logger?.incorrectVastVideoXml(tierName, xml)
    }
}

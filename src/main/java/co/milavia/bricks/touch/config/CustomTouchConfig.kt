package co.`milavia`.bricks.touch.config

import android.view.animation.Interpolator

import co.`milavia`.bricks.touch.strategy.HideStrategy

/**
 * Immutable TouchConfig. Instances are only made by Builder.build().
 */
class CustomTouchConfig private constructor(
        override val maxZoomValue: Float,
        override val endInterpolator: Interpolator,
        override val isZoomEnabled: Boolean,
        override val targetViewHideStrategy: HideStrategy
) : TouchConfig {

    @Suppress("unused")
    class Builder {

        internal var maxZoomValue: Float
            private set

        internal var endInterpolator: Interpolator
            private set

        internal var isZoomEnabled: Boolean
            private set

        internal var targetViewHideStrategy: HideStrategy
            private set

        /**
         * Copies every value, so a builder can start from an existing config and change only some
         * fields.
         */
        constructor(config: TouchConfig) {
            maxZoomValue = config.maxZoomValue
            endInterpolator = config.endInterpolator
            isZoomEnabled = config.isZoomEnabled
            targetViewHideStrategy = config.targetViewHideStrategy
        }

        /**
         * Sets [value] as a max zoom value that could be reached when zooming.
         * [value] should not be less than 1.0f
         */
        fun setMaxZoomValue(value: Float): Builder {
            // check throws IllegalStateException for values below 1.0f and for NaN. Exactly 1.0f
            // is accepted.
            check(value >= 1.0f) { "max value can't be less then 1.0f" }
            maxZoomValue = value
            return this
        }

        /**
         * Starts from DefaultTouchConfig's values.
         */
        constructor() : this(DefaultTouchConfig)

        /**
         * Builds the [TouchConfig] object based on current builder parameters
         */
        fun build(): TouchConfig {
            // Takes the current values. Later setter calls do not change an already built config.
            return CustomTouchConfig(maxZoomValue, endInterpolator, isZoomEnabled, targetViewHideStrategy)
        }

        /**
         * Sets whether zoom is enabled
         */
        fun enableZoom(disable: Boolean): Builder {
            // The argument is stored as given: true enables zoom.
            isZoomEnabled = disable
            return this
        }

        /**
         * Sets the interpolator that will be used when zooming ends
         */
        fun setEndInterpolator(interpolator: Interpolator): Builder {
            endInterpolator = interpolator
            return this
        }

        /**
         * Sets the strategy that will be used to hide a view while zooming
         */
        fun setTargetViewHideStrategy(strategy: HideStrategy): Builder {
            targetViewHideStrategy = strategy
            return this
        }
    }

}

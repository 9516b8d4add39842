/*
 * Studio limits on picture, gif and video size, video shape and trim length.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class StudioParams : GarlaVelTypedAppSetting(FeatureName.STUDIO, true) {
    val minPicWidthPx by parameter(name = "min_pic_width_px", defaultValue = 200L)
    val minPicHeightPx by parameter(name = "min_pic_height_px", defaultValue = 200L)
    val minGifWidthPx by parameter(name = "min_gif_width_px", defaultValue = 100L)
    val minGifHeightPx by parameter(name = "min_gif_height_px", defaultValue = 100L)
    /**
     * Width divided by height.
     */
    val minVideoAspectRatio by parameter(name = "min_video_aspect_ratio", defaultValue = 0.5)
    /**
     * With the defaults, a 1080 by 1920 video has a ratio of 0.5625 and falls inside the range 0.5
     * to 2.0.
     */
    val maxVideoAspectRatio by parameter(name = "max_video_aspect_ratio", defaultValue = 2.0)
    val minVideoTrimDurationMillis by parameter(name = "min_video_trim_duration_millis", defaultValue = 1_000L)
    /**
     * With the defaults, a trim must last from 1_000 to 60_000 ms, that is, from one second to one
     * minute.
     */
    val maxVideoTrimDurationMillis by parameter(name = "max_video_trim_duration_millis", defaultValue = 60_000L)
}

/*
 * Callbacks for changes in video bitrate, resolution and bandwidth during streaming playback.
 */
package mobi.garlavel.gallery_new.analytics

interface StreamingQualityListener {
    // measured in bps
    fun onVideoBitrateChanged(bitrate: Long)
    fun onVideoResolutionChanged(quality: Int)
    fun onBandwidthChanged(bandwidth: Long)
}

package co.`milavia`.bricks.ads.util

/** The ad sizes Prebid is asked for, in dp. */
enum class PrebidAdSize(val width: Int, val height: Int) {
    BANNER(320, 50),
    MREC(300, 250)
}

package co.`milavia`.bricks.ads

/** The ad format a fraud sensor impression is reported for. */
enum class AdType {
    NATIVE,
    BANNER
}

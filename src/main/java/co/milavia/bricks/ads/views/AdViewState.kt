package co.`milavia`.bricks.ads.views

/** Where a rotating banner view is in its life: started (loading its first ads), resumed or paused. */
enum class AdViewState {
    STARTED,
    RESUMED,
    PAUSED
}

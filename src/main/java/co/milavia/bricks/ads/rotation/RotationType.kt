package co.`milavia`.bricks.ads.rotation

/** Whether a rotating banner reuses one ad view or keeps one view per ad. */
enum class RotationType {
    SINGLE_AD_VIEW,
    MULTIPLE_AD_VIEWS
}

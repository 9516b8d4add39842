package co.`milavia`.videotrimmer.data

/** Which handle of the trim bar the user moved. */
enum class BarSide {
    START,
    END
}

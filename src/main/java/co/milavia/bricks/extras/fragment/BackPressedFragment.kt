package co.`milavia`.bricks.extras.fragment

/** A fragment that may consume a back press itself. */
interface BackPressedFragment {

    /** True when the back press was handled here. */
    fun handleBackPressed(): Boolean
}

package mobi.garlavel.tips

/**
 * Events of a shown tip.
 */
interface BubbleShowCaseListener {

    /** The tip is on screen. */
    fun onView(bubbleShowCase: BubbleShowCase)

    /** The view the tip points at was tapped; the tip closes. */
    fun onTargetClick(bubbleShowCase: BubbleShowCase)
}

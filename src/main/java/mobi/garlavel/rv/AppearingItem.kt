package mobi.garlavel.rv

/**
 * An item of a list that is told when it comes into view and when it leaves it.
 */
interface AppearingItem {

    val isAppeared: Boolean

    fun changeVisibility(visible: Boolean)
}

package mobi.garlavel.common.activity

/**
 * An activity that lets a screen take over its back press. The handler returns true when it
 * consumed the press; null gives back pressing back to the activity.
 */
interface BackPressedHandler {

    fun set(handler: (() -> Boolean)?)
}

/*
 * Supplies a new DebugLogViewBinder each time it is invoked.
 */
package mobi.garlavel.debugpanel.logs.view

object DebugLogViewBinderFactory : () -> DebugLogViewBinder {

    override fun invoke(): DebugLogViewBinder {
        return DebugLogViewBinder()
    }
}

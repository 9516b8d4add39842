package mobi.garlavel.debugpanel.view

import io.palaima.debugdrawer.base.DebugModuleAdapter

/**
 * A debug panel module whose changes are applied only when the panel saves them.
 */
abstract class GarlaVelDebugModule : DebugModuleAdapter() {

    open fun save() {
    }
}

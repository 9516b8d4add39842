/*
 * Attaches a newly created view to the blocking feature for a given lifecycle.
 */
package mobi.garlavel.af_blocking.ui.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import mobi.garlavel.af_blocking.ui.view.AfBlockingView

interface AfBlockingController {
    fun onViewCreated(view: AfBlockingView, lifecycle: Lifecycle)
}

/*
 * Wraps an InstallStateUpdatedListener: every state update is passed to it, and the
 * caller-supplied dispose action runs when the status is one of four listed values, while any
 * other status leaves the wrapper in place.
 */
package com.google.android.play.core.ktx

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

internal class DisposingInstallStateUpdatedListener(
    private val listener: InstallStateUpdatedListener,
    private val disposeAction: DisposingInstallStateUpdatedListener.() -> Unit
) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        // Forwarding comes first, so the wrapped listener also sees the update that triggers
        // disposal.
        this.listener.onStateUpdate(state)

        // dispose once the install reaches one of these statuses
        when (state.installStatus()) {
            InstallStatus.UNKNOWN,
            InstallStatus.DOWNLOADED,
            InstallStatus.FAILED,
            InstallStatus.CANCELED -> disposeAction()
        }
    }
}

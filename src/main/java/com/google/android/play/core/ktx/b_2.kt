package com.google.android.play.core.ktx

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

internal class b_2(
    listener: InstallStateUpdatedListener,
    disposeAction: b_2.() -> Unit
) : InstallStateUpdatedListener {
    private val a: InstallStateUpdatedListener = listener
    private val b: b_2.() -> Unit = disposeAction

    /**
     * The wrapped listener is notified first, so it sees every state, including the one that
     * triggers disposal.
     */
    override fun onStateUpdate(state: InstallState) {
        this.a.onStateUpdate(state)

        // dispose once the install reaches one of these statuses
        when (state.installStatus()) {
            0,
            11,
            5,
            6 -> b()
        }
    }
}

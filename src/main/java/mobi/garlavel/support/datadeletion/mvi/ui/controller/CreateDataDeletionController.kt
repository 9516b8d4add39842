package mobi.garlavel.support.datadeletion.mvi.ui.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import mobi.garlavel.support.datadeletion.mvi.ui.view.CreateDataDeletionView

interface CreateDataDeletionController {

    /**
     * Binds [view] to the store from the lifecycle's create to its destroy.
     */
    fun onViewCreated(view: CreateDataDeletionView, lifecycle: Lifecycle)
}

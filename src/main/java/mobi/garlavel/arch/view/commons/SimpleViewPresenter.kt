/*
 * Gives BaseViewPresenter a fixed NewBaseControllerViewHolder that wraps the attached view, plus
 * empty attach and detach hooks, so subclasses need not supply a holder type.
 */
package mobi.garlavel.arch.view.commons

import android.os.Bundle
import android.view.View
import mobi.garlavel.arch.view.NewBaseControllerViewHolder

abstract class SimpleViewPresenter : BaseViewPresenter<NewBaseControllerViewHolder>() {

    override fun createViewHolder(view: View): NewBaseControllerViewHolder {
        return NewBaseControllerViewHolder(view)
    }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {

    }

    override fun NewBaseControllerViewHolder.detachInternal() {

    }
}

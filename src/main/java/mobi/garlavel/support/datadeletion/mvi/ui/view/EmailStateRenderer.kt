/*
 * Forwards the model's MultifunctionalEditText.State to the email field through setState, calling
 * it only when the state differs from the previous render's.
 */
package mobi.garlavel.support.datadeletion.mvi.ui.view

import com.arkivanov.mvikotlin.core.view.ViewRenderer
import mobi.garlavel.view.MultifunctionalEditText

internal class EmailStateRenderer(private val text: MultifunctionalEditText) :
    ViewRenderer<CreateDataDeletionView.Model> {
    private var oldValue: MultifunctionalEditText.State? = null

    // Applies the value only on the first render or when it changed
    override fun render(model: CreateDataDeletionView.Model) {
        val newValue = model.multifunctionalEditTextState
        val oldValue = oldValue
        this.oldValue = newValue
        // Equality uses the State type's equals, so two equal but distinct instances skip
        // setState.
        if (oldValue == null || newValue != oldValue) {
            text.setState(newValue)
        }
    }
}

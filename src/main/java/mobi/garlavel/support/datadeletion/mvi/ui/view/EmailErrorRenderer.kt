/*
 * Passes the model's emailError text to the email field's setMessageText, skipping the call when
 * it equals the text rendered last.
 */
package mobi.garlavel.support.datadeletion.mvi.ui.view

import com.arkivanov.mvikotlin.core.view.ViewRenderer
import mobi.garlavel.view.MultifunctionalEditText

internal class EmailErrorRenderer(private val text: MultifunctionalEditText) :
    ViewRenderer<CreateDataDeletionView.Model> {
    private var oldValue: String? = null

    // Applies the value only on the first render or when it changed
    override fun render(model: CreateDataDeletionView.Model) {
        val newValue = model.emailError
        val oldValue = oldValue
        this.oldValue = newValue
        // Since the field is updated before this check, a null emailError leaves oldValue null, so
        // the next render calls setMessageText again.
        if (oldValue == null || newValue != oldValue) {
            text.setMessageText(newValue)
        }
    }
}

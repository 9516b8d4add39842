/*
 * Mirrors the model's create-request flag onto the button's enabled state, writing it only when it
 * differs from the last rendered value.
 */
package mobi.garlavel.support.datadeletion.mvi.ui.view

import android.widget.Button
import com.arkivanov.mvikotlin.core.view.ViewRenderer

internal class ButtonEnabledRenderer(private val button: Button) :
    ViewRenderer<CreateDataDeletionView.Model> {
    private var oldValue: Boolean? = null

    // Applies the value only on the first render or when it changed
    override fun render(model: CreateDataDeletionView.Model) {
        val newValue = model.isButtonCreateRequestEnable
        // The local copy is taken before the field is overwritten, so true followed by true skips
        // the write.
        val oldValue = oldValue
        this.oldValue = newValue
        if (oldValue == null || newValue != oldValue) {
            button.isEnabled = newValue
        }
    }
}

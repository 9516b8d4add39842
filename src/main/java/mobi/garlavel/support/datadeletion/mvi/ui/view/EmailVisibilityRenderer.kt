/*
 * Writes the model's isEmailVisible flag through a bound Boolean property, which the screen's
 * renderer list points at the email field's isVisible, only on the first render or a change.
 */
package mobi.garlavel.support.datadeletion.mvi.ui.view

import com.arkivanov.mvikotlin.core.view.ViewRenderer
import kotlin.reflect.KMutableProperty0

internal class EmailVisibilityRenderer(private val property: KMutableProperty0<Boolean>) :
    ViewRenderer<CreateDataDeletionView.Model> {
    private var oldValue: Boolean? = null

    // Applies the value only on the first render or when it changed
    override fun render(model: CreateDataDeletionView.Model) {
        val newValue = model.isEmailVisible
        // The previous value is read before being replaced, so the comparison sees the last
        // render's flag.
        val oldValue = oldValue
        this.oldValue = newValue
        if (oldValue == null || newValue != oldValue) {
            property.set(newValue)
        }
    }
}

/*
 * Writes the model's deletionRequestWithAuthVisibility flag through a bound Boolean property
 * reference, remembering the previous value so identical renders skip the write.
 */
package mobi.garlavel.support.datadeletion.mvi.ui.view

import com.arkivanov.mvikotlin.core.view.ViewRenderer
import kotlin.reflect.KMutableProperty0

internal class AuthVisibilityRenderer(private val property: KMutableProperty0<Boolean>) :
    ViewRenderer<CreateDataDeletionView.Model> {
    private var oldValue: Boolean? = null

    // Applies the value only on the first render or when it changed
    override fun render(model: CreateDataDeletionView.Model) {
        val newValue = model.deletionRequestWithAuthVisibility
        val oldValue = oldValue
        this.oldValue = newValue
        if (oldValue == null || newValue != oldValue) {
            // property.set calls the bound setter, so whichever property the caller passed, such
            // as a view's isVisible, is the one that changes.
            property.set(newValue)
        }
    }
}

package mobi.garlavel.support.datadeletion.mvi.ui.view

import android.widget.TextView
import com.arkivanov.mvikotlin.core.view.ViewRenderer

/**
 * Strings compare by content, so a new but equal description from a fresh model leaves view.text
 * untouched.
 */
internal class DescriptionRenderer(private val view: TextView) :
    ViewRenderer<CreateDataDeletionView.Model> {
    private var oldValue: String? = null

    // Applies the value only on the first render or when it changed
    override fun render(model: CreateDataDeletionView.Model) {
        val newValue = model.deletionRequestDesc
        val oldValue = oldValue
        this.oldValue = newValue
        if (oldValue == null || newValue != oldValue) {
            view.text = newValue
        }
    }
}

package mobi.garlavel.support.datadeletion.mvi.ui.view

import android.widget.TextView
import com.arkivanov.mvikotlin.core.view.ViewRenderer

/**
 * A null title leaves oldValue null, so a following null title is applied again rather than
 * skipped.
 */
internal class TitleRenderer(private val view: TextView) :
    ViewRenderer<CreateDataDeletionView.Model> {
    private var oldValue: String? = null

    // Applies the value only on the first render or when it changed
    override fun render(model: CreateDataDeletionView.Model) {
        val newValue = model.deletionRequestTitle
        val oldValue = oldValue
        this.oldValue = newValue
        if (oldValue == null || newValue != oldValue) {
            view.text = newValue
        }
    }
}

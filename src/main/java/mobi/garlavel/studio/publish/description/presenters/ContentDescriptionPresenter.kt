/*
 * Links the text field to the view model's description in both directions. Attach copies the
 * stored text into the field, puts the cursor at its end, starts writing each edit back, and asks
 * for the keyboard. Detach undoes the last two steps on the same field.
 */
package mobi.garlavel.studio.publish.description.presenters

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.studio.publish.description.ContentDescriptionViewModel

/**
 * The description field: filled from the view model, each edit goes back into it. The keyboard
 * opens with the screen and closes with it.
 */
class ContentDescriptionPresenter @Inject constructor(
    private val viewModel: ContentDescriptionViewModel,
    private val keyboardController: KeyboardController
) : Presenter {

    /**
     * Held so that detach removes the watcher from, and hides the keyboard for, the field that
     * attach used.
     */
    private var editText: EditText? = null

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Each edit replaces the whole stored description, and a null Editable is stored as an
        // empty string.
        override fun afterTextChanged(s: Editable?) {
            viewModel.description = s?.toString().orEmpty()
        }
    }

    override fun attach(view: View, args: Bundle) {
        val field = view.findViewById<EditText>(R.id.etDescription)
        editText = field
        // The text is set before the watcher is added, so restoring it does not write back into
        // the view model.
        field.setText(viewModel.description)
        // Places the cursor after the last character, e.g. at 5 for "hello".
        field.setSelection(field.text.length)
        field.addTextChangedListener(textWatcher)
        keyboardController.showKeyboard(field)
    }

    override fun detach() {
        editText?.let {
            it.removeTextChangedListener(textWatcher)
            keyboardController.hideKeyboard(it)
        }
        editText = null
    }
}

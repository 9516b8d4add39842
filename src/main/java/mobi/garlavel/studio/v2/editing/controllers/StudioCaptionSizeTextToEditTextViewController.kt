/*
 * Keeps the text size of one or more EditTexts in step with a hidden TextView. Text typed in any
 * edit is copied into the hidden view, and each change of the hidden view's text then sets every
 * edit to the hidden view's pixel size, or to the default size when that text is empty. attach
 * opens both subscriptions into one CompositeDisposable, and detach clears them.
 */
package mobi.garlavel.studio.v2.editing.controllers

import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView
import co.`milavia`.bricks.utils.addToDisposable
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class StudioCaptionSizeTextToEditTextViewController @Inject constructor() {

    /**
     * Holds both subscriptions opened by attach. clear() disposes them but leaves the container
     * usable, so attach can run again after detach.
     */
    private val disposables = CompositeDisposable()

    fun attach(defaultTextSize: Float, invisibleTextView: TextView, vararg resizableEditTexts: EditText) {
        // The merge feeds every edit into one mirror, so the latest change from any edit wins.
        // textChanges also emits each edit's current text on subscribe, so the last edit in the
        // array seeds the mirror at attach time.
        Observable.merge(resizableEditTexts.map {
            it.textChanges()
        })
            .subscribe {
                mirrorTextTo(invisibleTextView, it)
            }
            .addToDisposable(disposables)

        invisibleTextView.afterTextChangeEvents()
            .subscribe {
                resizeOnTextChanged(resizableEditTexts, defaultTextSize, invisibleTextView, it)
            }
            .addToDisposable(disposables)
    }

    // The edit texts take the text size of the invisible view that mirrors their text,
    // falling back to the default size while it is empty.
    private fun resizeOnTextChanged(
        resizableEditTexts: Array<out EditText>,
        defaultTextSize: Float,
        invisibleTextView: TextView,
        afterTextChangeEvent: TextViewAfterTextChangeEvent
    ) {
        if (afterTextChangeEvent.editable.isNullOrEmpty()) {
            resizableEditTexts.forEach {
                // This branch runs at once, not posted. defaultTextSize is read as pixels here.
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
            }
        } else {
            resizableEditTexts.forEach { editText ->
                editText.post {
                    editText.matchTextSize(invisibleTextView)
                }
            }
        }
    }

    private fun mirrorTextTo(invisibleTextView: TextView, text: CharSequence) {
        with(invisibleTextView) {
            this.text = text.toString()
        }
    }

    private fun EditText.matchTextSize(invisibleTextView: TextView) {
        // textSize returns pixels, so using COMPLEX_UNIT_PX copies the value unchanged, with no
        // density scaling.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, invisibleTextView.textSize)
    }

    fun detach() {
        disposables.clear()
    }
}

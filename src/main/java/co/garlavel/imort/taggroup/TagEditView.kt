package co.garlavel.imort.taggroup

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.ArrowKeyMovementMethod
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo

/**
 * The input at the end of a [TagViewGroup]: typing a space, a comma or Enter finishes the tag
 * ([Callback.onTagEdited]), the keyboard's Done action ends editing ([Callback.onDone]), Backspace
 * in an empty input deletes the tag before it ([Callback.onTagDeletePrevious]), and every other
 * change reports the current text ([Callback.onTagEdit]).
 */
class TagEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TagView(context, attrs, android.R.attr.editTextStyle) {

    interface Callback {
        fun onTagDeletePrevious(editView: TagEditView)
        fun onTagEdit(editView: TagEditView, currentInput: String)
        fun onTagEdited(editView: TagEditView, text: String)
        fun onDone(editView: TagEditView, tagText: String)
    }

    /** True once the text typed here has been turned into a tag (or editing ended). */
    @JvmField
    var editDone = false

    private var callback: Callback? = null
    private var justFinishedEdit = false
    private var inputBlocked = false
    private var lengthFilter: InputFilter? = null

    private val blockFilter = InputFilter { source, start, end, _, _, _ ->
        if (inputBlocked && end > start) "" else null
    }

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        isCursorVisible = true
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        imeOptions = EditorInfo.IME_ACTION_DONE
        setSingleLine(true)
        updateFilters()
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                onInputChanged(s)
            }
        })
        setOnEditorActionListener { _, actionId, event ->
            val isEnter = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
            if (actionId == EditorInfo.IME_ACTION_DONE || isEnter) {
                callback?.onDone(this, currentText())
                true
            } else {
                false
            }
        }
    }

    override fun getDefaultEditable(): Boolean = true

    override fun getDefaultMovementMethod(): MovementMethod = ArrowKeyMovementMethod.getInstance()

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun setMaxLength(maxLength: Int) {
        lengthFilter = InputFilter.LengthFilter(maxLength)
        updateFilters()
    }

    /** Marks that a tag was just made from this input, so the clearing that follows is not reported as an edit. */
    fun setJustFinishedEdit(justFinished: Boolean) {
        justFinishedEdit = justFinished
    }

    /** Stops accepting typed text (deleting still works), e.g. when the tag limit is reached. */
    fun blockInput() {
        inputBlocked = true
    }

    fun unblockInput() {
        inputBlocked = false
    }

    /** Turns what is typed into a tag. */
    fun completeEdit() {
        callback?.onTagEdited(this, currentText())
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && text.isNullOrEmpty()) {
            callback?.onTagDeletePrevious(this)
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            callback?.onTagEdited(this, currentText())
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun onInputChanged(s: Editable) {
        val separator = s.indexOfFirst { it == ' ' || it == ',' || it == '\n' }
        if (separator >= 0) {
            callback?.onTagEdited(this, s.substring(0, separator).trim())
            return
        }
        if (justFinishedEdit && s.isEmpty()) {
            justFinishedEdit = false
            return
        }
        justFinishedEdit = false
        callback?.onTagEdit(this, s.toString())
    }

    private fun currentText(): String = text?.toString()?.trim().orEmpty()

    private fun updateFilters() {
        filters = listOfNotNull(blockFilter, lengthFilter).toTypedArray()
    }

}

/*
 * Shows hashtag suggestions while the user types a description and lets them pick one to finish
 * the hashtag. Each text change from the watcher goes into a shared flow, and a coroutine turns it
 * into a debounced tag search whose results fill the adapter. A chosen tag comes back through the
 * interactions stream and replaces the partial hashtag. Attach creates the coroutine scope and
 * binds views before anything reads them, and detach cancels the scope and drops the view
 * references.
 */
package mobi.garlavel.studio.v2.publish.presenter.tags

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.rest.content.Tag
import mobi.garlavel.rest.content.TagsFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.studio.v2.publish.adapter.StudioPublishTagsAdapterFactory
import mobi.garlavel.studio.v2.publish.interactions.StudioPublishTagChoiceInteractions
import mobi.garlavel.util.TagUtils
import mobi.garlavel.util.observeKeyboard

class StudioPublishFreeTextPresenter @Inject constructor(
    adapterFactory: StudioPublishTagsAdapterFactory,
    private val tagChoiceInteractions: StudioPublishTagChoiceInteractions,
    private val keyboardController: KeyboardController
) : SimpleViewPresenter() {

    /**
     * View references are set in bindViews and cleared on detach, so they are null outside an
     * attached period.
     */
    private var descriptionEditText: EditText? = null
    private var tagsRecyclerView: RecyclerView? = null
    private var tagsEditingCurtain: View? = null
    private val adapter by lazy { adapterFactory.createAdapter() }
    private var scope: CoroutineScope? = null

    /**
     * With no replay, tryEmit never suspends. When 10 events are already waiting, the oldest is
     * dropped rather than blocking the text watcher.
     */
    private val textEvents = MutableSharedFlow<TextInfo>(
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * The order matters: the scope must exist before subscribe, and views must be bound before
     * restoreContentText and bindListeners call requireNotNull on them.
     */
    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        scope = MainScope()
        bindViews(this)
        restoreContentText(args)
        subscribe()
        bindListeners()
    }

    override fun NewBaseControllerViewHolder.detachInternal() {
        scope?.cancel()
        tagsRecyclerView = null
        descriptionEditText = null
        tagsEditingCurtain = null
    }

    private fun bindListeners() {
        // The curtain is only visible while the keyboard is open, so a tap outside the editor
        // closes the keyboard.
        requireNotNull(tagsEditingCurtain).setOnClickListener { hideKeyboardOnClick(it) }
        addDisposable(keyboardController.observeKeyboard().subscribe {
            onKeyboardStateChanged(it)
        })
    }

    /**
     * When the keyboard closes, the editor loses focus and the curtain is hidden.
     */
    private fun onKeyboardStateChanged(isOpened: Boolean) {
        requireNotNull(tagsEditingCurtain).visibility = if (isOpened) View.VISIBLE else View.GONE
        if (!isOpened) {
            requireNotNull(descriptionEditText).clearFocus()
        }
    }

    /**
     * This runs on every text event, so old suggestions disappear as soon as the text changes.
     */
    private fun resetTags() {
        adapter.showTags(emptyList())
        tagsRecyclerView?.removeAllViewsInLayout()
        tagsRecyclerView?.visibility = View.GONE
    }

    /**
     * editPosition is the start index passed to onTextChanged, and before is the number of
     * replaced characters.
     */
    data class TextInfo(
        val rawText: CharSequence,
        val editPosition: Int,
        val before: Int
    ) {
        /**
         * Return last editing hashtag.
         *
         * ex: rawText=foo #bar mamba #baz, editPosition=18, before=0 -> baz
         */
        fun getLastEditingHashtagOrNull(): String? {
            // When new symbols added -> before == 0
            if (before > 0) return null
            // A typed character at the very end gives start == lastIndex, so any edit elsewhere in
            // the text returns null.
            if (rawText.isEmpty()) return null
            // when edit position not at text end
            if (rawText.lastIndex != editPosition) return null

            val lastHashtagPosition = rawText.lastIndexOf('#')
            if (lastHashtagPosition == -1) return null

            // Only a space ends a hashtag here, so other whitespace after '#' does not stop the
            // match.
            val lastSplitIndex = rawText.lastIndexOf(' ')
            // if there was a space after #
            if (lastSplitIndex > lastHashtagPosition) return null

            val startTagPosition = lastHashtagPosition + 1
            // At least two characters must follow '#'. For "#b" the gap is 1 - 1 = 0, so null; for
            // "#ba" it is 2 - 1 = 1, giving "ba".
            return if (editPosition - startTagPosition >= 1) {
                rawText.substring(startTagPosition..editPosition)
            } else {
                null
            }
        }
    }

    /**
     * flowOn moves the request and mapping to IO. An empty result emits nothing, and catch
     * swallows request or cast errors, so the outer collection keeps running.
     */
    private fun getTagsFlowable(text: String): Flow<List<Tag>> {
        return GarlaVelRestRequestRx.Tags.searchTags(text)
            .asFlow()
            .map { it.data as TagsFeed }
            .map { it.getList() }
            .filter { it.isNotEmpty() }
            .flowOn(Dispatchers.IO)
            .catch { }
    }

    private fun bindViews(holder: NewBaseControllerViewHolder) {
        descriptionEditText = holder.view.findViewById(R.id.videoDescription)
        tagsEditingCurtain = holder.view.findViewById(R.id.vTagsEditingCurtain)
        tagsRecyclerView = holder.view.findViewById<RecyclerView>(R.id.rvTagsSuggestion)?.also {
            it.adapter = adapter
        }
    }

    private fun insertHashtag(tag: String) {
        // substringBeforeLast returns the whole string when there is no '#'. setText fires the
        // text watcher again, and setSelection puts the cursor at the end.
        val currentText = (descriptionEditText ?: return).text ?: return

        // remove not a hashtag substring and add chosen tag
        val newDescription = currentText.toString()
            .substringBeforeLast('#') + TagUtils.hashtag(tag)
        descriptionEditText?.setText(newDescription)
        descriptionEditText?.setSelection(newDescription.length)
    }

    /**
     * The text is restored before the watcher is added, so restoring does not start a tag search.
     * A non-String value under the key is ignored.
     */
    private fun restoreContentText(args: Bundle) {
        requireNotNull(descriptionEditText).also { editText ->
            val contentText = args[CONTENT_TEXT_KEY] as? String

            if (contentText != null) {
                editText.setText(contentText)
            }
            addTextWatcher(editText)
        }
    }

    private fun subscribe() {
        // A null hashtag passes immediately, while a hashtag waits 200 ms of quiet. flatMapLatest
        // cancels a search still running when a newer hashtag arrives.
        requireNotNull(scope).launch {
            textEvents
                .onEach { resetTags() }
                .map { it.getLastEditingHashtagOrNull() }
                .debounce { if (it == null) 0L else 200L }
                .flatMapLatest { if (it == null) emptyFlow() else getTagsFlowable(it) }
                .collect { submitTagsSuggestions(it) }
        }

        addDisposable(tagChoiceInteractions.tagChoiceChanged()
            .subscribe { insertHashtag(it) })
    }

    private fun submitTagsSuggestions(tags: List<Tag>) {
        adapter.showTags(tags)
        tagsRecyclerView?.visibility = View.VISIBLE
    }

    private fun addTextWatcher(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // The CharSequence is passed on as is.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                textEvents.tryEmit(TextInfo(s, start, before))
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    private fun hideKeyboardOnClick(view: View) {
        keyboardController.hideKeyboard(requireNotNull(descriptionEditText))
    }

    companion object {
        /**
         * Bundle key read by restoreContentText for the initial description text.
         */
        const val CONTENT_TEXT_KEY = "content_text_key"
    }
}

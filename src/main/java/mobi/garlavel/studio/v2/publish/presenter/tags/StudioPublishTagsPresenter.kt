/*
 * Runs the tag-entry part of a publish screen: a TagViewGroup for typed tags, a counter of slots
 * left, and a list of tag suggestions fetched from the server. On attach, the presenter sets the
 * limit and subscribes to tag, click and keyboard streams, all registered through addDisposable.
 * Each edit sets editingTags to true and starts a delayed search. Finishing an edit sets the flag
 * back to false and clears the list, so late results are dropped. A suggestion picked through
 * tagChoiceInteractions comes back as a tag name and is added to the group.
 */
package mobi.garlavel.studio.v2.publish.presenter.tags

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.rx.exSubscribe
import co.garlavel.imort.taggroup.TagEvent
import co.garlavel.imort.taggroup.TagViewGroup
import co.garlavel.imort.taggroup.tagAdd
import co.garlavel.imort.taggroup.tagClicked
import co.garlavel.imort.taggroup.tagDelete
import co.garlavel.imort.taggroup.tagEdit
import co.garlavel.imort.taggroup.tagEditFinished
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.rest.content.Tag
import mobi.garlavel.rest.content.TagsFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.studio.v2.publish.adapter.StudioPublishTagsAdapter
import mobi.garlavel.studio.v2.publish.adapter.StudioPublishTagsAdapterFactory
import mobi.garlavel.studio.v2.publish.interactions.StudioPublishTagChoiceInteractions
import mobi.garlavel.util.TagUtils
import mobi.garlavel.util.observeKeyboard

class StudioPublishTagsPresenter @Inject constructor(
    private val context: Context,
    private val keyboardController: KeyboardController,
    private val tagChoiceInteractions: StudioPublishTagChoiceInteractions,
    adapterFactory: StudioPublishTagsAdapterFactory,
    appFeaturesHelper: GarlaVelAppFeaturesHelper
) : DefaultViewPresenter<StudioPublishTagsPresenter.StudioPublishTagsViewHolder>() {

    companion object {
        /**
         * Bundle key for the starting tags; its value must be an Array<String>, and any other type
         * is ignored by the safe cast in attachInternal.
         */
        const val CONTENT_TAGS_KEY = "content_tags_key"
    }

    class StudioPublishTagsViewHolder(
        view: View
    ) : DisposableViewHolder by DefaultDisposableViewHolder(view) {
        val tvgTags: TagViewGroup by bindView(R.id.tvgTags)
        val rvTagsSuggestion: RecyclerView by bindView(R.id.rvTagsSuggestion)
        val vTagsBackground: View by bindView(R.id.vTagsBackground)
        val tvTagsCounter: TextView by bindView(R.id.tvTagsCounter)
        val vTagsEditingCurtain: View by bindView(R.id.vTagsEditingCurtain)
    }

    /**
     * True from a tagEdit event until the next tagEditFinished; the suggestion stream checks it so
     * results that arrive after editing ends are never shown.
     */
    private var editingTags: Boolean = false

    /**
     * Read once when the presenter is built, so later changes to the feature settings do not reach
     * this instance.
     */
    private val tagsLimit: Int = appFeaturesHelper.tagsParams.limit.toInt()
    /**
     * One adapter per presenter: it is set on the RecyclerView on each attach and unset on detach.
     */
    private val suggestionsAdapter: StudioPublishTagsAdapter = adapterFactory.createAdapter()

    override fun createViewHolder(view: View): StudioPublishTagsViewHolder = StudioPublishTagsViewHolder(view)

    /**
     * Tags from the bundle are applied only when the group has none, so attaching again after the
     * user has changed tags does not overwrite them.
     */
    override fun StudioPublishTagsViewHolder.attachInternal(
        args: Bundle
    ) {
        applyTagsLimit(this)
        bindTagActions(this)
        bindKeyboard(this)
        bindSuggestions(this)

        updateCounter(this)

        (args[CONTENT_TAGS_KEY] as? Array<String>)?.let { contentTags ->
            if (tvgTags.tags.isEmpty()) {
                tvgTags.setTags(contentTags.toList())
            }
        }
    }

    private fun applyTagsLimit(holder: StudioPublishTagsViewHolder) {
        holder.tvgTags.limit = tagsLimit
    }

    private fun onTagDeleted(
        holder: StudioPublishTagsViewHolder,
        tagEvent: TagEvent
    ) {
        updateTagHint(holder, holder.tvgTags)
    }

    private fun updateTagHint(
        holder: StudioPublishTagsViewHolder,
        tagsGroup: TagViewGroup
    ) {
        // The placeholder hint comes back only once the last tag is gone; the counter is refreshed
        // on every delete.
        if (tagsGroup.tags.size == 0) {
            tagsGroup.inputTagHint = context.resources.getString(R.string.studio_publish_tags_placeholder)
        }

        updateCounter(holder)
    }

    private fun updateCounter(holder: StudioPublishTagsViewHolder) {
        // With a limit of 10 and 7 tags the counter reads "3" in white_60; at 10 tags it reads "0"
        // in red.
        val remainingTags = tagsLimit - holder.tvgTags.tagsCount

        val color = if (remainingTags == 0) {
            context.getColor(R.color.red)
        } else context.getColor(R.color.white_60)

        holder.tvTagsCounter.run {
            text = remainingTags.toString()
            setTextColor(color)
        }
    }

    private fun onTagAdded(
        holder: StudioPublishTagsViewHolder,
        tagEvent: TagEvent
    ) {
        updateAddedTag(holder, holder.tvgTags, tagEvent)
    }

    private fun updateAddedTag(
        holder: StudioPublishTagsViewHolder,
        tagsGroup: TagViewGroup,
        tagEvent: TagEvent
    ) {
        // Without a view there is nothing to style or remove, so the event is ignored.
        val tagView = tagEvent.tagView ?: return
        val tagText = tagEvent.tagText
        // Text of one character or less is refused: the new view is removed and the counter is
        // left as is. For example, "a" is dropped, while "ab" is kept and styled as a hashtag.
        if (!tagText.isNullOrEmpty() && tagText.length > 1) {
            tagView.setText(
                TagUtils.hashtag(tagText, context.resources.getColor(R.color.lg)),
                TextView.BufferType.SPANNABLE
            )

            tagsGroup.inputTagHint = null

            updateCounter(holder)
        } else {
            tagsGroup.removeView(tagView)
        }
    }

    private fun onTagEditFinished(
        holder: StudioPublishTagsViewHolder,
        tagEvent: TagEvent
    ) {
        // Closing the keyboard also fires the keyboard stream in bindKeyboard, which hides the
        // curtain.
        keyboardController.hideKeyboard(holder.tvgTags)
    }

    private fun bindKeyboard(holder: StudioPublishTagsViewHolder) {
        // The curtain covers the screen while typing, so a tap outside the tags closes the
        // keyboard.
        addDisposable(
            holder.vTagsEditingCurtain
                .clicks()
                .subscribe { keyboardController.hideKeyboard(holder.tvgTags) })

        addDisposable(observeKeyboard(keyboardController)
            .subscribe {
                // The curtain is visible only while the keyboard is open. When the keyboard
                // closes, focus is cleared and completeInput is called on whatever text is still
                // typed.
                ViewUtils.setViewVisibility(holder.vTagsEditingCurtain, it)
                if (!it) {
                    holder.tvgTags.clearFocus()
                    holder.tvgTags.completeInput()
                }
            }
        )
    }

    private fun bindTagActions(holder: StudioPublishTagsViewHolder) {
        // Tapping a tag, the group or its background all just move focus to the input field.
        addDisposable(
            Observable.merge(
                holder.tvgTags.tagClicked(),
                holder.tvgTags.clicks(),
                holder.vTagsBackground.clicks()
            ).subscribe { holder.tvgTags.requestFocusForInput() })

        addDisposable(
            holder
                .tvgTags
                .tagAdd()
                .subscribe { tagEvent -> onTagAdded(holder, tagEvent) }
        )

        addDisposable(
            holder
                .tvgTags
                .tagDelete()
                .subscribe { tagEvent -> onTagDeleted(holder, tagEvent) }
        )

        // doOnNext runs before the subscriber, so the flag is reset and suggestions are cleared
        // before the keyboard is hidden.
        addDisposable(
            holder
                .tvgTags
                .tagEditFinished()
                .doOnNext {
                    editingTags = false
                    clearSuggestions(holder)
                }
                .subscribe { onTagEditFinished(holder, it) }
        )
    }

    private fun bindSuggestions(holder: StudioPublishTagsViewHolder) {
        holder.rvTagsSuggestion.adapter = suggestionsAdapter

        // Every edit clears the old list at once. A search starts only after 200 ms with no
        // further edit, and switchMap drops a search still running when a newer one begins. For
        // example, typing "c", "ca", "cat" quickly gives one search for "cat".
        addDisposable(
            holder.tvgTags.tagEdit()
                .doOnNext {
                    editingTags = true
                    clearSuggestions(holder)
                }
                .debounce(200, TimeUnit.MILLISECONDS)
                .switchMap { searchSuggestions(it) }
                // results arriving after editing has finished are dropped
                .filter { it.isNotEmpty() && editingTags }
                .observeOn(AndroidSchedulers.mainThread())
                .exSubscribe(Consumer { showSuggestions(it) })
        )

        addDisposable(
            tagChoiceInteractions
                .tagChoiceChanged()
                .subscribe { addChosenTag(holder, it) }
        )
    }

    private fun addChosenTag(
        holder: StudioPublishTagsViewHolder,
        tagName: String
    ) {
        // The input is cleared before adding, so the half-typed text is replaced by the chosen tag
        // rather than kept.
        holder.tvgTags.clearInput()
        holder.tvgTags.addTag(tagName)
    }

    private fun showSuggestions(tags: List<Tag>) {
        // Uses the base class's viewHolder rather than a holder passed in, because it is called
        // from the stream's consumer.
        ViewUtils.setViewVisibility(viewHolder.rvTagsSuggestion, true)
        suggestionsAdapter.showTags(tags)
    }

    private fun searchSuggestions(tagEvent: TagEvent): ObservableSource<out List<Tag>> {
        val tagText = tagEvent.tagText
        // Text shorter than two characters, or a failed request, gives an empty list; the filter
        // then drops it, and the stream keeps running instead of ending on an error. The request
        // runs on the io scheduler and results come back on the main thread.
        return if (!tagText.isNullOrEmpty() && tagText.length > 1) {
            GarlaVelRestRequestRx.Tags
                .searchTags(tagText)
                .map { extractTags(it) }
                .onErrorReturnItem(mutableListOf())
                .subscribeOn(Schedulers.io())
        } else Observable.just(emptyList())
    }

    private fun extractTags(result: RestResponse<TagsFeed>) = result.data.getList()

    private fun clearSuggestions(holder: StudioPublishTagsViewHolder) {
        // The adapter is emptied and the list's child views are removed before the list is hidden,
        // so old rows do not flash when it is shown again.
        suggestionsAdapter.showTags(emptyList())

        holder.rvTagsSuggestion.run {
            removeAllViewsInLayout()
            ViewUtils.setViewVisibility(this, false)
        }
    }

    override fun StudioPublishTagsViewHolder.detachInternal() {
        // Unsetting the adapter means the view no longer refers to it, since the adapter lives as
        // long as the presenter.
        rvTagsSuggestion.adapter = null
    }
}

/*
 * Runs the caption overlay of the studio editor. Depending on whether content is ready and whether
 * caption mode is on, it shows either a read-only top or bottom caption or an editable field. The
 * caption view model holds two captions: currentCaption, the applied one, and editableCaption, the
 * draft. Direction, colour and save actions each snapshot the active EditText's text, selection
 * and size into a new StudioCaption. Save copies the draft into both slots and hands it to the
 * content presenter, while cancel resets the draft from the applied caption. Every subscription is
 * made in attachInternal and registered with addDisposable, and detach snapshots the draft before
 * the helper controllers are detached.
 */
package mobi.garlavel.studio.v2.editing.presenter.caption

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.studio.v2.editing.controllers.StudioCaptionSizeTextToEditTextViewController
import mobi.garlavel.studio.v2.editing.presenter.StudioEditingModePresenter
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaption
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionColor
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionDirection
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioContentStateViewModel

/**
 * Also acts as a StudioEditingModePresenter, so the editing screen routes back presses here
 * through back().
 */
class StudioCaptionPresenter @Inject constructor(
    private val context: Context,
    private val studioCaptionContentPresenter: StudioCaptionContentPresenter,
    private val studioCaptionViewModel: Lazy<StudioCaptionViewModel>,
    private val studioContentStateViewModel: Lazy<StudioContentStateViewModel>,
    private val keyboardController: KeyboardController,
    private val studioCaptionSizeTextToEditTextViewController: StudioCaptionSizeTextToEditTextViewController
) : DefaultViewPresenter<StudioCaptionPresenter.StudioCaptionViewHolder>(), StudioEditingModePresenter {

    /**
     * Base caption size in pixels, read from a dimension resource once at construction and passed
     * to the size controller on every attach.
     */
    private val captionTextSize = context.resources.getDimensionPixelSize(R.dimen.fontSize_24_26).toFloat()

    /**
     * Both view models are reached through dagger Lazy, so neither is obtained until a binding or
     * handler first reads it.
     */
    private val captionViewModel: StudioCaptionViewModel
        get() = studioCaptionViewModel.get()

    private val contentStateViewModel: StudioContentStateViewModel
        get() = studioContentStateViewModel.get()

    private fun bindCaptionControls(viewHolder: StudioCaptionViewHolder) {
        // Tapping either read-only caption turns caption mode on. Taps made while already in
        // caption mode are filtered out.
        Observable.merge(viewHolder.tvTopCaption.clicks(), viewHolder.tvBottomCaption.clicks())
            .filter { !captionViewModel.isInCaptionMode }
            .subscribe { captionViewModel.isInCaptionMode = true }
            .let(::addDisposable)

        // Cancel drops the draft and leaves caption mode without applying anything.
        viewHolder.tvCancel
            .clicks()
            .subscribe { cancelCaption() }
            .let(::addDisposable)

        // Save and a tap on the curtain both commit. take(1) reads the latest draft once per tap,
        // but only its direction and colour are used. Text, selection and size come from the live
        // EditText, because typing does not update the draft in this code.
        Observable.merge(viewHolder.tvSave.clicks(), viewHolder.vCaptionCurtain.clicks())
            .switchMap { captionViewModel.getEditableCaptionChanges().take(1) }
            .subscribe { caption ->
                val captionEditView = caption.direction.getEditText(viewHolder)
                // The committed caption reflects exactly what is in the field at the moment of the
                // tap.
                StudioCaption(
                    direction = caption.direction,
                    color = caption.color,
                    text = captionEditView.text.toString(),
                    selectionStart = captionEditView.selectionStart,
                    selectionEnd = captionEditView.selectionEnd,
                    textSize = captionEditView.textSize
                ).let { newCaption ->
                    studioCaptionContentPresenter.caption(newCaption)
                    // The applied caption and the draft are set to the same value, so a later
                    // cancel falls back to this commit. Caption mode is cleared last, after both
                    // are stored, so the mode stream then reads this caption as the applied one.
                    captionViewModel.currentCaption = newCaption
                    captionViewModel.editableCaption = newCaption
                    captionViewModel.isInCaptionMode = false
                }
            }
            .let(::addDisposable)
    }

    /**
     * Flips the draft between TOP and BOTTOM and carries over the text typed in the old
     * direction's field. For example, a draft at TOP with "hi" in etTopCaptionActive becomes a
     * BOTTOM draft with "hi". The editable-caption binding then fills etBottomCaptionActive and,
     * while in caption mode, moves the editor there.
     */
    private fun bindCaptionDirectionSwitch(viewHolder: StudioCaptionViewHolder) {
        viewHolder.ivCaptionDirectionSwitch
            .clicks()
            .switchMap { captionViewModel.getEditableCaptionChanges().take(1) }
            .subscribe { caption ->
                val captionEditView = caption.direction.getEditText(viewHolder)
                captionViewModel.editableCaption = StudioCaption(
                    direction = when (caption.direction) {
                        StudioCaptionDirection.TOP -> StudioCaptionDirection.BOTTOM
                        StudioCaptionDirection.BOTTOM -> StudioCaptionDirection.TOP
                    },
                    color = caption.color,
                    text = captionEditView.text.toString(),
                    selectionStart = captionEditView.selectionStart,
                    selectionEnd = captionEditView.selectionEnd,
                    textSize = captionEditView.textSize
                )
            }
            .let(::addDisposable)
    }

    /**
     * Sets up three streams, each gated on the content status being ready. Because of switchMap,
     * every new status emission restarts the inner caption subscription.
     */
    private fun bindCaptionMode(viewHolder: StudioCaptionViewHolder) {
        // bind caption scene mode if current scene status changed
        contentStateViewModel
            .getStatusChanges()
            .filter { isReady -> isReady }
            .switchMap { captionViewModel.getCaptionModeChanges().distinctUntilChanged() }
            .doOnNext { enabled ->
                ViewUtils.setViewVisibility(viewHolder.clCaptionRoot, enabled)
                // All four caption views are hidden before the one picked below is shown, so at
                // most one of them is visible afterwards.
                hideCaptionViews(viewHolder)
            }
            // bind edit content
            .switchMap { enabled ->
                // get editable caption state if enabled
                if (enabled) captionViewModel.getEditableCaptionChanges().take(1).map { caption -> enabled to caption }
                // get applied caption state otherwise
                else captionViewModel.getCurrentCaptionChanges().take(1).map { caption -> enabled to caption }
            }
            .subscribe { (enabled, caption) ->
                val captionView = if (enabled) caption.direction.getEditText(viewHolder) else caption.direction.getTextView(viewHolder)
                // In caption mode the editor is always shown. Outside it, the read-only view is
                // shown only for non-empty applied text; for example, enabled false with text ""
                // leaves both directions hidden.
                ViewUtils.setViewVisibility(captionView, enabled || caption.text.isNotEmpty())
                // if need to edit caption then show an editor, hide the keyboard otherwise
                if (enabled) {
                    showCaptionEditor(viewHolder, caption.direction)
                } else {
                    // Leaving caption mode hides the keyboard, using the read-only view of the
                    // applied caption's direction.
                    keyboardController.hideKeyboard(captionView)
                }
            }
            .let(::addDisposable)

        // bind caption text for not editable caption view
        contentStateViewModel
            .getStatusChanges()
            .filter { isReady -> isReady }
            .switchMap { captionViewModel.getCurrentCaptionChanges() }
            .subscribe { caption ->
                caption.direction.getTextView(viewHolder).apply {
                    // The read-only view mirrors the applied caption. A null textSize leaves the
                    // view's current size unchanged.
                    text = caption.text
                    setTextColor(ContextCompat.getColor(context, caption.color.textColor))
                    setBackgroundColor(ContextCompat.getColor(context, caption.color.backgroundColor))
                    caption.textSize?.let { textSize ->
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                    }
                }
            }
            .let(::addDisposable)

        // bind caption text for editable caption view
        contentStateViewModel
            .getStatusChanges()
            .filter { isReady -> isReady }
            .switchMap { captionViewModel.getEditableCaptionChanges() }
            .subscribe { caption ->
                caption.direction.getEditText(viewHolder).apply {
                    // The text is set before the selection, so the stored selection indices apply
                    // to the new text.
                    setText(caption.text)
                    setTextColor(ContextCompat.getColor(context, caption.color.textColor))
                    setBackgroundColor(ContextCompat.getColor(context, caption.color.backgroundColor))
                    setSelection(caption.selectionStart, caption.selectionEnd)
                    caption.textSize?.let { textSize ->
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                    }
                    // While in caption mode, each draft emission re-shows the editor in the
                    // draft's direction. This is how a direction switch or colour change keeps the
                    // editor focused on the right field.
                    if (captionViewModel.isInCaptionMode) {
                        showCaptionEditor(viewHolder, caption.direction)
                    }
                }
            }
            .let(::addDisposable)
    }

    /**
     * The content presenter is cancelled first, then the draft is reset to the applied caption,
     * and caption mode is cleared last.
     */
    private fun cancelCaption() {
        studioCaptionContentPresenter.cancel()
        captionViewModel.editableCaption = captionViewModel.currentCaption
        captionViewModel.isInCaptionMode = false
    }

    /**
     * Scrolls to the edge matching the direction: TOP goes to FOCUS_UP and BOTTOM to FOCUS_DOWN.
     */
    private fun StudioCaptionDirection.getScrollPosition() =
        when (this) {
            StudioCaptionDirection.TOP -> ScrollView.FOCUS_UP
            StudioCaptionDirection.BOTTOM -> ScrollView.FOCUS_DOWN
        }

    /**
     * Each direction has its own EditText and its own read-only TextView, chosen by these two
     * mappings.
     */
    private fun StudioCaptionDirection.getEditText(viewHolder: StudioCaptionViewHolder): EditText =
        when (this) {
            StudioCaptionDirection.TOP -> viewHolder.etTopCaptionActive
            StudioCaptionDirection.BOTTOM -> viewHolder.etBottomCaptionActive
        }

    private fun StudioCaptionDirection.getTextView(viewHolder: StudioCaptionViewHolder): TextView =
        when (this) {
            StudioCaptionDirection.TOP -> viewHolder.tvTopCaption
            StudioCaptionDirection.BOTTOM -> viewHolder.tvBottomCaption
        }

    /**
     * Hides both read-only views and both editors in a single call.
     */
    private fun hideCaptionViews(viewHolder: StudioCaptionViewHolder) = viewHolder.run {
        ViewUtils.setViewsVisibility(
            false,
            tvTopCaption,
            etTopCaptionActive,
            tvBottomCaption,
            etBottomCaptionActive
        )
    }

    /**
     * Stores the field's current text, selection and size as the draft, keeping the draft's
     * direction and colour. The applied caption is left untouched, so unsaved typing stays in the
     * view model as an uncommitted draft.
     */
    private fun saveEditableCaption(viewHolder: StudioCaptionViewHolder) {
        val direction = captionViewModel.editableCaption.direction
        val editableCaption: EditText = direction.getEditText(viewHolder)
        captionViewModel.editableCaption = StudioCaption(
            direction = direction,
            color = captionViewModel.editableCaption.color,
            text = editableCaption.text.toString(),
            selectionStart = editableCaption.selectionStart,
            selectionEnd = editableCaption.selectionEnd,
            textSize = editableCaption.textSize
        )
    }

    /**
     * Shows only the editor for the given direction and gives it focus and the keyboard. It also
     * scrolls svCaption to the matching edge and sets the switch icon from the direction's
     * switcherDrawableRes.
     */
    private fun showCaptionEditor(viewHolder: StudioCaptionViewHolder, direction: StudioCaptionDirection) {
        hideCaptionViews(viewHolder)
        val editText = direction.getEditText(viewHolder)
        ViewUtils.setViewVisibility(editText, true)
        editText.requestFocus()
        keyboardController.showKeyboard(editText)
        viewHolder.svCaption.fullScroll(direction.getScrollPosition())
        viewHolder.ivCaptionDirectionSwitch.setImageDrawable(AppCompatResources.getDrawable(context, direction.switcherDrawableRes))
    }

    /**
     * Taps on the colour the editable caption already has are ignored.
     */
    private fun bindCaptionColorChoice(viewHolder: StudioCaptionViewHolder) {
        // Any other tap rebuilds the draft with the new colour and the live field state. The
        // editable-caption binding then recolours the field.
        Observable
            .merge(
                viewHolder.ivCaptionWhite.clicks().map { StudioCaptionColor.WHITE },
                viewHolder.ivCaptionBlack.clicks().map { StudioCaptionColor.BLACK }
            )
            .filter { color -> color != captionViewModel.editableCaption.color }
            .subscribe { color ->
                val editableCaption = captionViewModel.editableCaption
                val captionEditView = editableCaption.direction.getEditText(viewHolder)
                captionViewModel.editableCaption = StudioCaption(
                    direction = editableCaption.direction,
                    color = color,
                    text = captionEditView.text.toString(),
                    selectionStart = captionEditView.selectionStart,
                    selectionEnd = captionEditView.selectionEnd,
                    textSize = captionEditView.textSize
                )
            }
            .let(::addDisposable)
    }

    /**
     * Consumes the back press only in caption mode, where it cancels the edit. It returns false
     * otherwise so the caller handles back as usual.
     */
    override fun back(): Boolean {
        return if (captionViewModel.isInCaptionMode) {
            cancelCaption()
            true
        } else {
            false
        }
    }

    /**
     * The size controller gets the base size, the size-changer view and both editors. The content
     * presenter is attached with the same arguments before the caption bindings start.
     */
    override fun StudioCaptionViewHolder.attachInternal(args: Bundle) {
        studioCaptionSizeTextToEditTextViewController.attach(captionTextSize, tvCaptionModeTextSizeChanger, etTopCaptionActive, etBottomCaptionActive)
        studioCaptionContentPresenter.attach(view, args)
        bindCaptionMode(this)
        bindCaptionDirectionSwitch(this)
        bindCaptionColorChoice(this)
        bindCaptionControls(this)
    }

    override fun createViewHolder(view: View): StudioCaptionViewHolder = StudioCaptionViewHolder(view)

    /**
     * The draft is snapshotted first, while the view holder's fields are still readable, and the
     * helpers are detached afterwards.
     */
    override fun StudioCaptionViewHolder.detachInternal() {
        saveEditableCaption(this)
        studioCaptionContentPresenter.detach()
        studioCaptionSizeTextToEditTextViewController.detach()
    }

    /**
     * Views are looked up by id through bindView. The root view and disposal are delegated to a
     * DefaultDisposableViewHolder.
     */
    class StudioCaptionViewHolder(view: View) : DisposableViewHolder {

        private val disposableHolder: DefaultDisposableViewHolder = DefaultDisposableViewHolder(view)

        val tvCaptionModeTextSizeChanger: TextView by bindView(R.id.tvCaptionModeTextSizeChanger)
        val etTopCaptionActive: EditText by bindView(R.id.etTopCaptionActive)
        val etBottomCaptionActive: EditText by bindView(R.id.etBottomCaptionActive)
        val clCaptionRoot: ConstraintLayout by bindView(R.id.clCaptionRoot)
        val ivCaptionDirectionSwitch: ImageView by bindView(R.id.ivCaptionDirectionSwitch)
        val ivCaptionWhite: ImageView by bindView(R.id.ivCaptionWhite)
        val ivCaptionBlack: ImageView by bindView(R.id.ivCaptionBlack)
        val tvTopCaption: TextView by bindView(R.id.tvTopCaption)
        val tvBottomCaption: TextView by bindView(R.id.tvBottomCaption)
        val tvCancel: TextView by bindView(R.id.tvCancel)
        val tvSave: TextView by bindView(R.id.tvSave)
        val vCaptionCurtain: View by bindView(R.id.vCaptionCurtain)
        val svCaption: ScrollView by bindView(R.id.svCaption)

        override val view: View get() = disposableHolder.view

        override fun dispose() = disposableHolder.dispose()
    }
}

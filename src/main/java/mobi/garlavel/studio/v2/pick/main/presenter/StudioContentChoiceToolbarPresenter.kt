/*
 * Drives the toolbar of the content picker. Attaching wires the back icon, taps on the toolbar
 * body and the title text, and hands every subscription to addDisposable. A back tap first tries
 * back(), which leaves folder choice mode when it is on, and only otherwise calls
 * StudioBackInteractions. A toolbar tap flips that same mode, but only while the storage view
 * model reports content. The title follows the view model's folder name; when the library
 * criterion is off, a fixed publish title shows until the storage permission result comes back OK.
 */
package mobi.garlavel.studio.v2.pick.main.presenter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.rx.RxActivityResultManager
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import java.util.Locale
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.studio.ab.StudioCriterion
import mobi.garlavel.studio.v2.main.interactions.StudioBackInteractions
import mobi.garlavel.studio.v2.pick.storage.main.viewmodel.StudioStorageViewModel
import mobi.garlavel.studio.v2.pick.storage.tiles.presenter.StudioStorageContentTilesPresenter

/**
 * Presenter for content toolbar
 */
class StudioContentChoiceToolbarPresenter @Inject constructor(
    context: Context,
    private val rxActivityResultManager: RxActivityResultManager,
    private val studioCriterion: StudioCriterion,
    private val studioStorageViewModel: Lazy<StudioStorageViewModel>,
    private val studioBackInteractions: StudioBackInteractions
) : DefaultViewPresenter<StudioContentChoiceToolbarPresenter.StudioContentChoiceToolbarViewHolder>() {

    /**
     * Read from resources once, when the presenter is constructed.
     */
    private val publishTitle = context.getString(R.string.studio_publish_title)

    override fun createViewHolder(view: View) =
        StudioContentChoiceToolbarViewHolder(view)

    /**
     * With the library enabled, folder names are bound at once. Otherwise the static title shows
     * and folder names are bound only later, from the permission result.
     */
    override fun StudioContentChoiceToolbarViewHolder.attachInternal(args: Bundle) {
        bindBackClick(this)
        bindToolbarClicks(this)
        if (studioCriterion.isLibraryEnabled) {
            bindFolderName(this)
        } else {
            bindStaticTitle(this)
        }
    }

    private fun bindBackClick(holder: StudioContentChoiceToolbarViewHolder) {
        holder.ivBack.clicks()
            .subscribe {
                // For example, with folder choice mode on, the first tap only turns the mode off.
                // A second tap finds back() false and passes the press on.
                if (!back()) {
                    studioBackInteractions.back()
                }
            }
            .let(::addDisposable)
    }

    private fun bindToolbarClicks(holder: StudioContentChoiceToolbarViewHolder) {
        // Taps are dropped while hasContent() is false, so the mode can't be switched on over
        // empty storage.
        holder.clPickToolbar.clicks()
            .filter { storageViewModel.hasContent() }
            .subscribe {
                toggleFolderChoiceMode()
            }.let(::addDisposable)
    }

    private fun bindStaticTitle(holder: StudioContentChoiceToolbarViewHolder) {
        // The arrow stays hidden until folder names start arriving, because bindFolderName makes
        // it visible again.
        ViewUtils.setViewVisibility(holder.ivArrow, false)
        holder.tvTitle.text = publishTitle

        // The folder name is shown once the request with code STORAGE_PERMISSION_REQUEST_CODE
        // succeeds
        rxActivityResultManager
            .observeResult(StudioStorageContentTilesPresenter.STORAGE_PERMISSION_REQUEST_CODE)
            .doOnNext { result ->
                if (result.resultCode == Activity.RESULT_OK) bindFolderName(holder)
            }
            .subscribe()
            .let(::addDisposable)
    }

    private fun bindFolderName(holder: StudioContentChoiceToolbarViewHolder) {
        storageViewModel.currentFolderNameChanges
            .subscribe { folderName ->
                ViewUtils.setViewVisibility(viewHolder.ivArrow, true)
                // Each emission overwrites the title. Locale.ROOT keeps the lowercasing
                // independent of the device locale, so "Camera" becomes "camera" everywhere.
                holder.tvTitle.text = folderName.lowercase(Locale.ROOT)
            }
            .let(::addDisposable)
    }

    /**
     * Resolved through dagger's Lazy on each access, so the view model is created only when it is
     * first needed.
     */
    private val storageViewModel: StudioStorageViewModel
        get() = studioStorageViewModel.get()

    private fun toggleFolderChoiceMode() {
        // This one flag is shared by toolbar taps and back presses.
        storageViewModel.isInFolderChoiceMode = !storageViewModel.isInFolderChoiceMode
    }

    /**
     * Returns true only when it consumed the press by turning folder choice mode off. It returns
     * false, changing nothing, when the mode was already off.
     */
    fun back(): Boolean {
        if (storageViewModel.isInFolderChoiceMode) {
            toggleFolderChoiceMode()
            return true
        }

        return false
    }

    /**
     * Disposable handling is delegated to DefaultDisposableViewHolder, and each view is found by
     * its layout id through bindView.
     */
    class StudioContentChoiceToolbarViewHolder(
        view: View
    ) : DisposableViewHolder by DefaultDisposableViewHolder(view) {
        val ivBack: ImageView by bindView(R.id.ivBack)
        val clPickToolbar: ConstraintLayout by bindView(R.id.clPickToolbar)
        val ivArrow: ImageView by bindView(R.id.ivArrow)
        val tvTitle: TextView by bindView(R.id.tvTitle)
    }
}

/*
 * Ties the sound icon to the mute view model. The icon's selected state follows the mute stream
 * inverted, and each tap flips the muted flag. As a StudioEditingModePresenter, it also answers
 * back(), always with false.
 */
package mobi.garlavel.studio.v2.editing.presenter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.studio.v2.editing.viewmodel.StudioMuteViewModel

class StudioMutePresenter @Inject constructor(
        private val studioMuteViewModel: Lazy<StudioMuteViewModel>)
    : DefaultViewPresenter<StudioMutePresenter.StudioMuteViewHolder>(), StudioEditingModePresenter {

    override fun StudioMuteViewHolder.attachInternal(args: Bundle) {
        addDisposable(studioMuteViewModel.get().muteStateChanges
                .distinctUntilChanged()
                .subscribe { isMuted -> ivSound.isSelected = !isMuted })
        addDisposable(ivSound
                .clicks()
                .subscribe { studioMuteViewModel.get().isMuted = !studioMuteViewModel.get().isMuted })
    }

    override fun createViewHolder(view: View) = StudioMuteViewHolder(view)

    override fun back() = false

    class StudioMuteViewHolder(view: View) : DisposableViewHolder {
        /**
         * The wrapped holder handles disposal and supplies the root view.
         */
        private val viewHolder: DefaultDisposableViewHolder = DefaultDisposableViewHolder(view)
        val ivSound: ImageView by bindView(R.id.ivSound)

        override fun dispose() {
            viewHolder.dispose()
        }

        override val view: View
            get() = viewHolder.view

    }

}

/*
 * Binds the force update popup's presenter class as the Presenter that the ForceUpdatePresenter
 * qualifier asks for.
 */
package mobi.garlavel.forceupdate.di

import dagger.Binds
import dagger.Module
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.forceupdate.NewForceUpdatePopupPresenter

@Module
abstract class ForceUpdateFragmentModule {

    @Binds
    @ForceUpdatePresenter
    abstract fun bindForceUpdatePresenter(presenter: NewForceUpdatePopupPresenter): Presenter
}

package mobi.garlavel.di.module

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named

import mobi.garlavel.arch.view.state.fragment.FragmentViewStateHolder
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl

/**
 * Built with the fragment itself, one instance per FragmentComponent.
 */
@Module
class FragmentModule(private val fragment: Fragment) {

    @Provides
    fun provideFragment(): Fragment = fragment

    /**
     * Read on every injection: the child fragment manager of the fragment this component serves.
     */
    @Provides
    @Named("CHILD_FRAGMENT_MANAGER")
    fun provideChildFragmentManager(): FragmentManager = fragment.childFragmentManager

    @Module
    abstract class Bindings {
        @Binds
        abstract fun bindViewStateHolder(fragmentViewStatesHolder: FragmentViewStatesHolderImpl): FragmentViewStateHolder
    }
}

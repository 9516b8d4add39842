/*
 * Gives each fragment its own chat screen view model.
 */
package mobi.garlavel.di.module

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger2.di.ChatScreenViewModel

/**
 * The chat screen's view model lives in the fragment's ViewModelStore.
 */
@Module
class ChatsFragmentModule {

    /**
     * The view model is keyed to the fragment's store, so two chat fragments get separate
     * instances. The default factory creates it with no Dagger arguments.
     */
    @Provides
    @FragmentScope
    fun provideChatScreenViewModel(fragment: Fragment): ChatScreenViewModel =
        ViewModelProvider(fragment)[ChatScreenViewModel::class.java]
}

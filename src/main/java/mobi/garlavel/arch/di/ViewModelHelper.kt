package mobi.garlavel.arch.di

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner

object ViewModelHelper {

    /**
     * You can construct the view models like an ordinary class
     * All you need just specify the type <T>
     */
    inline fun <reified T : ViewModel> onActivity(activity: AppCompatActivity, noinline provider: () -> T): T {
        val factory = ProviderBaseFactory(provider)
        val viewModelProvider = ViewModelProvider(activity, factory)
        // ViewModelProvider returns the instance already stored for T on this owner, so provider
        // runs only on first creation.
        return viewModelProvider.get(T::class.java)
    }

    /**
     * This function create view model instance with [SavedStateHandle] to support saving state
     */
    inline fun <reified T : ViewModel> onActivitySaved(
        activity: FragmentActivity,
        defaults: Bundle? = null,
        noinline provider: (SavedStateHandle) -> T,
    ): T {
        // The activity serves as both the view model store owner and the saved state registry
        // owner.
        val factory = SavedProviderBaseFactory(activity, defaults, provider)
        val viewModelProvider = ViewModelProvider(activity, factory)
        return viewModelProvider.get(T::class.java)
    }

    /**
     * Scopes the view model to the current fragment
     * Very similar to the [onActivity] but requires [Fragment] instead of [AppCompatActivity]
     */
    inline fun <reified T : ViewModel> onFragment(fragment: Fragment, noinline provider: () -> T): T {
        val factory = ProviderBaseFactory(provider)
        val viewModelProvider = ViewModelProvider(fragment, factory)
        return viewModelProvider.get(T::class.java)
    }

    /**
     * This function create view model instance with [SavedStateHandle] to support saving state
     */
    inline fun <reified T : ViewModel> onFragmentSaved(
        fragment: Fragment,
        defaults: Bundle? = null,
        noinline provider: (SavedStateHandle) -> T,
    ): T {
        val factory = SavedProviderBaseFactory(fragment, defaults, provider)
        val viewModelProvider = ViewModelProvider(fragment, factory)
        return viewModelProvider.get(T::class.java)
    }

    /**
     * Factory that uses a [provider] to get an instance of [ViewModel]
     * instead of just using the default [ViewModel] constructor
     */
    class ProviderBaseFactory<T>(
        private val provider: () -> T,
    ) : ViewModelProvider.Factory {
        /**
         * This T is unrelated to the T of create, and modelClass is ignored.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked, so the provider must return an instance of the requested
            // class.
            return provider() as T
        }
    }

    /**
     * The handle passed to provider is restored from the owner's saved state, or seeded from
     * defaults when none exists.
     */
    class SavedProviderBaseFactory<T>(
        owner: SavedStateRegistryOwner,
        defaults: Bundle?,
        private val provider: (SavedStateHandle) -> T
    ) : AbstractSavedStateViewModelFactory(owner, defaults) {
        @Suppress("UNCHECKED_CAST")
        override fun <VIEW_MODEL_TYPE : ViewModel> create(
            key: String,
            modelClass: Class<VIEW_MODEL_TYPE>,
            handle: SavedStateHandle,
        ): VIEW_MODEL_TYPE = provider(handle) as VIEW_MODEL_TYPE
    }
}

/*
 * Each property here becomes a binding of its type inside CountrySelectorComponent, read from the
 * outer graph through this interface whenever something injected there needs it.
 */
package mobi.garlavel.messenger.ui.registration.country.di

import android.content.Context

import androidx.lifecycle.ViewModelProvider

import mobi.garlavel.KeyboardController
import mobi.garlavel.gallery.GalleryViewProvider
import mobi.garlavel.messenger.ui.MessengerToolbarHelper
import mobi.garlavel.messenger.ui.common.RecycleViewProgressViewController
import mobi.garlavel.messenger.ui.registration.country.CountrySelectorViewController

/**
 * What the country selector of the phone registration takes from the activity's graph.
 */
interface CountrySelectorDependencies {
    val context: Context
    val keyboardController: KeyboardController
    val messengerToolbarHelper: MessengerToolbarHelper
    val galleryViewProvider: GalleryViewProvider
    val viewModelProviderFactory: ViewModelProvider.Factory
    /**
     * Comes from the outer graph rather than being built by this component, although its
     * constructor is injectable.
     */
    val countrySelectorViewController: CountrySelectorViewController
    val recycleViewProgressViewController: RecycleViewProgressViewController
}

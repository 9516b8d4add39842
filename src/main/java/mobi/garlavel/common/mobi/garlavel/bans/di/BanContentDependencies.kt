/*
 * Objects the ban content component takes from whoever implements this interface: a context, a
 * ViewModel factory and a colors provider.
 */
package mobi.garlavel.common.mobi.garlavel.bans.di

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import mobi.garlavel.util.DefaultColorsArrayProvider

interface BanContentDependencies {
    val context: Context
    val viewModelProviderFactory: ViewModelProvider.Factory
    val defaultColorsArrayProvider: DefaultColorsArrayProvider
}

package mobi.garlavel.di.profile

import androidx.fragment.app.Fragment

import dagger.Module
import dagger.Provides

import mobi.garlavel.profile.ProfileBaseFragment
import mobi.garlavel.profile.ProfileProvider

/**
 * The module of ProfileComponent, made for a fragment that sits inside a profile screen.
 */
@Module
class ProfileModule(private val fragment: Fragment) {

    /**
     * The profile's tabs read the profile through the ProfileBaseFragment that holds them.
     */
    @Provides
    fun provideProfileProvider(): ProfileProvider {
        var parent = fragment.parentFragment
        while (parent != null && parent !is ProfileBaseFragment) {
            parent = parent.parentFragment
        }
        return (parent as? ProfileBaseFragment)?.profileProvider
            ?: throw IllegalStateException("${fragment.javaClass.name} is not inside a profile")
    }
}

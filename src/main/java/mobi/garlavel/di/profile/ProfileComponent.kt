package mobi.garlavel.di.profile

import dagger.Subcomponent

/**
 * A child of a FragmentComponent for the profile screens.
 */
@Subcomponent(modules = [ProfileModule::class])
interface ProfileComponent

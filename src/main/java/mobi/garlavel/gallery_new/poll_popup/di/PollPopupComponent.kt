/*
 * Builds the poll popup's Dagger graph, scoped by PollPopupFeatureScope. The factory takes the
 * gallery's PollPopupDependencies together with the Essenty keepers, the activity and the fragment
 * as bound instances, and inject then fills PollPopupDialogFragment.
 */
package mobi.garlavel.gallery_new.poll_popup.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper
import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.gallery_new.poll_popup.ui.PollPopupDialogFragment

/**
 * One component per poll popup shown; everything else comes from the gallery's fragment component.
 */
@PollPopupFeatureScope
@Component(
    modules = [PollPopupFeatureModule::class],
    dependencies = [PollPopupDependencies::class]
)
interface PollPopupComponent {

    fun inject(fragment: PollPopupDialogFragment)

    @Component.Factory
    interface Factory {
        // galleryFragmentComponent is a component dependency, not a bound instance: only its
        // provision methods reach this graph.
        fun create(
            galleryFragmentComponent: PollPopupDependencies,
            @BindsInstance instanceKeeper: InstanceKeeper,
            @BindsInstance stateKeeper: StateKeeper,
            @BindsInstance activity: FragmentActivity,
            @BindsInstance fragment: Fragment
        ): PollPopupComponent
    }
}

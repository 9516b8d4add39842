/*
 * Dagger component for the data deletion request screen. It takes upstream services from
 * DataDeletionDependencies and its own bindings from DataDeletionModule. The factory also binds
 * the screen's keepers and its activity, so anything in the graph can ask for them.
 */
package mobi.garlavel.support.datadeletion.mvi.di

import androidx.fragment.app.FragmentActivity
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper
import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.support.datadeletion.mvi.ui.platform.CreateDataDeletionRequestFragment2

@FragmentScope
@Component(dependencies = [DataDeletionDependencies::class], modules = [DataDeletionModule::class])
interface DataDeletionComponent {

    fun inject(fragment: CreateDataDeletionRequestFragment2)

    @Component.Factory
    interface Factory {

        /**
         * The keepers are the request screen's, so its store outlives configuration changes of the
         * screen.
         */
        fun create(
            dependencies: DataDeletionDependencies,
            @BindsInstance instanceKeeper: InstanceKeeper,
            @BindsInstance stateKeeper: StateKeeper,
            @BindsInstance activity: FragmentActivity
        ): DataDeletionComponent
    }
}

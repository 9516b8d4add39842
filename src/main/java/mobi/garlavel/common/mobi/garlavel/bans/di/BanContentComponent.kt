/*
 * Fragment-scoped Dagger component that injects BanContentFragment using the objects exposed by
 * BanContentDependencies.
 */
package mobi.garlavel.common.mobi.garlavel.bans.di

import android.app.Activity
import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.bans.user.BanContentFragment
import mobi.garlavel.di.scope.FragmentScope

@FragmentScope
@Component(dependencies = [BanContentDependencies::class])
interface BanContentComponent {

    fun inject(fragment: BanContentFragment)

    @Component.Factory
    interface Factory {
        // The activity is bound as an instance, so it can be injected alongside the objects from
        // the dependencies.
        fun create(
            dependencies: BanContentDependencies,
            @BindsInstance activity: Activity
        ): BanContentComponent
    }
}

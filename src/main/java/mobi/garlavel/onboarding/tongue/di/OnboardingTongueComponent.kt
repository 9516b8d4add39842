/*
 * Dagger component that builds the language-choice screen's graph from the dependencies interface
 * plus the module's bindings, then injects the fragment. The factory takes the InstanceKeeper and
 * StateKeeper as bound instances, so any scoped object in this graph can request them directly.
 */
package mobi.garlavel.onboarding.tongue.di

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper
import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.onboarding.tongue.ui.OnboardingTongueFragment

@FragmentScope
@Component(
    dependencies = [OnboardingTongueDependencies::class],
    modules = [OnboardingTongueModule::class]
)
interface OnboardingTongueComponent {

    @Component.Factory
    interface Factory {
        fun create(
            dependencies: OnboardingTongueDependencies,
            @BindsInstance instanceKeeper: InstanceKeeper,
            @BindsInstance stateKeeper: StateKeeper
        ): OnboardingTongueComponent
    }

    fun inject(fragment: OnboardingTongueFragment)
}

/*
 * Declares the Dagger component that injects the ask-review popup fragment. The host's
 * dependencies interface supplies shared services, and the factory binds the fragment's instance
 * keeper and state keeper into the graph while it is built.
 */
package mobi.garlavel.onboarding.ask_review.di

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper
import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.onboarding.ask_review.horizontal.ui.OnboardingAskReviewFragment

/**
 * Scoped bindings get one instance per component instance.
 */
@FragmentScope
@Component(dependencies = [OnboardingAskReviewDependencies::class], modules = [OnboardingAskReviewModule::class])
interface OnboardingAskReviewComponent {

    fun inject(fragment: OnboardingAskReviewFragment)

    @Component.Factory
    interface Factory {
        // Both keepers become injectable by type inside this graph.
        fun create(
            dependencies: OnboardingAskReviewDependencies,
            @BindsInstance instanceKeeper: InstanceKeeper,
            @BindsInstance stateKeeper: StateKeeper
        ): OnboardingAskReviewComponent
    }
}

/*
 * Dagger component for the studio loading dialog; it joins StudioLoaderModule with one app-level
 * and one activity-level dependency interface and injects StudioLoadingDialogFragment. It is built
 * only through its factory, which takes both interfaces.
 */
package mobi.garlavel.common.mobi.garlavel.studio.di.loaderFragment

import dagger.Component
import mobi.garlavel.common.mobi.garlavel.studio.restrictions.StudioLoadingDialogFragment

@Component(
    modules = [StudioLoaderModule::class],
    dependencies = [StudioLoaderAppDependencies::class,
        StudioLoaderActivityDependencies::class]
)
interface StudioLoaderFragmentComponent {
    fun inject(fragment: StudioLoadingDialogFragment)

    @Component.Factory
    interface Factory {
        fun create(
            appDependencies: StudioLoaderAppDependencies,
            activityDependencies: StudioLoaderActivityDependencies
        ): StudioLoaderFragmentComponent
    }
}

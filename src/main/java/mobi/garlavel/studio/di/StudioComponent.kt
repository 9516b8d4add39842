/*
 * Builds the activity-scoped Dagger graph for the studio screen. The factory takes an outside
 * StudioDependencies object and binds the hosting AppCompatActivity as an instance, and the listed
 * modules add view model, navigation and common activity bindings on top. Because the component
 * extends several feature dependency interfaces, it can itself be passed to those sub-features as
 * their parent dependency source.
 */
package mobi.garlavel.studio.di

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.common.mobi.garlavel.bans.di.BanContentDependencies
import mobi.garlavel.common.mobi.garlavel.studio.di.StudioViewModelModule
import mobi.garlavel.di.module.CommonActivityModule
import mobi.garlavel.di.module.NavigationModule
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.studio.v2.categories.di.StudioCategoriesDependencies
import mobi.garlavel.studio.v2.editing.di.StudioEditingDependencies
import mobi.garlavel.studio.v2.importing.di.StudioImportDependencies
import mobi.garlavel.studio.v2.main.StudioActivityV2
import mobi.garlavel.studio.v2.pick.di.StudioPickDependencies
import mobi.garlavel.studio.v2.preview.di.StudioPreviewDependencies
import mobi.garlavel.studio.v2.publish.di.StudioPublishDependencies

@Component(dependencies = [StudioDependencies::class], modules = [
    StudioModule::class,
    StudioViewModelModule::class,
    NavigationModule::class,
    CommonActivityModule::class
])
@ActivityScope
interface StudioComponent : StudioPickDependencies, StudioPublishDependencies, StudioCategoriesDependencies, StudioEditingDependencies, StudioImportDependencies, BanContentDependencies, StudioPreviewDependencies {
    
    /**
     * Fills StudioActivityV2's injected members and is called after create.
     */
    fun inject(activity: StudioActivityV2)
    
    @Component.Factory
    interface Factory {
        fun create(dependencies: StudioDependencies, @BindsInstance activity: AppCompatActivity): StudioComponent
    }
    
}

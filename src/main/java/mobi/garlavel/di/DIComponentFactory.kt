/*
 * Builds the app's Dagger component tree. The application-level component is created through the
 * generated factory. Each narrower scope then comes from calling plus on its parent with a module
 * that wraps the activity or fragment. The tree runs from the app component through activity and
 * fragment components down to the gallery, comments and profile components. Every method is open,
 * so a subclass can supply different components.
 */
package mobi.garlavel.di

import androidx.fragment.app.Fragment

import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.app.GarlaVelApplication
import mobi.garlavel.comments.NewCommentsFragment
import mobi.garlavel.di.component.ActivityComponent
import mobi.garlavel.di.component.AppComponent
import mobi.garlavel.di.component.CommentsComponent
import mobi.garlavel.di.component.DaggerAppComponent
import mobi.garlavel.di.component.FragmentComponent
import mobi.garlavel.di.component.NewGalleryComponent
import mobi.garlavel.di.module.ActivityModule
import mobi.garlavel.di.module.CommentsModule
import mobi.garlavel.di.module.FragmentModule
import mobi.garlavel.di.module.NewGalleryModule
import mobi.garlavel.di.profile.ProfileComponent
import mobi.garlavel.di.profile.ProfileModule
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.lifecycle.UIAppLifecycleOwner

open class DIComponentFactory {

    // =========================== Screen component constructors =======================================

    open fun createAppComponent(application: GarlaVelApplication, lifecycleOwner: UIAppLifecycleOwner): AppComponent {
        return DaggerAppComponent.factory().create(application, lifecycleOwner)
    }

    /**
     * Needs the AppComponent that ActivityInjector receives in setup. Each call creates a new
     * subcomponent for the given activity.
     */
    open fun createActivityComponent(
        appComponent: AppComponent,
        activity: GarlaVelActivity
    ): ActivityComponent {
        return appComponent.plus(ActivityModule(activity))
    }

    /**
     * Child of an activity component, so fragment bindings can also use everything the activity
     * scope provides.
     */
    open fun createFragmentComponent(activityComponent: ActivityComponent, fragment: Fragment): FragmentComponent {
        return activityComponent.plus(FragmentModule(fragment))
    }

    /**
     * These three builders all extend a FragmentComponent, so that fragment-level component has to
     * exist first.
     */
    open fun createNewGalleryComponent(fragmentComponent: FragmentComponent, fragment: NewGalleryFragment): NewGalleryComponent {
        return fragmentComponent.plus(NewGalleryModule(fragment))
    }

    open fun createCommentsComponent(fragmentComponent: FragmentComponent, newCommentsFragment: NewCommentsFragment): CommentsComponent {
        return fragmentComponent.plus(CommentsModule(newCommentsFragment))
    }

    open fun createProfileComponent(fragmentComponent: FragmentComponent, fragment: Fragment): ProfileComponent {
        return fragmentComponent.plus(ProfileModule(fragment))
    }
}

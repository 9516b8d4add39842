package mobi.garlavel.di

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import java.lang.reflect.Method
import java.util.WeakHashMap

import mobi.garlavel.comments.NewCommentsFragment
import mobi.garlavel.di.component.CommentsComponent
import mobi.garlavel.di.component.FragmentComponent
import mobi.garlavel.di.component.NewGalleryComponent
import mobi.garlavel.di.profile.ProfileComponent
import mobi.garlavel.explore2.di.ExploreTwoComponent
import mobi.garlavel.explore2.ui.fragment.element.ExploreTwoElementsFragment
import mobi.garlavel.explore2.ui.fragment.main.ExploreTwoFragment
import mobi.garlavel.explore2.ui.fragment.search.ExploreTwoSearchTabsFragment
import mobi.garlavel.explore2.ui.fragment.search.recent.ExploreTwoRecentFragment
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.profile.fragments.ProfileFeedGridFragment
import mobi.garlavel.profile.guests.GuestsFragment
import mobi.garlavel.profile.views.ViewedFragment
import mobi.garlavel.social.auth.injection.AuthInjector

/**
 * Gives every fragment of a registered activity its own FragmentComponent, before the fragment
 * attaches, and injects the fragment through the component interface that declares an inject
 * method for its exact class. Gallery, comments and profile tab fragments get their child
 * component, and so does each explore two fragment: the explore providers find the view models and
 * the search mode through the fragment that they are made for. Fragments of activities without an
 * ActivityComponent are left alone.
 */
class FragmentInjector(private val dIComponentFactory: DIComponentFactory) {

    private val fragmentComponents = WeakHashMap<Fragment, FragmentComponent>()
    private val callbacks = WeakHashMap<AppCompatActivity, FragmentManager.FragmentLifecycleCallbacks>()
    private val authInjector = AuthInjector()

    private inner class InjectingFragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
            inject(f)
        }

        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            fragmentComponents.remove(f)
        }
    }

    fun register(activity: AppCompatActivity) {
        if (callbacks.containsKey(activity)) {
            return
        }
        val fragmentCallbacks = InjectingFragmentCallbacks()
        callbacks[activity] = fragmentCallbacks
        // Recursive, so child fragments are covered too.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
    }

    fun unregister(activity: AppCompatActivity) {
        val fragmentCallbacks = callbacks.remove(activity) ?: return
        activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }

    fun getFragmentComponent(fragment: Fragment?): FragmentComponent? {
        return fragmentComponents[fragment]
    }

    private fun inject(fragment: Fragment) {
        val activityComponent = Injector.getActivityComponent(fragment.activity) ?: return
        val fragmentComponent = dIComponentFactory.createFragmentComponent(activityComponent, fragment)
        fragmentComponents[fragment] = fragmentComponent
        // The auth injector gets the first chance, as for activities.
        if (authInjector.injectFragment(fragmentComponent, fragment)) {
            return
        }
        when (fragment) {
            is NewGalleryFragment -> injectExact(
                NewGalleryComponent::class.java,
                dIComponentFactory.createNewGalleryComponent(fragmentComponent, fragment),
                fragment
            )
            is NewCommentsFragment -> injectExact(
                CommentsComponent::class.java,
                dIComponentFactory.createCommentsComponent(fragmentComponent, fragment),
                fragment
            )
            is ProfileFeedGridFragment<*, *, *>, is GuestsFragment, is ViewedFragment -> injectExact(
                ProfileComponent::class.java,
                dIComponentFactory.createProfileComponent(fragmentComponent, fragment),
                fragment
            )
            is ExploreTwoFragment, is ExploreTwoElementsFragment, is ExploreTwoSearchTabsFragment, is ExploreTwoRecentFragment ->
                injectExact(ExploreTwoComponent::class.java, fragmentComponent.exploreTwoComponent(), fragment)
            else -> injectExact(FragmentComponent::class.java, fragmentComponent, fragment)
        }
    }

    /**
     * Calls the component's inject overload for the fragment's runtime class, or else for its
     * nearest superclass that has one (a subclass without fields of its own, such as a privacy
     * dialog, is injected as its base). A fragment with none in its chain needs no injection.
     */
    private fun <C : Any> injectExact(componentClass: Class<C>, component: C, fragment: Fragment) {
        var type: Class<*>? = fragment.javaClass
        while (type != null && type != Fragment::class.java) {
            val inject: Method? = try {
                componentClass.getMethod("inject", type)
            } catch (e: NoSuchMethodException) {
                null
            }
            if (inject != null) {
                inject.invoke(component, fragment)
                return
            }
            type = type.superclass
        }
    }
}

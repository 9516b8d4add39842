package mobi.garlavel.messenger.ui.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope

/**
 * Puts a screen over the whole content of the activity, e.g. the members of a chat over its
 * settings. [tag] names the fragment and its back stack entry.
 */
@ActivityScope
class FragmentNavigator @Inject constructor(private val activity: AppCompatActivity) {

    fun addFragment(fragment: Fragment, addToBackStack: Boolean, animate: Boolean, tag: String? = null) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        if (animate) {
            transaction.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }
        transaction.add(android.R.id.content, fragment, tag)
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        transaction.commitAllowingStateLoss()
    }
}

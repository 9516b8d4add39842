/*
 * Holds at most one toolbar per fragment scope. attach releases the previous toolbar and takes the
 * new one. setToolbarDecoration does nothing before attach, so calls must come in the order
 * attach, then decorate. detach unbinds the extensions, removes the inflated custom view and
 * forgets the toolbar and the decoration.
 */
package mobi.garlavel.main.toolbar

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope

/**
 * Applies a screen's [ToolbarDecoration] to its toolbar: title, navigation icon, custom layout,
 * custom background colour, opacity and extensions. A BACK toolbar's navigation button goes back.
 */
@FragmentScope
class ToolbarController @Inject constructor(
    private val activity: AppCompatActivity
) {

    var toolbar: Toolbar? = null
        private set

    var decoration: ToolbarDecoration? = null
        private set

    private var customView: View? = null

    /**
     * @param setAsActionBar the toolbar also becomes the activity's action bar
     */
    @JvmOverloads
    fun attach(toolbar: Toolbar, setAsActionBar: Boolean = false) {
        // Releases the previous toolbar's extensions and custom view before switching.
        detach()
        this.toolbar = toolbar
        if (setAsActionBar) {
            activity.setSupportActionBar(toolbar)
        }
    }

    fun detach() {
        // Extensions are unbound while the references they need still exist.
        decoration?.toolbarExtensions?.forEach { it.unbind() }
        customView?.let { toolbar?.removeView(it) }
        customView = null
        decoration = null
        toolbar = null
    }

    fun setToolbarDecoration(decoration: ToolbarDecoration) {
        // Without a toolbar, the decoration is neither applied nor stored.
        val toolbar = toolbar ?: return
        // The old extensions are unbound before the new ones bind at the end.
        this.decoration?.toolbarExtensions?.forEach { it.unbind() }
        this.decoration = decoration

        customView?.let { toolbar.removeView(it) }
        // Inflated with the toolbar as parent for its layout params, then added by hand. Kept so
        // the next decoration or detach can remove it.
        customView = decoration.customLayoutRes?.let {
            LayoutInflater.from(toolbar.context).inflate(it, toolbar, false).also { view -> toolbar.addView(view) }
        }

        toolbar.title = if (decoration.showTitle) decoration.title else null
        activity.supportActionBar?.setDisplayShowTitleEnabled(decoration.showTitle)
        decoration.titleColor?.let { toolbar.setTitleTextColor(it) }
        // A null or 0 icon clears the navigation icon.
        decoration.navIconRes?.takeIf { it != 0 }?.let { toolbar.setNavigationIcon(it) } ?: run { toolbar.navigationIcon = null }
        // Only a BACK toolbar gets the back listener from this method.
        if (decoration.state == ToolbarState.BACK) {
            toolbar.setNavigationOnClickListener { activity.onBackPressed() }
        }
        if (decoration.hasCustomColor) {
            decoration.colorRes?.let { toolbar.setBackgroundColor(ContextCompat.getColor(activity, it)) }
        }
        // Opacity runs 0..255. mutate keeps the alpha change from reaching other users of the same
        // drawable.
        decoration.opacity?.let { opacity -> toolbar.background?.mutate()?.alpha = opacity }

        decoration.toolbarExtensions.forEach { it.bind(toolbar) }
    }

    /**
     * Shows the toolbar's action view with the text.
     */
    fun useActionView(@IdRes actionViewId: Int, text: CharSequence) {
        // Does nothing when no toolbar is attached or the view is not found.
        toolbar?.findViewById<TextView>(actionViewId)?.apply {
            this.text = text
            visibility = View.VISIBLE
        }
    }

    fun setActionViewTextColor(@IdRes actionViewId: Int, @ColorRes colorRes: Int) {
        toolbar?.findViewById<TextView>(actionViewId)
            ?.setTextColor(ContextCompat.getColor(activity, colorRes))
    }
}

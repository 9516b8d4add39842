/*
 * Reads and sets the support action bar's title and up button, and drives the optional text action
 * that is looked up by id in the activity's layout. Each setter does nothing when its view is
 * absent, and title is null when there is no action bar.
 */
package mobi.garlavel.messenger.ui

import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.di.scope.ActivityScope

/**
 * The toolbar of the messenger's own activity: its title, its back button and the text action at
 * its end (R.id.tvToolbarAction, when the screen's toolbar has one).
 */
@ActivityScope
class MessengerToolbarHelper @Inject constructor(
    private val activity: AppCompatActivity
) {

    /**
     * Looked up again on each access, so it follows the layout the activity shows now and is null
     * when that layout has no such view.
     */
    private val actionView: TextView?
        get() = activity.findViewById(R.id.tvToolbarAction)

    val title: CharSequence?
        get() = activity.supportActionBar?.title

    fun setTitle(title: String, backButton: Boolean) {
        activity.supportActionBar?.apply {
            this.title = title
            setDisplayHomeAsUpEnabled(backButton)
        }
    }

    fun showActionView(@StringRes stringResId: Int, listener: View.OnClickListener, enable: Boolean) {
        actionView?.apply {
            setText(stringResId)
            setOnClickListener(listener)
            isEnabled = enable
            visibility = View.VISIBLE
        }
    }

    fun setActionViewEnabled(isEnabled: Boolean) {
        actionView?.isEnabled = isEnabled
    }

    fun hideActionView() {
        actionView?.apply {
            setOnClickListener(null)
            visibility = View.GONE
        }
    }
}

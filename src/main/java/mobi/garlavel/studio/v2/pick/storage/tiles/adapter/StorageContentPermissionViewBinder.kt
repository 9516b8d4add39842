/*
 * Binds the full-width tile that asks for storage access. Its button starts PermissionActivity
 * with the storage permission from PermissionUtils, launched from the hosting activity. The result
 * therefore arrives at that activity under the presenter's request code, not at this binder. The
 * activity is captured in attachToFragment and released in detachFromFragment. unbindData removes
 * the button listener, so a recycled holder no longer routes clicks here.
 */
package mobi.garlavel.studio.v2.pick.storage.tiles.adapter

import android.content.Intent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import co.`milavia`.bricks.extras.utils.PermissionUtils
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.binder.FragmentViewBinder
import mobi.garlavel.permission.PermissionActivity
import mobi.garlavel.studio.v2.pick.storage.tiles.presenter.StudioStorageContentTilesPresenter

class StorageContentPermissionViewBinder @Inject constructor() :
    FragmentViewBinder<NewBaseControllerViewHolder, Unit> {

    /**
     * Non-null only between attachToFragment and detachFromFragment.
     */
    private var activity: AppCompatActivity? = null

    override fun bindData(viewHolder: NewBaseControllerViewHolder, data: Unit) {
        viewHolder.view.apply {
            // Full-span layout params make the prompt take the whole row instead of a single grid
            // cell.
            findViewById<ConstraintLayout>(R.id.clPermissionRoot).layoutParams = StaggeredGridLayoutManager.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                isFullSpan = true
            }
            findViewById<TextView>(R.id.tvPermissionButton).setOnClickListener { onPermissionButtonClick(it) }
            // The title is set again on every bind, so a reused layout always shows this prompt's
            // text.
            findViewById<TextView>(R.id.tvPermissionTitle).setText(R.string.studio_gallery_permission_title_2)
        }
    }

    override fun unbindData(viewHolder: NewBaseControllerViewHolder) {
        viewHolder.view.findViewById<TextView>(R.id.tvPermissionButton).setOnClickListener(null)
    }

    private fun onPermissionButtonClick(view: View) {
        requestStoragePermission()
    }

    private fun requestStoragePermission() {
        val requestPermissionIntent = Intent(activity, PermissionActivity::class.java)
        // The permission name from PermissionUtils is carried under the "intent.permission" extra
        // key.
        requestPermissionIntent.putExtra("intent.permission", PermissionUtils.getCompatStoragePermission())
        // The result is delivered to the activity's onActivityResult with request code
        // STORAGE_PERMISSION_REQUEST_CODE, not to the fragment.
        activity?.startActivityForResult(requestPermissionIntent, StudioStorageContentTilesPresenter.STORAGE_PERMISSION_REQUEST_CODE)
    }

    override fun attachToFragment(fragment: Fragment) {
        // requireActivity throws if the fragment has no activity yet, and the cast throws if the
        // host is not an AppCompatActivity.
        this.activity = fragment.requireActivity() as AppCompatActivity
    }

    override fun detachFromFragment() {
        this.activity = null
    }
}

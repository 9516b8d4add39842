/*
 * Hosts the studio publish screen by injecting a delegate through a Dagger component and handing
 * it the layout choice, toolbar layout, presenter attach and detach, and back handling. The
 * lifecycle runs in order: onCreate injects, onCreateView inflates the delegate's layout,
 * onViewCreated attaches presenters with the fragment arguments, and onDestroyView detaches them.
 * Callers build those arguments with one of the two fillArgs overloads, which set
 * IS_SCHEDULE_POSTING to tell new media from a scheduled post.
 */
package mobi.garlavel.studio.v2.publish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import co.`milavia`.bricks.utils.bundle.createBundle
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.profile.schedule.ScheduleContentInfo
import mobi.garlavel.studio.di.StudioComponentProvider
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.publish.delegate.StudioPublishFragmentDelegate
import mobi.garlavel.studio.v2.publish.di.DaggerStudioPublishComponent

class StudioPublishFragment : NewToolbarFragment() {

    @Inject
    lateinit var studioPublishFragmentDelegate: StudioPublishFragmentDelegate

    override fun onBackPressed(): Boolean {
        // The delegate decides whether back is consumed; when it is, a processing toast is shown
        // and true is returned so navigation stays here.
        val wasHandled: Boolean = studioPublishFragmentDelegate.handleBackPress()
        if (wasHandled) {
            Toast.makeText(activity, getString(R.string.video_is_being_processed), Toast.LENGTH_SHORT).show()
        }
        return wasHandled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the delegate exists before base lifecycle code;
        // the host activity must implement StudioComponentProvider and be an AppCompatActivity or
        // the casts throw.
        DaggerStudioPublishComponent
            .factory()
            .create(
                (requireActivity() as StudioComponentProvider).studioComponent,
                this,
                requireActivity() as AppCompatActivity
            )
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        studioPublishFragmentDelegate.detachPresenters()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments.
        studioPublishFragmentDelegate.attachPresenters(this, view, requireArguments())
    }

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
            .customLayoutRes(studioPublishFragmentDelegate.provideToolbarLayoutId())
    }

    override fun getFragmentToolbar(): Toolbar {
        // Works only while a view exists, looking up the toolbar inside the inflated layout.
        return requireView().findViewById(R.id.toolbar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(studioPublishFragmentDelegate.provideLayoutId(), container, false)
    }

    companion object {

        const val TAG = "StudioPublishFragment"

        const val IS_SCHEDULE_POSTING = "IS_SCHEDULE_POSTING"
        const val SCHEDULED_POST_KEY = "SCHEDULED_POST_KEY"
        const val MEDIA_CONTENT_FOR_PUBLISH_KEY = "MEDIA_CONTENT_FOR_PUBLISH_KEY"

        fun fillArgs(studioMediaContent: StudioMediaContent): Bundle =
            createBundle {
                set(MEDIA_CONTENT_FOR_PUBLISH_KEY, studioMediaContent)
                set(IS_SCHEDULE_POSTING, false)
            }

        fun fillArgs(scheduleContentInfo: ScheduleContentInfo): Bundle =
            createBundle {
                set(SCHEDULED_POST_KEY, scheduleContentInfo)
                set(IS_SCHEDULE_POSTING, true)
            }
    }
}

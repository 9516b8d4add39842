/*
 * Hosts a debug drawer screen whose modules come from the injected provider's ads list and
 * forwards the activity's start, resume, pause and stop events to that drawer view. Tapping the
 * action view calls save on every module and then ends the process.
 */
package mobi.garlavel.debugpanel.ads

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import io.palaima.debugdrawer.view.DebugView
import javax.inject.Inject
import kotlin.system.exitProcess
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.debugpanel.DebugModulesProvider
import mobi.garlavel.debugpanel.view.GarlaVelDebugModule
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.view.UnbinderUtils

class AdsDebugPanelActivity : GarlaVelActivity() {

    @Inject
    lateinit var jobRunnerProxy: JobRunnerProxy

    @Inject
    lateinit var debugModulesProvider: DebugModulesProvider

    @BindView(R.id.action_view)
    lateinit var actionView: TextView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.debug_view)
    lateinit var debugView: DebugView

    private lateinit var modules: List<GarlaVelDebugModule>
    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ads_debug_panel_view)
        // Binding has to come after setContentView so the annotated views can be found. Both setup
        // calls below read those bound views, so they must run after this line.
        unbinder = ButterKnife.bind(this)
        setupToolbar()
        setupDebugModules()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    override fun onDestroy() {
        super.onDestroy()
        UnbinderUtils.unbind(unbinder)
    }

    override fun onPause() {
        // The drawer is told about pause and stop before the superclass call, and about start and
        // resume after it, so it only runs between the activity's own start and stop.
        debugView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        debugView.onResume()
    }

    override fun onStart() {
        super.onStart()
        debugView.onStart()
    }

    override fun onStop() {
        debugView.onStop()
        super.onStop()
    }

    private fun setupDebugModules() {
        // The list is kept in a field so that onSave saves exactly the module instances that were
        // handed to the drawer.
        modules = debugModulesProvider.getAdsModules()
        // The spread operator passes the list's array as the varargs that modules() takes.
        debugView.modules(*modules.toTypedArray())
    }

    private fun setupToolbar() {
        setToolbarAsActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            // The action bar's own title is hidden, so the only title shown is the one set on the
            // toolbar below.
            actionBar.setDisplayShowTitleEnabled(false)
        }
        toolbar.setTitle(R.string.notification_ads_debug_panel_name)
    }

    /**
     * Modules are saved one at a time in list order. exitProcess(0) then ends the process, so no
     * code after the loop runs and the activity is not finished in the usual way.
     */
    @OnClick(R.id.action_view)
    fun onSave() {
        // save modules configs
        for (module in modules) {
            module.save()
        }
        // kill app
        exitProcess(0)
    }

}

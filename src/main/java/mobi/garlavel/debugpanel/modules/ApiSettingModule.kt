/*
 * Provides a debug-panel section for choosing the REST endpoint and overriding the user agent.
 * onCreateView inflates the layout and wires listeners through bindViews, whose starting state
 * depends on whether the decorator factory's current endpoint equals the production one. Applying
 * an endpoint stores it in preferences, requests an app refresh from the job runner and then ends
 * the process. Applying or resetting the user agent updates the debug provider and restarts
 * through DebugPanelUtils.triggerRebirth. onClosed detaches the click listeners and drops the
 * holder.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import io.palaima.debugdrawer.base.DebugModuleAdapter
import mobi.garlavel.R
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.extensions.context
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.debugpanel.DebugPanelUtils
import mobi.garlavel.debugpanel.DebugUserAgentProvider
import mobi.garlavel.helpers.UserAgentProvider
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.rest.retrofit.RestDecoratorFactory
import mobi.garlavel.rest.retrofit.ServerEndpoints
import kotlin.system.exitProcess

class ApiSettingModule(
    private val mRestDecoratorFactory: RestDecoratorFactory,
    private val mServerEndpoints: ServerEndpoints,
    private val mJobRunnerProxy: JobRunnerProxy,
    userAgentProvider: UserAgentProvider
) : DebugModuleAdapter() {

    /**
     * The cast throws ClassCastException if the injected provider is not a DebugUserAgentProvider.
     */
    private val userAgentProvider: DebugUserAgentProvider = userAgentProvider as DebugUserAgentProvider
    private var holder: ApiSettingViewHolder? = null
    /**
     * Computed once at construction; radio clicks never change it, so the custom preset chosen
     * below depends on the endpoint active when the module was built.
     */
    private val prodEndpointActive = mRestDecoratorFactory.serverEndpoint == mServerEndpoints.prodApiEndpoint()

    override fun onClosed() {
        holder?.dispose()
        holder = null
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.dp_api_setting_module, parent, false)
        val viewHolder = ApiSettingViewHolder(view).apply {
            bindViews()
        }
        holder = viewHolder
        return viewHolder.view
    }

    private fun ApiSettingViewHolder.bindViews() {
        endpointInput.setText(mRestDecoratorFactory.serverEndpoint)
        // The production endpoint is shown read-only, while a custom endpoint can be edited.
        endpointInput.isEnabled = !prodEndpointActive
        if (prodEndpointActive) {
            radioProd.isChecked = true
        } else {
            radioCustom.isChecked = true
        }
        radioProd.setOnClickListener {
            radioProd.isChecked = true
            endpointInput.isEnabled = false
            endpointInput.setText(mServerEndpoints.prodApiEndpoint())
        }
        radioCustom.setOnClickListener {
            radioCustom.isChecked = true
            endpointInput.isEnabled = true
            // If the module was built while on production, choosing custom fills in a preset mask;
            // otherwise it restores the stored custom endpoint.
            endpointInput.setText(if (prodEndpointActive) {
                "https://api-0000.staging.example/v4/" // predefined common mask
            } else {
                mServerEndpoints.customApiEndpoint()
            })
        }
        applyEndpointSettingButton.setOnClickListener {
            // The order matters: the endpoint is stored and the refresh requested before
            // exitProcess(0) ends the process, and nothing after that call runs.
            Prefs.instance().putStringImmediately("prefs.debug_panel.api_endpoint", endpointInput.text.toString())
            mJobRunnerProxy.jobRunner.runAppRefresh()
            exitProcess(0)
        }

        debugUserAgent.setText(userAgentProvider.getUserAgent())
        debugUserAgentApply.setOnClickListener {
            userAgentProvider.setDebugUserAgent(debugUserAgent.text.toString())
            // Unlike the endpoint apply, both user-agent actions restart through triggerRebirth
            // instead of calling exitProcess.
            DebugPanelUtils.triggerRebirth(context)
        }
        debugUserAgentReset.setOnClickListener {
            userAgentProvider.resetUserAgent()
            DebugPanelUtils.triggerRebirth(context)
        }
    }

    class ApiSettingViewHolder(override val view: View) : DisposableViewHolder {
        val endpointInput: EditText by bindView(R.id.endpoint_input)
        val radioProd: RadioButton by bindView(R.id.radio_prod)
        val radioCustom: RadioButton by bindView(R.id.radio_custom)
        val debugUserAgent: EditText by bindView(R.id.debug_user_agent)
        val applyEndpointSettingButton: Button by bindView(R.id.apply_endpoint_setting_button)
        val debugUserAgentApply: Button by bindView(R.id.debug_user_agent_apply)
        val debugUserAgentReset: Button by bindView(R.id.debug_user_agent_reset)

        /**
         * Only the click listeners are removed; the text fields and radio states are left as they
         * are.
         */
        override fun dispose() {
            radioProd.setOnClickListener(null)
            radioCustom.setOnClickListener(null)
            applyEndpointSettingButton.setOnClickListener(null)
            debugUserAgentApply.setOnClickListener(null)
            debugUserAgentReset.setOnClickListener(null)
        }
    }
}

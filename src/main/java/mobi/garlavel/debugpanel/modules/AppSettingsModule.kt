/*
 * A debug drawer module that loads three settings snapshots (current app, default and prod) on
 * every start and builds the list only once all three have arrived. The first current-app snapshot
 * fills the mutable holder, whose parameters the rows edit, while the prod and default snapshots
 * go to the adapter for comparison. On stop the arrival flags are reset and the subscriptions
 * dropped, so the next start loads everything again. Saving writes the switch state and the
 * holder's values; the save button also runs an app refresh.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.entities.TypeSnapshot
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.debugpanel.app.settings.DebugPanelMutableSnapshotHolder
import mobi.garlavel.debugpanel.app.settings.providers.DebugPanelSettingsWithTestParamsProvider
import mobi.garlavel.debugpanel.view.GarlaVelDebugModule
import mobi.garlavel.debugpanel.view.SettingsRecyclerViewAdapter
import mobi.garlavel.debugpanel.view.isAdSetting
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.view.settings.SettingsItemLayout

/**
 * Shows the settings (experiments or features, by the holder and provider it is given) other than
 * the ad settings, each row compared against the prod and default snapshots. While the override
 * switch is on, the values edited here replace the app's; the save button stores them and
 * refreshes the app settings.
 */
class AppSettingsModule(
    private val debugPanelMutableSnapshotHolder: DebugPanelMutableSnapshotHolder,
    private val debugPanelSettingsWithTestParamsProvider: DebugPanelSettingsWithTestParamsProvider,
    private val jobRunnerProxy: JobRunnerProxy,
    private val ui: AppSettingsModuleUI,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : GarlaVelDebugModule() {

    /**
     * The texts that tell the experiments panel from the features panel.
     */
    class AppSettingsModuleUI(
        @StringRes val titleResId: Int,
        @StringRes val overrideSwitchTextResId: Int,
        @StringRes val saveButtonTextResId: Int
    )

    /**
     * Set in onCreateView and cleared in onClosed; requireViewHolder throws outside that window.
     */
    private var viewHolder: AppSettingsViewHolder? = null

    /**
     * These three flags record which snapshots have arrived since the last onStart. The prod and
     * default fields keep their last values across a stop, but the flags alone decide when the
     * list is built.
     */
    private var currentAppLoaded = false
    private var prodSnapshot: TypeSnapshot? = null
    private var prodLoaded = false
    private var defaultSnapshot: TypeSnapshot? = null
    private var defaultLoaded = false

    private val disposables = CompositeDisposable()

    /**
     * Dispose comes first because it removes the listeners set in the holder's init before the
     * reference is dropped.
     */
    override fun onClosed() {
        requireViewHolder().dispose()
        viewHolder = null
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        viewHolder = AppSettingsViewHolder(inflater.inflate(R.layout.debug_panel_features_module, parent, false))
        return requireViewHolder().view
    }

    /**
     * Each snapshot loads on the io scheduler and arrives on the main thread, so the flags and
     * fields change only on the main thread. The order of arrival does not matter, since every
     * handler calls bindWhenLoaded.
     */
    override fun onStart() {
        super.onStart()
        debugPanelSettingsWithTestParamsProvider.currentAppSnapshot
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onCurrentAppSnapshot)
                .addToDisposable(disposables)
        debugPanelSettingsWithTestParamsProvider.defaultSnapshot
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onDefaultSnapshot)
                .addToDisposable(disposables)
        debugPanelSettingsWithTestParamsProvider.prodSnapshot
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onProdSnapshot)
                .addToDisposable(disposables)
    }

    /**
     * With the flags reset, the next onStart fills the holder again from a fresh current-app
     * snapshot, so edits not yet saved are lost. clear, unlike dispose, keeps the
     * CompositeDisposable usable for the next start.
     */
    override fun onStop() {
        currentAppLoaded = false
        defaultLoaded = false
        prodLoaded = false
        disposables.clear()
        super.onStop()
    }

    override fun save() {
        // The override flag comes from the switch, not from the holder, so flipping the switch has
        // no effect until save.
        debugPanelMutableSnapshotHolder.shouldOverrideSettings = requireViewHolder().mainSwitcher.getSwitchState()
        debugPanelMutableSnapshotHolder.saveSettings()
    }

    private fun requireViewHolder(): AppSettingsViewHolder = requireNotNull(viewHolder)

    private fun onCurrentAppSnapshot(snapshot: TypeSnapshot) {
        // Only the first current-app snapshot after onStart fills the holder, so later emissions
        // cannot overwrite edits made in the panel.
        if (!currentAppLoaded) {
            currentAppLoaded = true
            debugPanelMutableSnapshotHolder.fillSettings(snapshot)
            bindWhenLoaded()
        }
    }

    /**
     * A later emission replaces the snapshot and, once everything is loaded, builds a new adapter.
     */
    private fun onDefaultSnapshot(snapshot: TypeSnapshot) {
        defaultSnapshot = snapshot
        defaultLoaded = true
        bindWhenLoaded()
    }

    private fun onProdSnapshot(snapshot: TypeSnapshot) {
        prodSnapshot = snapshot
        prodLoaded = true
        bindWhenLoaded()
    }

    /**
     * Called after each arrival; only the call that finds all three flags set builds the adapter,
     * so arrivals in the order prod, default, current bind on the third. Ad settings are filtered
     * out of this list.
     */
    private fun bindWhenLoaded() {
        if (defaultLoaded && currentAppLoaded && prodLoaded) {
            val params = debugPanelMutableSnapshotHolder.mutableParams.filter { !it.isAdSetting() }
            requireViewHolder().recyclerView.adapter =
                SettingsRecyclerViewAdapter(params, prodSnapshot, null, defaultSnapshot, appExperimentsHelper)
        }
    }

    /**
     * The view parameter is unused and exists only to match the click listener signature for the
     * method reference.
     */
    private fun saveAndRefresh(view: View) {
        save()
        jobRunnerProxy.jobRunner.runAppRefresh()
    }

    private inner class AppSettingsViewHolder(override val view: View) : DisposableViewHolder {
        /**
         * bindView returns lazies, so each view is looked up on first access; the title is read
         * only once, in init.
         */
        private val titleLazy: Lazy<TextView> = bindView(R.id.features_module_title)
        private val recyclerViewLazy: Lazy<RecyclerView> = bindView(R.id.features_recycler)
        private val mainSwitcherLazy: Lazy<SettingsItemLayout> = bindView(R.id.features_override_switcher)
        private val saveButtonLazy: Lazy<Button> = bindView(R.id.features_save_button)

        val recyclerView: RecyclerView by recyclerViewLazy
        val mainSwitcher: SettingsItemLayout by mainSwitcherLazy
        private val saveButton: Button by saveButtonLazy

        init {
            titleLazy.value.setText(ui.titleResId)
            mainSwitcher.setMainText(view.context.getString(ui.overrideSwitchTextResId))
            saveButton.setText(ui.saveButtonTextResId)
            saveButton.setOnClickListener(::saveAndRefresh)
            recyclerView.apply {
                isNestedScrollingEnabled = false
                isFocusable = false
            }
            // The switch and the list visibility start from the holder's stored flag.
            val isOverridden = debugPanelMutableSnapshotHolder.shouldOverrideSettings
            mainSwitcher.setSwitcherState(isOverridden)
            recyclerView.visibility = if (isOverridden) View.VISIBLE else View.GONE
            mainSwitcher.run {
                setOnClickListener { changeSwitcherState() }
                setOnCheckedChangeListener(::onMainSwitchChanged)
            }
        }

        /**
         * Only the list's visibility changes here; the holder is updated only when save reads the
         * switch.
         */
        private fun onMainSwitchChanged(ignore: CompoundButton, isChecked: Boolean) {
            recyclerView.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        /**
         * Removes the listeners set in init, which refer to this holder and to the module.
         */
        override fun dispose() {
            saveButton.setOnClickListener(null)
            mainSwitcher.run {
                setOnCheckedChangeListener(null)
                setOnClickListener(null)
            }
        }
    }
}

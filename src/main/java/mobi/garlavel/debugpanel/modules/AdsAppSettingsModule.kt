/*
 * Builds a debug-panel page that lists ad-related settings, lets the user override them or force
 * test values, and filters the list from a search field. On start it subscribes to four snapshot
 * streams on the IO scheduler and handles them on the main thread. Each handler marks its snapshot
 * as loaded and calls bindWhenLoaded, which only binds the list and hooks up search once all four
 * have arrived. The view holder owns the switches and pushes test or default values into the
 * shared mutable snapshot holder when the test switch flips. save copies both switch states into
 * that holder and persists them, while onStop resets the loaded flags so the next start waits for
 * fresh data.
 */
package mobi.garlavel.debugpanel.modules

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.addToDisposable

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.entities.TypeSnapshot
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController
import mobi.garlavel.debugpanel.app.settings.DebugPanelMutableSnapshotHolder
import mobi.garlavel.debugpanel.app.settings.model.MutableDebugPanelSetting
import mobi.garlavel.debugpanel.app.settings.providers.DebugPanelSettingsWithTestParamsProvider
import mobi.garlavel.debugpanel.view.isAdSetting
import mobi.garlavel.debugpanel.view.GarlaVelDebugModule
import mobi.garlavel.debugpanel.view.SettingsRecyclerViewAdapter
import mobi.garlavel.view.EditTextEx
import mobi.garlavel.view.settings.SettingsItemLayout

/**
 * The view holder exists only between onCreateView and onClosed; requireViewHolder throws
 * IllegalArgumentException outside that window, so every callback that touches the UI assumes the
 * view has been created.
 */
class AdsAppSettingsModule(
    private val debugPanelMutableSnapshotHolder: DebugPanelMutableSnapshotHolder,
    private val debugPanelSettingsWithTestParamsProvider: DebugPanelSettingsWithTestParamsProvider,
    private val disableAdsPanelStateController: DisableAdsPanelStateController,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : GarlaVelDebugModule() {

    private var viewHolder: AdsAppSettingsViewHolder? = null

    /**
     * One flag per snapshot stream; bindWhenLoaded binds only when all four are true, and onStop
     * clears them. The current-app snapshot itself is not kept, because it is copied into the
     * mutable holder when it arrives.
     */
    private var currentAppLoaded = false
    private var prodSnapshot: TypeSnapshot? = null
    private var prodLoaded = false
    private var testSnapshot: TypeSnapshot? = null
    private var testLoaded = false
    private var defaultSnapshot: TypeSnapshot? = null
    private var defaultLoaded = false

    /**
     * disposables holds the snapshot and disable-state subscriptions cleared in onStop, while
     * searchDisposables holds only the search subscription so it can be replaced on each rebind
     * without dropping the others.
     */
    private val disposables = CompositeDisposable()
    private val searchDisposables = CompositeDisposable()

    /**
     * The search subscription is cleared before the view holder is disposed so no debounced query
     * reaches a view being released; requireViewHolder throws if the view was never created.
     */
    override fun onClosed() {
        searchDisposables.clear()
        requireViewHolder().dispose()
        viewHolder = null
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        viewHolder = AdsAppSettingsViewHolder(inflater.inflate(R.layout.ads_debug_panel_features_module, parent, false), debugPanelMutableSnapshotHolder)
        return requireViewHolder().view
    }

    override fun onStart() {
        super.onStart()
        // Each snapshot is fetched on the IO scheduler but handled on the main thread, because the
        // handlers touch views and plain mutable fields.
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
        debugPanelSettingsWithTestParamsProvider.testSnapshot
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onTestSnapshot)
                .addToDisposable(disposables)
        debugPanelSettingsWithTestParamsProvider.prodSnapshot
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onProdSnapshot)
                .addToDisposable(disposables)
        // No scheduler is given here, so onDisableStateChanged runs on whatever thread the
        // controller emits from.
        disableAdsPanelStateController.disableAdsPanelStateObservable
                .subscribe(::onDisableStateChanged)
                .addToDisposable(this.disposables)
    }

    /**
     * With the flags reset, the next onStart binds nothing until all four streams have emitted
     * again.
     */
    override fun onStop() {
        currentAppLoaded = false
        testLoaded = false
        defaultLoaded = false
        prodLoaded = false
        searchDisposables.clear()
        disposables.clear()
        super.onStop()
    }

    /**
     * Both switch states go into the holder before saveSettings, so what is persisted is what is
     * shown; the view must exist.
     */
    override fun save() {
        debugPanelMutableSnapshotHolder.shouldOverrideAdsSettings = requireViewHolder().mainSwitcher.getSwitchState()
        debugPanelMutableSnapshotHolder.shouldForceTestAdsSettings = requireViewHolder().testSwitcher.getSwitchState()
        debugPanelMutableSnapshotHolder.saveSettings()
    }

    private fun requireViewHolder(): AdsAppSettingsViewHolder = requireNotNull(viewHolder)

    private fun onDisableStateChanged(isDisable: Boolean) {
        requireViewHolder().updateSwitchers(isDisable)
    }

    /**
     * Only the first current-app emission per start is applied to the holder; later ones are
     * ignored until onStop clears the flag.
     */
    private fun onCurrentAppSnapshot(snapshot: TypeSnapshot) {
        if (!currentAppLoaded) {
            currentAppLoaded = true
            debugPanelMutableSnapshotHolder.fillSettings(snapshot)
            bindWhenLoaded()
        }
    }

    private fun onDefaultSnapshot(snapshot: TypeSnapshot) {
        defaultSnapshot = snapshot
        defaultLoaded = true
        bindWhenLoaded()
    }

    private fun onTestSnapshot(snapshot: TypeSnapshot) {
        testSnapshot = snapshot
        testLoaded = true
        bindWhenLoaded()
    }

    private fun onProdSnapshot(snapshot: TypeSnapshot) {
        prodSnapshot = snapshot
        prodLoaded = true
        bindWhenLoaded()
    }

    /**
     * Does work only once all four flags are set, and because the flags stay set, any later
     * emission of the default, test or prod stream repeats the whole bind: params are re-applied
     * and the adapter and search subscription rebuilt.
     */
    private fun bindWhenLoaded() {
        if (defaultLoaded && currentAppLoaded && prodLoaded && testLoaded) {
            // Ad params are seeded from the test snapshot if the test switch is on, otherwise from
            // the default one; both are non-null here because each loaded flag is set only
            // together with its value.
            applyLoadedParams()
            requireViewHolder().testSnapshot = testSnapshot
            requireViewHolder().defaultSnapshot = defaultSnapshot
            // Captured once per bind and reused as the unfiltered list whenever the search text is
            // cleared.
            val defaultParams = debugPanelMutableSnapshotHolder.mutableParams.filter { it.isAdSetting() }

            bindAdapter(defaultParams)

            // Clearing first keeps at most one search subscription alive when this runs again.
            searchDisposables.clear()
            requireViewHolder().searchTextObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .exSubscribe({ filterByQuery(defaultParams, it) })
                    .addToDisposable(searchDisposables)
        }
    }

    /**
     * An empty or null query restores the captured list; otherwise the holder's current params are
     * scanned again. Trailing whitespace is removed, spaces become underscores, and the match is
     * case-insensitive anywhere in the name: "ad unit " becomes "ad_unit", which matches a setting
     * named AD_UNIT_ID.
     */
    private fun filterByQuery(defaultParams: List<MutableDebugPanelSetting>, sequence: CharSequence?) {
        val filteredParams = if (sequence.isNullOrEmpty()) {
            defaultParams
        } else {
            debugPanelMutableSnapshotHolder.mutableParams.filter {
                it.isAdSetting() && it.name.contains(sequence.toString().trimEnd().replace(" ", "_"), true)
            }
        }
        bindAdapter(filteredParams)
    }

    /**
     * A new adapter is created for every bind or query, receiving the three reference snapshots
     * along with the rows.
     */
    private fun bindAdapter(filteredParams: List<MutableDebugPanelSetting>) {
        requireViewHolder().recyclerView.adapter =
            SettingsRecyclerViewAdapter(filteredParams, prodSnapshot, testSnapshot, defaultSnapshot, appExperimentsHelper)
    }

    private fun applyLoadedParams() {
        if (requireViewHolder().isTestSwitchOn) {
            debugPanelMutableSnapshotHolder.updateParamsFrom(testSnapshot!!) { it.isAdSetting() }
        } else {
            debugPanelMutableSnapshotHolder.updateParamsFrom(defaultSnapshot!!) { it.isAdSetting() }
        }
    }

    /**
     * Binds the module's views lazily by id, tracks the test switch state and exposes a debounced
     * stream of the search text.
     */
    private class AdsAppSettingsViewHolder(override val view: View, private val debugPanelMutableSnapshotHolder: DebugPanelMutableSnapshotHolder) : DisposableViewHolder {
        private val recyclerViewLazy: Lazy<RecyclerView> = bindView(R.id.ad_features_recycler)
        private val mainSwitcherLazy: Lazy<SettingsItemLayout> = bindView(R.id.ads_feature_switcher)
        private val testSwitcherLazy: Lazy<SettingsItemLayout> = bindView(R.id.ads_test_feature_switcher)
        private val searchEditTextLazy: Lazy<EditTextEx> = bindView(R.id.ads_features_search_edit_text)

        /**
         * Mirrors the test switch's last checked state from its listener; applyLoadedParams reads
         * it to choose which snapshot seeds the ad params.
         */
        private var testSwitchOn = false
        val isTestSwitchOn: Boolean
            get() = testSwitchOn

        /**
         * Set by the module once all snapshots are loaded; until then a test switch change leaves
         * the holder untouched.
         */
        var testSnapshot: TypeSnapshot? = null
        var defaultSnapshot: TypeSnapshot? = null

        private val searchEditText: EditTextEx by searchEditTextLazy
        val recyclerView: RecyclerView by recyclerViewLazy
        val mainSwitcher: SettingsItemLayout by mainSwitcherLazy
        val testSwitcher: SettingsItemLayout by testSwitcherLazy
        /**
         * Each subscription attaches its own TextWatcher. Debouncing by 400 ms means typing "abc"
         * quickly yields one value, "abc", 400 ms after the last keystroke; debounce emits on the
         * computation scheduler, which is why the module observes on the main thread.
         */
        val searchTextObservable: Observable<CharSequence> = Observable.create<CharSequence> { emitter -> subscribeSearchText(emitter) }
                .debounce(400, TimeUnit.MILLISECONDS)

        init {
            bindTestSwitcher()
            recyclerView.apply {
                isNestedScrollingEnabled = false
                isFocusable = false
            }
            mainSwitcher.run {
                setOnClickListener(::onMainRowClick)
                setOnCheckedChangeListener(::onMainSwitchChanged)
            }
        }

        private fun bindTestSwitcher() {
            testSwitcher.run {
                setOnClickListener(::onTestRowClick)
                setOnCheckedChangeListener(::onTestSwitchChanged)
            }
        }

        /**
         * Writes the chosen snapshot's ad values into the shared holder, then asks the current
         * adapter, if any, to redraw all rows.
         */
        private fun onTestSwitchChanged(ignore: CompoundButton, isChecked: Boolean) {
            testSwitchOn = isChecked
            if (!isChecked) {
                defaultSnapshot?.also {
                    debugPanelMutableSnapshotHolder.updateParamsFrom(it) { it.isAdSetting() }
                }
            } else {
                testSnapshot?.also {
                    debugPanelMutableSnapshotHolder.updateParamsFrom(it) { it.isAdSetting() }
                }
            }
            recyclerView.adapter?.notifyDataSetChanged()
        }

        /**
         * Emits the full text on every change, with null mapped to an empty string; setCancellable
         * removes the watcher when the subscription is disposed, so clearing searchDisposables
         * detaches it from the field.
         */
        private fun subscribeSearchText(emitter: ObservableEmitter<CharSequence>) {
            val watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // ignored
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // ignored
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    emitter.onNext(s ?: "")
                }
            }
            searchEditText.addTextChangedListener(watcher)
            emitter.setCancellable { searchEditText.removeTextChangedListener(watcher) }
        }

        /**
         * Detaches the main switch's listeners so that row no longer calls back into this holder
         * after closing.
         */
        override fun dispose() {
            mainSwitcher.run {
                setOnCheckedChangeListener(null)
                setOnClickListener(null)
            }
        }

        /**
         * Disabling forces both switches off and greys them out; otherwise each shows the holder's
         * saved flag. The list is visible only when the main switch ends up on: isDisable true
         * gives state false and hides it, while isDisable false with shouldOverrideAdsSettings
         * true shows it.
         */
        fun updateSwitchers(isDisable: Boolean) {
            val state = !isDisable && debugPanelMutableSnapshotHolder.shouldOverrideAdsSettings
            mainSwitcher.setSwitcherState(state)
            mainSwitcher.isEnabled = !isDisable

            val testSwitcherState = !isDisable && debugPanelMutableSnapshotHolder.shouldForceTestAdsSettings
            testSwitcher.setSwitcherState(testSwitcherState)
            testSwitcher.isEnabled = !isDisable

            recyclerView.visibility = if (!state) View.GONE else View.VISIBLE
        }

        private fun onMainRowClick(view: View) {
            mainSwitcher.changeSwitcherState()
        }

        /**
         * List visibility follows the main switch, the same rule updateSwitchers applies.
         */
        private fun onMainSwitchChanged(ignore: CompoundButton, isChecked: Boolean) {
            recyclerView.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        private fun onTestRowClick(view: View) {
            testSwitcher.changeSwitcherState()
        }
    }
}

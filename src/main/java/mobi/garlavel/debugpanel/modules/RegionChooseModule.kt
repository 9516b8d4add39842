/*
 * Adds a debug drawer section that shows the current region and lets the user pick another from
 * the regions of the current config. Picking a region different from the current one identifies it
 * in RegionManager, starts the splash screen again and finishes the host activity. Picking the
 * same region, or cancelling, changes nothing. ButterKnife binds the row and the click handler in
 * onCreateView and unbinds them in onClosed.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import io.palaima.debugdrawer.base.DebugModuleAdapter
import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.international.chooser.RegionChooseDialogFragment
import mobi.garlavel.international.chooser.RegionChooseListener
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.rest.content.Region
import mobi.garlavel.view.settings.SettingsItemLayout

class RegionChooseModule(private val activity: AppCompatActivity,
                         private val regionManager: RegionManager) : DebugModuleAdapter() {
    private var unbinder: Unbinder? = null

    /**
     * Filled by ButterKnife.bind in onCreateView; reading it before that throws because it is
     * lateinit.
     */
    @BindView(R.id.countrySettings)
    protected lateinit var countrySettings: SettingsItemLayout

    private val regionChooseListener: RegionChooseListener = object : RegionChooseListener {
        override fun onRegionChosen(country: Region) {
            if (country != regionManager.currentRegion) {
                regionManager.identifyRegion(country)
                activity.startActivity(Navigator.resetToSplash(activity))
                activity.finish()
            }
        }

        override fun onRegionChooserCanceled() {}
    }

    @OnClick(R.id.btnChooseRegion)
    fun onChooseRegionClick() {
        val dialog = RegionChooseDialogFragment.instance(ConfigProvider.getCurrentConfig().regions)
        dialog.regionChooseListener = regionChooseListener
        // The dialog is shown on the host activity's fragment manager under the tag
        // DIALOG_CHOOSER.
        dialog.show(activity.supportFragmentManager, "DIALOG_CHOOSER")
    }

    override fun onClosed() {
        unbinder?.unbind()
        unbinder = null
        super.onClosed()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val v = inflater.inflate(R.layout.dp_region_choose_module, parent, false)
        unbinder = ButterKnife.bind(this, v)
        val region = regionManager.currentRegion
        // With no current region, the row keeps the bottom text that the layout gives it.
        if (region != null) {
            countrySettings.setBottomText(region.getRegionName(activity))
        }
        return v
    }

    companion object
}

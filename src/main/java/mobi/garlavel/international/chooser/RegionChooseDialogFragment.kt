package mobi.garlavel.international.chooser

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import mobi.garlavel.R
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.international.domain.RegionCode
import mobi.garlavel.rest.content.Region

/**
 * Lets the user pick the region the app works in, from the given ones (without arguments, the
 * regions of the current config). The listener is not kept across a configuration change: the
 * host sets it again.
 */
class RegionChooseDialogFragment : DialogFragment() {

    var regionChooseListener: RegionChooseListener? = null

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val regions: List<RegionCode> by lazy {
        (arguments?.getSerializable(ARG_REGIONS) as? ArrayList<RegionCode>)
            ?: ConfigProvider.getCurrentConfig().regions
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val names = regions.map { Region(it).getRegionName(context) }.toTypedArray<CharSequence>()
        return AlertDialog.Builder(context)
            .setTitle(R.string.region_choose_title)
            .setItems(names) { _, which -> regionChooseListener?.onRegionChosen(Region(regions[which])) }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        regionChooseListener?.onRegionChooserCanceled()
    }

    companion object {
        private const val ARG_REGIONS = "mobi.garlavel.international.chooser.RegionChooseDialogFragment.REGIONS"

        @JvmStatic
        fun instance(regions: List<RegionCode>): RegionChooseDialogFragment =
            RegionChooseDialogFragment().apply {
                arguments = Bundle().apply { putSerializable(ARG_REGIONS, ArrayList(regions)) }
            }
    }
}

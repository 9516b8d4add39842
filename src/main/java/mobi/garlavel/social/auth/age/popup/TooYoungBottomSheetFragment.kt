/*
 * Bottom sheet shown when the user is below the minimum age. It supplies its layout, adds the
 * configured minimum age to the arguments and hands all view logic to the injected presenter.
 */
package mobi.garlavel.social.auth.age.popup

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetFragment

class TooYoungBottomSheetFragment : BaseBottomSheetFragment() {

    @Inject
    lateinit var appFeaturesHelper: GarlaVelAppFeaturesHelper

    @Inject
    lateinit var tooYoungBottomSheetPresenter: TooYoungBottomSheetPresenter

    override fun getContentViewId(): Int = R.layout.too_young_bottom_sheet_fragment

    override fun onDestroyView() {
        // Detaches the presenter before the base class tears down the view, while the view still
        // exists.
        tooYoungBottomSheetPresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments a new empty bundle is used, so the age reaches the presenter but is
        // not stored on the fragment. Otherwise the fragment's own arguments bundle is modified.
        val args = arguments ?: bundleOf()
        args.putLong(EXTRA_MIN_AGE, appFeaturesHelper.ageRestrictionParams.minAge)
        tooYoungBottomSheetPresenter.attach(view, args)
    }

    companion object {
        const val EXTRA_MIN_AGE = "EXTRA_MIN_AGE"
    }
}

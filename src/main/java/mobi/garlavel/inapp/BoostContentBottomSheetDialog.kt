/*
 * Shows a full-screen dialog for boosting one content item, passing its id, display price, free
 * flag, price amount and currency code to a presenter through fragment arguments. newInstance
 * packs these values into the bundle, and onViewCreated hands the bundle and view to the injected
 * presenter, which handles all behaviour; onDestroyView detaches it. The presenter closes the
 * dialog only through the dismiss callback set here, and back presses go to the presenter instead
 * of closing the dialog directly.
 */
package mobi.garlavel.inapp

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import co.`milavia`.bricks.utils.bundle.BundleBuilder
import javax.inject.Inject
import mobi.garlavel.R

class BoostContentBottomSheetDialog : DialogFragment() {

    companion object {
        const val ARG_CONTENT_ID = "ARG_CONTENT_ID"
        const val ARG_PRICE = "ARG_PRICE"
        const val ARG_IS_FREE = "ARG_IS_FREE"
        const val ARG_CURRENCY_CODE = "ARG_CURRENCY_CODE"
        const val ARG_PRICE_AMOUNT = "ARG_PRICE_AMOUNT"

        fun newInstance(
            contentId: String,
            price: String,
            isFree: Boolean,
            priceAmount: Long,
            currencyCode: String
        ) = BoostContentBottomSheetDialog()
            .apply {
                arguments = BundleBuilder()
                    .set(ARG_CONTENT_ID, contentId)
                    .set(ARG_PRICE, price)
                    .set(ARG_IS_FREE, isFree)
                    .set(ARG_PRICE_AMOUNT, priceAmount)
                    .set(ARG_CURRENCY_CODE, currencyCode)
                    .bundle
            }
    }

    private val TAG = "BoostContentBottomSheetDialog"

    @Inject
    lateinit var presenter: BoostContentDialogPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_GarlaVel_Dialog_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.boost_meme_bottom_sheet_layout, container, false)
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the dialog was created without newInstance, arguments is null and this throws; the
        // presenter must also be injected before this point, since it is lateinit.
        presenter.attach(view, arguments!!)
        presenter.dismiss = {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses go to the presenter: while loading it may close or ignore them, and
        // otherwise it collapses the panel.
        return object : Dialog(activity!!, theme) {
            override fun onBackPressed() {
                presenter.onBackPressed()
            }
        }
    }
}

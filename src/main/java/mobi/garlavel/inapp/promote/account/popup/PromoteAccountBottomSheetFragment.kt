/*
 * A single bottom sheet fragment that serves two flows, chosen by its mode argument. It either
 * offers to buy an account promotion or shows one that is pending. The mode supplies the layout
 * and picks which injected presenter is attached when the view is created and detached when it is
 * destroyed.
 */
package mobi.garlavel.inapp.promote.account.popup

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes

import dagger.Lazy

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetFragment
import mobi.garlavel.util.kotlin.fragmentArgument

class PromoteAccountBottomSheetFragment : BaseBottomSheetFragment() {
    /**
     * Stored in the fragment arguments under "mode", so it must be set before the fragment is
     * shown.
     */
    var mode: Mode by fragmentArgument("mode")

    @Inject
    lateinit var promoteAccountBottomSheetPresenter: Lazy<PromoteAccountBottomSheetPresenter>

    @Inject
    lateinit var pendingAccountPromotionBottomSheetPresenter:
            Lazy<PendingAccountPromotionBottomSheetPresenter>

    /**
     * Each dagger Lazy returns the same instance on every get, so onDestroyView detaches the very
     * presenter that onViewCreated attached; the presenter for the other mode is never built.
     */
    private fun resolvePresenter(): Presenter = when (mode) {
        Mode.MODE_PROMOTE_ACCOUNT -> promoteAccountBottomSheetPresenter
        Mode.MODE_PENDING_PROMOTION -> pendingAccountPromotionBottomSheetPresenter
    }.get()

    override fun getContentViewId(): Int = mode.layoutRes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments become Bundle.EMPTY, which the pending-promotion presenter cannot read
        // its status from.
        resolvePresenter().attach(view, arguments ?: Bundle.EMPTY)
    }

    override fun onDestroyView() {
        resolvePresenter().detach()
        super.onDestroyView()
    }

    /**
     * Pairs each mode with its layout; the exhaustive when in resolvePresenter needs a new branch
     * for any added mode.
     */
    enum class Mode(
        @LayoutRes
        val layoutRes: Int
    ) {
        MODE_PENDING_PROMOTION(R.layout.popup_pending_promotion_account),
        MODE_PROMOTE_ACCOUNT(R.layout.popup_promote_account)
    }
}

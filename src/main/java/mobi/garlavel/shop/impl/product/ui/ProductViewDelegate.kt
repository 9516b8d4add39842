/*
 * Connects an MVI product dialog to Android views and actions. Model changes are diffed and pushed
 * into a ProductViewHolder. One-shot commands close the dialog, navigate, open links, show toasts
 * or show dialogs. Taps from the holder and answers from the dialogs go back through dispatch as
 * UiEvents. Dialogs run in the fragment's lifecycleScope, so they are cancelled with it.
 */
package mobi.garlavel.shop.impl.product.ui

import android.content.Context
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.extras.utils.UriUtils
import co.`milavia`.bricks.note.controller.NoteController
import com.arkivanov.mvikotlin.core.utils.diff
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import kotlinx.coroutines.launch
import mobi.garlavel.common.extensions.await
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.util.navigateToPurchases
import mobi.garlavel.util.kotlin.fastLazy
import mobi.garlavel.util.span.getSpanWithClickablePart
import ru.terrakok.cicerone.Router

class ProductViewDelegate(
    val fragment: DialogFragment,
    val router: Router
) : BaseMviView<ProductView.Model, ProductView.UiEvent>(), ProductView {

    private val root: View by fastLazy { fragment.requireView() }
    private val holder by fastLazy {
        ProductViewHolder(root) { dispatch(it) }
    }

    private val context: Context by fastLazy { fragment.requireContext() }

    override val renderer: ViewRenderer<ProductView.Model>

    init {
        renderer = diff {
            diff(
                get = ProductView.Model::uiState,
                set = ::applyUiState,
                compare = ::isRedundantUpdate
            )
            // The bound reference holder::setButtonState reads holder while the renderer is built.
            // That runs requireView at construction, so the fragment's view must already exist
            // when this delegate is created.
            diff(
                get = ProductView.Model::buttonState,
                set = holder::setButtonState,
            )
        }
    }

    /**
     * A command that matches no branch is silently ignored.
     */
    override fun handleCommand(command: ProductView.Command) {
        if (command == ProductView.Command.Close) {
            fragment.dismissAllowingStateLoss()
        } else if (command == ProductView.Command.NavigateToPurchases) {
            closeAndNavigateToPurchases()
        } else if (command is ProductView.Command.OpenUrl) {
            openUrl(command.url)
        } else if (command is ProductView.Command.ShowToast) {
            showToast(command.stringRes)
        } else if (command is ProductView.Command.ShowTosDialog) {
            showTosDialog(command.url)
        } else if (command is ProductView.Command.ShowAlertDialog) {
            showAlertDialog(command.message)
        }
    }
    private fun createAlertDialog(
        title: CharSequence? = null,
        message: CharSequence
    ) = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .create()

    /**
     * The dialog is dismissed before the router moves to purchases. Because it uses the state-loss
     * variant, this also works after the state is saved.
     */
    private fun closeAndNavigateToPurchases() {
        fragment.dismissAllowingStateLoss()
        router.navigateToPurchases()
    }

    /**
     * StateSuccessViewed is sent only when this setter runs. Because of isRedundantUpdate, that
     * happens once on each entry into Success, not on every Success model.
     */
    private fun applyUiState(uiState: ProductView.UiState) {
        holder.setUiState(uiState)
        if (uiState is ProductView.UiState.Success) {
            dispatch(ProductView.UiEvent.WithoutThrottle.StateSuccessViewed)
        }
    }

    /**
     * Returning true makes the diff skip the setter. Loading, Error and Success are compared by
     * kind only, so new contents inside the same kind are never rendered. ProductItem is compared
     * by equality, so a changed item re-renders, while an equal one does not.
     */
    private fun isRedundantUpdate(old: ProductView.UiState, new: ProductView.UiState): Boolean {
        return when {
            old is ProductView.UiState.Loading && new is ProductView.UiState.Loading -> true
            old is ProductView.UiState.Error && new is ProductView.UiState.Error -> true
            old is ProductView.UiState.Success && new is ProductView.UiState.Success -> true
            old is ProductView.UiState.ProductItem && new is ProductView.UiState.ProductItem && old == new -> true
            else -> false
        }
    }

    /**
     * Suspends until the single OK button closes the dialog; the result is not used.
     */
    private fun showAlertDialog(@StringRes messageRes: Int) {
        fragment.lifecycleScope.launch {
            createAlertDialog(message = getString(messageRes))
                .await(getString(R.string.general_ok))
        }
    }

    private fun showToast(@StringRes stringRes: Int) {
        NoteController.toasts().showNotification(context, stringRes)
    }

    /**
     * Tapping the highlighted substring opens the url while the dialog stays up. TosAgreed is
     * dispatched only when await yields true; cancelling sends nothing.
     */
    private fun showTosDialog(url: String) {
        fragment.lifecycleScope.launch {
            val tosText = getSpanWithClickablePart(
                getString(R.string.shop_tos_continue_agree),
                getString(R.string.shop_tos_substring),
                fragment.resources.getColor(R.color.blue_link, context.theme),
            ) { openUrl(url) }
            val dialog = createAlertDialog(title = getString(R.string.shop_tos_agree), tosText)
            val agreed = dialog.await(
                getString(R.string.shop_agree),
                getString(R.string.general_cancel)
            ) {
                // Lets the link inside the message react to taps
                dialog.findViewById<TextView>(android.R.id.message)?.movementMethod =
                    LinkMovementMethod.getInstance()
            }
            if (agreed) {
                dispatch(ProductView.UiEvent.TosAgreed)
            }
        }
    }

    /**
     * Any failure, including requireActivity throwing on a detached fragment, is reported to
     * SoftAssert. The user sees a toast instead of a crash.
     */
    private fun openUrl(url: String) {
        try {
            UriUtils.openInCustomTab(Uri.parse(url), fragment.requireActivity())
        } catch (error: Throwable) {
            SoftAssert.fail(error)
            showToast(R.string.social_nets_error_contact_fail)
        }
    }

    /**
     * Resolves through the fragment, so the fragment must be attached to a context.
     */
    private fun getString(@StringRes res: Int) = fragment.getString(res)

}

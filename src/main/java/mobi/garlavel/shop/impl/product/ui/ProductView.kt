/*
 * Declares the product screen's MVI view contract: the events it sends, the Model it renders and
 * the one-off Commands passed to handleCommand. The Model pairs a screen state (loading, error,
 * product card or purchase success) with a separately described action button.
 */
package mobi.garlavel.shop.impl.product.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.arkivanov.mvikotlin.core.view.MviView

interface ProductView : MviView<ProductView.Model, ProductView.UiEvent> {
    sealed class UiEvent {
        sealed class WithoutThrottle : UiEvent() {
            object StateSuccessViewed : WithoutThrottle()
        }

        object Close : UiEvent()
        object ButtonClicked : UiEvent()
        object LearnMoreClicked : UiEvent()
        object TosAgreed : UiEvent()
    }

    class Model(val uiState: UiState, val buttonState: ButtonState)

    sealed interface UiState {
        object Loading : UiState
        object Error : UiState

        /**
         * price arrives already formatted as display text, not as a number.
         */
        data class ProductItem(
            val id: String,
            val name: String,
            val description: String,
            val shouldShownLearnMoreUrl: Boolean,
            val price: String,
            val imageUrl: String,
        ) : UiState

        class Success(val productName: String) : UiState
    }

    /**
     * The defaults give a visible, disabled button with neither text nor icon, so callers set only
     * the fields that differ.
     */
    class ButtonState(
        @StringRes val textRes: Int? = null,
        @DrawableRes val iconRes: Int? = null,
        val isEnabled: Boolean = false,
        val isVisible: Boolean = true,
    )

    sealed class Command {
        object Close : Command()
        class OpenUrl(val url: String) : Command()
        object NavigateToPurchases : Command()
        class ShowTosDialog(val url: String) : Command()
        class ShowToast(@StringRes val stringRes: Int) : Command()
        class ShowAlertDialog(@StringRes val message: Int) : Command()
    }

    fun handleCommand(command: Command)
}

/*
 * Shows a modal status dialog with a message, an optional icon and an optional progress wheel,
 * driven by a State value kept through fragmentArgument together with the dialog theme.
 * onCreateDialog inflates the themed layout, wraps it in a StatusDialogViewHolder and binds the
 * state before building the AlertDialog. setState later rebinds the live holder, and
 * bindViewHolder is the one place that maps State onto the views and onto cancelability.
 */
package mobi.garlavel.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentManager
import co.`milavia`.bricks.extras.utils.ViewUtils
import kotlinx.parcelize.Parcelize
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.util.kotlin.fragmentArgument
import mobi.garlavel.view.progress.DelayedProgressBar

class StatusDialogFragment : AppCompatDialogFragment() {

    @get:StyleRes
    var dialogTheme: Int by fragmentArgument("dialog_theme", R.style.Theme_GarlaVel_Dialog_Progress_Yellow)

    /**
     * Writes go through setState so the bound views stay in step; other classes read the value
     * through state.
     */
    private var internalState: State by fragmentArgument("state", defaultState)
    val state: State
        get() = internalState

    private var viewHolder: StatusDialogViewHolder? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = inflateDialogView(dialogTheme)
        viewHolder = StatusDialogViewHolder(dialogView).also {
            bindViewHolder(it)
        }
        return AlertDialog.Builder(requireActivity(), R.style.Theme_GarlaVel_Dialog_Alert_Translucent)
            .setView(dialogView)
            .create()
            .apply {
                // Touches outside never close the dialog, whatever canBeCancelled says; that flag
                // only reaches the dialog through setCancelable in bindViewHolder.
                setCanceledOnTouchOutside(false)
            }
    }

    override fun onDestroyView() {
        viewHolder?.dispose()
        viewHolder = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewHolder = StatusDialogViewHolder(view).also {
            bindViewHolder(it)
        }
    }

    fun setState(state: State) {
        // State is a data class, so this compares all four fields and skips rebinding when an
        // equal state is passed in.
        if (internalState != state) {
            internalState = state

            // Before onCreateDialog there is no holder, so the state is only stored here and
            // onCreateDialog binds it.
            viewHolder?.let {
                bindViewHolder(it)
            }
        }
    }

    fun showIfNeeded(fragmentManager: FragmentManager, tag: String) {
        // Skips showing when the manager already holds a fragment under this tag.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            show(fragmentManager, tag)
        }
    }

    private fun bindViewHolder(holder: StatusDialogViewHolder) {
        holder.message.setText(state.textRes)
        // UNSET_RES (0) hides the icon and clears its drawable, so an image from an earlier state
        // does not linger; any other value is loaded as a drawable resource.
        if (state.imageRes == UNSET_RES) {
            holder.imgIcon.visibility = View.GONE
            holder.imgIcon.setImageDrawable(null)
        } else {
            holder.imgIcon.visibility = View.VISIBLE
            holder.imgIcon.setImageResource(state.imageRes)
        }

        ViewUtils.setViewVisibility(holder.progressWheel, state.showProgress)

        // Cancelability belongs to State, so moving from defaultState (not cancellable) to a state
        // with canBeCancelled true lets the user cancel from then on.
        setCancelable(state.canBeCancelled)
    }

    private fun inflateDialogView(@StyleRes dialogTheme: Int): View {
        // Wrapping the context in dialogTheme makes the layout's theme attributes resolve against
        // that style.
        val inflater = LayoutInflater.from(ContextThemeWrapper(context, dialogTheme))
        return inflater.inflate(R.layout.progress_dialog_themed, view as? ViewGroup)
    }

    @Parcelize
    data class State(
        val showProgress: Boolean,
        val canBeCancelled: Boolean,
        @DrawableRes
        val imageRes: Int,
        @StringRes
        val textRes: Int
    ) : Parcelable

    companion object {
        const val UNSET_RES = 0
        /**
         * Applies until setState is called: progress shown, not cancellable, no icon, generic
         * processing text.
         */
        private val defaultState = State(true, false, UNSET_RES, R.string.general_processing)
    }

    class StatusDialogViewHolder(view: View) : DisposableViewHolder {
        override val view: View
            get() = defaultHolder.view

        private val defaultHolder = DefaultDisposableViewHolder(view)

        val message by bindView<TextView>(R.id.message)

        val imgIcon by bindView<ImageView>(R.id.imgIcon)

        val progressWheel by bindView<DelayedProgressBar>(R.id.progressWheel)

        override fun dispose() {
            defaultHolder.dispose()
        }
    }

}

package mobi.garlavel.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mobi.garlavel.R

/**
 * Asks why a profile or a comment (its id) is reported; picking a reason tells the listener and
 * closes the sheet. The listener is not kept across a configuration change.
 */
class AbuseBottomSheetDialog : BottomSheetDialogFragment() {

    private var abuseDialogCloseListener: AbuseDialogCloseListener? = null

    fun setAbuseDialogCloseListener(listener: AbuseDialogCloseListener?) {
        abuseDialogCloseListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ROW_PADDING_DP, resources.displayMetrics).toInt()
        val id = requireArguments().getString(ARG_ID)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                setText(R.string.abuse_dialog_title)
                setPadding(padding, padding, padding, padding)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_TEXT_SP)
            })
            REASON_TITLES.forEachIndexed { position, titleRes ->
                addView(TextView(context).apply {
                    setText(titleRes)
                    setPadding(padding, padding, padding, padding)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, ROW_TEXT_SP)
                    setOnClickListener {
                        abuseDialogCloseListener?.abuseDialogClosed(id, position)
                        dismissAllowingStateLoss()
                    }
                })
            }
        }
    }

    companion object {
        private const val ARG_ID = "mobi.garlavel.dialog.AbuseBottomSheetDialog.ID"
        private const val ROW_PADDING_DP = 16f
        private const val TITLE_TEXT_SP = 18f
        private const val ROW_TEXT_SP = 16f

        /**
         * The reasons as the backend names them, in the order the sheet lists them.
         */
        private val REASONS = listOf("spam", "hate_speech", "abuse_harassment", "threats_of_harm", "other")
        private val REASON_TITLES = listOf(
            R.string.abuse_reason_spam,
            R.string.abuse_reason_hate_speech,
            R.string.abuse_reason_harassment,
            R.string.abuse_reason_threats,
            R.string.abuse_reason_other
        )

        @JvmStatic
        fun instance(id: String): AbuseBottomSheetDialog = AbuseBottomSheetDialog().apply {
            arguments = Bundle().apply { putString(ARG_ID, id) }
        }

        /**
         * The backend's name of the reason at this position; "other" for a position outside the
         * list.
         */
        @JvmStatic
        fun getAbuseReason(position: Int): String = REASONS.getOrElse(position) { REASONS.last() }
    }
}

package mobi.garlavel.fragment.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import javax.inject.Inject
import mobi.garlavel.R

/**
 * Base Bottom Sheet.
 */
abstract class BaseBottomSheetFragment : DialogFragment() {

    @Inject
    lateinit var presenter: BaseBottomSheetPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.base_bottom_sheet_fragment, container, false)
    }

    /**
     * Layout inflated into the content stub of the bottom sheet.
     */
    @LayoutRes
    abstract fun getContentViewId(): Int

    /**
     * A back press or outside touch reaches subclasses through onDismissRequested, the same hook
     * used when the panel collapses.
     */
    override fun onCancel(dialog: DialogInterface) {
        onDismissRequested()
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so the theme is applied in onCreate.
        applyTheme(R.style.Theme_GarlaVel_Dialog_Fullscreen)
    }

    override fun onDestroyView() {
        // Detaching first drops any pending expand and the panel listener.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.apply {
            attach(
                view,
                BaseBottomSheetPresenter.fillArgs(contentLayoutRes = getContentViewId())
            )

            // The callback is read only when the panel collapses, so setting it after attach still
            // catches every collapse.
            dismissCallback = {
                onDismissRequested()
                dismiss()
            }
        }
    }

    /**
     * Called, when that bottom sheet is about to be closed.<br/>
     * You can override that base method, in case, when you need to know, when dialog is closed.
     */
    protected open fun onDismissRequested() {
    }

    /**
     * Change style theme for that bottom sheet without calling [setStyle] method in your subclass.
     */
    protected open fun applyTheme(@StyleRes styleId: Int) {
        // 0 is DialogFragment.STYLE_NORMAL, so only the theme changes.
        setStyle(0, styleId)
    }
}

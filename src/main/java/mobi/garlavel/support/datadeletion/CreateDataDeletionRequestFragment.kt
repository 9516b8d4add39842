/*
 * Hosts the older data deletion form and passes everything on to
 * CreateDataDeletionRequestPresenter: the view on creation, activity results, and the three
 * answers of the confirmation dialog. The presenter is public so DataDeletionRestCallback can
 * reach it with the server's answer.
 */
package mobi.garlavel.support.datadeletion

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.support.datadeletion.attention.DataDeletionConfirmListener

/**
 * The data deletion request form (the screen used while the MVI one is off). The confirmation
 * dialog answers here, and the presenter sends the request.
 */
class CreateDataDeletionRequestFragment : NewToolbarFragment(), DataDeletionConfirmListener {

    /**
     * Must be injected before the view is created and before the rest callback answers, because
     * reading an unset lateinit throws.
     */
    @Inject
    lateinit var presenter: CreateDataDeletionRequestPresenter

    /**
     * Resolved lazily from the view the first time it is read.
     */
    private val toolbarLazy = bindView<Toolbar>(R.id.toolbar)

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration()
            .state(ToolbarState.BACK)
            .title(getString(R.string.request_data_deletion_toolbar_title))
            .navIconRes(R.drawable.arrow_back)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_create_data_deletion_request, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments fall back to an empty bundle.
        presenter.attach(view, arguments ?: Bundle())
    }

    override fun onDestroyView() {
        // Detaches before the view is destroyed, so the presenter stops working with it.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes reach the presenter. The result data is not passed on.
        presenter.onActivityResult(requestCode, resultCode)
    }

    override fun getFragmentToolbar(): Toolbar = toolbarLazy.value

    /**
     * Confirmed, canceled and closed each map to a presenter call of their own.
     */
    override fun onConfirmed() {
        presenter.onDataDeletionConfirmed()
    }

    override fun onCanceled() {
        presenter.onDataDeletionCanceled()
    }

    override fun onClosed() {
        presenter.onDataDeletionClosed()
    }

    companion object {
        const val TAG = "CreateDataDeletionRequestFragment"
    }
}

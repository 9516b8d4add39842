/*
 * Binds the data-deletion request screen to its MVI store. Clicks and email typing become
 * dispatched UiEvents, Model updates fan out to per-field renderers that touch a widget only when
 * its value changes, and Commands show or hide the progress dialog, the confirmation dialog, the
 * success or fail fragment and a snackbar. The confirmation dialog's result reaches the store
 * through a listener, installed directly when the dialog already exists or from the
 * FragmentManager attach callback when it is added or restored. Fragment transactions are skipped
 * once the manager has saved its state.
 */
package mobi.garlavel.support.datadeletion.mvi.ui.view

import android.text.Editable
import android.text.InputFilter
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.fragment.app.add
import androidx.fragment.app.commit
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.utils.TextInputUtils
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.fragment.IndeterminateProgressFragment
import mobi.garlavel.main.toolbar.ToolbarController
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.privacy.common.CustomTagHandler
import mobi.garlavel.support.datadeletion.DeletionRequestFailFragment
import mobi.garlavel.support.datadeletion.DeletionRequestSuccessFragment
import mobi.garlavel.support.datadeletion.attention.DataDeletionConfirmDialogFragment
import mobi.garlavel.support.datadeletion.attention.DataDeletionConfirmListener
import mobi.garlavel.util.kotlin.fastLazy
import mobi.garlavel.util.resources.ResourcesProvider
import mobi.garlavel.view.MultifunctionalEditText

class CreateDataDeletionViewImpl(
    private val resourcesProvider: ResourcesProvider,
    private val root: View,
    private val fragmentManager: FragmentManager,
    private val toolbarController: ToolbarController,
    private val customTagHandler: CustomTagHandler,
    private val keyboardController: KeyboardController,
) : BaseMviView<CreateDataDeletionView.Model, CreateDataDeletionView.UiEvent>(),
    CreateDataDeletionView {

    companion object {
        /**
         * Tags are the fragment class names, so a tag lookup finds an instance added earlier or
         * restored by the FragmentManager, and no second copy is added.
         */
        private val dataDeletionConfirmTag = DataDeletionConfirmDialogFragment::class.java.name
        private val deletionRequestSuccessTag = DeletionRequestSuccessFragment::class.java.name
        private val deletionRequestFailTag = DeletionRequestFailFragment::class.java.name
        /**
         * showProgress and dismissProgress share this tag; the dismiss can find the dialog only
         * through it.
         */
        const val DIALOG_LOADING = "DIALOG_LOADING"
    }

    private val etEmail: MultifunctionalEditText = root.findViewById(R.id.etEmail)
    private val tvDeletionRequestDesc: TextView = root.findViewById(R.id.tvDeletionRequestDesc)
    private val tvDeletionRequestTitle: TextView = root.findViewById(R.id.tvDeletionRequestTitle)
    private val tvDeletionRequestOptOut: TextView = root.findViewById(R.id.tvDeletionRequestOptOut)
    private val tvDeletionRequestLinkWithoutAuthorization: TextView =
        root.findViewById(R.id.tvDeletionRequestLinkWithoutAuthorization)
    private val btnCreateRequest: Button = root.findViewById(R.id.btnCreateRequest)
    /**
     * A single listener instance is kept so the same reference can be removed and re-added from
     * the attach-state callbacks.
     */
    private val fragmentAttachListener = FragmentOnAttachListener(::onFragmentAttached)

    private val toolbarDecoration: ToolbarDecoration by fastLazy {
        ToolbarDecoration.Builder()
            .state(ToolbarState.BACK)
            .title(resourcesProvider.getString(R.string.request_data_deletion_toolbar_title))
            .navIconRes(R.drawable.arrow_back)
            .build()
    }

    init {
        fragmentManager.addFragmentOnAttachListener(fragmentAttachListener)
        // The listener lives only while the root view is in a window, so a destroyed view does
        // not keep receiving attach callbacks.
        root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing before adding keeps one registration: init already added the listener,
                // so the first window attach would otherwise register it again and deliver each
                // attach twice.
                fragmentManager.removeFragmentOnAttachListener(fragmentAttachListener)
                fragmentManager.addFragmentOnAttachListener(fragmentAttachListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                fragmentManager.removeFragmentOnAttachListener(fragmentAttachListener)
            }
        })

        btnCreateRequest.setOnClickListener(::onCreateRequestClick)
        toolbarController.attach(root.findViewById<Toolbar>(R.id.toolbar))
        toolbarController.setToolbarDecoration(toolbarDecoration)

        setupEmailInput(etEmail)

        // The string is parsed as HTML, with the injected tag handler covering tags the legacy
        // parser does not know; LinkMovementMethod below is what makes the resulting link spans
        // react to taps.
        tvDeletionRequestOptOut.text =
            HtmlCompat.fromHtml(
                resourcesProvider.getString(R.string.request_data_deletion_optout),
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                null,
                customTagHandler
            )
        tvDeletionRequestOptOut.movementMethod = LinkMovementMethod.getInstance()

        tvDeletionRequestLinkWithoutAuthorization.text =
            resourcesProvider.getString(R.string.request_data_deletion_link_without_authorization)
        tvDeletionRequestLinkWithoutAuthorization.setOnClickListener(::onWithoutAuthClick)
    }

    private fun onCreateRequestClick(view: View) = dispatch(CreateDataDeletionView.UiEvent.BtnCreateRequestClicked)

    private fun onWithoutAuthClick(view: View) {
        dispatch(CreateDataDeletionView.UiEvent.TvDeletionRequestWithoutAuthClicked)
    }

    /**
     * The as? cast and ?. make this do nothing when no loading dialog exists;
     * dismissAllowingStateLoss lets the dismiss run even after the manager saved its state.
     */
    private fun dismissProgress() {
        (fragmentManager.findFragmentByTag(DIALOG_LOADING) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    private fun setupEmailInput(etEmail: MultifunctionalEditText) {
        // Assigning the array replaces any filters already on the view, leaving only the
        // whitespace filter; each in-progress edit dispatches the full current text, or null when
        // the Editable is null.
        etEmail.filters = arrayOf<InputFilter>(TextInputUtils.NoWhitespacesInputFilter())
        etEmail.addOnInputListener(object : MultifunctionalEditText.OnInputListener() {
            override fun onInputInProgress(s: Editable?) {
                dispatch(CreateDataDeletionView.UiEvent.CurrentEmailChanged(s?.toString()))
            }
        })
    }

    /**
     * The keyboard is hidden even when the state is saved and nothing else happens. An existing
     * dialog only gets a fresh listener; otherwise a new one is committed and gets its listener
     * through onFragmentAttached.
     */
    private fun showAttentionDialog() {
        hideKeyboard()
        // A commit after the state was saved would throw, so the command is dropped instead.
        if (fragmentManager.isStateSaved) return
        (fragmentManager.findFragmentByTag(dataDeletionConfirmTag) as? DataDeletionConfirmDialogFragment)
            ?.let { setConfirmListener(it) }
            ?: fragmentManager.let { fragmentManager ->
                fragmentManager.commit {
                    add<DataDeletionConfirmDialogFragment>(dataDeletionConfirmTag)
                }
            }
    }

    private fun showFailFragment() {
        if (fragmentManager.isStateSaved) return
        // The tag lookup keeps a repeated command from stacking a second fail fragment; the
        // fragment goes into the R.id.fragment container.
        if (fragmentManager.findFragmentByTag(deletionRequestFailTag) !is DeletionRequestFailFragment) {
            fragmentManager.let { fragmentManager ->
                fragmentManager.commit {
                    add<DeletionRequestFailFragment>(R.id.fragment, deletionRequestFailTag)
                }
            }
        }
    }

    private fun showProgress() {
        // Shown under DIALOG_LOADING so dismissProgress can locate it.
        val instance = IndeterminateProgressFragment.instance(null, false)
        instance.show(fragmentManager, DIALOG_LOADING)
    }

    private fun showSuccessFragment() {
        if (fragmentManager.isStateSaved) return
        // Same guard as the fail screen: an existing success fragment means the command is
        // ignored.
        if (fragmentManager.findFragmentByTag(deletionRequestSuccessTag) !is DeletionRequestSuccessFragment) {
            fragmentManager.let { fragmentManager ->
                fragmentManager.commit {
                    add<DeletionRequestSuccessFragment>(R.id.fragment, deletionRequestSuccessTag)
                }
            }
        }
    }

    /**
     * Each command maps to one view action; the snackbar is shown on the root view with the
     * command's message.
     */
    override fun handleCommand(command: CreateDataDeletionView.Command) {
        when (command) {
            is CreateDataDeletionView.Command.ShowProgress -> showProgress()
            is CreateDataDeletionView.Command.HideProgress -> dismissProgress()
            is CreateDataDeletionView.Command.ShowAttentionFragment -> showAttentionDialog()
            is CreateDataDeletionView.Command.ShowSuccessRequestFragment -> showSuccessFragment()
            is CreateDataDeletionView.Command.ShowFailRequestFragment -> showFailFragment()
            is CreateDataDeletionView.Command.ShowSnackbar -> NoteController.snacks().showNotification(
                root,
                command.message
            )
        }
    }

    /**
     * Built lazily on first access; the renderers run in list order on the same Model, and each
     * keeps its own last value, so unchanged fields cause no view writes.
     */
    override val renderer: ViewRenderer<CreateDataDeletionView.Model> by lazy {
        // The two visibility renderers get bound references to isVisible, so setting a reference
        // toggles that view's visibility.
        val renderers = listOf(
            ButtonEnabledRenderer(btnCreateRequest),
            EmailErrorRenderer(etEmail),
            EmailStateRenderer(etEmail),
            AuthVisibilityRenderer(tvDeletionRequestLinkWithoutAuthorization::isVisible),
            DescriptionRenderer(tvDeletionRequestDesc),
            TitleRenderer(tvDeletionRequestTitle),
            EmailVisibilityRenderer(etEmail::isVisible)
        )
        object : ViewRenderer<CreateDataDeletionView.Model> {
            override fun render(model: CreateDataDeletionView.Model) {
                renderers.forEach { it.render(model) }
            }
        }
    }

    /**
     * Fires for each fragment attached to this manager, including a confirm dialog restored by the
     * manager, so the new instance is wired to this view; other fragments are ignored.
     */
    private fun onFragmentAttached(fragmentManager: FragmentManager, fragment: Fragment) {
        when (fragment) {
            is DataDeletionConfirmDialogFragment -> setConfirmListener(fragment)
            else -> {
            }
        }
    }

    /**
     * Cancel and close both dispatch NegativeClicked, so the store cannot tell them apart; only
     * confirm sends PositiveClicked.
     */
    private fun setConfirmListener(dialog: DataDeletionConfirmDialogFragment) {
        dialog.setDataDeletionConfirmListener(
            object : DataDeletionConfirmListener {
                override fun onCanceled() {
                    dispatch(CreateDataDeletionView.UiEvent.NegativeClicked)
                }

                override fun onClosed() {
                    dispatch(CreateDataDeletionView.UiEvent.NegativeClicked)
                }

                override fun onConfirmed() {
                    dispatch(CreateDataDeletionView.UiEvent.PositiveClicked)
                }
            }
        )
    }

    private fun hideKeyboard() {
        keyboardController.hideKeyboard(etEmail)
    }
}

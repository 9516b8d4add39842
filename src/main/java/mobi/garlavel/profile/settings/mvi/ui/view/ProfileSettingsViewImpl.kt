/*
 * Shows the profile settings screen for an MVI store. Each model's item list passes through a
 * diffing renderer into a delegation adapter on the recycler view, and taps and dialog answers go
 * back as UiEvents through dispatch. Store commands show or dismiss progress, detach-confirmation,
 * region-chooser and privacy dialogs, and show snackbars. Each dialog is looked up or added under
 * a tag equal to its class name. An attach listener rebinds callbacks on confirmation and region
 * dialogs that the fragment manager recreates, so their answers still reach this view.
 */
package mobi.garlavel.profile.settings.mvi.ui.view

import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import co.`milavia`.bricks.note.controller.NoteController

import com.arkivanov.mvikotlin.core.utils.diff
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer

import mobi.garlavel.R
import mobi.garlavel.common.adapterdelegates.AsyncListDifferDelegationAdapter
import mobi.garlavel.fragment.StatusDialogFragment
import mobi.garlavel.international.chooser.RegionChooseDialogFragment
import mobi.garlavel.international.chooser.RegionChooseListener
import mobi.garlavel.main.toolbar.ToolbarController
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.privacy.PrivacyState
import mobi.garlavel.privacy.common.PrivacyDialogFragment
import mobi.garlavel.privacy.common.PrivacyDialogFragmentFactory
import mobi.garlavel.profile.settings.mvi.ui.adapter.ProfileSettingsDiffCallback
import mobi.garlavel.profile.settings.mvi.ui.adapter.delegates.DividerAdapterDelegate
import mobi.garlavel.profile.settings.mvi.ui.adapter.delegates.HeaderAdapterDelegate
import mobi.garlavel.profile.settings.mvi.ui.adapter.delegates.SettingAdapterDelegate
import mobi.garlavel.profile.settings.mvi.ui.adapter.delegates.TextAdapterDelegate
import mobi.garlavel.profile.settings.mvi.ui.platform.ConfirmationAlertDialog
import mobi.garlavel.profile.settings.mvi.ui.view.ProfileSettingsView.Command
import mobi.garlavel.profile.settings.mvi.ui.view.ProfileSettingsView.Model
import mobi.garlavel.profile.settings.mvi.ui.view.ProfileSettingsView.UiEvent
import mobi.garlavel.rest.content.Region
import mobi.garlavel.util.kotlin.fastLazy
import mobi.garlavel.util.resources.ResourcesProvider


class ProfileSettingsViewImpl(
    resourcesProvider: ResourcesProvider,
    private val root: View,
    private val fragmentManager: FragmentManager,
    private val privacyDialogFragmentFactory: PrivacyDialogFragmentFactory,
    private val toolbarController: ToolbarController
) : BaseMviView<Model, UiEvent>(), ProfileSettingsView {

    /**
     * Tags are class names, and every show path first looks up its tag, so a second dialog of the
     * same kind is not added while one is registered.
     */
    companion object {
        private val confirmationDialogTag = ConfirmationAlertDialog::class.java.name
        private val statusDialogTag = StatusDialogFragment::class.java.name
        private val regionChooserTag = RegionChooseDialogFragment::class.java.name
        private val privacyDialogTag = PrivacyDialogFragment::class.java.name
    }

    /**
     * Built on first access. It calls adapter.setItems only when the items of a new model differ
     * from the last rendered ones, and the async differ then computes the row changes.
     */
    private val rendererLazy: Lazy<ViewRenderer<Model>> = fastLazy {
        diff {
            diff(get = Model::items, set = { adapter.setItems(it) })
        }
    }
    /**
     * The delegation adapter picks a delegate per item. Only setting rows are clickable, and their
     * clicks become SettingClicked events.
     */
    private val adapterLazy = fastLazy {
        val delegates = setOf(
            HeaderAdapterDelegate(),
            SettingAdapterDelegate {
                dispatch(UiEvent.SettingClicked(it))
            },
            DividerAdapterDelegate(),
            TextAdapterDelegate()
        )
        AsyncListDifferDelegationAdapter(delegates, ProfileSettingsDiffCallback)
    }
    /**
     * Built once, on first access, from the string resource. It is used only by init.
     */
    private val toolbarDecorationLazy = fastLazy {
        ToolbarDecoration.Builder()
            .state(ToolbarState.BACK)
            .title(resourcesProvider.getString(R.string.general_settings))
            .navIconRes(R.drawable.arrow_back)
            .build()
    }

    private val adapter get() = adapterLazy.value
    private val toolbarDecoration get() = toolbarDecorationLazy.value

    init {
        // Re-binds callbacks to dialogs restored by the fragment manager
        fragmentManager.addFragmentOnAttachListener { _, fragment ->
            when (fragment) {
                is ConfirmationAlertDialog -> bindConfirmationDialog(fragment)
                is RegionChooseDialogFragment -> bindRegionChooser(fragment)
            }
        }

        // Reading adapter here creates the lazy adapter. setHasFixedSize tells the RecyclerView
        // that content changes do not alter its own size.
        root.findViewById<RecyclerView>(R.id.recycler_view).apply {
            adapter = this@ProfileSettingsViewImpl.adapter
            setHasFixedSize(true)
        }
        // The toolbar from this layout is attached to the controller first, then the back-arrow
        // decoration is set on it.
        toolbarController.attach(
            root.findViewById<Toolbar>(R.id.toolbar)
        )
        toolbarController.setToolbarDecoration(toolbarDecoration)
    }

    override val renderer: ViewRenderer<Model>
        get() = rendererLazy.value

    override fun handleCommand(command: Command) {
        when (command) {
            is Command.ShowProgress -> showProgress()
            is Command.HideProgress -> dismissProgress()

            is Command.ShowDetachConfirmationDialog -> showDetachConfirmationDialog(
                command.title,
                command.message,
                command.positiveText,
                command.negativeText
            )
            is Command.ShowSnackbar -> showSnackbar(command.message)
            is Command.ShowRegionChooser -> showRegionChooser()
            is Command.ShowPrivacyNotice -> showPrivacyNotice(command.privacyState)
        }
    }

    /**
     * The snackbar is anchored to the root view, so it needs no dialog and no fragment
     * transaction.
     */
    private fun showSnackbar(message: String) {
        NoteController.snacks().showNotification(root, message)
    }

    // region RegionChooser
    private fun showRegionChooser() {
        // Once state is saved, a commit would throw, so the command is dropped, not queued.
        if (fragmentManager.isStateSaved) return

        // An existing chooser is reused and rebound. If the tag holds some other fragment type,
        // the cast yields null and a new chooser is added under the same tag.
        val dialogFragment = fragmentManager.findFragmentByTag(regionChooserTag)
            ?.let { it as? RegionChooseDialogFragment }
            ?.apply {
                bindRegionChooser(this)
            }
        if (dialogFragment == null) {
            fragmentManager.commit {
                add(RegionChooseDialogFragment::class.java, null, regionChooserTag)
            }
        }
    }

    private fun bindRegionChooser(dialog: RegionChooseDialogFragment) {
        with(dialog) {
            // Each bind replaces the previous listener. A cancel dispatches nothing, so the store
            // sees only a chosen region.
            regionChooseListener = object :
                RegionChooseListener {
                override fun onRegionChosen(country: Region) {
                    dispatch(UiEvent.CountryChosen(country))
                }

                override fun onRegionChooserCanceled() {}
            }
        }
    }
    // endregion

    // region ConfirmationDialog
    private fun showDetachConfirmationDialog(
        title: String,
        message: String,
        positiveText: String,
        negativeText: String
    ) {
        if (fragmentManager.isStateSaved) return

        // Lookup mirrors the region chooser: an existing dialog is rebound and keeps its original
        // text, even if this command carries different strings.
        val dialogFragment = fragmentManager.findFragmentByTag(confirmationDialogTag)
            ?.let { it as? ConfirmationAlertDialog }
            ?.apply {
                bindConfirmationDialog(this)
            }
        if (dialogFragment == null) {
            fragmentManager.commit {
                // The texts travel as fragment arguments, so a recreated dialog can rebuild from
                // them.
                val arguments = ConfirmationAlertDialog.createArguments(
                    title,
                    message,
                    positiveText,
                    negativeText
                )
                add(ConfirmationAlertDialog::class.java, arguments, confirmationDialogTag)
            }
        }
    }

    private fun bindConfirmationDialog(dialog: ConfirmationAlertDialog) {
        // The flag is local to this binding, so every rebind, such as one after recreation, starts
        // with no button recorded.
        var negativeClicked = false
        with(dialog) {
            val boundCallback = object : ConfirmationAlertDialog.Callback {
                override fun onNegativeClicked() {
                    negativeClicked = true
                    dispatch(UiEvent.NegativeClicked)
                }

                override fun onPositiveClicked() {
                    // Either button sets the flag. After any press, the stop observer stays
                    // silent.
                    negativeClicked = true
                    dispatch(UiEvent.PositiveClicked)
                }
            }
            callback = boundCallback

            // A dialog dismissed without a button press counts as a negative answer
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                // Each bind adds another observer. The identity check lets only the binding whose
                // callback is still installed dispatch. The isShowing check skips a stop while the
                // dialog is still visible, and also skips one where the dialog object is null.
                override fun onStop(owner: LifecycleOwner) {
                    // The flag keeps a button press from being followed by NegativeClicked when
                    // the dialog then stops no longer showing.
                    if (callback === boundCallback && !negativeClicked && this@with.dialog?.isShowing == false) {
                        dispatch(UiEvent.NegativeClicked)
                    }
                }
            })
        }
    }
    // endregion

    // region PrivacyNotice
    private fun showPrivacyNotice(privacyState: PrivacyState) {
        // Unlike the other dialogs, this one gets no callback binding. It is shown only if nothing
        // is registered under its tag.
        if (fragmentManager.isStateSaved) return

        val dialog = fragmentManager.findFragmentByTag(privacyDialogTag)
        if (dialog == null) {
            // The factory can return null. In that case no dialog is added and the command has no
            // visible effect.
            val dialogFragment = privacyDialogFragmentFactory.createPrivacyDialog(privacyState, true)
            if (dialogFragment != null) {
                fragmentManager.commit {
                    add(dialogFragment, privacyDialogTag)
                }
            }
        }
    }
    // endregion

    // region ProgressDialog
    private fun showProgress() {
        // A single progress dialog serves repeated ShowProgress commands. A second show while one
        // exists adds nothing.
        if (fragmentManager.isStateSaved) return

        var dialogFragment = fragmentManager.findFragmentByTag(statusDialogTag)
        if (dialogFragment == null) {
            fragmentManager.commit {
                add(StatusDialogFragment::class.java, null, statusDialogTag)
            }
        }
    }

    private fun dismissProgress() {
        // Dismissal is also skipped once state is saved. A fragment under the tag that is not a
        // StatusDialogFragment is left in place.
        if (fragmentManager.isStateSaved) return

        fragmentManager.findFragmentByTag(statusDialogTag)
            ?.let {
                (it as? StatusDialogFragment)?.dismiss()
            }
    }
    // endregion
}

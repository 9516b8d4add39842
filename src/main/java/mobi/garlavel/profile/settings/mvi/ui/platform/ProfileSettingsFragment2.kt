/*
 * Hosts the profile settings screen by building a Dagger component from its constructor
 * dependencies and arguments, injecting itself, and handing logic to the injected controller. The
 * controller calls back through an anonymous Callback to start the email, phone and privacy
 * editors or open system settings, and each launcher result flows back into the matching
 * controller method. A new view wrapper is attached on every view creation, while the controller
 * and callback last as long as the fragment.
 */
package mobi.garlavel.profile.settings.mvi.ui.platform

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.essenty.statekeeper.stateKeeper
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.main.toolbar.ToolbarController
import mobi.garlavel.privacy.common.PrivacyDialogFragmentFactory
import mobi.garlavel.profile.settings.mvi.di.DaggerSettingsComponent
import mobi.garlavel.profile.settings.mvi.di.SettingsDependencies
import mobi.garlavel.profile.settings.mvi.ui.controller.ProfileSettingsController
import mobi.garlavel.profile.settings.mvi.ui.view.ProfileSettingsViewImpl
import mobi.garlavel.profile.settings.mvi.utils.contracts.ChangePhoneContract
import mobi.garlavel.profile.settings.mvi.utils.contracts.ContractResult
import mobi.garlavel.profile.settings.mvi.utils.contracts.EditEmailContract
import mobi.garlavel.profile.settings.mvi.utils.contracts.PrivacySettingsContract
import mobi.garlavel.rest.content.User
import mobi.garlavel.util.IntentUtils
import mobi.garlavel.util.platform.DefaultFragmentFactory
import mobi.garlavel.util.platform.FragmentBuilder
import mobi.garlavel.util.resources.ResourcesProvider

class ProfileSettingsFragment2(private val dependencies: SettingsDependencies) : Fragment(R.layout.fragment_profile_settings2) {

    @Inject
    lateinit var fragmentFactory: DefaultFragmentFactory

    @Inject
    lateinit var privacyDialogFragmentFactory: PrivacyDialogFragmentFactory

    @Inject
    lateinit var controller: ProfileSettingsController

    @Inject
    lateinit var resourcesProvider: ResourcesProvider

    /**
     * Lazy because requireActivity throws before attachment; first access happens in
     * onViewCreated, and the same toolbar controller is reused if the view is recreated.
     */
    private val toolbarLazy = lazy { ToolbarController(requireActivity() as AppCompatActivity) }
    private val toolbarController: ToolbarController
        get() = toolbarLazy.value

    /**
     * Launchers are registered as field initializers because registration must happen before the
     * fragment is created; each result goes straight to the controller.
     */
    private val emailLauncher: ActivityResultLauncher<String> = registerForActivityResult(EditEmailContract()) {
        handleEmailResult(it)
    }
    private val phoneLauncher: ActivityResultLauncher<String> = registerForActivityResult(ChangePhoneContract()) {
        handlePhoneResult(it)
    }
    private val privacyLauncher: ActivityResultLauncher<User> = registerForActivityResult(PrivacySettingsContract()) {
        handlePrivacyResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so every injected field exists before child
        // fragments are restored. requireArguments throws if no arguments were set, while a
        // missing profile or origin key yields null.
        DaggerSettingsComponent.factory().create(
            dependencies = dependencies,
            profile = requireArguments().getParcelable(PROFILE),
            instanceKeeper = instanceKeeper(),
            stateKeeper = stateKeeper(),
            originScreen = requireArguments().getString(OPENED_FROM)
        ).inject(this)

        // Must precede super.onCreate, which restores child fragments such as dialogs through this
        // factory.
        childFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
        // Each callback method calls requireActivity or a launcher, so it throws if the controller
        // invokes it while the fragment is detached.
        controller.setCallback(object : ProfileSettingsController.Callback {
            override fun changePrivacySettings(user: User) = privacyLauncher.launch(user)

            override fun changePhone(phone: String?) = phoneLauncher.launch(phone)

            override fun changeEmail(email: String?) = emailLauncher.launch(email)

            override fun launchNotificationsFilter() = IntentUtils.openNotificationSettings(requireActivity())

            override fun launchActivityFilter() = IntentUtils.openMyNewsSettings(requireActivity())

            // Finishes the current activity and starts the splash reset intent built from the
            // application context, restarting the app from splash.
            override fun onCountryChosen() {
                val activity = requireActivity()
                activity.finish()
                val resetToSpash = Navigator.resetToSplash(requireContext().applicationContext)
                startActivity(resetToSpash)
            }

            // The caller of this activity receives the profile under result.profile with RESULT_OK
            // once the activity finishes.
            override fun setResult(result: Parcelable) {
                val activity = requireActivity()
                activity.setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("result.profile", result)
                })
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view wrapper is bound to the view lifecycle rather than the fragment's, so its
        // lifetime ends with the view.
        controller.onViewCreated(
            view = ProfileSettingsViewImpl(
                root = view,
                fragmentManager = childFragmentManager,
                resourcesProvider = resourcesProvider,
                privacyDialogFragmentFactory = privacyDialogFragmentFactory,
                toolbarController = toolbarController
            ),
            lifecycle = viewLifecycleOwner.lifecycle.asEssentyLifecycle()
        )
    }

    private fun handlePrivacyResult(result: ContractResult) = controller.privacyChanged(result)

    private fun handlePhoneResult(result: ContractResult) = controller.phoneChanged(result)

    private fun handleEmailResult(result: ContractResult) = controller.emailChanged(result)

    companion object {
        const val PROFILE = "profile"
        const val HIGHLIGHTED_ITEM = "highlighted_item"
        const val OPENED_FROM = "opened_from"

        // The fragment has no no-argument constructor for default instantiation, so this builder
        // supplies the constructor call with the dependencies.
        fun createBuilder(dependencies: SettingsDependencies): FragmentBuilder<ProfileSettingsFragment2> =
            FragmentBuilder { ProfileSettingsFragment2(dependencies) }
    }
}

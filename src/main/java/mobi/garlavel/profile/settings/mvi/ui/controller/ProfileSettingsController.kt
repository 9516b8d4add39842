package mobi.garlavel.profile.settings.mvi.ui.controller

import android.os.Parcelable
import com.arkivanov.essenty.lifecycle.Lifecycle
import mobi.garlavel.profile.settings.mvi.ui.view.ProfileSettingsView
import mobi.garlavel.profile.settings.mvi.utils.contracts.ContractResult
import mobi.garlavel.rest.content.User

interface ProfileSettingsController {

    /**
     * What the settings ask of their host: screens to open and results to hand back.
     */
    interface Callback {
        fun changePrivacySettings(user: User)
        fun changePhone(phone: String?)
        fun changeEmail(email: String?)
        fun launchNotificationsFilter()
        fun launchActivityFilter()
        fun onCountryChosen()
        fun setResult(result: Parcelable)
    }

    fun setCallback(callback: Callback?)

    /**
     * Binds [view] to the store from the lifecycle's create to its destroy.
     */
    fun onViewCreated(view: ProfileSettingsView, lifecycle: Lifecycle)

    fun privacyChanged(result: ContractResult)

    fun phoneChanged(result: ContractResult)

    fun emailChanged(result: ContractResult)
}

package mobi.garlavel.app.settings.facade.logger

import javax.inject.Inject

/**
 * Logs the experiments settings under the "Experiments" tag; no setting update is logged by name.
 */
class ExperimentAppSettingsLogger @Inject constructor() : AppSettingsLogger(TAG) {

    override fun getUpdateSettingsNames(): Array<String> = emptyArray()

    private companion object {
        const val TAG = "Experiments"
    }
}

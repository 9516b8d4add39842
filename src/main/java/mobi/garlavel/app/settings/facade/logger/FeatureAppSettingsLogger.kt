package mobi.garlavel.app.settings.facade.logger

import javax.inject.Inject

/**
 * Logs the features settings under the "Features" tag; no setting update is logged by name.
 */
class FeatureAppSettingsLogger @Inject constructor() : AppSettingsLogger(TAG) {

    override fun getUpdateSettingsNames(): Array<String> = emptyArray()

    private companion object {
        const val TAG = "Features"
    }
}

package mobi.garlavel.app.settings.backend

import co.`milavia`.app_settings.analytics.AppSettingsAnalytics
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import co.`milavia`.app_settings.snapshot.backend.AppSettingsParser
import co.`milavia`.app_settings.type_safe.TypeSafeAppSettingsParser
import com.google.gson.Gson
import com.google.gson.JsonObject
import mobi.garlavel.app.settings.utils.BaseAppSettingsHelper

/**
 * Reads one part (experiments or features, chosen by the selector) of the backend's settings
 * response, typing each parameter as the helper declares it. How the backend's snapshot went is
 * reported to the analytics by the settings manager itself.
 */
class GarlaVelAppSettingsParser(
    appSettingsHelper: BaseAppSettingsHelper,
    analytics: AppSettingsAnalytics,
    private val gson: Gson,
    private val selector: String
) : AppSettingsParser {

    private val typeSafeParser = TypeSafeAppSettingsParser(
        appSettingsHelper.parametersSchema,
        appSettingsHelper.internalParametersSchema
    )

    override fun parse(response: String): RawAppSettingsSnapshot {
        val root = gson.fromJson(response, JsonObject::class.java) ?: JsonObject()
        // The settings may come wrapped in the API's "data" envelope
        val data = root.getAsJsonObject(DATA_KEY) ?: root
        val settings = data.getAsJsonObject(selector) ?: JsonObject()
        return typeSafeParser.parse(settings)
    }

    companion object {
        const val EXPERIMENTS_SELECTOR = "experiments"
        const val FEATURES_SELECTOR = "features"
        private const val DATA_KEY = "data"
    }
}

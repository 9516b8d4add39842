package mobi.garlavel.app.settings.facade

import co.`milavia`.app_settings.merge.DefaultAppSettingsSnapshotMerger

object MergerFallback : DefaultAppSettingsSnapshotMerger.Fallback {
    override fun onTopAppSettingNotFound(
        info: DefaultAppSettingsSnapshotMerger.Fallback.SnapshotsInfo,
        appSettingName: String,
        params: MutableMap<String, Any>,
        internalParams: MutableMap<String, Any>
    ) {
        // A setting missing from a level-2 top snapshot gets internal is_enabled=false; other
        // levels leave both maps unchanged.
        when (info.topSnapshotLevel) {
            // Здесь можно заполнить значения по-умолчанию для настроек, если ключ не будет найден в созданном снэпшоте
            2 -> {
                internalParams.put("is_enabled", false)
            }
        }
    }
}

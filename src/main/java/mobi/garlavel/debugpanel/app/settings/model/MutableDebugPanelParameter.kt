package mobi.garlavel.debugpanel.app.settings.model

/**
 * One parameter of a setting as the debug panel edits it: its name and its current value.
 */
class MutableDebugPanelParameter(
    val name: String,
    var value: Any?
)

/*
 * Renders a payload entry as trimmed "key: value"; longer than 100 characters, it keeps the first
 * 100 and adds an ellipsis, giving 101.
 */
package mobi.garlavel.notifications.handlers.debug

/**
 * Formatter for [Map.Entry] from notification payload.
 */
object PayloadEntryFormatter : (Map.Entry<String, String>) -> CharSequence {

    override fun invoke(entry: Map.Entry<String, String>): CharSequence {
        val (key, value) = entry
        return with("$key: $value".trim()) {
            if (length > 100) take(100) + '\u2026' else this
        }
    }
}

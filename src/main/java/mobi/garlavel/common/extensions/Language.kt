/*
 * Languages that have localized text; Locale compares each code with the device language.
 */
package mobi.garlavel.common.extensions

enum class Language(val code: String) {
    HI("hi")
}

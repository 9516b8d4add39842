/*
 * Declares a single source for the list of extra-element type strings the client supports.
 */
package mobi.garlavel.common.mobi.garlavel.extraElements.supported

interface SupportedExtraElementsProvider {

    fun provideSupportedTypes(): List<String>
}

/*
 * Supplies clientKey and clientId as text rebuilt from fixed byte lists, which OkAuthConfig then
 * runs through XORUtil.decodeXorStringsBase64 before use.
 */
package app.keys

class KeysProviderOne : KeysProvider {

    /**
     * Kotlin's String(ByteArray) decodes as UTF-8, and this runs on every read with no caching.
     */
    override val clientKey: String
        get() = String(toByteArray(87, 49, 90, 87, 88, 120, 112, 90, 86, 48, 82, 88, 88, 107, 120, 89, 81, 104, 81, 66, 81, 70, 48, 88, 82, 65, 85, 69, 67, 119, 70, 89, 65, 49, 69, 102, 65, 119, 120, 65, 87, 104, 119, 84, 66, 49, 90, 97, 72, 82, 49, 101, 88, 103, 81, 102, 67, 120, 56, 66, 81, 81, 77, 90, 88, 104, 112, 73, 69, 103, 69, 66, 72, 103, 69, 75, 10, 70, 120, 112, 76, 71, 119, 85, 97, 65, 66, 111, 99, 65, 120, 116, 77, 67, 107, 69, 69, 10))

    /**
     * Same rebuild-per-read pattern as clientKey.
     */
    override val clientId: String
        get() = String(toByteArray(86, 68, 107, 112, 75, 51, 108, 90, 69, 122, 107, 51, 75, 122, 100, 98, 66, 82, 99, 89, 72, 103, 82, 82, 68, 82, 111, 75, 73, 83, 65, 109, 10))
}

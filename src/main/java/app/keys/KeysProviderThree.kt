/*
 * Supplies clientKey and clientId by turning fixed byte lists into strings; OkAuthConfig decodes
 * both further with XORUtil.decodeXorStringsBase64.
 */
package app.keys

class KeysProviderThree : KeysProvider {

    /**
     * A getter, so the byte array and UTF-8 string are rebuilt on each access.
     */
    override val clientKey: String
        get() = String(toByteArray(87, 108, 108, 86, 85, 66, 57, 102, 86, 48, 90, 87, 87, 69, 104, 99, 81, 103, 57, 99, 82, 104, 108, 82, 69, 104, 57, 90, 69, 103, 116, 90, 69, 103, 86, 73, 65, 103, 119, 81, 66, 66, 52, 82, 66, 49, 49, 81, 85, 86, 53, 102, 68, 69, 86, 87, 66, 69, 104, 90, 81, 81, 77, 90, 88, 104, 112, 73, 69, 103, 69, 66, 72, 103, 69, 75, 10, 70, 120, 112, 76, 71, 119, 85, 97, 65, 66, 111, 99, 65, 120, 116, 77, 67, 107, 69, 69, 10))

    /**
     * Built the same way as clientKey, from its own byte list.
     */
    override val clientId: String
        get() = String(toByteArray(70, 84, 85, 68, 80, 87, 112, 97, 77, 104, 73, 109, 73, 81, 65, 74, 80, 120, 81, 117, 97, 70, 48, 113, 68, 67, 103, 89, 79, 66, 81, 90, 10))
}

package app.keys

/**
 * One flavour's keys, stored encoded (XOR + Base64); OkAuthConfig decodes them. A provider overrides the
 * keys its flavour has; the others are empty.
 */
interface KeysProvider {

    val clientKey: String

    val clientId: String

    val appId: String
        get() = ""

    val appKey: String
        get() = ""

    val secret: String
        get() = ""

    val redirect: String
        get() = ""

    val scope: String
        get() = ""

    val redirectUri: String
        get() = ""

    val okAppId: String
        get() = ""

    val okAppKey: String
        get() = ""
}

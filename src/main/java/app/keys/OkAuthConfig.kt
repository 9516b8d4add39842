/*
 * Turns the encoded values from the injected KeysProvider into usable auth settings, with one lazy
 * holder per value. On first read each holder runs XORUtil.decodeXorStringsBase64 with the same
 * key string and keeps the result, and the public properties only read those holders.
 */
package app.keys

import co.`milavia`.bricks.Assert

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.ads.antifraud.XORUtil
import mobi.garlavel.config.Project

@Singleton
class OkAuthConfig @Inject constructor(private val keysProvider: KeysProvider) {

    /**
     * Default lazy is synchronized, so concurrent first reads decode once; if decoding throws, the
     * next read tries again.
     */
    private val appIdLazy = lazy { XORUtil.decodeXorStringsBase64(keysProvider.appId, "com.example.app") }
    private val appKeyLazy = lazy { XORUtil.decodeXorStringsBase64(keysProvider.appKey, "com.example.app") }
    private val secretLazy = lazy { XORUtil.decodeXorStringsBase64(keysProvider.secret, "com.example.app") }
    private val redirectLazy = lazy { XORUtil.decodeXorStringsBase64(keysProvider.redirect, "com.example.app") }
    private val scopeLazy = lazy { XORUtil.decodeXorStringsBase64(keysProvider.scope, "com.example.app") }
    private val clientKeyLazy = lazy { XORUtil.decodeXorStringsBase64(keysProvider.clientKey, "com.example.app") }
    private val clientIdLazy = lazy { XORUtil.decodeXorStringsBase64(keysProvider.clientId, "com.example.app") }
    private val redirectUriLazy = lazy { XORUtil.decodeXorStringsBase64(keysProvider.redirectUri, "com.example.app") }
    private val okAppIdLazy = lazy {
        // Sits inside the lazy block, so the project test runs only until a value is stored, not
        // on later reads.
        if (Project.current !== Project.IDP) {
            Assert.fail("getOkAppId called from wrong project " + Project.current)
        }
        XORUtil.decodeXorStringsBase64(keysProvider.okAppId, "com.example.app")
    }
    private val okAppKeyLazy = lazy {
        if (Project.current !== Project.IDP) {
            Assert.fail("getOkAppKey called from wrong project " + Project.current)
        }
        XORUtil.decodeXorStringsBase64(keysProvider.okAppKey, "com.example.app")
    }

    val appId: String
        get() = appIdLazy.value
    val appKey: String
        get() = appKeyLazy.value
    val secret: String
        get() = secretLazy.value
    val clientKey: String
        get() = clientKeyLazy.value
    val clientId: String
        get() = clientIdLazy.value
    val okAuthUrl: String
        get() = "okauth://ok${okAppId}"
    val okAppId: String
        get() = okAppIdLazy.value
    val okAppKey: String
        get() = okAppKeyLazy.value
    val redirectUri: String
        get() = redirectUriLazy.value
    val redirect: String
        get() = redirectLazy.value
    val scope: String
        get() = scopeLazy.value
}

package com.miteza.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.WebView

/** Versions of the system WebView and of Chrome, for logs; null where the package is not there. */
object WebViewUtils {

    private const val CHROME_PACKAGE = "com.android.chrome"

    @JvmStatic
    fun getWebViewVersion(context: Context): String? = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WebView.getCurrentWebViewPackage()?.versionName
        } else {
            context.packageManager.getPackageInfo("com.google.android.webview", 0).versionName
        }
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun getChromeVersion(context: Context): String? = try {
        context.packageManager.getPackageInfo(CHROME_PACKAGE, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}

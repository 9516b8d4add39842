package com.telralio.funxd.splash

/**
 * Adds no behaviour of its own. Everything comes from the inherited mobi.garlavel SplashActivity.
 */
class SplashActivity : mobi.garlavel.splash.SplashActivity()

/*
 * Carries one install referrer record as five read-only strings, with no parsing or checking of
 * their contents.
 */
package mobi.garlavel.analytics.install_referrer.domain

class InstallReferrerEntity(val referrerUrl: String,
                            val referrerClickTime: String,
                            val appInstallTime: String,
                            val instantExperienceLaunched: String,
                            val installVersion: String)

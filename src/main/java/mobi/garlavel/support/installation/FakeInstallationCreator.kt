/*
 * Replaces both stored installation identifiers with a single newly generated digit string.
 */
package mobi.garlavel.support.installation

import mobi.garlavel.app.installation.InstallationRepository
import javax.inject.Inject
import kotlin.text.random

class FakeInstallationCreator @Inject constructor(
    private val installationRepository: InstallationRepository
) {

    /**
     * Builds 34 characters, each drawn independently from the ten decimal digits, so leading zeros
     * and repeats are possible.
     */
    private fun createRandomDigits(): String {
        val digits = "0123456789"
        val length = 34
        return (1..length)
            .map { digits.random() }
            .joinToString(separator = "")
    }

    fun createFakeInstallation() {
        val value = createRandomDigits()
        installationRepository.setSecureIdInstHash(value)
        installationRepository.setInstallationHash(value)
    }
}

package keys

import app.keys.KeysProvider

/**
 * The keys of the Memes99 flavour. This tree holds no keys of its own for it (its three encoded
 * providers, app.keys.KeysProviderOne/Two/Three, name no flavour), so both keys are empty.
 */
class Memes99KeysProvider : KeysProvider {

    override val clientKey: String
        get() = ""

    override val clientId: String
        get() = ""
}

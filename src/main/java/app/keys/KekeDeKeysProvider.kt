package app.keys

/**
 * The keys of the KekeDe flavour. This tree holds no keys of its own for it (its three encoded
 * providers, KeysProviderOne/Two/Three, name no flavour), so both keys are empty.
 */
class KekeDeKeysProvider : KeysProvider {

    override val clientKey: String
        get() = ""

    override val clientId: String
        get() = ""
}

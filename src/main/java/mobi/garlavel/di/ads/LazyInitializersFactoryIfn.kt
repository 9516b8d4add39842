package mobi.garlavel.di.ads

/**
 * The initializer set of every project but IDP: the ten built-in SDKs, nothing added.
 */
class LazyInitializersFactoryIfn : LazyInitializersFactory()

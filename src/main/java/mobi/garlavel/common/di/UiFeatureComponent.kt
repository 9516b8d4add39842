/*
 * UI components expose a keeper factory where the holder registers keepers.
 */
package mobi.garlavel.common.di

interface UiFeatureComponent {
    val keeperFactory: KeeperFactory
}

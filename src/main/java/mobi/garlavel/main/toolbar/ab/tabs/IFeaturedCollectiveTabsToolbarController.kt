package mobi.garlavel.main.toolbar.ab.tabs

import mobi.garlavel.main.toolbar.ToolbarExtensionController

/**
 * The toolbar extension of the feed screens (featured, collective, subscriptions, recommended):
 * binds the feed tabs or section names, the chat and add-content buttons to the screen's toolbar.
 */
interface IFeaturedCollectiveTabsToolbarController : ToolbarExtensionController

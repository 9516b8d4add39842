/*
 * Experiment settings that carry only whether the experiment is enabled.
 */
package mobi.garlavel.shop.api.model.experiments

data class DefaultExperiment(val isExpEnabled: Boolean)

package mobi.garlavel.arch.model

/**
 * Marks a class that answers one yes/no question about the app's state (a feature switch, a
 * permission, a user condition).
 */
interface Criterion

package mobi.garlavel.di.module

import dagger.Module

/**
 * The meme summary fragment takes only bindings the fragment component already has.
 */
@Module
class MemeSummaryModule

package mobi.garlavel.rest

import mobi.garlavel.rest.content.FunCorpRestError

/**
 * A failed request whose error body could be read.
 */
class FunCorpRestErrorException(val funCorpRestError: FunCorpRestError) : Exception(funCorpRestError.toString())

/*
 * A builder for Pagination: each setter stores one part and returns the builder so calls can be
 * chained, and build() turns whatever was set into a new Pagination.
 */
package co.`milavia`.bricks.paginator.retro.pagination

class PaginationBuilder {

    /**
     * Stays null until its setter runs; build() puts a do-nothing object in its place.
     */
    private var positionProvider: Pagination.PositionProvider? = null
    private var statusProvider: Pagination.StatusProvider? = null
    private var callback: Pagination.Callback? = null

    fun setPositionProvider(positionProvider: Pagination.PositionProvider) = apply { this.positionProvider = positionProvider }

    fun setStatusProvider(statusProvider: Pagination.StatusProvider) = apply { this.statusProvider = statusProvider }

    fun setCallback(callback: Pagination.Callback) = apply { this.callback = callback }

    /** Missing parts do nothing: no loader positions, never loading, no loads started. */
    fun build(): Pagination = Pagination(
        positionProvider ?: object : Pagination.PositionProvider {},
        statusProvider ?: object : Pagination.StatusProvider {},
        callback ?: object : Pagination.Callback {}
    )
}

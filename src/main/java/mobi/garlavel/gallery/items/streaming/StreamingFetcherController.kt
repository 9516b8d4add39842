/*
 * Starts streaming fetches and background prefetches for gallery content through the named
 * streaming fetcher, and binds each result stream to the view model's per-content data. Fetch and
 * prefetch subscriptions sit in separate maps keyed by content id, so each can be checked or
 * cancelled on its own. A fetch first cancels the prefetch for the same item. attach must come
 * before loading, since bindLoading does nothing without a view model, and detach disposes both
 * maps and drops the view model. Every public call asserts the main thread.
 */
package mobi.garlavel.gallery.items.streaming

import androidx.annotation.MainThread
import co.`milavia`.bricks.Assert
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.GalleryViewModel
import mobi.garlavel.gallery.cache.DownloadResource
import mobi.garlavel.gallery.download.IFetcher
import mobi.garlavel.gallery.items.ContentFetcherUtils
import mobi.garlavel.messenger.ui.SimpleViewController
import mobi.garlavel.messenger.ui.ViewModelContainer
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.util.rx.DisposableMap

@GalleryScope
class StreamingFetcherController @Inject constructor(
	@Named("streaming_content_fetcher") private val fetcher: IFetcher
) : SimpleViewController<GalleryViewModel>() {

	private var viewModel: GalleryViewModel? = null
	private val fetchDisposables = DisposableMap<String>()
	private val prefetchDisposables = DisposableMap<String>()

	override fun attach(container: ViewModelContainer<GalleryViewModel>) {
		viewModel = container.viewModel
	}

	private fun bindLoading(
		content: GarlaVel,
		disposableMap: DisposableMap<String>,
		observable: Observable<DownloadResource<*>>
	) {
		// Returns without binding when detached or when the view model has no data for this id.
		val contentData = viewModel?.getContentData(content.id) ?: return
		ContentFetcherUtils.bindLoadingToLiveData(content.id, disposableMap, contentData, observable)
	}

	@MainThread
	fun cancelFetch(content: GarlaVel) {
		Assert.assertRunOnMainThread()
		ContentFetcherUtils.dispose(content.id, fetchDisposables)
	}

	@MainThread
	fun cancelPrefetch(content: GarlaVel) {
		Assert.assertRunOnMainThread()
		ContentFetcherUtils.dispose(content.id, prefetchDisposables)
	}

	@MainThread
	override fun detach() {
		Assert.assertRunOnMainThread()

		fetchDisposables.disposeAll()
		prefetchDisposables.disposeAll()

		viewModel = null
	}

	@MainThread
	fun fetch(content: GarlaVel) {
		Assert.assertRunOnMainThread()

		// A fetch already in progress for this id makes a repeat call a no-op.
		if (ContentFetcherUtils.isInProgress(fetchDisposables, content.id)) {
			return
		}

		cancelPrefetch(content)

		// loadUrl must be non-null here, because the !! throws otherwise.
		val params = IFetcher.Params(
			content.id,
			content.size,
			content.loadUrl!!,
			content.type,
			false,
			content.streamingUrl
		)

		bindLoading(content, fetchDisposables, fetcher.fetch(params))
	}

	@MainThread
	fun prefetch(content: GarlaVel) {
		Assert.assertRunOnMainThread()

		if (ContentFetcherUtils.isInProgress(prefetchDisposables, content.id)) {
			return
		}

		val params = IFetcher.Params(
			content.id,
			content.size,
			content.loadUrl!!,
			content.type,
			false,
			content.streamingUrl
		)

		bindLoading(content, prefetchDisposables, fetcher.prefetch(params))
	}
}

/*
 * The Builder collects the endpoint, converter, executor, client, Accept value and header
 * providers. build copies the providers and the Accept value, so later changes to the Builder do
 * not reach a built decorator. It derives a new client with one interceptor that writes the
 * headers on each request, then wraps that client in a Retrofit with the RxJava2 call adapter.
 * create and endpoint pass straight through to that Retrofit.
 */
package co.`milavia`.bricks.nets.rest

import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.Executor

/**
 * A Retrofit set up for one endpoint: its converter, client and callback executor, and the headers
 * of its header providers (and Accept) added to every request.
 */
class RestDecorator private constructor(private val retrofit: Retrofit) {

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    val endpoint: String
        get() = retrofit.baseUrl().toString()

    class Builder {
        private var endpoint: String? = null
        private var converter: Converter.Factory? = null
        private var executor: Executor? = null
        private var client: OkHttpClient? = null
        private var acceptHeader: String? = null
        private val headerProviders = ArrayList<RestHeaderProvider>()

        fun setEndpoint(endpoint: String) = apply { this.endpoint = endpoint }

        fun setConverter(converter: Converter.Factory) = apply { this.converter = converter }

        /** Where Retrofit runs the callbacks of asynchronous calls. */
        fun setExecutorService(executor: Executor) = apply { this.executor = executor }

        fun setClient(client: OkHttpClient) = apply { this.client = client }

        fun setAcceptHeader(acceptHeader: String) = apply { this.acceptHeader = acceptHeader }

        fun registerHeaderProvider(provider: RestHeaderProvider) = apply { headerProviders.add(provider) }

        fun build(): RestDecorator {
            val providers = headerProviders.toList()
            val accept = acceptHeader
            // newBuilder shares the given client's connection pool and dispatcher. The interceptor
            // goes only to the new client, so the caller's own client stays without it.
            val clientBuilder = (client ?: OkHttpClient()).newBuilder()
            // With neither providers nor an Accept value, no interceptor is added.
            if (providers.isNotEmpty() || accept != null) {
                clientBuilder.addInterceptor { chain ->
                    val request = chain.request().newBuilder()
                    if (accept != null) {
                        // header() replaces any Accept the request already has.
                        request.header("Accept", accept)
                    }
                    for (provider in providers) {
                        // Providers are asked on every request at send time; one whose isActual is
                        // true but whose value is null adds nothing. header() replaces, so a later
                        // provider with the same name wins over an earlier one and over Accept.
                        if (provider.isActual()) {
                            provider.value?.let { request.header(provider.name, it) }
                        }
                    }
                    chain.proceed(request.build())
                }
            }
            // requireNotNull throws IllegalArgumentException when no endpoint was set; Retrofit
            // itself rejects a base URL that does not end in "/".
            val builder = Retrofit.Builder()
                .baseUrl(requireNotNull(endpoint) { "RestDecorator needs an endpoint" })
                .client(clientBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            // Without a converter, only Retrofit's built-in converters apply. Without an executor,
            // Retrofit uses its platform default for callbacks.
            converter?.let { builder.addConverterFactory(it) }
            executor?.let { builder.callbackExecutor(it) }
            return RestDecorator(builder.build())
        }
    }
}

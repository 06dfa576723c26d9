package cl.quaravel.autoventa.ws

import android.util.Log

import cl.quaravel.autoventa.BusFactory

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSerializer
import com.squareup.otto.Bus

import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.springframework.http.HttpEntity
import org.springframework.http.HttpHeaders
import org.springframework.http.HttpMethod
import org.springframework.http.HttpStatus
import org.springframework.http.ResponseEntity
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory
import org.springframework.http.converter.StringHttpMessageConverter
import org.springframework.http.converter.json.GsonHttpMessageConverter
import org.springframework.util.MultiValueMap
import org.springframework.web.client.HttpStatusCodeException
import org.springframework.web.client.RestTemplate

/**
 * Clase genérica para todos los pedidos Request al webservice,
 * utiliza rxjava como backbone para los request.
 */
abstract class RxRequest<T> {
    // Listeners
    /**
     * @return Listener con callbacks sobre la solicitud.
     *
     * @see RxRequestListener
     */
    var listener: RxRequestListener<T>? = null
    /**
     * @return Listener.
     */
    var listenerOnEmpty: RxRequestEmptyListener? = null
    /**
     * Response en bruto del Servidor (Para respuestas Genericas).
     */
    private var rawResponse: JsonElement? = null
    /**
     * @return Exception
     */
    var exception: Exception? = null
        private set
    private val dependencies = ArrayList<RxRequest<*>>()
    private val consumedUrlList = ArrayList<String>()
    /**
     * @return Código del response recibido por el Servidor.
     */
    var statusCode: HttpStatus? = null
        private set
    /**
     * @return Booleano que indica si fue ejecutado.
     */
    var isExecuted: Boolean = false
        private set
    /**
     * @return Booleano que indica si fue cancelado.
     */
    var cancelled: Boolean = false
    /**
     * @return Booleano que indica si hubo una exception.
     */
    val isFailed: Boolean
        get() = exception != null
    /**
     * @return Listado de las URLs que fueron consumidas.
     */
    val consumedUrls: List<String>
        get() = consumedUrlList

    private var debugging: Boolean = false

    fun setDebugging(debugging: Boolean) {
        this.debugging = debugging
    }

    /**
     * Executes the request asynchronous.
     */
    fun send(): Disposable {
        val obs = getObservable()
        val disposable = obs.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                           if (!cancelled) listener?.onSuccessResponse(it)
                       }, { t ->
                           if (!cancelled) {
                               listener?.onRequestFailed(t as Exception)
                               listenerOnEmpty?.onRequestFailed(t as Exception)
                           }
                       }, {
                           if (!cancelled) listenerOnEmpty?.onSuccessEmptyResponse()
                       })
        return disposable
    }

    /**
     * Executes the request asynchronous.
     * @param l Listener for the request callbacks.
     */
    fun send(l: RxRequestListener<T>): Disposable {
        this.setOnEntityResponse(l)
        return this.send()
    }

    /**
     * Executes the request asynchronous.
     * @param l Listener for the request callbacks.
     */
    fun send(l: RxRequestEmptyListener): Disposable {
        this.listenerOnEmpty = l
        return this.send()
    }


    /**
     * Request cancellation. Does not work if passed.
     */
    fun cancel() {
        cancelled = true
    }

    /**
     * Sets the listener callback for an empty response.
     * @param l Listener for the request callbacks.
     */
    fun setOnEmptyResponseListener(l: RxRequestEmptyListener) {
        this.listenerOnEmpty = l
    }

    /**
     * Sets the listener callback for request completion.
     * @param l Listener for the request callbacks.
     */
    fun setOnEntityResponse(l: RxRequestListener<T>): RxRequest<T> {
        this.listener = l
        return this
    }

    /**
     * Get the observable created with the defined params and works
     */
    protected fun getObservable(): Observable<T> {
        return Observable.create { emmiter ->
            if (this.resolveDependencies(null)) {
                this.sendRequest(emmiter)
            } else {
                emmiter.onError(this.exception ?: Exception("Dependency request failed"))
            }
        }
    }

    protected fun getRestTemplate(): RestTemplate {
        val restTemplate = RestTemplate()
        restTemplate.requestFactory = HttpComponentsClientHttpRequestFactory()

        val customSerializer = this.getCustomSerializer()
        if (customSerializer != null) {
            restTemplate.messageConverters.clear()

            val converter = GsonHttpMessageConverter()
            val gson = GsonBuilder().registerTypeAdapter(this.getResponseClass(),
                                                         customSerializer).create()
            converter.gson = gson

            //Configuring StringHttpMessageConverter.
            restTemplate.messageConverters.add(StringHttpMessageConverter())
            //Configuring GsonHttpMessageConverter.
            restTemplate.messageConverters.add(converter)
        }

        return restTemplate
    }

    protected abstract fun getResponseClass(): Class<T>?

    protected abstract fun getHttpHeader(): HttpHeaders

    protected abstract fun getHttpMethod(): HttpMethod

    protected abstract fun getURL(): String

    protected open fun getFormData(): MultiValueMap<String, Any>? {
        return null
    }

    protected open fun getEntity(): T? {
        return null
    }

    protected open fun getCustomSerializer(): JsonSerializer<*>? {
        return null
    }

    fun resolveDependencies(excludeRequests: List<String>?): Boolean {

        for (dependency in dependencies) {

            //URL Dependency is already executed.
            if (this.dependencyExecuted(excludeRequests, dependency)) {
                continue
            }

            if (!dependency.resolveDependencies(excludeRequests)) {
                this.exception = dependency.exception
                return false
            }
            this.consumedUrlList.addAll(dependency.consumedUrlList)

            try {
                dependency.sendRequest(null)
            } catch (e: Exception) {
                // The error is kept in dependency.exception and checked below.
            }

            if (dependency.isFailed) {
                this.exception = dependency.exception
                return false
            } else {
                this.consumedUrlList.add(dependency.getURL())
            }
        }

        return true
    }

    /**
     * Get flag for determine sub-dependency executed
     * @param executedUrls urlist executed
     * @param dependency subdependency
     */
    private fun dependencyExecuted(executedUrls: List<String>?,
                                   dependency: RxRequest<*>?): Boolean {
        executedUrls?.forEach { executedURL: String ->
            run {
                if (executedURL == dependency?.getURL()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * @param dependency Request dependency.
     */
    protected fun addDependency(dependency: RxRequest<*>) {
        this.dependencies.add(dependency)
    }

    protected fun getGsonBuilder(): GsonBuilder {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        return gsonBuilder
    }

    protected fun getHttpEntity(): HttpEntity<*> {
        val entity = this.getEntity()
        return if (entity == null)
            HttpEntity<MultiValueMap<String, Any>>(this.getFormData(), this.getHttpHeader())
        else
            HttpEntity<T>(entity, this.getHttpHeader())
    }

    /**
     * Executes the request synchronously and emits the parsed response to [emmiter], if any.
     */

    protected open fun sendRequest(emmiter: Emitter<T>?): T? {

        val res: ResponseEntity<String>
        var result: T? = null

        val restTemplate = this.getRestTemplate()

        if (debugging) {
            Log.d(javaClass.simpleName, "-- DSYRequest Debugging -- ")
            Log.d(javaClass.simpleName, "Url: " + this.getURL())
        }


        try {
            res = restTemplate.exchange(this.getURL(), this.getHttpMethod(), this.getHttpEntity(),
                                        String::class.java)
            this.statusCode = res.statusCode

            if (debugging) {
                this.logRequestResponse(res.statusCode, res.body)
            }

            if (this.getResponseClass() != null) {
                if (res.statusCode.value() == HttpStatus.NO_CONTENT.value()) {
                    emmiter?.onComplete()
                    return result
                }
                val gson = this.getGsonBuilder().create()

                result = this.onSuccessResponse(gson.fromJson<T>(res.body,
                                                                 this.getResponseClass()))
                emmiter?.onNext(result!!)

            } else {
                this.rawResponse = JsonParser().parse(res.body)
                this.onSuccessRawRespone(this.rawResponse!!)
                emmiter?.onComplete()
            }
        } catch (e: HttpStatusCodeException) {
            this.exception = e
            this.statusCode = e.statusCode
            if (debugging) {
                this.logRequestResponse(e.statusCode, e.responseBodyAsString)
            }

            throw e
        } catch (e: Exception) {
            this.exception = e
            Log.e(javaClass.simpleName, e.message, e)
            throw e
        }
        return result
    }


    /**
     * Prints a log of the Exception thrown.
     *
     * @param e Exception thrown.
     */
    protected fun onError(e: Exception) {
        if (e is HttpStatusCodeException) {
            Log.e(javaClass.simpleName, e.responseBodyAsString, e)
        } else
            Log.e(javaClass.simpleName, e.message, e)
    }

    private fun logRequestResponse(statusCode: HttpStatus?, body: String?) {
        Log.d(javaClass.simpleName, "Status Code: " + statusCode!!.value().toString())
        if (body != null) {
            Log.d(javaClass.simpleName, "Body: ")
            Log.d(javaClass.simpleName, body)
        }

    }

    /**
     * Override this method to perform an action when the rawResponse is taken in the request.
     */
    protected open fun onSuccessRawRespone(response: JsonElement): JsonElement {
        return response
    }

    /**
     * Override this method to perform an action when entity is taken directly in response.
     */
    protected open fun onSuccessResponse(entityResponse: T): T {
        return entityResponse
    }

    protected fun getBus(): Bus {
        return BusFactory.getBus()
    }



}

package cl.quaravel.autoventa.ws

/**
 * Interfaz utilizada cuando un Request no espera retorno.
 * Se utiliza como listener en las funciones "send".
 */
interface RxRequestEmptyListener {
    /**
     * Callback invocado cuando hay una excepción durante ejecución del request.
     * @param ex Excepción lanzada por el RxRequest.
     */
    fun onRequestFailed(ex: Exception)

    /**
     * Callback invocado cuando el request ha sido completado exito.
     */
    fun onSuccessEmptyResponse()
}

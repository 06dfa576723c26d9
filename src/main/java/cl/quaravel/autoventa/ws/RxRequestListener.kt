package cl.quaravel.autoventa.ws

/**
 * Interfaz para controlar el callback de un Request.
 */
interface RxRequestListener<in T> {
    /**
     * Callback invocado cuando hay una excepción durante ejecución del request.
     * @param ex Excepción lanzada por el RxRequest.
     */
    fun onRequestFailed(ex: Exception)

    /**
     * Callback invocado cuando el request ha sido completado exito.
     *
     * @param response Cuerpo de la respuesta.
     */
    fun onSuccessResponse(response: T)


}

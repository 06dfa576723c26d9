/*
 * Supplies the fixed Spanish messages that the inherited HTTP exception handler gives for the
 * visit-form screen, one per failure kind: server error, not found, unreachable host,
 * unauthorized, and any other status code.
 */
package cl.quaravel.autoventa.view.activities

import cl.quaravel.autoventa.ws.handler.HTTPRequestExceptionHandler

import org.springframework.web.client.HttpStatusCodeException
import org.springframework.web.client.ResourceAccessException

class NewVisitFormActivityOnRequestFailedHandlerClosure internal constructor(activity: NewVisitFormActivity) : HTTPRequestExceptionHandler(activity) {
    override fun onServerError(exception: HttpStatusCodeException): String {
        return "Error de servidor, vuelva a intentar."
    }

    override fun onAnotherError(exception: HttpStatusCodeException): String {
        return "Error desonocido, vuelva a intentar."
    }

    /**
     * A not-found status reaches the user with the same text as a server error.
     */
    override fun onNotFoundError(exception: HttpStatusCodeException): String {
        return "Error de servidor, vuelva a intentar."
    }

    override fun onUnreachableHostError(exception: ResourceAccessException): String {
        return "Error de conexión."
    }

    override fun onUnauthorizedError(exception: HttpStatusCodeException): String {
        return "No autorizado."
    }
}

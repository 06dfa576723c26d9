package cl.quaravel.autoventa.ws.handler;

import android.content.Context;
import android.widget.Toast;

import org.springframework.http.HttpStatus;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.ResourceAccessException;

/**
 * Esta clase se dedica a manejar los errores que pueden ocurrir en la comunicacion entre la app y la API.
 *
 */
public abstract class HTTPRequestExceptionHandler {

    private Context context;

    public HTTPRequestExceptionHandler(Context context) {
        this.context = context;
    }

    public void handle(Exception exception) {

        String message = null;

        if (exception instanceof ResourceAccessException) {
            ResourceAccessException e = (ResourceAccessException) exception;
            message = onUnreachableHostError(e);
        }

        if (exception instanceof HttpStatusCodeException) {

            HttpStatusCodeException e = (HttpStatusCodeException) exception;

            if (e.getStatusCode().value() == HttpStatus.NOT_FOUND.value()) {
                message = onNotFoundError(e);
            } else if (e.getStatusCode().value() == HttpStatus.UNAUTHORIZED.value()) {
                message = onUnauthorizedError(e);
            } else if (e.getStatusCode().value() == HttpStatus.INTERNAL_SERVER_ERROR.value()) {
                message = onServerError(e);
            } else {
                message = onAnotherError(e);
            }
        }

        showMessage(message);


    }

    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }


    /**
     * Este metodo es llamado en caso de encontrar un ResourceAccessException, es decir en caso que
     * no se encuentre accesible el host. (Basicamente indica que no esta conectado a internet)
     *
     * @return Texto con el mensaje que sera lanzado al usuario.
     */
    public abstract String onUnreachableHostError(ResourceAccessException e);



    /**
     * Este metodo regresa el manejo del error 404
     */
    public abstract String onNotFoundError(HttpStatusCodeException e);

    /**
     * Este metodo regresa el manejo del error 401
     */
    public abstract String onUnauthorizedError(HttpStatusCodeException e);


    /**
     * Este metodo regresa el manejo del error 500
     */
    public abstract String onServerError(HttpStatusCodeException e);



    /**
     * Este metodo regresa el manejo de otros errores no especificados anteriormente.
     */
    public abstract String onAnotherError(HttpStatusCodeException e);

}

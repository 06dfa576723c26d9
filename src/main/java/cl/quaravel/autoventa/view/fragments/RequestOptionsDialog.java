/*
 * Builds a list dialog of actions for one request: view it, print it, print its billing document
 * or print an acknowledgement of receipt. The constructor fills the choice labels once,
 * getDialogForRequest wraps them in an AlertDialog, and itemClickHandler maps the clicked position
 * straight to an action. Because of that mapping, the label order in populateChoices and the case
 * numbers must stay aligned. The printing actions first check the request's sync or billing state
 * and show a toast instead of acting when the check fails.
 */
package cl.quaravel.autoventa.view.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cl.quaravel.autoventa.LocalDocumentGenerator;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.printer.InvoicePrinterFactory;
import cl.quaravel.autoventa.printer.RequestPrinter;
import cl.quaravel.autoventa.view.activities.RequestDetailsActivity_;

public class RequestOptionsDialog {

    /** Parent activity/context. */
    private Context context;

    /** List of choices to present to user. */
    private CharSequence[] choices;

    private Request request;

    public RequestOptionsDialog(Context context, Request request) {
        this.context = context;

        this.request = request;
        // The choices must exist before getDialogForRequest runs, since setItems reads the array
        // at that moment.
        populateChoices();
    }

    /**
     * Creates the AlertDialog for the request given in the constructor.
     *
     * @return an AlertDialog
     */
    public AlertDialog getDialogForRequest() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Seleccione la acción").setItems(choices, itemClickHandler);
        return builder.create();
    }

    private void populateChoices() {
        Boolean showInvoice = request.getForce_mobile_invoice() != null && request.getForce_mobile_invoice();

        // The billing option is always hidden
        showInvoice = false;

        if (showInvoice) {
            choices = new CharSequence[5];
        } else {
            choices = new CharSequence[4];
        }

        choices[0] = new StringBuilder("Ver pedido");
        choices[1] = new StringBuilder("Imprimir pedido");

        // The label reads "boleta" when invoice_is_receipt is true and "factura" otherwise; the
        // action in case 2 does not depend on it.
        choices[2] = new StringBuilder(String.format("Imprimir %s",request.getInvoice_is_receipt() ? "boleta" : "factura"));

        choices[3] = new StringBuilder(String.format("Acuse de recibo"));

        if (showInvoice) {
            choices[4] = new StringBuilder("Facturar pedido");
        }
    }

    /** Handles the selection of a choice. */
    private DialogInterface.OnClickListener itemClickHandler = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int item) {
            switch (item) {
                case 0: {
                    Intent i = new Intent(context, RequestDetailsActivity_.class);
                    // The details screen finds the request by its local Android id, so requests
                    // not yet sent can still be viewed.
                    i.putExtra("requestAndroidId", request.getAndroid_id());
                    context.startActivity(i);
                    break;
                }
                case 1: {
                    // A null server id is treated as not synchronized, and printing is refused
                    // with a toast.
                    if (request.getId() == null) {
                        Toast.makeText(context, "Pedido no sincronizado, no se puede imprimir", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    RequestPrinter rp = new RequestPrinter(context, request);
                    rp.printDocument();
                    break;
                }
                case 2: {
                    // Both document prints require the request to be billed.
                    if (!request.isBilled()) {
                        Toast.makeText(context, "Pedido no facturado.", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Position 2 passes false and position 3 passes true as the third argument,
                    // which is the only difference between these two prints.
                    new InvoicePrinterFactory(context, request, false);
                    break;
                }
                case 3: {
                    if (!request.isBilled()) {
                        Toast.makeText(context, "Pedido no facturado.", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    new InvoicePrinterFactory(context, request, true);
                    break;
                }
                case 4: {
                    LocalDocumentGenerator localDocGen = new LocalDocumentGenerator(context, request);
                    localDocGen.generateInvoice();
                    break;
                }
            }
        }
    };
}

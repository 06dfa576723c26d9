/*
 * Prints the invoices of a request after fetching them again from the web service. printRequest
 * sends a follow-up query, and onSuccessResponse then downloads each invoice's signature image
 * with the API token in its URL. Each finished download adds the invoice and its bitmap to an
 * InvoicesPrinter. Printing starts once that printer holds as many invoices as were returned, so
 * after a failed download the count is never reached and only a toast is shown.
 */
package cl.quaravel.autoventa.printer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import cl.quaravel.autoventa.db.dao.Invoice;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.ws.APIHelper;
import cl.quaravel.autoventa.ws.RequestFollowUpWSReader;
import cl.quaravel.autoventa.ws.RxRequestListener;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Class for printing an invoice
 */
public class DownloadedInvoicePrinter implements  InvoicePrinterInterface, RxRequestListener<Request> {

    boolean includeClientInfoInReceipt;
    InvoicesPrinter invoicesPrinter;

    private ImageLoader imageLoader;
    private boolean includeReceptionConfirmation;
    private ArrayList<Invoice> invoiceArrayList;
    private Request request;
    protected Context context;

    public DownloadedInvoicePrinter(Context context, Request request, boolean includeReceptionConfirmation) {
        this.context = context;
        this.includeReceptionConfirmation = includeReceptionConfirmation;
        initImageLoader();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        includeClientInfoInReceipt = prefs.getBoolean("print_client_info_in_receipt", false);
        // The InvoicesPrinter gets the constructor's request. The request field is only set later,
        // by printRequest.
        invoicesPrinter = new InvoicesPrinter(context, request, includeReceptionConfirmation);
    }



    private void initImageLoader() {
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public void printRequest(Request request) {
        // The reply comes back to this object through onSuccessResponse or onRequestFailed.
        RequestFollowUpWSReader requestFollowUpWSReader = new RequestFollowUpWSReader(request.getId(), context);
        requestFollowUpWSReader.send(this);
        this.request = request;
    }

    @Override
    public void onSuccessResponse(Request data) {
        // The size of this list is the count that addInvoiceImageToPrinter waits for before
        // printing.
        invoiceArrayList = new ArrayList<>(Arrays.asList(data.getInvoices()));
        Toast.makeText(context, "Descargando firmas digitales", Toast.LENGTH_SHORT).show();
        for (Invoice invoice : invoiceArrayList) {
            // The token is appended as the api-key query parameter, so signature URLs are taken to
            // have no query of their own.
            String finalUrl = String.format("%s?api-key=%s",invoice.getSignature_url(), APIHelper.getToken(context));
            imageLoader.loadImage(finalUrl, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Downloads run asynchronously and may complete in any order, so invoices
                    // reach the printer in completion order.
                    addInvoiceImageToPrinter(invoice,loadedImage);
                }
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    signatureDownloadFailure();
                }
            });
        }

    }

    @Override
    public void onRequestFailed(Exception exception) {
        Toast.makeText(context, "Error al consultar las facturas asociadas al pedido", Toast.LENGTH_LONG).show();
    }

    private void signatureDownloadFailure() {
        Toast.makeText(context, "Error al descargar la firma de la factura", Toast.LENGTH_SHORT).show();
    }

    private void addInvoiceImageToPrinter(Invoice invoice, Bitmap loadedImage) {
        invoicesPrinter.addInvoice(invoice, loadedImage);
        // Example: with three invoices, the first two completions only add; the third triggers
        // printDocument.
        if (invoicesPrinter.getInvoicesCount() == invoiceArrayList.size()) {
            invoicesPrinter.printDocument();
        }
    }

}

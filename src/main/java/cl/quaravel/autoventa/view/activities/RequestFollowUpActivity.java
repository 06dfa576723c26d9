/*
 * Loads a locally stored request by its local key, fills the header with its correlative, client
 * name and creation date, then asks the server for its follow-up while a progress bar shows. The
 * web-service reader calls back onSuccessResponse or onRequestFailed on this activity, and either
 * one hides the progress bar. Printing comes back from the invoice list through printInvoice or
 * printReceivable. Both go to print, which downloads the invoice's signature image and then hands
 * it, the invoice and the locally loaded request to InvoicePrinter.
 */
package cl.quaravel.autoventa.view.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.PrintInvoiceInterface;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.dao.Invoice;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.printer.InvoicePrinter;
import cl.quaravel.autoventa.view.adapters.InvoiceAdapter;
import cl.quaravel.autoventa.view.adapters.RequestCommentsAdapter;
import cl.quaravel.autoventa.ws.APIHelper;
import cl.quaravel.autoventa.ws.RequestFollowUpWSReader;
import cl.quaravel.autoventa.ws.RxRequestListener;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Seguimiento de un pedido enviado: sus facturas (con notas de crédito y despachos) y los
 * comentarios de seguimiento, según el servidor. Imprime una factura o su acuse de recibo.
 */
@EActivity(R.layout.activity_request_follow_up)
public class RequestFollowUpActivity extends AppCompatActivity implements RxRequestListener<Request>, PrintInvoiceInterface {

    /**
     * Key of the Long extra holding the request's local id; RequestFollowUpActivity_ reads the
     * same string, so the two must stay equal.
     */
    public static final String EXTRA_REQUEST_ANDROID_ID = "requestAndroidId";

    @ViewById(R.id.request_client_name)
    TextView clientNameTV;

    @ViewById(R.id.request_date)
    TextView requestDateTV;

    @ViewById(R.id.comments_lv)
    ListView commentsLV;

    @ViewById(R.id.comments_wrapper)
    View commentsWrapper;

    @ViewById(R.id.invoices_lv)
    ListView invoicesLV;

    @ViewById(R.id.progress)
    ProgressBar progressBar;

    @Bean
    AVDao dao;

    @Extra(EXTRA_REQUEST_ANDROID_ID)
    Long requestAndroidId;

    /**
     * Request loaded from the local database in initViews; it feeds the header and is later passed
     * to InvoicePrinter, while the server response only fills the two lists.
     */
    Request request;

    @AfterViews
    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Checked before any database access; with no valid session the activity logs out and
        // stops here, leaving request null.
        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
            return;
        }

        request = dao.getSession().getRequestDao().load(requestAndroidId);
        setTitle(String.format("Pedido N°%d", request.getCorrelative()));
        clientNameTV.setText(request.getClient().getName());
        requestDateTV.setText(request.getCreated_atDisplay());

        progressBar.setVisibility(View.VISIBLE);
        // The server is queried by request.getId(), while the local load above used
        // requestAndroidId; this activity is both the context and the listener for the answer.
        new RequestFollowUpWSReader(request.getId(), this).send(this);
    }

    @Override
    public void onSuccessResponse(Request response) {
        progressBar.setVisibility(View.GONE);

        // A null invoice array becomes an empty list, so the adapter always gets a list; this
        // activity is passed as the adapter's print callback.
        ArrayList<Invoice> invoices = response.getInvoices() == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(response.getInvoices()));
        invoicesLV.setAdapter(new InvoiceAdapter(this, invoices, this));

        // With no comments, whether null or zero-length, both the wrapper and the list are hidden
        // so no empty section shows.
        if (response.getFollow_up_comments() == null || response.getFollow_up_comments().length == 0) {
            commentsWrapper.setVisibility(View.GONE);
            commentsLV.setVisibility(View.GONE);
        } else {
            commentsLV.setAdapter(new RequestCommentsAdapter(this, new ArrayList<>(Arrays.asList(response.getFollow_up_comments()))));
        }
    }

    @Override
    public void onRequestFailed(Exception ex) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "Error al consultar el seguimiento del pedido", Toast.LENGTH_LONG).show();
    }

    @Override
    public void printInvoice(Invoice invoice) {
        print(invoice, false);
    }

    @Override
    public void printReceivable(Invoice invoice) {
        print(invoice, true);
    }

    /** Descarga la firma (timbre) de la factura y la imprime, con o sin acuse de recibo. */
    private void print(final Invoice invoice, final boolean includeReceptionConfirmation) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The shared ImageLoader is initialised with default settings on the first print, and only
        // if nothing has initialised it yet.
        if (!imageLoader.isInited()) imageLoader.init(ImageLoaderConfiguration.createDefault(this));

        // The session token is appended to the signature URL as the api-key query parameter.
        String url = String.format("%s?api-key=%s", invoice.getSignature_url(), APIHelper.getToken(this));
        imageLoader.loadImage(url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Printing starts only once the image has loaded; a failed download shows a toast
                // and prints nothing.
                new InvoicePrinter(RequestFollowUpActivity.this, invoice, request, loadedImage, includeReceptionConfirmation).printDocument();
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                Toast.makeText(RequestFollowUpActivity.this, "Error al descargar la firma de la factura", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OptionsItem(android.R.id.home)
    public void back() {
        finish();
    }
}

/*
 * Shows a client return for editing or viewing, lists the products on its lines, and sends it to
 * the server. A return that already has a server id is read-only; the editable flag and the
 * sending flag, set while a send is pending, decide which actions do anything. Address changes and
 * comments are written to the local database as soon as they are made. Tapping a product opens the
 * quantity screen, and its result is handed to ClientReturnRepository. Sending first makes sure
 * the return has an origination location, then starts a ClientReturnWSWriter and waits for that
 * writer to come back through the event bus. The bus is registered in onCreate and unregistered in
 * onDestroy, and the list is rebuilt in each onResume.
 */
package cl.quaravel.autoventa.view.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.ClientRepository;
import cl.quaravel.autoventa.db.ClientReturnLineDao;
import cl.quaravel.autoventa.db.ClientReturnRepository;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.ClientReturn;
import cl.quaravel.autoventa.db.dao.ClientReturnLine;
import cl.quaravel.autoventa.db.dao.DispatchAddress;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.printer.ClientReturnPrinter;
import cl.quaravel.autoventa.view.adapters.ClientReturnPMUAdapter;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;
import cl.quaravel.autoventa.ws.ClientReturnWSWriter;
import cl.quaravel.autoventa.ws.objects.APIError;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.springframework.web.client.HttpServerErrorException;

public class ClientReturnEditActivity extends GeolocatableActivity {

    TextView clientNameTV;
    CurrencyValueView totalCV;
    ListView list;
    ProgressBar progressBar;
    ConstraintLayout contentWrapper;
    EditText commentsET;
    Spinner dispatchAddressSP;

    /**
     * Local database id of the return; it also keys the return's lines in the line queries.
     */
    Long clientReturnAndroidId;

    DaoSession ds;
    AVDao dao;
    ClientReturn clientReturn;

    /**
     * This same list object is handed to the adapter; populateList refills it in place and then
     * notifies the adapter.
     */
    private ArrayList<ProductMeasurementUnit> pmus = new ArrayList<>();
    private ClientReturnPMUAdapter adapter;

    ClientReturnPrinter printer;

    List<DispatchAddress> addresses;

    /**
     * editable becomes false once the return has a server id. sending is true from publishReturn
     * until a failed response comes back, and blocks a second send, delete or clear.
     */
    boolean editable = true;
    boolean sending = false;

    /**
     * Expects dao, clientReturnAndroidId and the view fields to be set already. It returns early
     * when there is no valid session, and then leaves the rest uninitialized.
     */
    protected void initViews() {
        ds = dao.getSession(); // obtiene el dao session

        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
            return;
        }

        // habilita el flag up en el actionbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // obtiene el clientRetur y la var de edición
        clientReturn = ds.getClientReturnDao().load(clientReturnAndroidId);

        // A non-null server id means the return was already sent, so the add button, the address
        // spinner and the comments field are locked.
        if (clientReturn.getId() != null) {
            editable = false;
            findViewById(R.id.fab).setVisibility(View.GONE);
            dispatchAddressSP.setEnabled(false);
            commentsET.setEnabled(false);
            commentsET.setFocusable(false);
        }

        commentsET.setText(clientReturn.getComments());
        Client client = clientReturn.getDispatchAddress().getClient();

        // The spinner lists only the addresses that ClientRepository returns for the client of the
        // return's current address.
        addresses = ClientRepository.findAddressesForDispatch(this, client);
        clientNameTV.setText(client.getName());

        // crea un adaptador
        ArrayAdapter<DispatchAddress> spinnerAdapter = new ArrayAdapter<DispatchAddress>(this, android.R.layout.simple_spinner_item, addresses);
        // Especifica el layout que se dibuja al abrir el listado
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dispatchAddressSP.setAdapter(spinnerAdapter);

        // getPosition finds the stored address by equality within the list above.
        if (clientReturn.getDispatchAddress() != null)
            dispatchAddressSP.setSelection(spinnerAdapter.getPosition(clientReturn.getDispatchAddress()));

        // Each selection changes the return's address and writes the return straight away with
        // insertOrReplace, with no save step.
        dispatchAddressSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                DispatchAddress address = addresses.get(i);
                clientReturn.setDispatchAddress(address);
                ds.getClientReturnDao().insertOrReplace(clientReturn);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // crea el adaptador de productos
        adapter = new ClientReturnPMUAdapter(this, pmus, ds, clientReturn.getAndroid_id());
        // conecta el listado con el adaptador
        list.setAdapter(adapter);

        // Read-only returns show their correlative; for example, correlative 12 shows "Ver
        // devolución N° 12".
        String title = editable ? "Editar devolución" : String.format("Ver devolución N° %d", clientReturn.getCorrelative());
        getSupportActionBar().setTitle(title);
    }

    public void exit(){finish();}

    /**
     * Opens the add-product screen with the return's android id; the list is rebuilt by onResume
     * when the user comes back.
     */
    public void addProducts() {
        if (!editable) {
            return;
        }
        // inicializa el intent
        Intent productSourceList = new Intent(this, ClientReturnAddProductActivity_.class);
        // agrega el id a buscar
        productSourceList.putExtra("clientReturnId", clientReturn.getAndroid_id());

        startActivity(productSourceList);
    }

    /**
     * Ejecución de recepción de eventos. Es necesario implementar el control
     * a través de los siguientes metodos.
     */
    @Override
    protected void onResume() {
        // Rebuilding the list here picks up lines added or changed on other screens, including
        // after onActivityResult, which Android calls before onResume.
        super.onResume();
        populateList();
    }

    /**
     * Ejecución de recepción de eventos. Es necesario implementar el control
     * a través de los siguientes metodos.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering makes enResponseReceived receive the writer's result events.
        BusFactory.getBus().register(this); // inicializa el listening del bus
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops bus events from reaching a destroyed activity.
        BusFactory.getBus().unregister(this); // elimina el subscriptor de eventos desde el bus
        super.onDestroy();
    }

    /**
     * Clears both the product list and the return's cached lines first, so the total and the list
     * reflect the lines stored right now.
     */
    private void populateList() {
        // inicializa
        pmus.clear();
        clientReturn.resetLines();

        totalCV.setValue(clientReturn.getTotalAmount());

        // va a buscar los productos de la devolución
        final ListIterator<ClientReturnLine> crl = ds.getClientReturnLineDao().queryBuilder().where(ClientReturnLineDao.Properties.Client_return_android_id.eq(clientReturn.getAndroid_id())).listIterator();
        // itera agregando los pmus en la devolución
        while (crl.hasNext()) {
            pmus.add(crl.next().getPmu());
        }

        // actualiza el adaptador
        adapter.notifyDataSetChanged();
    }

    /**
     * Uses ClientReturnAddProductActivity.DEFINE_Q_ACTIVITY as the request code, which is the code
     * onActivityResult checks for.
     */
    public void pmuClicked(int position) {
        if (!editable) {
            return;
        }
        ProductMeasurementUnit pmu = adapter.getItem(position);

        Intent i = new Intent(this, ClientReturnDefineQuantitiesActivity_.class);
        i.putExtra(ClientReturnDefineQuantitiesActivity_.CLIENT_RETURN_ID_EXTRA, clientReturn.getAndroid_id());
        i.putExtra(ClientReturnDefineQuantitiesActivity_.PMU_ID_EXTRA, pmu.getId());

        startActivityForResult(i, ClientReturnAddProductActivity.DEFINE_Q_ACTIVITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled quantity screen returns RESULT_CANCELED and is ignored here.
        if (requestCode == ClientReturnAddProductActivity.DEFINE_Q_ACTIVITY && resultCode == RESULT_OK) {

            float q = data.getFloatExtra(ClientReturnDefineQuantitiesActivity.RETURNED_Q, 0);
            float net = data.getFloatExtra(ClientReturnDefineQuantitiesActivity.RETURNED_NET_AMOUNT, 0);
            float taxes = data.getFloatExtra(ClientReturnDefineQuantitiesActivity.RETURNED_TAXES_AMOUNT, 0);
            // The pmu id falls back to 0 if the extra is missing.
            Long pmuId = data.getLongExtra(ClientReturnDefineQuantitiesActivity.RETURNED_PMU_ID, 0);

            // The net and tax amounts are already multiplied by the quantity on the quantity
            // screen. The total shown is refreshed when onResume repopulates the list.
            ClientReturnRepository.addReturnedQ(ds, clientReturn, q, pmuId, net, taxes);

            // actualiza el adaptador
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * Genera el menu con las opciones disponibles para su interacción
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // A read-only return gets only the print menu, so the edit actions are not offered for it.
        if (editable) {
            getMenuInflater().inflate(R.menu.menu_client_return, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_print, menu);
        }
        return true;
    }

    /**
     * Deletes only the return record; its line records are not removed by this code.
     */
    public void deleteClientReturn() {
        if (sending || !editable) {
            return;
        }

        new AlertDialog.Builder(this)
                .setMessage("¿Desea eliminar la devolución?")
                .setPositiveButton("Confirmar", (dialog, which) -> {
                    ds.getClientReturnDao().delete(clientReturn);
                    finish();
                })
                .setNegativeButton("Cancelar", null)
                .create().show();
    }

    /**
     * Limpiar una devolución borrando sus productos almacenados
     */
    public void clearClientReturn() {
        // Deletes each line, then drops the cached lines and reloads, so the list and the total
        // show the empty return.
        if (sending || !editable) {
            return;
        }
        final ClientReturnLineDao clientReturnLineDao = ds.getClientReturnLineDao();

        new AlertDialog.Builder(this)
                .setMessage("¿Desea eliminar los productos de la devolución?")
                .setPositiveButton("Confirmar", (dialog, which) -> {
                    for (ClientReturnLine crl: clientReturn.getLines()) {
                        clientReturnLineDao.delete(crl);
                    }
                    clientReturn.resetLines();
                    populateList();
                })
                .setNegativeButton("Cancelar", null)
                .create().show();

    }

    /**
     * The comments are saved before the confirmation dialog, so they are kept even if the user
     * cancels.
     */
    public void sendClientReturn() {
        if (sending) {
            return;
        }

        updateComments();
        new AlertDialog.Builder(this)
                .setTitle("Enviar devolución")
                .setMessage("Una vez enviada, no podrá ser editada. ¿Está seguro?")
                .setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // necesita una geolocalización de referencia
                        if (clientReturn.getOriginationLat() == null) {
                            requestLocation();
                        } else {
                            publishReturn();
                        }
                    }
                })
                .setNegativeButton("Cancelar", null)
                .create().show();
    }

    @Override
    public void onLocationReceived(Location location) {

        // The coordinates are set only on the in-memory entity, which is then handed to the
        // writer.
        clientReturn.setOriginationLat(location.getLatitude());
        clientReturn.setOriginationLng(location.getLongitude());

        publishReturn();
    }

    /**
     * Hides the content and sets sending, so the actions that check sending do nothing until a
     * failure response resets it.
     */
    private void publishReturn() {

        progressBar.setVisibility(View.VISIBLE);
        contentWrapper.setVisibility(View.GONE);
        sending = true;
        new ClientReturnWSWriter(this, ds, clientReturn).execute();
    }

    @Subscribe
    public void enResponseReceived(ClientReturnWSWriter writer) {
        Exception e = writer.getException();
        if (e == null) {
            finish();
            return;
        }

        progressBar.setVisibility(View.GONE);
        contentWrapper.setVisibility(View.VISIBLE);
        sending = false;
        if (e instanceof HttpServerErrorException) {
            try {
                APIError apiError = new Gson().fromJson(((HttpServerErrorException) e).getResponseBodyAsString(), APIError.class);
                Toast.makeText(this, String.format("No pudo registrarse la devolución: %s", apiError.message), Toast.LENGTH_SHORT).show();
                return;
            } catch (Exception ignored) {
            }
        }
        Toast.makeText(this, "No pudo guardarse la devolución", Toast.LENGTH_SHORT).show();
    }

    private void updateComments() {
        // Copies the text field into the return and writes it at once.
        clientReturn.setComments(commentsET.getText().toString());
        ds.getClientReturnDao().insertOrReplace(clientReturn);
    }

    /**
     * Printing is allowed only for sent returns. The printer is created on first use and reused
     * for later prints.
     */
    public void printClientReturn() {
        if (editable) {
            return;
        }
        Toast.makeText(this, "Imprimiendo recibo", Toast.LENGTH_LONG).show();

        if (printer == null) {
            printer = new ClientReturnPrinter(this, clientReturn);
        }
        // imprime la devolución
        printer.printDocument();
    }
}

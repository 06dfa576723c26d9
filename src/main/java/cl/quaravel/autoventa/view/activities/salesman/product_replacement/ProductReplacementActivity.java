/*
 * Registers product replacements: for a client chosen first, units taken from the van stock (each with a quantity
 * up to its stock) are handed over in place of damaged ones. Sending stamps each replacement with the address, the
 * device location and a fingerprint and posts them through ProductReplacementsWSWriter, which also lowers the van
 * stock. The history of the address opens from the "previous" icon.
 */
package cl.quaravel.autoventa.view.activities.salesman.product_replacement;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.databinding.DialogReplacementQuantityBinding;
import cl.quaravel.autoventa.db.ClientRepository;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.DispatchAddressRepository;
import cl.quaravel.autoventa.db.ProductMeasurementUnitRepository;
import cl.quaravel.autoventa.db.ProductRepository;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.DispatchAddress;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.ProductReplacement;
import cl.quaravel.autoventa.view.activities.ClientSelectorActivity_;
import cl.quaravel.autoventa.view.activities.GeolocatableActivity;
import cl.quaravel.autoventa.view.activities.ProductReplacementByAddressActivity_;
import cl.quaravel.autoventa.view.adapters.ProductReplacementAdapter;
import cl.quaravel.autoventa.ws.ClientReplacementsWSReader;
import cl.quaravel.autoventa.ws.ProductReplacementsWSWriter;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_product_replacement)
@OptionsMenu(R.menu.menu_send)
public class ProductReplacementActivity extends GeolocatableActivity {

    public static final int SELECT_CLIENT = 4101;

    @ViewById(R.id.replacement_list_view)
    ListView list;

    @ViewById(R.id.content_wrapper)
    View contentWrapper;

    @ViewById(R.id.progress)
    ProgressBar progress;

    @Bean
    AVDao dao;
    DaoSession ds;

    Client client;
    DispatchAddress address;
    ArrayList<ProductReplacement> replacements = new ArrayList<>();
    ProductReplacementAdapter adapter;
    boolean sending = false;

    @AfterViews
    protected void initViews() {
        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
            return;
        }
        ds = dao.getSession();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Recambios");
        progress.setVisibility(View.GONE);
        adapter = new ProductReplacementAdapter(this, replacements);
        list.setAdapter(adapter);

        // a replacement is made for a client: it is chosen first
        startActivityForResult(new Intent(this, ClientSelectorActivity_.class), SELECT_CLIENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != SELECT_CLIENT) return;
        if (resultCode != Activity.RESULT_OK) {
            finish();
            return;
        }
        client = ds.getClientDao().load(data.getLongExtra("client_id", 0L));
        address = ClientRepository.findMainAddress(this, client);
        getSupportActionBar().setTitle(String.format("Recambios: %s", client.getName()));
        new ClientReplacementsWSReader(this, client).execute();
    }

    @OptionsItem(android.R.id.home)
    public void exit() {
        finish();
    }

    /** The units with van stock; the chosen one asks for its quantity. */
    @Click(R.id.add_products)
    public void addProducts() {
        if (sending || address == null) return;
        List<ProductMeasurementUnit> pmus = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (ProductMeasurementUnit pmu : ds.getProductMeasurementUnitDao().loadAll()) {
            if (pmu.getProduct() != null && stock(pmu) > 0) {
                pmus.add(pmu);
                names.add(String.format("%s (%s)", pmu.getProduct().getName(), pmu.getMeasurementUnit().getName()));
            }
        }
        new AlertDialog.Builder(this)
                .setTitle("Producto")
                .setItems(names.toArray(new String[0]), (dialog, which) -> askQuantity(pmus.get(which)))
                .show();
    }

    float stock(ProductMeasurementUnit pmu) {
        return ProductRepository.getProductUserStockForMU(this, pmu.getId(), SessionHelper.getSessionUser());
    }

    void askQuantity(ProductMeasurementUnit pmu) {
        DialogReplacementQuantityBinding binding = DialogReplacementQuantityBinding.inflate(getLayoutInflater());
        float stock = stock(pmu);
        binding.pmuMuCode.setText(pmu.getMeasurementUnit().getName());
        binding.pmuStock.setText(String.format("%.1f", stock));
        new AlertDialog.Builder(this)
                .setTitle(pmu.getProduct().getName())
                .setView(binding.getRoot())
                .setPositiveButton("Agregar", (dialog, which) -> {
                    float q = 0;
                    try {
                        q = Float.parseFloat(binding.quantity.getText().toString());
                    } catch (NumberFormatException e) {
                        // stays 0
                    }
                    float added = 0;
                    for (ProductReplacement r : replacements) {
                        if (Objects.equals(r.getStaticPMU().getId(), pmu.getId())) added += r.getQuantity();
                    }
                    if (q <= 0 || q + added > stock) {
                        Toast.makeText(this, "Cantidad inválida", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    replacements.add(new ProductReplacement(pmu, q));
                    adapter.notifyDataSetChanged();
                })
                .setNegativeButton("Cancelar", null)
                .show();
    }

    @Click(R.id.previous_wrapper)
    public void showPrevious() {
        if (address == null) return;
        Intent intent = new Intent(this, ProductReplacementByAddressActivity_.class);
        intent.putExtra("addressId", address.getId());
        startActivity(intent);
    }

    @OptionsItem(R.id.action_send)
    public void send() {
        if (sending || address == null) return;
        if (replacements.isEmpty()) {
            Toast.makeText(this, "No tiene productos", Toast.LENGTH_LONG).show();
            return;
        }
        requestLocation();
    }

    @Override
    public void onLocationReceived(Location location) {
        sending = true;
        contentWrapper.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        for (ProductReplacement replacement : replacements) {
            ProductMeasurementUnit pmu = replacement.getStaticPMU();
            replacement.setAddress(address);
            replacement.setLatitude(location.getLatitude());
            replacement.setLongitude(location.getLongitude());
            replacement.setNet_value(replacement.getQuantity() * ProductMeasurementUnitRepository.getPriceWithDiscountForMUInPriceList(
                    pmu, client, DispatchAddressRepository.getPriceListForAddress(address), ds, 0, true));
            replacement.setTotal_value(replacement.getQuantity() * ProductMeasurementUnitRepository.getPriceWithDiscountForMUInPriceList(
                    pmu, client, DispatchAddressRepository.getPriceListForAddress(address), ds, 0, false));
            if (replacement.getFingerprint() == null) replacement.setFingerprint();
        }
        new ProductReplacementsWSWriter(this, ds, replacements).execute();
    }

    @Subscribe
    public void onReplacementsSent(ProductReplacementsWSWriter writer) {
        sending = false;
        progress.setVisibility(View.GONE);
        contentWrapper.setVisibility(View.VISIBLE);
        replacements.retainAll(writer.getFailedUploads());
        adapter.notifyDataSetChanged();
        if (replacements.isEmpty()) {
            Toast.makeText(this, "Recambio enviado", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, "No pudieron enviarse algunos productos", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusFactory.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        BusFactory.getBus().unregister(this);
        super.onDestroy();
    }
}

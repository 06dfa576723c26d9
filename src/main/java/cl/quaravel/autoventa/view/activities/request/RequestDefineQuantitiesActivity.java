/*
 * Lets the user set, for one product in a request, a quantity for each of its measurement units,
 * shows unit prices, stock and totals, and writes the result back as request lines. initViews
 * loads the product and the request from the two id extras, closes the screen for requests tied to
 * a discount code, and calls setupMUQuantities. That method builds one row per unit and fills maps
 * keyed by product measurement unit id with prices, taxes and quantities. Each row's text watcher
 * validates input, stores valid quantities, updates the volume-discount hint and the applied
 * discount, and refreshes totals from those maps. The offered discount fraction is shared state:
 * changing it from a watcher or from a returned offer screen recomputes every unit price through
 * onDiscountOffered, and saveQuantities then writes or deletes a line per unit, recalculates
 * request-level discounts and promotions, and may open linked-product suggestions.
 */
package cl.quaravel.autoventa.view.activities.request;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.preference.PreferenceManager;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.ProductDiscountUtils;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.ShippingManager;
import cl.quaravel.autoventa.Utils;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.PriceListRepository;
import cl.quaravel.autoventa.db.ProductMeasurementUnitRepository;
import cl.quaravel.autoventa.db.ProductRepository;
import cl.quaravel.autoventa.db.RequestLineRepository;
import cl.quaravel.autoventa.db.RequestManager;
import cl.quaravel.autoventa.db.VolumeDiscountSectionDao;
import cl.quaravel.autoventa.db.dao.MeasurementUnit;
import cl.quaravel.autoventa.db.dao.PriceList;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.ProductInList;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.db.dao.RequestLineComposition;
import cl.quaravel.autoventa.db.dao.SessionUser;
import cl.quaravel.autoventa.db.dao.VolumeDiscountSection;
import cl.quaravel.autoventa.model.discounts.DiscountManager;
import cl.quaravel.autoventa.model.promotions.RequestSalesPromotionsManager;
import cl.quaravel.autoventa.service.suggesters.LinkedProductsSuggester;
import cl.quaravel.autoventa.view.activities.OfferDiscountActivity_;
import cl.quaravel.autoventa.view.activities.salesman.product.ProductDetailsActivity_;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

import com.google.android.material.snackbar.Snackbar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;

/**
 *
 * Activity que permite definir las cantidades de cada producto a solicitar.
 */
public class RequestDefineQuantitiesActivity extends AppCompatActivity {


    //region Views
    CoordinatorLayout coordinator;

    /**
     * Shows the product's net total, built from each unit's net price times its quantity, with
     * rounding applied per unit before summing.
     */
    CurrencyValueView productNetTotalView;

    CurrencyValueView productTaxesView;

    /**
     * Shows the sum of the rounded net unit prices of the units whose quantity is above zero,
     * ignoring how large those quantities are.
     */
    CurrencyValueView unitNetTotalView;

    CurrencyValueView productSubtotalView;

    /**
     * Visible only when the computed maximum discount is above zero and the product has no
     * automatic discount for this client.
     */
    Button offerDiscountButton;

    ImageView productStar;

    /**
     * Shows either the automatic percentage as stored or the offered fraction scaled by 100; it is
     * hidden when neither applies.
     */
    TextView discountPercentageTV;

    ScrollView descriptionWrapperSV;

    TextView productDescriptionTV;

    View discountDetailsButton;
    //endregion

    //region Activity Extras

    public Long requestAndroidId;

    /**
     * Id of the product being edited; it is loaded in initViews and also matched against the
     * request's lines to decide whether the delete menu appears.
     */
    public Long productId;

    //endregion

    //region private Objects

    private Product product;
    private Request request;

    //endregion

    //region Objects
    AVDao dao;
    PriceList priceList;
    SharedPreferences sharedPreferences;
    /**
     * Read from the "batch_selection" preference, false by default; together with the product's
     * batch flag it decides whether the batch-sales button is shown.
     */
    private boolean showBatchSelector;
    SessionUser user;
    DaoSession ds;
    Snackbar snackbar;
    /**
     * Seller discount as a fraction, so 0.05 means 5%. It feeds every price and shipping estimate,
     * so any change needs updatePMUPrices and updateTotals, which onDiscountOffered runs.
     */
    float discountOfferedPercentage;
    /**
     * Last discount returned by an offer or price screen; the volume-discount path never applies
     * less than this value.
     */
    float sellerOfferedPercentage;
    /**
     * Automatic discount for this product and client on a 0–100 scale; when it is non-zero it
     * overrides the offered fraction on save and hides the offer button.
     */
    float automaticDiscountPercentage;
    ShippingManager shippingManager;
    /**
     * Shared by the offer-discount and define-price screens, so onActivityResult handles both of
     * their results the same way.
     */
    public final int OFFER_DISCOUNT_ACTIVITY_CODE = 9191;
    /**
     * Fraction from getMaxDiscount, cached at start; a value of zero or less disables the
     * long-press price screen.
     */
    float maxDiscountPer;
    //endregion

    //region Aux
    List<EditText> qtyEditTexts = new ArrayList<>();
    HashMap<Long, Float> muQ = new HashMap<>();
    /**
     * Quantity per product measurement unit id. It is seeded with the existing line's quantity or
     * 0, updated only by valid input, and read by the totals and by saveQuantities.
     */
    HashMap<Long, Float> pmuQ = new HashMap<>();
    /**
     * Full unit price per pmu id: net price, its taxes, net shipping and VAT on shipping.
     */
    HashMap<Long, Float> pmuP = new HashMap<>();
    /**
     * Net unit price plus net shipping per pmu id, the base of the net totals.
     */
    HashMap<Long, Float> pmuNetPrices = new HashMap<>();
    /**
     * Product taxes plus VAT on shipping per pmu id.
     */
    HashMap<Long, Float> pmuTaxes = new HashMap<>();
    /**
     * Row views kept per pmu id so updatePMUPrices can refresh them without rebuilding the rows.
     */
    HashMap<Long, CurrencyValueView> pmuPriceTV = new HashMap<>();
    HashMap<Long, TextView> pmuSellUnitTV = new HashMap<>();
    /**
     * Metadata copied onto every line that is saved. It is taken from an existing line when the
     * rows are built, then replaced by any metadata an offer screen returns.
     */
    String requestLineMetadata = null;

    //endregion

    protected void initViews() {
        //muestra la flecha de atras.
        Objects.requireNonNull(this.getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Without a valid session nothing else is set up; the session helper logs out and leaves.
        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
        } else {

            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

            showBatchSelector = sharedPreferences.getBoolean("batch_selection", false);


            user = SessionHelper.getSessionUser();

            // dao, the view fields and both id extras must already be set when initViews runs,
            // because it uses them directly.
            ds = dao.getSession();

            // One snackbar with empty text is reused by every quantity watcher to show the next
            // volume-discount tier.
            snackbar = Snackbar.make(coordinator, "", Snackbar.LENGTH_SHORT);

            shippingManager = new ShippingManager(dao.getSession());


            (this.findViewById(R.id.request_define_quantities_fab)).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    saveQuantities();
                }
            });


            product = ds.getProductDao().load(productId);
            request = ds.getRequestDao().load(requestAndroidId);
            // A request tied to a discount code is read-only, so the screen closes before any row
            // is built.
            if (request.getCode_discount_id() != null) {
                Toast.makeText(this, "Pedido no puede ser editado", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            // The request's price list selects each unit's price-list entry and is also passed to
            // the offer screen.
            priceList = RequestManager.getPriceListForRequest(request, dao.getSession());

            ProductDiscountUtils productDiscountUtils = new ProductDiscountUtils(new AVDao(this).getSession());
            this.automaticDiscountPercentage = productDiscountUtils.getPercentageDiscountForProduct(product, request.getClient());

            // Rows and the quantity and price maps are built here, before the discount cap and the
            // header views are set.
            setupMUQuantities(product, request);
            ((TextView) findViewById(R.id.request_define_quantity_product_name)).setText(product.getName());

            maxDiscountPer = getMaxDiscount();
            offerDiscountButton.setVisibility(maxDiscountPer > 0 && automaticDiscountPercentage == 0 ? View.VISIBLE : View.GONE);

            if (product.getHighlighted() != null && product.getHighlighted() == true) {
                productStar.setVisibility(View.VISIBLE);
            }


            // The description area is shown when there is a description or the product is exempt;
            // an exempt product without a description shows only "[PRODUCTO EXENTO] ".
            if (product.getDescription() != null || (product.getExempt() != null && product.getExempt() == true)) {
                String exempt = product.getExempt() != null && product.getExempt() == true ? "[PRODUCTO EXENTO] " : "";
                String description = product.getDescription() != null ? product.getDescription() : "";
                productDescriptionTV.setText(String.format("%s%s", exempt, description));
            }else{
                productDescriptionTV.setVisibility(View.GONE);
                descriptionWrapperSV.setVisibility(View.GONE);
            }


         }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }



    /**
     * Returns the smallest of three caps as a fraction. The product's percentage is divided by 100
     * (1.0 when unset), the user's value is used without scaling, and the channel's percentage is
     * divided by 100 (1.0 when there is no channel or cap). Example: product 20, user 0.15 and no
     * channel give min(0.2, 0.15, 1.0) = 0.15.
     */
    float getMaxDiscount() {
        Float productValue = product.getMaxDiscount() != null ? product.getMaxDiscount() / 100.0f : 1.0f;
        Float userValue = user.getMax_discount();
        Float channeValue = request.getClient().getChannel() != null && request.getClient().getChannel().getMax_discount() != null ? request.getClient().getChannel().getMax_discount() : 100.0f;
        channeValue = channeValue != null ? channeValue / 100.0f : 1.0f;
        return Math.min(Math.min(productValue, userValue), channeValue);
    }

    /**
     * @param product
     * @param mu
     * @return precio Total del producto {@link Product} con una {@link MeasurementUnit }
     */
    float getPriceWithDiscountForMU(Product product, MeasurementUnit mu) {
        ProductMeasurementUnit pmu = ProductMeasurementUnitRepository.getByProductMU(this, product, mu);

        return ProductMeasurementUnitRepository.getPriceWithDiscountForMUInRequest(pmu, request, ds, discountOfferedPercentage);
    }

    /**
     * @param product
     * @param mu
     * @return el precio neto del producto para una unidad de medida.
     */
    float getNetPriceWithDiscountForMU(Product product, MeasurementUnit mu) {
        ProductMeasurementUnit pmu = ProductMeasurementUnitRepository.getByProductMU(this, product, mu);
        return ProductMeasurementUnitRepository.getNetPriceWithDiscountForMUInRequest(pmu, request, ds, discountOfferedPercentage);
    }


    /**
     * The edit-text list and the wrapper are cleared first, so a repeated call does not double the
     * rows; map entries are overwritten per pmu id.
     */
    public void setupMUQuantities(final Product product, Request requestAux) {

        LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        qtyEditTexts.clear();
        ViewGroup wrapperLayout = findViewById(R.id.quantity_request_lines);
        wrapperLayout.removeAllViews();

        for (final MeasurementUnit mu : product.getAvailableMeasurementUnits()) {

            View muRequestView = vi.inflate(R.layout.mu_quantity_definition_item, wrapperLayout, false);
            final EditText muEditText = muRequestView.findViewById(R.id.mu_quantity);
            TextView muQuantityNameTV = muRequestView.findViewById(R.id.mu_quantity_name);
            final TextView pmuSellUnitTV = muRequestView.findViewById(R.id.pmu_sell_unit_price);
            final CurrencyValueView pmuPriceTV = muRequestView.findViewById(R.id.mu_unit_price);
            ImageView pmuVolumeDiscountIV = muRequestView.findViewById(R.id.mu_volume_discount);

            LinearLayout pmuBatchesWrapper = muRequestView.findViewById(R.id.pmu_batches_wrapper);
            Button pmuSalesByBatchesButton = muRequestView.findViewById(R.id.sales_by_batches);

            // Decimal units get the decimal flag; other units get only the phone keypad, and the
            // watcher still truncates non-integer input.
            if (mu.getAllows_decimal()) {
                muEditText.setInputType(
                        InputType.TYPE_CLASS_PHONE
                                | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                muEditText.setInputType(
                        InputType.TYPE_CLASS_PHONE);
            }

            final ProductMeasurementUnit pmu = ProductMeasurementUnitRepository.getByProductMU(this, product, mu);

            // If any existing line of this product carries a discount code, the screen closes and
            // the loop stops, leaving later units without rows and skipping the final label and
            // total refresh.
            final RequestLine requestLine = RequestLineRepository.getByPMURequest(this, pmu, request);
            if (requestLine != null && requestLine.getCode_discount_id() != null) {
                Toast.makeText(this, "L\u00ednea no puede ser editada", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            float stock = ProductRepository.getProductUserStockForMU(this, pmu.getId(), user, request);
            final ProductInList pil = ProductRepository.getPIL(ds, pmu, priceList);

            // The volume icon becomes INVISIBLE rather than GONE, so rows keep the same layout
            // whether or not a tier exists.
            if (pil != null && pil.getVolume_discount_sections().size() != 0) {
                pmuVolumeDiscountIV.setVisibility(View.VISIBLE);
                pmuVolumeDiscountIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        showVolumeDiscounts(pil);
                    }
                });
            } else {
                pmuVolumeDiscountIV.setVisibility(View.INVISIBLE);
            }

            // Batch sales need both the product's batch flag and the batch preference.
            if (pmu.getProduct() != null &&
                    pmu.getProduct().getUses_batches() != null &&
                    pmu.getProduct().getUses_batches() == true && showBatchSelector) {

                pmuBatchesWrapper.setVisibility(View.VISIBLE);
                pmuSalesByBatchesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        salesByBatches(pmu);
                    }
                });

            } else {
                pmuBatchesWrapper.setVisibility(View.GONE);
            }

            // The watcher uses this tag as the key when it stores a valid quantity into pmuQ.
            muEditText.setTag(pmu.getId());//para recuperar posteriormente la pmu

            this.pmuPriceTV.put(pmu.getId(), pmuPriceTV);
            this.pmuSellUnitTV.put(pmu.getId(), pmuSellUnitTV);
            // An existing line overrides the offered fraction with its saved seller discount. When
            // several units already have lines, the last one in unit order wins; without a line
            // the previous value stays.
            this.discountOfferedPercentage = requestLine != null ? requestLine.getSellerDiscountPercentage() : this.discountOfferedPercentage;
            if (requestLine != null) {
                if (requestLine.getProductMeasurementUnit().getMeasurementUnit().getAllows_decimal()) {
                    // Locale.US keeps a dot as the decimal separator, which Float.parseFloat in
                    // the watcher accepts. The text is set before the watcher is attached, so
                    // loading an existing quantity runs no validation.
                    muEditText.setText(String.format(Locale.US, "%.2f", requestLine.getQuantity()));
                } else {
                    muEditText.setText(String.format("%.0f", requestLine.getQuantity()));
                }
                this.pmuQ.put(pmu.getId(), requestLine.getQuantity());
                requestLineMetadata = requestLine.getMetadata();
            } else {
                this.pmuQ.put(pmu.getId(), 0f);
            }

            float price = getPriceWithDiscountForMU(product, mu);
            float dispatchFee = getPMUShippingCost(product, mu);
            float netDispatchFee = getNetPMUShippingCost(product, mu);
            float vatInDispatchFee = SessionHelper.getVATPercentage() * netDispatchFee;

            float netPrice = getNetPriceWithDiscountForMU(product, mu);
            float taxesPricePerProduct = pmu.getTotalTaxPercentage() * netPrice;

            // Example: a net price of 1000 with tax 0.19 adds 190, and net shipping of 100 with
            // VAT 0.19 adds 19, so the full unit price is 1309.
            float fullPMUPrice = netDispatchFee + vatInDispatchFee + netPrice + taxesPricePerProduct;


            // A unit without a positive price gets a disabled field and no row on screen, yet its
            // prices and quantity still go into the maps that the totals read.
            if (price <= 0) {
                muEditText.setEnabled(false);
            } else {
                muEditText.setEnabled(true);
                //agregar la {@link MeasurementUnit} a la pantalla
                wrapperLayout.addView(muRequestView);
                qtyEditTexts.add(muEditText);
            }

            muQuantityNameTV.setText(mu.getName());
            // This gross price plus shipping is shown only until updatePMUPrices, called at the
            // end of setup, replaces it with the full unit price.
            pmuPriceTV.setValue(price + dispatchFee);
            pmuP.put(pmu.getId(), fullPMUPrice);
            pmuNetPrices.put(pmu.getId(), netPrice + netDispatchFee);
            pmuTaxes.put(pmu.getId(), taxesPricePerProduct + vatInDispatchFee);

            if (user.canSeeStock()) {
                String sStock;
                if (mu.getAllows_decimal()) {
                    sStock = String.format("En Stock: %.2f %s", stock, mu.getName());
                } else {
                    sStock = String.format("En Stock: %.0f %s", stock, mu.getName());

                }
                TextView muStock = muRequestView.findViewById(R.id.mu_stock);
                muStock.setText(sStock);
            } else {
                muRequestView.findViewById(R.id.mu_stock).setVisibility(View.GONE);
            }

            // A unit worth more than one base unit also shows the price per base unit: equivalence
            // 12 and a full price of 1200 give "12 x $100". Tapping it opens the sales-unit
            // detail.
            if (pmu.getEquivalence() != null && Float.compare(1f, pmu.getEquivalence()) != 0) {
                pmuSellUnitTV.setText(
                        String.format("%.0f x $%.0f",
                                pmu.getEquivalence(),
                                fullPMUPrice / pmu.getEquivalence()));

                pmuSellUnitTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSalesUnitDetail(pmu);
                    }
                });

            }

            // A long press opens the price screen; returning false leaves the event unconsumed.
            pmuPriceTV.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    setPMUPriceDialog(pmu);
                    return false;
                }
            });

            //se agega el listener de cambio d ela cantidad a cada {@link MeasurementUnit}
            muEditText.addTextChangedListener(new GenericTextWatcher(muEditText, pil, user, ds));

        }

        // Order matters: updatePMUPrices refills the price maps with the current discount, and
        // updateTotals then reads them.
        configureDiscountLabel();
        updatePMUPrices();
        updateTotals();
    }


    /**
     * Discards the request's temporary lines and closes without saving the typed quantities.
     */
    public void back() {
        request.resetTempLines();
        finish();
    }

    //region functions

    /**
     * Guardar las cantidades de cada {@link ProductMeasurementUnit} que el usuario indico en la pantalla.
     */
    public void saveQuantities() {
        // Any field still showing an error blocks the save. Only fields of units with a positive
        // price are checked, since only those are in qtyEditTexts.
        boolean valid = true;
        for (EditText editText : qtyEditTexts) {
            if (editText.getError() != null) {
                valid = false;
                break;
            }
        }

        if (valid == false) {
            Toast.makeText(this, "Valores inv\u00e1lidos", Toast.LENGTH_SHORT).show();
            return;
        }

        ListIterator<MeasurementUnit> iterator = product.getAvailableMeasurementUnits().listIterator();
        // resetTempLines and resetLines run before the loop, and resetLines runs again after it,
        // ahead of the discount and promotion step.
        request.resetTempLines();
        request.resetLines();

        for (; iterator.hasNext(); ) {
            MeasurementUnit mu = iterator.next();
            ProductMeasurementUnit pmu = ProductMeasurementUnitRepository.getByProductMU(this, product, mu);
            RequestLine rl = RequestLineRepository.getByPMURequest(this, pmu, request);

            // The unit price comes from the request's price list, not from the discounted values
            // shown on screen; the discount is stored separately below.
            float price = ProductRepository.getPriceForMUInRequest(ds, pmu, request);
            float netDispatchFee = getNetPMUShippingCost(product, mu);
            Float q = pmuQ.get(pmu.getId());

            // A missing or zero quantity means the unit should have no line, so any existing line
            // is deleted along with its compositions.
            if (q == null || Float.compare(0, q) == 0) {
                if (rl != null) {
                    //si la q es 0 y ademas existe el {@link RequestLine} se borra
                    deleteRequestLine(rl);
                }
                continue;
            }

            //create a line
            if (rl == null) {
                rl = new RequestLine();
                rl.setRequest(request);
                rl.setProductMeasurementUnit(pmu);
            }

            rl.setQuantity(q);

            // A non-zero automatic percentage wins and is turned into a fraction; otherwise the
            // offered fraction is used. Example: automatic 10, price 1000 and q 3 give a discount
            // of 0.1 × 1000 × 3 = 300 and a line price of 3000.
            float discount = automaticDiscountPercentage != 0 ? automaticDiscountPercentage / 100.0f : discountOfferedPercentage;
            rl.setDiscount(discount * price * q);
            // The seller fraction is stored even when the automatic discount applied, and
            // setupMUQuantities reads it back when the screen is reopened.
            rl.setSellerDiscountPercentage(discountOfferedPercentage);
            rl.setPrice(q * price);
            // Shipping is stored per line as the net fee times the quantity.
            rl.setNet_dispatch_fee(netDispatchFee * q);
            rl.setMetadata(requestLineMetadata);

            // insertOrReplace covers both new lines and existing ones.
            ds.getRequestLineDao().insertOrReplace(rl);

            // Each saved line is passed to the request's suggestion handling and to the
            // linked-products suggester, whose results showLinkedProductsAndFinish reads.
            RequestManager.useSuggestion(ds, rl);

            (new LinkedProductsSuggester(rl, ds, this)).suggest();
        }

        request.resetLines();

        // Request-level discounts and promotions are recalculated once, after every unit of this
        // product has been written.
        applyDiscountsAndPromotions();

        showLinkedProductsAndFinish();
    }

    /**
     * Compositions are deleted first and the line itself last, both through the DBWrapper session
     * rather than ds.
     */
    private void deleteRequestLine(RequestLine rl) {
        //me aseguro de borrar las composiciones
        for (RequestLineComposition c : rl.getCompositions())
            DBWrapper.getDaoSession(this).getRequestLineCompositionDao().delete(c);

        //luego borro la línea
        DBWrapper.getDaoSession(this).getRequestLineDao().delete(rl);
    }

    private void applyDiscountsAndPromotions() {
        new DiscountManager(this, request, "REQUEST_LEVEL_DISCOUNTS").applyDiscounts();
        new RequestSalesPromotionsManager(this, request).applyPromotions();
    }


    /**
     * Opens the linked-products suggestions when there are any, with unit deletion forced there,
     * and closes this screen in both cases.
     */
    private void showLinkedProductsAndFinish() {
        List<?> suggestions = RequestManager.getSuggestions(ds, request, "linked_products");

        if (suggestions.size() > 0) {
            Intent i = new Intent(this, SuggestionsActivity_.class);
            i.putExtra("requestId", request.getAndroid_id());
            i.putExtra("origin", "linked_products");
            i.putExtra("title", "Productos vinculados");
            i.putExtra("forceUnitDeletion", true);
            startActivity(i);
        }

        finish();
    }

    /**
     * The net total rounds each unit's amount before summing, taxes are rounded once after
     * summing, and the subtotal adds the two rounded values.
     */
    private void updateTotals() {

        float totalTaxes = getProductTaxesTotalValue();
        BigDecimal totalNetValue = getProductNetTotalRoundedValue();
        unitNetTotalView.setText(Utils.getAsLocaleCurrency(getUnitNetTotalRoundedValue()));
        productNetTotalView.setText(Utils.getAsLocaleCurrency(totalNetValue));
        productTaxesView.setText(Utils.getAsLocaleCurrency(Utils.getRoundedValue(totalTaxes)));
        productSubtotalView.setText(Utils.getAsChileanPesos(totalNetValue.add(Utils.getRoundedValue(totalTaxes))));
    }

    /**
     * Recomputes every unit's prices with the current offered discount and pushes them into the
     * maps and row views. Here the shipping value is already net, and the row shows the full
     * price. It relies on every available unit having a registered row view.
     */
    private void updatePMUPrices() {
        for (MeasurementUnit mu: product.getAvailableMeasurementUnits()) {

            ProductMeasurementUnit pmu = ProductMeasurementUnitRepository.getByProductMU(this,product,mu);
            float dispatchFee = getNetPMUShippingCost(product, mu);
            float vatInDispatchFee = SessionHelper.getVATPercentage() * dispatchFee;
            float netPrice = getNetPriceWithDiscountForMU(product, mu);

            float taxesPricePerProduct = pmu.getTotalTaxPercentage() * netPrice;

            float pmuPriceWithDispathFee = dispatchFee + netPrice;

            float pmuTaxesIncludingDispatchFee = taxesPricePerProduct + vatInDispatchFee;

            float fullPMUPrice = dispatchFee + vatInDispatchFee + netPrice + taxesPricePerProduct;

            pmuP.put(pmu.getId(), fullPMUPrice );
            pmuPriceTV.get(pmu.getId()).setValue(fullPMUPrice);
            pmuNetPrices.put(pmu.getId(),  pmuPriceWithDispathFee);
            pmuTaxes.put(pmu.getId(), pmuTaxesIncludingDispatchFee);
            if(pmu.getEquivalence() != null && Float.compare(1f, pmu.getEquivalence()) != 0){
                pmuSellUnitTV.get(pmu.getId()).setText(String.format("%.0f x $%.0f", pmu.getEquivalence(), fullPMUPrice/pmu.getEquivalence()));
            }
        }


    }

    /**
     * @return el valor neto total del {@link Product}
     */
    private float getProductNetTotalValue() {
        // Sums net unit price times quantity without any rounding, unlike
        // getProductNetTotalRoundedValue. Every available unit must have entries in both maps,
        // because the values are unboxed.
        float totalValue = 0f;

        for (MeasurementUnit mu: product.getAvailableMeasurementUnits()) {
            ProductMeasurementUnit pmu = ProductMeasurementUnitRepository.getByProductMU(this,product,mu);
            float pmuNetPrice = pmuNetPrices.get(pmu.getId());
            float qty = pmuQ.get(pmu.getId());
            totalValue += pmuNetPrice * qty;
        }
        return totalValue;
    }


    /**
     * Counts each unit with a positive quantity once, at its rounded net unit price, whatever the
     * quantity: a box at 5000 with quantity 2 and a unit at 450 with quantity 0 give 5000.
     */
    private BigDecimal getUnitNetTotalRoundedValue() {
        BigDecimal totalValue = BigDecimal.ZERO;

        for (MeasurementUnit mu: product.getAvailableMeasurementUnits()) {
            ProductMeasurementUnit pmu = ProductMeasurementUnitRepository.getByProductMU(this,product,mu);
            float pmuNetPrice = pmuNetPrices.get(pmu.getId());
            pmuQ.get(pmu.getId());
            if (pmuQ.get(pmu.getId()) != null && Float.compare(pmuQ.get(pmu.getId()),0) > 0)
                totalValue = totalValue.add(  Utils.getRoundedValue(pmuNetPrice));
        }

        return totalValue;
    }

    /**
     * @return el valor neto total del {@link Product}
     */
    private BigDecimal getProductNetTotalRoundedValue() {
        BigDecimal totalValue = BigDecimal.ZERO;

        for (MeasurementUnit mu: product.getAvailableMeasurementUnits()) {
            ProductMeasurementUnit pmu = ProductMeasurementUnitRepository.getByProductMU(this,product,mu);
            float pmuNetPrice = pmuNetPrices.get(pmu.getId());
            float qty = pmuQ.get(pmu.getId());
            totalValue = totalValue.add( Utils.getRoundedValue(pmuNetPrice * qty));
        }
        return totalValue;
    }


    /**
     * @return el total de impuestos del {@link Product}
     */
    private float getProductTaxesTotalValue() {

        float totalTaxes = 0f;

        for (MeasurementUnit mu: product.getAvailableMeasurementUnits()) {
            ProductMeasurementUnit pmu = ProductMeasurementUnitRepository.getByProductMU(this,product,mu);
            float pmuTaxesValue = pmuTaxes.get(pmu.getId());
            float qty = pmuQ.get(pmu.getId());

            totalTaxes += pmuTaxesValue * qty;
        }
        return totalTaxes;
    }

    /**
     * Skips the refresh when the fraction is unchanged; otherwise the label, unit prices and
     * totals are recomputed in that order.
     */
    private void onDiscountOffered(float offeredDiscount) {
        if (Float.compare(discountOfferedPercentage, offeredDiscount) == 0)
            return;

        discountOfferedPercentage = offeredDiscount;
        configureDiscountLabel();
        updatePMUPrices();
        updateTotals();
    }

    /**
     * The automatic percentage takes precedence and is already on a 0–100 scale. The offered value
     * is a fraction, so 0.05 is shown as "5.00%".
     */
    private void configureDiscountLabel() {
        if (0 != automaticDiscountPercentage) {
            discountPercentageTV.setText(String.format("%.2f%%", automaticDiscountPercentage));
            discountPercentageTV.setVisibility(View.VISIBLE);
            return;
        }

        if (discountOfferedPercentage != 0) {
            discountPercentageTV.setText(String.format("%.2f%%", discountOfferedPercentage * 100.0f));
            discountPercentageTV.setVisibility(View.VISIBLE);
        } else {
            discountPercentageTV.setVisibility(View.GONE);
        }
    }

    /**
     * onClick del boton ofrecer descuento
     */
    void onOfferDiscountClicked() {
        Intent i = new Intent(this, OfferDiscountActivity_.class);
        i.putExtra("maxDiscount", getMaxDiscount());
        i.putExtra("productId", product.getId());
        i.putExtra("discountOfferedPercentage", discountOfferedPercentage);
        i.putExtra("priceListId", priceList.getId());
        startActivityForResult(i, OFFER_DISCOUNT_ACTIVITY_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the offer screen and the price screen answer here. A missing discount extra counts
        // as 0, and the metadata is replaced even when absent, which sets it to null.
        if (requestCode == OFFER_DISCOUNT_ACTIVITY_CODE && resultCode == RESULT_OK) {
            float discount = data.getFloatExtra("discount_offered", 0.0f);
            // Kept as a floor, so later volume-discount updates never go below the seller's offer.
            this.sellerOfferedPercentage = discount;
            this.onDiscountOffered(discount);
            requestLineMetadata = data.getStringExtra("discount_offered_metadata");
        }
    }

    private void setPMUPriceDialog(ProductMeasurementUnit pmu){
        // The price screen is available only when some discount is allowed.
        if(maxDiscountPer <= 0.0f)
            return;

        Intent i = new Intent(this, DefinePriceActivity.class);
        i.putExtra("requestId", request.getAndroid_id());
        i.putExtra("pmuId", pmu.getId());
        i.putExtra("discountOfferedPercentage", this.discountOfferedPercentage);
        i.putExtra("maxDiscountPercentage", this.maxDiscountPer);
        startActivityForResult(i, OFFER_DISCOUNT_ACTIVITY_CODE);
    }


    private void showSalesUnitDetail(ProductMeasurementUnit pmu)
    {
        Intent i = new Intent(this, SalesUnitDetailActivity.class);
        i.putExtra("requestId", request.getAndroid_id());
        i.putExtra("pmuId", pmu.getId());
        i.putExtra("discountOfferedPercentage", this.discountOfferedPercentage);


        startActivity(i);
    }


    /**
     * Adds VAT to the net shipping fee when the request's price list includes taxes: net 100 with
     * VAT 0.19 becomes 119.
     */
    float getPMUShippingCost(Product product, MeasurementUnit mu) {
        float netPMUShippingCost = getNetPMUShippingCost(product, mu);

        Boolean includeVAT = RequestManager.getPriceListForRequest(request, dao.getSession()).getPrices_include_taxes();

        if (includeVAT) {
            return netPMUShippingCost * (SessionHelper.getVATPercentage() + 1);
        } else {
            return netPMUShippingCost;
        }
    }

    float getNetPMUShippingCost(Product product, MeasurementUnit mu) {
        ProductMeasurementUnit pmu = ProductMeasurementUnitRepository.getByProductMU(this, product, mu);
        // Estimated with the current offered fraction, so updatePMUPrices recomputes shipping
        // together with prices when the discount changes.
        return shippingManager.estimatePMUNetShippingFee(pmu, request, discountOfferedPercentage);
}

    /**
     * Lists every volume tier of the price-list entry with its threshold, percentage and resulting
     * net price.
     */
    private void showVolumeDiscounts(final ProductInList pil) {
        LayoutInflater inflater = getLayoutInflater();
        View volumeDiscountLayout = inflater.inflate(R.layout.volume_discount_dialog, null);
        TextView pmuTV = volumeDiscountLayout.findViewById(R.id.volume_discount_pmu);

        pmuTV.setText(String.format("%s - %s", pil.getProduct_measurement_unit().getProduct().getName(), pil.getProduct_measurement_unit().getMeasurementUnit().getName()));

        LinearLayout wrapper = volumeDiscountLayout.findViewById(R.id.volume_discounts_wrapper);

        for (VolumeDiscountSection vds : pil.getVolume_discount_sections()) {
            View discountLi = inflater.inflate(R.layout.volume_discount_li, (ViewGroup) volumeDiscountLayout, false);

            // The tier price is derived from the entry's net price: 1000 with a discount of 10
            // gives 1000 × (1 − 0.1) = 900.
            float amount = pil.getNet_price() * (1 - (vds.getDiscount() / 100));

            ((TextView) discountLi.findViewById(R.id.volume_discount_li_q)).setText(String.format("%.2f", vds.getQuantity()));
            ((TextView) discountLi.findViewById(R.id.volume_discount_li_percentage)).setText(String.format("%.2f %%", vds.getDiscount()));
            ((TextView) discountLi.findViewById(R.id.volume_discount_li_amount)).setText(Utils.getAsChileanPesos(amount));
            wrapper.addView(discountLi);
        }


        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
        dialogBuilder.setCancelable(true);
        dialogBuilder.setTitle("Descuentos por Volumen");
        dialogBuilder.setView(volumeDiscountLayout);
        dialogBuilder.setPositiveButton("OK", null);
        dialogBuilder.create().show();
    }

    /**
     * Opens batch selection and closes this screen, so quantities typed here but not saved are
     * dropped.
     */
    public void salesByBatches(ProductMeasurementUnit pmu) {
        Intent i = new Intent(this, BatchesSelectionActivity_.class);
        i.putExtra("requestId", request.getAndroid_id());
        i.putExtra("pmuId", pmu.getId());
        startActivity(i);
        finish();
    }

    //ofrece eliminar el producto cuando ya tiene líneas en el pedido
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete menu is inflated only when some line of the request belongs to this product;
        // request stays null until initViews loads it.
        if (request != null) {
            for (RequestLine line : request.getLines()) {
                if (productId.equals(line.getProductMeasurementUnit().getProduct_id())) {
                    getMenuInflater().inflate(R.menu.request_define_quantities, menu);
                    break;
                }
            }
        }
        return true;
    }

    /**
     * Deletes the lines of every available unit of this product, recalculates request discounts
     * and promotions, and closes.
     */
    public void deleteProduct() {
        ListIterator<MeasurementUnit> iterator = product.getAvailableMeasurementUnits().listIterator();
        request.resetLines();
        for (; iterator.hasNext(); ) {
            MeasurementUnit mu = iterator.next();
            ProductMeasurementUnit pmu = ProductMeasurementUnitRepository.getByProductMU(this, product, mu);
            RequestLine rl = RequestLineRepository.getByPMURequest(this, pmu, request);

            if (rl != null) {
                deleteRequestLine(rl);
            }

        }
        applyDiscountsAndPromotions();
        finish();
    }

    /**
     * Opens the details screen for the current productId.
     */
    public void openProductDetails(View view){
        Intent i = new Intent(this, ProductDetailsActivity_.class);
        i.putExtra("productId", productId);
        startActivity(i);
    }


    //endregion

    /**
     *Class interna para realziar los calculos de calculos del total.
     */
    private class GenericTextWatcher implements TextWatcher {


        private View view;
        private SessionUser user;
        DaoSession ds;
        ProductInList pil;
        ProductMeasurementUnit pmu;

        /**
         * The pmu comes from the price-list entry, not from the row, so validation follows that
         * entry's unit.
         */
        public GenericTextWatcher(View view, ProductInList pil, SessionUser user, DaoSession ds) {
            this.view = view;
            this.user = user;
            this.ds = ds;
            this.pil = pil;

            if (pil != null)
                this.pmu = pil.getProduct_measurement_unit();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Validates the typed quantity and, when it is valid, stores it and refreshes the discount
         * hint, the applied discount and the totals.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            ((EditText) view).setError(null);
            String error = null;
            // For whole-number units, text that is not just digits is truncated and written back,
            // so "3.7" becomes "3". Replacing the text fires this watcher again with digits only,
            // and that pass does the real validation, so this one returns. Unparseable text gets
            // an error.
            if (pmu.getMeasurementUnit().getAllows_decimal() == false && !editable.toString().matches("\\d+") && editable.length() != 0) {
                String s = editable.toString();
                try {
                    Float f = Float.parseFloat(s);
                    Integer r = f.intValue();
                    editable.replace(0, editable.length(), String.valueOf(r));
                } catch (Exception e) {
                    ((EditText) view).setError("Valor inv\u00e1lido.");
                    snackbar.dismiss();
                }
                return;
            }

            float q = 0;
            try {
                // Empty text counts as 0. If parsing fails, for example on a comma, q stays 0 and
                // an error is recorded, but the checks below still run.
                if (editable.length() == 0)
                    q = 0;
                else if (pmu.getMeasurementUnit().getAllows_decimal() == false)
                    q = Integer.parseInt(editable.toString());
                else
                    q = Float.parseFloat(editable.toString());
            } catch (NumberFormatException e) {
                error = "Valor inv\u00e1lido";
            }


            // Stock is enforced when the product disallows sales without stock or when the request
            // is an autoventa one.
            if (!pmu.getProduct().getAllow_sale_without_stock() || request.getAutoventa()) {
                float stock = ProductRepository.getProductUserStockForMU(getApplicationContext(), pmu.getId(), user, request);

                if (Float.compare(q, stock) > 0) {
                    error = "Sin stock suficiente";
                }
            }

            // Later checks overwrite earlier messages, so a minimum-purchase error replaces a
            // multiple error, which in turn replaces a stock error.
            if (!pmu.validateQtyByMultiple(q))
                error = String.format("Debe ser m\u00faltiplo de %d", pmu.getExact_multiple());


            if (!pmu.validateMinimumPurchase(q))
                error = String.format("Venta m\u00ednima %.2f", pmu.getMinimum_purchase());


            // On error the quantity is not stored, so pmuQ keeps the last valid value, and the
            // field's error also blocks saveQuantities.
            if (error != null) {
                ((EditText) view).setError(error);
                snackbar.dismiss();
                return;
            }

            // Both maps are keyed by the pmu id stored in the field's tag.
            muQ.put((Long) view.getTag(), q);
            pmuQ.put((Long) view.getTag(), q);

            // updateTotals still runs after updateDiscountSection, because onDiscountOffered skips
            // its own refresh when the discount is unchanged.
            updateSnackbarVolumeSection(q);
            updateDiscountSection(q);
            updateTotals();
        }

        /**
         * Applies the larger of the tier discount for q in this row's price-list entry and the
         * seller's offer.
         */
        private void updateDiscountSection(float q) {
            float discountPer = PriceListRepository.getVolumeDiscountPercentage(ds, pil, q);
            onDiscountOffered(Math.max(discountPer, sellerOfferedPercentage));
        }


        /**
         * Shows the quantity needed to reach the next volume tier, or hides the hint when none is
         * above q.
         */
        private void updateSnackbarVolumeSection(float q) {

            VolumeDiscountSection aux = null;

            // secciones ordenadas de mayor a menor cantidad; se queda con la siguiente por sobre q
            for (VolumeDiscountSection vds : ds.getVolumeDiscountSectionDao().queryBuilder()
                    .where(VolumeDiscountSectionDao.Properties.Product_in_list_id.eq(pil.getId()))
                    .orderDesc(VolumeDiscountSectionDao.Properties.Quantity).list()) {

                // Example: with tiers 50, 20 and 10 and q = 15, the loop keeps 50, then 20, and
                // stops at 10, so the hint names 20. With q of 50 or more no tier is above it, and
                // the snackbar is dismissed.
                if (Float.compare(vds.getQuantity(), q) <= 0) {
                    break;
                }
                aux = vds;
            }

            if (aux != null) {
                snackbar.setText(String.format("Con %.0f obtienes un %.1f%% de descuento", aux.getQuantity(), aux.getDiscount()));
                snackbar.show();
            } else {
                snackbar.dismiss();
            }


        }

    }
}

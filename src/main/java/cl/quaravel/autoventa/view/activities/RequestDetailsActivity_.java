/*
 * Supplies RequestDetailsActivity with its dao and the views of activity_request_details. It also
 * maps taps on toggles and wrappers, and the options-menu actions, to the parent's methods, and
 * re-declares three event-bus handlers. Creation runs in this order: init_ registers this activity
 * on its own notifier and sets dao, then the parent's onCreate runs. Next, setContentView inflates
 * the layout and the notifier calls onViewChanged, which assigns every view field, attaches click
 * handlers and ends with initViews. IntentBuilder_ builds the intent that opens this class from a
 * Context or a support Fragment.
 */
package cl.quaravel.autoventa.view.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.Debt;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;
import cl.quaravel.autoventa.ws.RequestWSReader;
import cl.quaravel.autoventa.ws.quotation.QuotationWSWriter;

import com.squareup.otto.Subscribe;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RequestDetailsActivity_
    extends RequestDetailsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes init_'s registration land on this activity's notifier; the previous
        // notifier is restored once the parent's onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate so the parent's onCreate runs before any view field is
        // bound; the override below turns this call into onViewChanged.
        setContentView(R.layout.activity_request_details);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: T comes from the caller's target, so a mismatched view type fails at the
        // assignment with ClassCastException.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // dao is set before the parent's onCreate and initViews read it.
        dao = AVDao_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change, not only the first, reassigns all view fields and reattaches the
        // handlers.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Returns a builder whose intent targets this subclass, so the bindings here are in place when
     * the screen opens.
     */
    public static RequestDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new RequestDetailsActivity_.IntentBuilder_(context);
    }

    /**
     * Building from a fragment lets startForResult deliver the result to that fragment instead of
     * its host activity.
     */
    public static RequestDetailsActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new RequestDetailsActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        clientTV = ((TextView) hasViews.internalFindViewById(R.id.request_edit_client));
        clientDebtTV = ((CurrencyValueView) hasViews.internalFindViewById(R.id.request_edit_client_total_debt));
        availableCreditCV = ((CurrencyValueView) hasViews.internalFindViewById(R.id.request_edit_client_available_credit));
        maxCreditCV = ((CurrencyValueView) hasViews.internalFindViewById(R.id.request_edit_client_max_credit));
        availableCreditWrapper = ((LinearLayout) hasViews.internalFindViewById(R.id.available_credit_wrapper));
        maxCreditWrapper = ((LinearLayout) hasViews.internalFindViewById(R.id.max_credit_wrapper));
        dispatchAddressTV = ((TextView) hasViews.internalFindViewById(R.id.request_dispatch_address));
        additionalTV = ((TextView) hasViews.internalFindViewById(R.id.request_edit_additional));
        additionInfoTV = ((TextView) hasViews.internalFindViewById(R.id.request_additional_info));
        additionalWrapper = ((LinearLayout) hasViews.internalFindViewById(R.id.request_additional_wrapper));
        billingStatusTV = ((TextView) hasViews.internalFindViewById(R.id.request_billing_status));
        requestBillingStatusWrapperLL = ((LinearLayout) hasViews.internalFindViewById(R.id.request_billing_status_wrapper));
        requestDateTV = ((TextView) hasViews.internalFindViewById(R.id.request_date));
        requestDetailWrapperLL = ((LinearLayout) hasViews.internalFindViewById(R.id.request_details_wrapper));
        presaleAlertTV = ((TextView) hasViews.internalFindViewById(R.id.request_presale_alert));
        // Assigned without a cast, so the field's declared type fixes T; the same holds for
        // discountDetailsButton and discountWrapper below.
        requestPaymentWrapper = hasViews.internalFindViewById(R.id.request_payment_wrapper);
        requestForceMobilWrapperLL = ((LinearLayout) hasViews.internalFindViewById(R.id.request_force_mobile_wrapper));
        linesLV = ((ListView) hasViews.internalFindViewById(R.id.request_edit_request_lines_lv));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress));
        discountDetailsButton = hasViews.internalFindViewById(R.id.button_discount_details);
        discountTV = ((CurrencyValueView) hasViews.internalFindViewById(R.id.request_discount));
        discountWrapper = hasViews.internalFindViewById(R.id.discount_wrapper);
        totalTV = ((CurrencyValueView) hasViews.internalFindViewById(R.id.request_total));
        totalPriceWrapperLL = ((LinearLayout) hasViews.internalFindViewById(R.id.total_price_wrapper));
        netSubTotalTV = ((CurrencyValueView) hasViews.internalFindViewById(R.id.request_subtotal_net));
        netTotalTV = ((CurrencyValueView) hasViews.internalFindViewById(R.id.request_total_net));
        shippingFeeTV = ((CurrencyValueView) hasViews.internalFindViewById(R.id.request_shipping_fee));
        dispatchFeeWrapperLL = ((LinearLayout) hasViews.internalFindViewById(R.id.request_dispatch_fee_wrapper));
        totalExemptCV = ((CurrencyValueView) hasViews.internalFindViewById(R.id.request_exempt_total));
        totalExemptWrapper = ((LinearLayout) hasViews.internalFindViewById(R.id.total_exempt_wrapper));
        totalTaxesCV = ((CurrencyValueView) hasViews.internalFindViewById(R.id.request_total_taxes));
        taxesVG = ((ViewGroup) hasViews.internalFindViewById(R.id.taxes_wrapper));
        netValuesDetailsLL = ((LinearLayout) hasViews.internalFindViewById(R.id.net_values_details_wrapper));
        priceDetailsWrapperLL = ((LinearLayout) hasViews.internalFindViewById(R.id.request_price_details_wrapper));
        contentWrapper = ((LinearLayout) hasViews.internalFindViewById(R.id.request_detail_content_wrapper));
        // Each id in the array gets the same handler, so tapping either the toggle or the net
        // total row toggles the net details.
        onClick_(hasViews, new int[] {R.id.net_details_toggle, R.id.net_total_wrapper}, new Runnable() {

            @Override
            public void run() {
                RequestDetailsActivity_.this.toggleNetDetails();
            }
        });
        onClick_(hasViews, new int[] {R.id.taxes_toggle, R.id.total_taxes_wrapper}, new Runnable() {

            @Override
            public void run() {
                RequestDetailsActivity_.this.toggleTaxes();
            }
        });
        onClick_(hasViews, new int[] {R.id.total_price_wrapper}, new Runnable() {

            @Override
            public void run() {
                RequestDetailsActivity_.this.togglePricesDetails();
            }
        });
        // The payment button and the payment wrapper both start registerPayment.
        onClick_(hasViews, new int[] {R.id.request_edit_payment, R.id.request_payment_wrapper}, new Runnable() {

            @Override
            public void run() {
                RequestDetailsActivity_.this.registerPayment();
            }
        });
        onClick_(hasViews, new int[] {R.id.request_force_mobile_wrapper}, new Runnable() {

            @Override
            public void run() {
                RequestDetailsActivity_.this.forceUpload();
            }
        });
        // Runs last, after all fields and handlers are set; any field whose id is missing from the
        // layout is null at this point.
        initViews();
    }

    /**
     * Looks up each id and attaches a listener that runs handler; ids not found are skipped
     * without error, so a layout without them attaches nothing.
     */
    private static void onClick_(HasViews hasViews, int[] ids, final Runnable handler) {
        for (int id : ids) {
            View view = hasViews.internalFindViewById(id);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        handler.run();
                    }
                });
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each listed item runs its action and returns true; an unmatched id breaks out of the
        // switch and returns the parent's result.
        switch (item.getItemId()) {
            case android.R.id.home:
                back();
                return true;
            case R.id.action_send:
                prepareToSend();
                return true;
            case R.id.action_send_quotation:
                sendQuotation();
                return true;
            case R.id.action_suggestions:
                showSuggestions();
                return true;
            case R.id.action_price_list:
                showRequestPriceList();
                return true;
            case R.id.action_add_last_request:
                addLastRequest();
                return true;
            case R.id.action_promotions:
                requestPromotions();
                return true;
            case R.id.action_code_discount:
                codeDiscount();
                return true;
            case R.id.action_client_statistics:
                clientStatistics();
                return true;
            case R.id.action_clear:
                clearRequest();
                return true;
            case R.id.action_delete:
                deleteRequest();
                return true;
            case R.id.action_duplicate:
                duplicateRequest();
                return true;
            case R.id.action_print:
                printRequestAction();
                return true;
            case R.id.action_share:
                shareRequestAction();
                return true;
            case R.id.action_invoice:
                invoiceRequest();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    @Override
    public void onQuotationSent(QuotationWSWriter quotationWSWriter) {
        super.onQuotationSent(quotationWSWriter);
    }

    @Subscribe
    @Override
    public void onRequestUpdated(RequestWSReader reader) {
        super.onRequestUpdated(reader);
    }

    @Subscribe
    @Override
    public void onDebtReceived(Debt debt) {
        super.onDebtReceived(debt);
    }

    /**
     * Intent builder that opens RequestDetailsActivity_; it keeps the fragment when built from one
     * so startForResult can route the result there.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<RequestDetailsActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RequestDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The intent's context is the fragment's host activity, while the fragment itself is
            // kept for starting.
            super(fragment.getActivity(), RequestDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Three paths: a fragment gets the result in its own onActivityResult; an Activity
            // context starts through ActivityCompat with the last options set; any other context
            // cannot receive a result, so it starts plainly and requestCode is dropped.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            // The returned starter wraps the same context the builder was created with.
            return new PostActivityStarter(context);
        }

    }

}

/*
 * Binds ClientInfoFragment's views to the client info layout and starts it. onCreate registers
 * this fragment on its own notifier, and onCreateView inflates the layout. onViewCreated then
 * fires the notifier, so onViewChanged looks up each view by id and calls initViews. onDestroyView
 * nulls the content view and every bound field, which the base class's client observer guards
 * against by checking nameTV.
 */
package cl.quaravel.autoventa.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClientInfoFragment_
    extends ClientInfoFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    /**
     * Per-instance notifier that holds this fragment as its view-changed listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is replaced only around init_ and restored afterward. This way the
        // registration in init_ goes to this fragment's notifier rather than to whichever notifier
        // was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View>  T internalFindViewById(int id) {
        // Null whenever no content view exists, that is, before onCreateView or after
        // onDestroyView.
        return((contentView_ == null)?null:((T) contentView_ .findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the layout when the superclass returns no view, with
        // attachToRoot false because the container attaches it later.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.client_info_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing every bound field keeps the fragment from holding the destroyed view hierarchy;
        // any base-class code that runs after this must expect nulls.
        this.nameTV = null;
        this.rutTV = null;
        this.federalIdLabel = null;
        this.phoneTV = null;
        this.priceListNameTV = null;
        this.legalNameTV = null;
        this.clientActivityTV = null;
        this.paymentConditionTV = null;
        this.clientEmailTV = null;
        this.addressesLV = null;
        this.clientBlockedAlertView = null;
        this.clientContactName = null;
        this.clientSalesChannel = null;
        this.clientDefaultSalesDoc = null;
        this.clientDefaultCreditPeriod = null;
        this.clientComment = null;
        this.availableCreditCV = null;
        this.maxCreditCV = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment after the view exists, so the id lookups can
        // succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ClientInfoFragment >
    {


        /**
         * Builds the fragment with the builder's accumulated arguments; ClientInfoFragment itself
         * reads none of them.
         */
        @Override
        public ClientInfoFragment build() {
            ClientInfoFragment_ fragment_1_ = new ClientInfoFragment_();
            fragment_1_.setArguments(args);
            return fragment_1_;
        }

    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the expected widget type, so a layout view of another type throws
        // ClassCastException; a missing id leaves the field null.
        this.nameTV = (TextView) hasViews.internalFindViewById(R.id.client_info_name);
        this.rutTV = (TextView) hasViews.internalFindViewById(R.id.client_info_rut);
        this.federalIdLabel = (TextView) hasViews.internalFindViewById(R.id.client_info_federalId_label);
        this.phoneTV = (TextView) hasViews.internalFindViewById(R.id.client_info_phone);
        this.priceListNameTV = (TextView) hasViews.internalFindViewById(R.id.client_pricelist_name);
        this.legalNameTV = (TextView) hasViews.internalFindViewById(R.id.client_legal_name);
        this.clientActivityTV = (TextView) hasViews.internalFindViewById(R.id.client_activity);
        this.paymentConditionTV = (TextView) hasViews.internalFindViewById(R.id.client_payment_condition);
        this.clientEmailTV = (TextView) hasViews.internalFindViewById(R.id.client_email);
        this.addressesLV = (ListView) hasViews.internalFindViewById(R.id.client_info_addresses_list_view);
        this.clientBlockedAlertView = (TextView) hasViews.internalFindViewById(R.id.client_info_blocked_alert);
        this.clientContactName = (TextView) hasViews.internalFindViewById(R.id.client_contact_name);
        this.clientSalesChannel = (TextView) hasViews.internalFindViewById(R.id.client_sales_channel);
        this.clientDefaultSalesDoc = (TextView) hasViews.internalFindViewById(R.id.client_default_sales_doc);
        this.clientDefaultCreditPeriod = (TextView) hasViews.internalFindViewById(R.id.client_default_credit_period);
        this.clientComment = (TextView) hasViews.internalFindViewById(R.id.client_comment);
        this.availableCreditCV = (CurrencyValueView) hasViews.internalFindViewById(R.id.client_available_credit);
        this.maxCreditCV = (CurrencyValueView) hasViews.internalFindViewById(R.id.client_max_credit);
        // initViews runs last, after all eighteen fields are bound, since it and its observers use
        // them.
        initViews();
    }

}

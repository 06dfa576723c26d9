package cl.quaravel.autoventa.view.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cl.quaravel.autoventa.OfferDiscountActivityInterface;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.dao.SessionUser;
import cl.quaravel.autoventa.view.fragments.OfferDiscountFlexlineFragment;
import cl.quaravel.autoventa.view.fragments.OfferDiscountFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * Pide el descuento ofrecido para un producto y lo devuelve como resultado ("discount_offered",
 * "discount_offered_metadata"). Con integración Flexline se ofrecen los descuentos por tramo.
 */
@EActivity(R.layout.activity_offer_discount)
public class OfferDiscountActivity extends AppCompatActivity implements OfferDiscountActivityInterface {

    @Extra("maxDiscount")
    float maxDiscount;

    @Extra("productId")
    Long productId;

    @Extra("discountOfferedPercentage")
    float discountOfferedPercentage;

    @Extra("priceListId")
    Long priceListId;

    @AfterViews
    protected void initViews() {
        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
            return;
        }

        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container_view) != null) return;

        Class<? extends Fragment> fragment = SessionUser.ERP_INTEGRATION_FLEXLINE.equals(SessionHelper.getSessionUser().getIntegration_type())
                ? OfferDiscountFlexlineFragment.class : OfferDiscountFragment.class;

        Bundle args = new Bundle();
        args.putFloat("maxDiscount", maxDiscount);
        args.putFloat("discountOfferedPercentage", discountOfferedPercentage);
        args.putLong("productId", productId);
        args.putLong("priceListId", priceListId);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container_view, fragment, args)
                .commit();
    }

    @Override
    public void onDiscountOffered(float discount) {
        onDiscountOffered(discount, null);
    }

    @Override
    public void onDiscountOffered(float discount, String note) {
        Intent data = new Intent();
        data.putExtra("discount_offered", discount);
        data.putExtra("discount_offered_metadata", note);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onDiscountCanceled() {
        setResult(RESULT_CANCELED);
        finish();
    }
}

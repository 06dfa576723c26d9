/*
 * Subclass of UploadPaymentsService that sets the inherited dao and sessionHelperBean fields
 * before calling the parent onCreate, so both are ready when the parent's creation code uses them.
 * The static intent(context) returns a builder whose intent targets this subclass rather than the
 * parent class.
 */
package cl.quaravel.autoventa.service;

import android.content.Context;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.SessionHelperBean_;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class UploadPaymentsService_
    extends UploadPaymentsService
{

    @Override
    public void onCreate() {
        init_();
        super.onCreate();
    }

    private void init_() {
        dao = AVDao_.getInstance_(this);
        sessionHelperBean = SessionHelperBean_.getInstance_(this);
    }

    public static UploadPaymentsService_.IntentBuilder_ intent(Context context) {
        return new UploadPaymentsService_.IntentBuilder_(context);
    }

    public static class IntentBuilder_
        extends ServiceIntentBuilder<UploadPaymentsService_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, UploadPaymentsService_.class);
        }

    }

}

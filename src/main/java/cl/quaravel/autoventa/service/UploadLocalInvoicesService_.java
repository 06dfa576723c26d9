/*
 * Subclass of UploadLocalInvoicesService that sets the inherited dao field from
 * AVDao_.getInstance_ before the parent onCreate runs, so dao is ready when the parent's creation
 * code uses it. The static intent(context) returns a builder whose intent targets this subclass,
 * which is the class to start.
 */
package cl.quaravel.autoventa.service;

import android.content.Context;

import cl.quaravel.autoventa.AVDao_;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class UploadLocalInvoicesService_
    extends UploadLocalInvoicesService
{

    @Override
    public void onCreate() {
        init_();
        super.onCreate();
    }

    private void init_() {
        dao = AVDao_.getInstance_(this);
    }

    public static UploadLocalInvoicesService_.IntentBuilder_ intent(Context context) {
        return new UploadLocalInvoicesService_.IntentBuilder_(context);
    }

    public static class IntentBuilder_
        extends ServiceIntentBuilder<UploadLocalInvoicesService_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, UploadLocalInvoicesService_.class);
        }

    }

}

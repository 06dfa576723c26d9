package cl.quaravel.autoventa;

import android.content.Context;

import cl.quaravel.autoventa.db.dao.Request;

public class LocalDocumentGenerator implements LocalDocumentGeneratorInterface {

    public LocalDocumentGenerator(Context context, Request request){

    }

    @Override
    public void generateInvoice() {
    }

}

/*
 * Builds a tax document from a sales note JSON and generates it asynchronously, then reports the
 * result back to the caller. generateInvoice builds an OperationCL_Boleta when sales_document_type
 * is "receipt" and an OperationCL_DOC otherwise. It fills the id, sender, receiver, totals and
 * line details through the private builders. It then runs a DocumentGeneratorThread with this
 * object as its callback and schedules a cancel after 60 seconds. The result arrives in
 * onDocumentGenerated, which passes it on to the invoker given at construction.
 */
package cl.quaravel.autoventagosocketagentintegration;

import agent.model.cl.DetailCL_Boleta;
import agent.model.cl.DetailCL_DOC;
import agent.model.cl.EPaymentMethod;
import agent.model.cl.IdDocCL_Boleta;
import agent.model.cl.IdDocCL_DOC;
import agent.model.cl.OperationCL;
import agent.model.cl.OperationCL_Boleta;
import agent.model.cl.OperationCL_DOC;
import agent.model.cl.ReceiverCL_Boleta;
import agent.model.cl.ReceiverCL_DOC;
import agent.model.cl.ReferenciaCL_DOC;
import agent.model.cl.SenderCL_DOC;
import agent.model.cl.TotalsCL_Boleta;
import agent.model.cl.TotalsCL_DOC;

import android.os.AsyncTask;
import android.os.Handler;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DocumentGenerator implements OnDocumentGeneratedInterface{

    /**
     * The only receiver of generated documents; this class just relays to it.
     */
    private OnDocumentGeneratedInterface invoker;

    public DocumentGenerator(OnDocumentGeneratedInterface invoker) {
        this.invoker = invoker;
    }

    /**
     * The note needs client (with rut, and name or legal_name), dispatchAddress (with address) and
     * lines (each with price, quantity, product_code and product_name); Gson returns null for a
     * missing key, so a missing required key throws. taxRate is a fraction, such as 0.19.
     */
    public void generateInvoice(JsonObject salesNote, float taxRate){
        String sales_document_type = null;

        // Assigned exactly once in one of the two branches and then handed to the generator
        // thread.
        final OperationCL operation;

        JsonObject client = salesNote.get("client").getAsJsonObject();

        if (salesNote.has("sales_document_type")) {
            sales_document_type = salesNote.get("sales_document_type").getAsString();
        }

        JsonObject sii_paymentCondition = null;
        if (salesNote.has("paymentCondition") ) {
            sii_paymentCondition = salesNote.get("paymentCondition").getAsJsonObject();
        }


        // A missing type or any value other than "receipt" goes to the DOC branch.
        if (sales_document_type != null && sales_document_type.equals("receipt")) {


            operation = new OperationCL_Boleta();

            OperationCL_Boleta operacionBoleta = (OperationCL_Boleta) operation;

            /** Identidad del tipo de cambio
             */

            operacionBoleta.setIdDoc(getIdDocBoleta());
            /** Quien envia la factura
             */
            operacionBoleta.setSender(getSender());
            /** Quien recibe la factura
             */
            operacionBoleta.setReceiver(getReceiver(client, salesNote.get("dispatchAddress").getAsJsonObject()));
            /** Totales del doc
             */
            operacionBoleta.setTotals(getTotalsBoleta(salesNote.get("lines").getAsJsonArray(),taxRate));
            /** Lineas de la factura
             */
            operacionBoleta.setDetalles(getDetailsBoleta(salesNote.get("lines").getAsJsonArray(),taxRate));
        }else{

            operation = new OperationCL_DOC();


            OperationCL_DOC doc = (OperationCL_DOC) operation;

            /** Identidad del tipo de cambio
             */

            doc.setIdDoc(getIdDoc(sii_paymentCondition));
            /** Quien recibe la factura
             */
            doc.setReceiver(getReceiver(client, salesNote.get("dispatchAddress").getAsJsonObject()));
            /** Totales del doc
             */
            doc.setTotals(getTotals(salesNote.get("lines").getAsJsonArray(),taxRate));
            /** Lineas de la factura
             */
            doc.setDetalles(getDetails(salesNote.get("lines").getAsJsonArray()));
            /** Quien envia la factura
             */
            doc.setSender(getSender());
            /** Datos de órden de compra
             */
            if (salesNote.has("purchase_order") && salesNote.get("purchase_order") != null &&
                    salesNote.get("purchase_order").getAsString().compareTo("")!= 0
                    ) {

                // A reference is added only when purchase_order is a non-empty string, and
                // po_expiration_date must then be present too.
                ReferenciaCL_DOC[] references = getReferences("801", salesNote.get("purchase_order").getAsString(), salesNote.get("po_expiration_date").getAsString());
                doc.setReferencias(references);

            }

        }

        /** Crea un task y lo corre
         */
        final DocumentGeneratorThread generatorThread = new DocumentGeneratorThread(this, operation);

        // Handler() binds to the calling thread's Looper, so generateInvoice has to be called on a
        // thread that has one, such as the main thread.
        generatorThread.execute();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 60000 ms, a generation that is still running is cancelled with
                // interruption; a task that has finished or not yet started is left as it is.
                if( generatorThread.getStatus() == AsyncTask.Status.RUNNING) {
                    generatorThread.cancel(true);
                }
            }
        }, 60000);

    }

    @Override
    public void onDocumentGenerated(JsonObject jo) {
        invoker.onDocumentGenerated(jo);
    }

    private IdDocCL_DOC getIdDoc(JsonObject payment_condition){

        IdDocCL_DOC idDoc = new IdDocCL_DOC();

        // Without a payment condition the document is marked as credit and gets no cancellation
        // date.
        if (payment_condition == null) {
            idDoc.setFmaPago(EPaymentMethod.Credit);
            return idDoc;
        }

        // Sets a fixed cancellation date; a parse error is swallowed and leaves the date unset.
        try {
            /** Fecha de cancelación fija
             */
            idDoc.setFchCancel(new SimpleDateFormat("yyyy/MM/dd").parse("2050/12/31"));
        }catch (Exception e){}


        /** Forma de pago
         */
        Integer sii_payment_condition_id = null;
        if (payment_condition.has("sii_payment_condition_id")) {
            sii_payment_condition_id = payment_condition.get("sii_payment_condition_id").getAsInt();
        }

        // Condition id 1 maps to cash, and any other id, or a missing one, maps to credit.
        if (sii_payment_condition_id == null) {
            idDoc.setFmaPago(EPaymentMethod.Credit);
        }else{
            if (1 == sii_payment_condition_id) {
                idDoc.setFmaPago(EPaymentMethod.Cash);
            }else if(2 == sii_payment_condition_id){
                idDoc.setFmaPago(EPaymentMethod.Credit);
            }else{
                idDoc.setFmaPago(EPaymentMethod.Credit);
            }
        }

        return idDoc;
    }

    private IdDocCL_Boleta getIdDocBoleta(){

        IdDocCL_Boleta idDoc = new IdDocCL_Boleta();

        return idDoc;
    }

    private ReceiverCL_DOC getReceiver(JsonObject co_client, JsonObject shipping_address){

        ReceiverCL_DOC receiver = new ReceiverCL_DOC();

        // Optional fields default to "" so that the receiver gets an empty string rather than null
        // when a key is absent.
        String activity = "";

        if (co_client.has("activity")) {
            activity = co_client.get("activity").getAsString();
        }

        /** Giro del Comercio
         */
        receiver.setGiroRecep(activity);
        /** Rut del Comercio, sin puntos y con 'K' mayúscula
         */
        receiver.setRUTRecep(formatRut(co_client.get("rut").getAsString()));
        /** Razón social, o el nombre si no hay
         */

        if (co_client.has("legal_name") && co_client.get("legal_name").getAsString().compareTo("") != 0) {
            // legal_name is used when it is present and non-empty; otherwise name is required.
            receiver.setRznSocRecep(co_client.get("legal_name").getAsString());
        }else {
            receiver.setRznSocRecep(co_client.get("name").getAsString());
        }

        /** Correo del comercio
         */
        String email = "";
        if (co_client.has("email")) {
            email = co_client.get("email").getAsString();
        }
        receiver.setCorreoRecep(email);
        /** Dirección de despacho
         */
        receiver.setDirRecep(shipping_address.get("address").getAsString());
        /** Comuna
         */
        String comuna = "";
        if (shipping_address.has("locality")) {
            comuna = shipping_address.get("locality").getAsString();
        }
        receiver.setCmnaRecep(comuna);
        /** Ciudad de recepción
         */
        String city = "";

        if (shipping_address.has("city")) {
            city = shipping_address.get("city").getAsString();
        }

        receiver.setCiudadRecep(city);
        return receiver;
    }

    /**
     * Fills the receipt receiver type the same way as getReceiver, but without activity or email.
     */
    private ReceiverCL_Boleta getReceiverBoleta(JsonObject co_client, JsonObject shipping_address){

        ReceiverCL_Boleta receiver = new ReceiverCL_Boleta();

        /** Rut del Comercio, sin puntos y con 'K' mayúscula
         */

            receiver.setRUTRecep(formatRut(co_client.get("rut").getAsString()));

            if (co_client.has("legal_name") && co_client.get("legal_name").getAsString().compareTo("") != 0) {
                receiver.setRznSocRecep(co_client.get("legal_name").getAsString());
            }else {
                receiver.setRznSocRecep(co_client.get("name").getAsString());
            }

            /** Dirección de despacho
             */
            receiver.setDirRecep(shipping_address.get("address").getAsString());
            /** Comuna
             */
            String comuna = "";

            if (shipping_address.has("locality") )  {
                comuna = shipping_address.get("locality").getAsString();
            }

            receiver.setCmnaRecep(comuna);
            /** Ciudad de recepción
             */
            String city = "";

            if (shipping_address.has("city")) {
                city = shipping_address.get("city").getAsString();
            }
            receiver.setCiudadRecep(city);

        return receiver;
    }

    private SenderCL_DOC getSender(){
        // The vendor code is a fixed value and is not taken from the sales note.
        SenderCL_DOC sender = new SenderCL_DOC();
        /** Codigo del vendedor
         */
        sender.setCdgVendedor("123456");
        return sender;
    }

    /**
     * Sums each line price as net and price times tax_float as tax, then truncates each amount to
     * int separately; e.g. a single price of 99.6 at 0.19 gives IVA 18, MntNeto 99 and MntTotal
     * 118, because the total truncates the float sum 118.524.
     */
    private TotalsCL_DOC getTotals(JsonArray details,float tax_float){

        TotalsCL_DOC totals = new TotalsCL_DOC();

        float mntNeto = 0, iva = 0;

        for (final JsonElement je_detail : details) {
            final JsonObject detail = je_detail.getAsJsonObject();
            mntNeto += detail.get("price").getAsFloat();
            iva += detail.get("price").getAsFloat() * tax_float;
        }

        totals.setTasaIVA(19.0f);
        totals.setIVA((int)iva);
        totals.setMntNeto((int)mntNeto);
        totals.setMntTotal((int) (iva + mntNeto));
        return totals;
    }

    /**
     * Uses the same sums and truncation as getTotals but sets no tax rate field.
     */
    private TotalsCL_Boleta getTotalsBoleta(JsonArray details, float tax_float){

        TotalsCL_Boleta totals = new TotalsCL_Boleta();

        float mntNeto = 0, iva = 0;

        for (final JsonElement je_detail : details) {
            final JsonObject detail = je_detail.getAsJsonObject();
            mntNeto += detail.get("price").getAsFloat();
            iva += detail.get("price").getAsFloat() * tax_float;
        }

        totals.setIVA((int)iva);
        totals.setMntNeto((int)mntNeto);
        totals.setMntTotal((int) (iva + mntNeto));
        return totals;
    }

    /**
     * Lines are numbered from 1 in input order. price holds the line's net amount, so the unit
     * price is price/quantity; e.g. price 300 and quantity 4 give a unit price of 75 and MontoItem
     * 300. A quantity of 0 gives an infinite float unit price rather than an exception.
     */
    private DetailCL_DOC[] getDetails(JsonArray details){

        DetailCL_DOC[] doc_details = new DetailCL_DOC[details.size()];
        int i = 0;
        Date vto = new Date();
        try {
            vto = new SimpleDateFormat("yyyy-mm-dd").parse("2050/12/31");
        }catch (Exception e){}
        for (final JsonElement je_detail : details) {
            final JsonObject detail = je_detail.getAsJsonObject();

            DetailCL_DOC doc_detail = new DetailCL_DOC();
            /** Numero de linea
             */
            doc_detail.setNroLinDet(i + 1);
            /** Código del item
             */
            doc_detail.addCdgItem("INT",detail.get("product_code").getAsString());
            /** Nombre del Item
             */
            doc_detail.setNmbItem(detail.get("product_name").getAsString());
            /** Cantidad del Item
             */
            doc_detail.setQtyItem(detail.get("quantity").getAsFloat());
            /** Precio del item en moneda de la operación
             */
            doc_detail.setPrcItem(detail.get("price").getAsFloat()/detail.get("quantity").getAsFloat());
            /** Monto Neto de la linea, no lleva iva
             */
            doc_detail.setMontoItem((int)detail.get("price").getAsFloat());
            doc_details[i] = doc_detail;
            i++;
        }

        return doc_details;

    }

    /**
     * Receipt lines carry tax-inclusive amounts; e.g. price 300, quantity 4 and tax 0.19 give a
     * line amount of 357 and a unit price of 89.25.
     */
    private DetailCL_Boleta[] getDetailsBoleta(JsonArray details,float tax_float){

        DetailCL_Boleta[] doc_details = new DetailCL_Boleta[details.size()];

        int i = 0;

        for (final JsonElement je_detail : details) {

            final JsonObject detail = je_detail.getAsJsonObject();

            DetailCL_Boleta doc_detail = new DetailCL_Boleta();

            /** Numero de linea
             */
            doc_detail.setNroLinDet(i + 1);

            /** Código del item
             */

            doc_detail.addCdgItem("INT",detail.get("product_code").getAsString());

            /** Nombre del Item
             */

            doc_detail.setNmbItem(detail.get("product_name").getAsString());

            /** Cantidad del Item
             */

            doc_detail.setQtyItem(detail.get("quantity").getAsFloat());

            /** Precio del item con iva
             */

            doc_detail.setPrcItem( (detail.get("price").getAsFloat() * (1f+tax_float)) /detail.get("quantity").getAsFloat());

            /** Monto de la linea, con iva
             */

            doc_detail.setMontoItem((int)(detail.get("price").getAsFloat() * (1f+tax_float) ));

            doc_details[i] = doc_detail;

            i++;
        }

        return doc_details;

    }

    private String formatRut(String rut){
        // Removes the dots and uppercases k, and keeps the hyphen; e.g. "1.234.567-k" becomes
        // "1234567-K".
        return rut.replace(".","").replace("k","K");
    }

    private ReferenciaCL_DOC[] getReferences(String typeRef, String folio, String date){

        ReferenciaCL_DOC[] docs_DOC = new ReferenciaCL_DOC[1];

        docs_DOC[0] = new ReferenciaCL_DOC();

        docs_DOC[0].setNroLinRef(1);
        docs_DOC[0].setTpoDocRef(typeRef);
        docs_DOC[0].setFolioRef(folio);

        try {
            Date vto = new SimpleDateFormat("yyyy/MM/dd").parse(date);
            docs_DOC[0].setFchRef(vto);
        }catch (Exception e){ }

        return docs_DOC;

    }
}

/*
 * Works off the main thread. It asks the Agent to generate a document for the operation, then
 * consolidates that document to get its signature code, and hands a JsonObject to the invoker on
 * the main thread. If either step fails, the work stops there and the object carries only an
 * "error" property. On success, the object carries the folio, the code and whether the document
 * was a receipt. As an AsyncTask, each instance can be executed once.
 */
package cl.quaravel.autoventagosocketagentintegration;

import agent.ConsolidateCommandResult;
import agent.GendocCommandResult;
import agent.clients.AgentJsonSocketClient;
import agent.model.cl.OperationCL;
import agent.model.cl.OperationCL_Boleta;

import android.os.AsyncTask;

import com.google.gson.JsonObject;

/**
 * Genera el documento en el Agente (gendoc), lo consolida para obtener su timbre y avisa al invocador.
 */
public class DocumentGeneratorThread extends AsyncTask<Void, Void, JsonObject> {

    private OnDocumentGeneratedInterface invoker;
    private OperationCL operation;

    public DocumentGeneratorThread(OnDocumentGeneratedInterface invoker, OperationCL operation) {
        this.invoker = invoker;
        this.operation = operation;
    }

    @Override
    protected JsonObject doInBackground(Void... voids) {
        JsonObject jo = new JsonObject();
        /** 39: boleta electrónica, 33: factura electrónica
         */
        boolean receipt = operation instanceof OperationCL_Boleta;

        // The document type is chosen only by the operation's class: an OperationCL_Boleta gets
        // "39", and every other OperationCL gets "33".
        GendocCommandResult gendoc = AgentJsonSocketClient.callGendoc(receipt ? "39" : "33", operation);
        if (!gendoc.isSuccess()) {
            jo.addProperty("error", gendoc.getErrorMessage());
            return jo;
        }

        // Consolidation needs the document id returned by gendoc, which is why the two calls run
        // in this order.
        ConsolidateCommandResult consolidate = AgentJsonSocketClient.callConsolidate(gendoc.getDocId(), "0");
        if (!consolidate.isSuccess()) {
            jo.addProperty("error", consolidate.getErrorMessage());
            return jo;
        }

        // The folio comes from gendoc and the signature code comes from consolidate, so both
        // results must have succeeded before this point.
        jo.addProperty("correlative", gendoc.getFolio());
        jo.addProperty("signatureCode", consolidate.getCode());
        jo.addProperty("receipt", receipt);
        return jo;
    }

    @Override
    protected void onPostExecute(JsonObject jo) {
        // Runs on the main thread and is reached on both failure and success, so the invoker tells
        // them apart by whether "error" is present.
        invoker.onDocumentGenerated(jo);
    }
}

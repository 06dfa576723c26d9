package cl.quaravel.autoventagosocketagentintegration;

import com.google.gson.JsonObject;

public interface OnDocumentGeneratedInterface {

    /**
     * @param jo {"error": mensaje} si falló, o {"correlative": folio, "signatureCode": timbre, "receipt": es boleta}
     */
    void onDocumentGenerated(JsonObject jo);
}

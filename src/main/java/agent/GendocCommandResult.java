/*
 * Typed reply to the gendoc command; callGendoc decodes the Agent's result JSON into it and marks
 * it successful, or copies only the error message.
 */
package agent;

import java.util.UUID;

/**
 * Respuesta del Agent al comando de generación de Guías de Despacho o Boletas.
 */
public class GendocCommandResult extends CommandResult {

    private UUID m_docId;
    /**
     * Decoding converts any JSON number to long; a missing Folio key leaves it at 0.
     */
    private long m_folio;
    private String m_status;

    public GendocCommandResult() {

    }

    public UUID getDocId() {
        return this.m_docId;
    }

    public void setDocId(UUID docId) {
        this.m_docId = docId;
    }

    public long getFolio() {
        return this.m_folio;
    }

    public void setFolio(long folio) {
        this.m_folio = folio;
    }

    public String getStatus() {
        return this.m_status;
    }

    public void setStatus(String status) {
        this.m_status = status;
    }
}

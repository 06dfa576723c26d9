/*
 * Record of one stored photo file, with its local path, a file key and the id of the dispatch
 * invoice it belongs to. It has no DAO session or relation getters, so linking a photo to its
 * invoice means matching dispatchInvoiceId by hand. Jackson ignores unknown properties when
 * reading it.
 */
package cl.quaravel.autoventa.db.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DispatchInvoicePhoto {

    private Long id;
    private String filePath;
    private String fileKey;
    /**
     * Plain id kept as a value; nothing here loads or validates the invoice it refers to.
     */
    private Long dispatchInvoiceId;

    public DispatchInvoicePhoto() {
    }

    public DispatchInvoicePhoto(Long id, String filePath, String fileKey, Long dispatchInvoiceId) {
        this.id = id;
        this.filePath = filePath;
        this.fileKey = fileKey;
        this.dispatchInvoiceId = dispatchInvoiceId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public Long getDispatchInvoiceId() {
        return dispatchInvoiceId;
    }

    public void setDispatchInvoiceId(Long dispatchInvoiceId) {
        this.dispatchInvoiceId = dispatchInvoiceId;
    }

}

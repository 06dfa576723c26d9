/*
 * Records one batch of a request line together with its stock amount, linked to the line through
 * that line's android_id. It has plain accessors and no checks, and ignores unknown JSON
 * properties.
 */
package cl.quaravel.autoventa.db.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RequestLineComposition {

    private Long id;
    /**
     * Refers to the request line by its android_id value, not by an id field.
     */
    private Long request_line_android_id;
    private String batch;
    /**
     * Primitive float, so it reads as 0 rather than null when unset or missing from JSON.
     */
    private float stock;

    public RequestLineComposition() {
    }

    public RequestLineComposition(Long id, Long request_line_android_id, String batch, float stock) {
        this.id = id;
        this.request_line_android_id = request_line_android_id;
        this.batch = batch;
        this.stock = stock;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRequest_line_android_id() {
        return request_line_android_id;
    }

    public void setRequest_line_android_id(Long request_line_android_id) {
        this.request_line_android_id = request_line_android_id;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public float getStock() {
        return stock;
    }

    public void setStock(float stock) {
        this.stock = stock;
    }

}

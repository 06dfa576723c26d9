/*
 * Holds a sales channel's code, name, discount cap, minimum request and returns flag as a plain
 * object that Jackson fills from JSON; it has no greenDAO annotations, so it has no DAO or
 * session.
 */
package cl.quaravel.autoventa.db.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * JSON properties without a matching field are skipped, so payloads with extra fields still parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SalesChannel {

    private Long id;
    private String code;
    private String name;
    /**
     * These boxed Floats stay null when the JSON omits them, so check them before unboxing; the
     * primitive returns flag defaults to false instead.
     */
    private Float max_discount;
    private Float min_request;
    private boolean client_returns_enabled;


    public SalesChannel(Long id, String code, String name, Float max_discount, Float min_request, boolean client_returns_enabled) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.max_discount = max_discount;
        this.min_request = min_request;
        this.client_returns_enabled = client_returns_enabled;
    }

    /**
     * Jackson needs this no-argument constructor to create the object before it calls the setters.
     */
    public SalesChannel(){}

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Float getMax_discount() {
        return max_discount;
    }

    public void setMax_discount(Float max_discount) {
        this.max_discount = max_discount;
    }

    public Float getMin_request() {
        return min_request;
    }

    public void setMin_request(Float min_request) {
        this.min_request = min_request;
    }

    public boolean getClient_returns_enabled() {
        return client_returns_enabled;
    }

    public void setClient_returns_enabled(boolean client_returns_enabled) {
        this.client_returns_enabled = client_returns_enabled;
    }
}

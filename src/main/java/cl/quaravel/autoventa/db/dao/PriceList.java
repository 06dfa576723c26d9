/*
 * A plain price-list record read from JSON and stored through greenDAO, with no session attached
 * to it, plus a static lookup for the list flagged as base.
 */
package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.PriceListDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PriceList {

    private Long id;
    private String name;
    private Boolean base;
    private Boolean prices_include_taxes;

    public PriceList() {
    }

    public PriceList(Long id, String name, Boolean base, Boolean prices_include_taxes) {
        this.id = id;
        this.name = name;
        this.base = base;
        this.prices_include_taxes = prices_include_taxes;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getBase() {
        return base;
    }

    public void setBase(Boolean base) {
        this.base = base;
    }

    public Boolean getPrices_include_taxes() {
        return prices_include_taxes;
    }

    public void setPrices_include_taxes(Boolean prices_include_taxes) {
        this.prices_include_taxes = prices_include_taxes;
    }

    public static PriceList getBase(DaoSession daoSession) {
        // Filters on Base = true and returns the single match through unique(). This gives null
        // when no list is flagged and throws when more than one row is flagged. The session passed
        // in must not be null.
        return daoSession.getPriceListDao().queryBuilder().where(PriceListDao.Properties.Base.eq(true)).unique();
    }

}

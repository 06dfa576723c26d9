/*
 * Stores one of a client's dispatch addresses: its text, its coordinates, and flags for main,
 * user-created, uploading, excluded and legal. It also carries the average request, the last visit
 * and request dates, a route, a comment and an optional price list. A DaoSession attached through
 * __setDaoSession lets it load the price list lazily, look up its client, and delete, update or
 * refresh itself. Helpers format the address, the address with its route, and the server dates as
 * day/month/year. The nested LastRequest and LastVisit objects are public fields with a single
 * value each.
 */
package cl.quaravel.autoventa.db.dao;

import android.location.Location;

import cl.quaravel.autoventa.db.ClientDao;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.DispatchAddressDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Direcciones de despacho del cliente.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DispatchAddress {

    private Long id;
    private String name;
    private String address;
    private String locality ;

    private String city;
    private Long client_id;
    private Boolean main;
    private Double latitude;
    private Double longitude;

    //si fue creada por el usuario y hay que subirla
    private Boolean createdByUser;

    // indica si esta siendo subida
    private boolean uploading;

    // promedio de lo que se pide desde esta dirección
    private Double average_request;

    //fecha de la última visita (si existe)
    private String last_visit_date;
    //fecha del último pedido (si existe)
    private String last_request_date;

    private Long price_list_id;

    private String dispatch_comment;

    private String route;

    /**
     * The first two constructors default this to false. The full constructor stores whatever it is
     * given, null included.
     */
    private Boolean exclude_from_dispatches;

    private Boolean legal ;


    /** Used to resolve relations */
    private transient DaoSession daoSession;


    private transient List<Request> requests;


    /**
     * The cached price list, valid only while priceList__resolvedKey equals price_list_id.
     */
    private PriceList priceList;


    /** Used for active entity operations. */
    private transient DispatchAddressDao myDao;


    /**
     * Gives createdByUser and exclude_from_dispatches non-null starting values.
     */
    public DispatchAddress() {
        this.createdByUser = false;
        this.exclude_from_dispatches = false;
    }

    public DispatchAddress(Long id) {
        this.createdByUser = false;
        this.exclude_from_dispatches = false;
        this.id = id;
    }

    public DispatchAddress(Long id, String name, String address, String locality, String city, Long client_id, Boolean main, Double latitude, Double longitude, Boolean createdByUser, boolean uploading, Double average_request, String last_visit_date, String last_request_date, Long price_list_id, String dispatch_comment, String route, Boolean exclude_from_dispatches, Boolean legal) {
        // This is overwritten by the argument a few lines below, so a null argument leaves
        // createdByUser null.
        this.createdByUser = false;
        this.id = id;
        this.name = name;
        this.address = address;
        this.locality = locality;
        this.city = city;
        this.client_id = client_id;
        this.main = main;
        this.latitude = latitude;
        this.longitude = longitude;
        this.createdByUser = createdByUser;
        this.uploading = uploading;
        this.average_request = average_request;
        this.last_visit_date = last_visit_date;
        this.last_request_date = last_request_date;
        this.price_list_id = price_list_id;
        this.dispatch_comment = dispatch_comment;
        this.route = route;
        this.exclude_from_dispatches = exclude_from_dispatches;
        this.legal = legal;
    }

    /**
     * Returns null unless both coordinates are set. Otherwise it builds a Location with an empty
     * provider name that carries only latitude and longitude.
     */
    public Location getLocation() {

        if (latitude == null || longitude == null)
            return null;

        Location location = new Location("");

        location.setLatitude(latitude);
        location.setLongitude(longitude);

        return location;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Long getClient_id() {
        return client_id;
    }

    public void setClient_id(Long client_id) {
        this.client_id = client_id;
    }

    public Boolean getMain() {
        return main;
    }

    public void setMain(Boolean main) {
        this.main = main;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is only set by __setDaoSession, so a detached address throws here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Same text as toString.
     */
    public String getDisplayAddress() {
        return toString();
    }

    @Override
    public String toString() {
        // A null locality or city prints as empty text, but a null address prints as "null". For
        // example, address "A", null locality and city "C" give "A, . C".
        return String.format("%s, %s. %s",
                getAddress(),
                getLocality() == null ? "" : getLocality(),
                getCity() != null ? getCity() : "");
    }

    /**
     * Like toString, but ends with the route in parentheses. For example, route "7" gives "A, B.
     * C. (Ruta: 7)". Without a route, the text ends in ". ".
     */
    public String getFullAddress() {
        String routeDisplay = null;
        if (route != null)
            routeDisplay = String.format("(Ruta: %s)", route);
        return String.format("%s, %s. %s. %s",
                getAddress(),
                getLocality() == null ? "" : getLocality(),
                getCity() == null ? "" : getCity(),
                routeDisplay == null ? "" : routeDisplay);
    }

    public Client getClient() {
        // Queries the client table by client_id and returns the single match or null. This
        // dereferences daoSession without a check, so a detached address throws
        // NullPointerException here, not DaoException.
        return daoSession.getClientDao().queryBuilder().where(ClientDao.Properties.Id.eq(client_id)).unique();
    }


    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Null detaches: getPriceList and getClient then fail, and so do delete, update and
        // refresh.
        myDao = daoSession != null ? daoSession.getDispatchAddressDao() : null;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Boolean getCreatedByUser() {
        return createdByUser;
    }

    public void setCreatedByUser(Boolean createdByUser) {
        this.createdByUser = createdByUser;
    }

    /**
     * A primitive, so it is false by default and never null.
     */
    public boolean getUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public String getLast_visit_date() {
        return last_visit_date;
    }

    public void setLast_visit_date(String last_visit_date) {
        this.last_visit_date = last_visit_date;
    }

    public String getLast_request_date() {
        return last_request_date;
    }

    public void setLast_request_date(String last_request_date) {
        this.last_request_date = last_request_date;
    }

    public Double getAverage_request() {
        return average_request;
    }

    public void setAverage_request(Double average_request) {
        this.average_request = average_request;
    }

    public Long getPrice_list_id() {
        return price_list_id;
    }

    public void setPrice_list_id(Long price_list_id) {
        this.price_list_id = price_list_id;
    }


    /** To-one relationship, resolved on first access. */
    private transient Long priceList__resolvedKey;

    public PriceList getPriceList() {
        Long __key = this.price_list_id;
        // Reloads when nothing has been cached yet or price_list_id has changed since the last
        // load.
        if (priceList__resolvedKey == null || !priceList__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PriceList priceListNew = daoSession.getPriceListDao().load(__key);
            // The load runs outside the lock. Only the paired write of the list and its key is
            // synchronized, so the two stay consistent.
            synchronized (this) {
                priceList = priceListNew;
                priceList__resolvedKey = __key;
            }
        }
        return priceList;
    }

    public void setPriceList(PriceList priceList) {
        synchronized (this) {
            this.priceList = priceList;
            // Keeps the foreign key in step with the object. A null list clears both.
            price_list_id = priceList == null ? null : priceList.getId();
            priceList__resolvedKey = price_list_id;
        }
    }

    public String getDispatch_comment() {
        return dispatch_comment;
    }

    public void setDispatch_comment(String dispatch_comment) {
        this.dispatch_comment = dispatch_comment;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public Boolean getExclude_from_dispatches() {
        return exclude_from_dispatches;
    }

    public void setExclude_from_dispatches(Boolean exclude_from_dispatches) {
        this.exclude_from_dispatches = exclude_from_dispatches;
    }

    public Boolean getLegal() {
        return legal;
    }

    public void setLegal(Boolean legal) {
        this.legal = legal;
    }

    /**
     * Parses the server date and returns it as dd/MM/yyyy. It returns null when last_visit_date is
     * null or does not match the server pattern, in which case the error is only printed.
     */
    public String getLastVisitDisplay() {

        if (last_visit_date != null ){

            SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

            try {

                Date date = serverFormat.parse(last_visit_date);

                return displayFormat.format(date);

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        return null;

    }

    /**
     * Works like getLastVisitDisplay, applied to last_request_date.
     */
    public String getLastRequestDisplay() {

        if (last_request_date != null ){

            SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

            try {

                Date date = serverFormat.parse(last_request_date);

                return displayFormat.format(date);

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        return null;

    }




    /**
     * An inner, non-static class, so each instance belongs to an enclosing DispatchAddress. It
     * holds one text value.
     */
    public class LastRequest {

        public String created_at ;

    }


    public class LastVisit {

        public String date ;

    }



    /**
     * Public fields, separate from last_visit_date and last_request_date. Nothing shown copies
     * values between them.
     */
    public LastRequest last_request ;

    public LastVisit last_visit ;

}

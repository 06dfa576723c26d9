/*
 * Shows a route's scheduled visits in a RecyclerView, one row per visit, with priority, client,
 * address, last visit and last request details, navigation arrows and action buttons.
 * onBindViewHolder reads the visit at the given position and fills a cached ViewHolder. Taps on
 * the client name, the buttons and the add-location icon are handed to the
 * ScheduleVisitAdapterActions caller, which decides what happens. onSuggestionSelected is the one
 * action handled here: it starts the quantity screen directly through the stored context.
 */
package cl.quaravel.autoventa.view.adapters.salesman.route;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.ScheduledVisits;
import cl.quaravel.autoventa.db.dao.RequestSuggestion;
import cl.quaravel.autoventa.view.activities.request.RequestDefineQuantitiesActivity_;

import java.util.List;

public class ScheduledVisitAdapter extends RecyclerView.Adapter<ScheduledVisitAdapter.ViewHolder> {


    /**
     * Both binding and getItemCount read this list directly, so any change to it needs a
     * RecyclerView notify call before the rows refresh.
     */
    public List<ScheduledVisits> list;
    private Context context;
    /**
     * Receives every row action; the adapter does no navigation of its own for these.
     */
    private ScheduleVisitAdapterActions caller;

    public ScheduledVisitAdapter(List<ScheduledVisits> list, Context context, ScheduleVisitAdapterActions caller) {
        this.list = list;
        this.context = context;
        this.caller = caller;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated with the parent's context and attached later by the RecyclerView,
        // hence attachToRoot is false.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_scheduled_visit_static, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // visit is final so that the anonymous click listeners below capture this row's visit, not
        // the position.
        final ScheduledVisits visit = list.get(position);

        // Holders are recycled, so every visibility here is set on both branches to clear whatever
        // an earlier visit left behind.
        if (visit.getPriority() == null) {
            holder.getPriorityTV().setVisibility(View.GONE);
        } else {
            holder.getPriorityTV().setVisibility(View.VISIBLE);
            holder.getPriorityTV().setText(String.format("%d", visit.getPriority()));
        }

        // The first-row test runs first, so a single-item list shows no arrows at all. With three
        // items, row 0 shows only next, row 2 only previous, and row 1 both.
        if (position == 0) {
            holder.getPreviousVisitIV().setVisibility(View.GONE);
            holder.getNextVisitIV().setVisibility(getItemCount() > 1 ? View.VISIBLE : View.GONE);
        } else if (position == getItemCount() - 1) {
            holder.getPreviousVisitIV().setVisibility(View.VISIBLE);
            holder.getNextVisitIV().setVisibility(View.GONE);
        } else {
            holder.getPreviousVisitIV().setVisibility(View.VISIBLE);
            holder.getNextVisitIV().setVisibility(View.VISIBLE);
        }

        // The dispatch address and its client are dereferenced without checks, so every visit must
        // carry both.
        holder.getClientNameTV().setText(visit.getDispatchAddress().getClient().getName());
        holder.getAddressTv().setText(visit.getDispatchAddress().getDisplayAddress());

        // A done visit gets a gray background, and its action buttons become INVISIBLE, which
        // keeps their space in the row. An open visit is yellow when its latitude is missing and
        // white otherwise.
        if (visit.getDone()) {
            holder.getView().setBackgroundColor(ContextCompat.getColor(this.context, R.color.gray_background));
            holder.getActionButtonsLL().setVisibility(View.INVISIBLE);
        } else {
            if (visit.getDispatchAddress().getLatitude() == null) {
                holder.getView().setBackgroundColor(ContextCompat.getColor(this.context, R.color.yellow_50));
            } else {
                holder.getView().setBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
            }

            holder.getActionButtonsLL().setVisibility(View.VISIBLE);
        }

        // Each last-activity line is shown with a Spanish prefix only when its display text is
        // present; otherwise it is GONE, so the row collapses.
        if (visit.getDispatchAddress().getLastVisitDisplay() != null) {
            holder.getAddressLastVisitTV().setVisibility(View.VISIBLE);
            holder.getAddressLastVisitTV().setText(String.format("Última visita: %s", visit.getDispatchAddress().getLastVisitDisplay()));
        }else{
            holder.getAddressLastVisitTV().setVisibility(View.GONE);
        }

        if (visit.getDispatchAddress().getLastRequestDisplay() != null) {
            holder.getAddressLastRequestTV().setVisibility(View.VISIBLE);
            holder.getAddressLastRequestTV().setText(String.format("Último pedido: %s", visit.getDispatchAddress().getLastRequestDisplay()));
        } else {
            holder.getAddressLastRequestTV().setVisibility(View.GONE);
        }

        // The icon is offered when either coordinate is null, and tapping it asks the caller to
        // set the address location for this visit.
        if (visit.getDispatchAddress().getLatitude() == null || visit.getDispatchAddress().getLongitude() == null) {
            holder.getAddLocationIV().setVisibility(View.VISIBLE);
            holder.getAddLocationIV().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    caller.onAddLocationToAddress(visit);
                }
            });
        } else {
            holder.getAddLocationIV().setVisibility(View.GONE);
        }

        // Tapping the client name opens that client's profile through the caller.
        holder.getClientNameTV().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                caller.onClientProfile(visit);
            }
        });

        holder.getClientNameTV().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                caller.onClientProfile(visit);
            }
        });

        // Both action buttons only forward the visit; creating a request or a visit is left to the
        // caller.
        holder.getNewRequestBT().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                caller.onNewRequest(visit);
            }
        });

        holder.getNewVisitBT().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                caller.onNewVisit(visit);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    /**
     * Looks up every child view once, when the row is created, so binding a recycled row avoids
     * repeated findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView priorityTV;
        private final TextView clientNameTV;
        private final TextView distanceToTV;
        private final TextView addressTV;
        private final TextView addressLastVisitTV;
        private final TextView addressLastRequestTV;
        private final Button newRequestBT;
        private final Button newVisitBT;
        private final LinearLayout scheduledVisitActionsLL;
        private final ImageView previousVisit;
        private final ImageView nextVisit;
        private final ImageView addLocation;

        public ViewHolder(View itemView) {
            super(itemView);

            priorityTV = (TextView) itemView.findViewById(R.id.priority);
            clientNameTV = (TextView) itemView.findViewById(R.id.client_name);
            distanceToTV = (TextView) itemView.findViewById(R.id.distance_to);
            addressTV = (TextView) itemView.findViewById(R.id.address);
            addressLastVisitTV = (TextView) itemView.findViewById(R.id.address_last_visit);
            addressLastRequestTV = (TextView) itemView.findViewById(R.id.address_last_request);
            newRequestBT = (Button) itemView.findViewById(R.id.new_request);
            newVisitBT = (Button) itemView.findViewById(R.id.new_visit);
            scheduledVisitActionsLL = (LinearLayout) itemView.findViewById(R.id.scheduled_visit_actions);
            previousVisit = (ImageView) itemView.findViewById(R.id.previous_visit);
            nextVisit = (ImageView) itemView.findViewById(R.id.next_visit);
            addLocation = (ImageView) itemView.findViewById(R.id.add_location);


        }

        public TextView getPriorityTV() {
            return priorityTV;
        }

        public TextView getDistanceToTV(){
            return  distanceToTV;
        }

        public TextView getClientNameTV() {
            return clientNameTV;
        }

        public TextView getAddressTv() {
            return addressTV;
        }

        public TextView getAddressLastVisitTV() {
            return addressLastVisitTV;
        }

        public TextView getAddressLastRequestTV() {
            return addressLastRequestTV;
        }

        public Button getNewRequestBT() {
            return newRequestBT;
        }

        public Button getNewVisitBT() {
            return newVisitBT;
        }

        /**
         * Returns the row's root view, which binding uses to set the background color of the whole
         * item.
         */
        public View getView() {
            return this.itemView;
        }

        public LinearLayout getActionButtonsLL() {
            return scheduledVisitActionsLL;
        }

        public ImageView getPreviousVisitIV() {
            return previousVisit;
        }

        public ImageView getNextVisitIV() {
            return nextVisit;
        }

        public ImageView getAddLocationIV() { return addLocation; }
    }

    /**
     * Opens the quantity screen for a suggested product and passes the product id and the
     * request's android id as the "productId" and "requestAndroidId" extras. It uses the context
     * given to the constructor, not a row's view.
     */
    public void onSuggestionSelected(RequestSuggestion suggestion) {

        Intent intent = new Intent(this.context, RequestDefineQuantitiesActivity_.class);
        intent.putExtra("productId", suggestion.getProductMeasurementUnit().getProduct_id());
        intent.putExtra("requestAndroidId", suggestion.getRequest().getAndroid_id());
        context.startActivity(intent);
    }
}

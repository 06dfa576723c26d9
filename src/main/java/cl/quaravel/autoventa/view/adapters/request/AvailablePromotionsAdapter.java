/*
 * Fills a list with one row per promotion of the order. Each row's header shows the promotion's
 * id, with " (aplicada)" added when the manager reports all its conditions met, and the
 * promotion's type. Below the header come one inflated condition row per condition, with a check
 * icon shown only when the manager reports that condition met, and one plain text line per reward.
 * The manager is the only source of met state, so a row shows that state as of the moment it was
 * built.
 */
package cl.quaravel.autoventa.view.adapters.request;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.RequestSalesPromotion;
import cl.quaravel.autoventa.db.dao.RequestSalesPromotionCondition;
import cl.quaravel.autoventa.db.dao.RequestSalesPromotionReward;
import cl.quaravel.autoventa.model.promotions.RequestSalesPromotionsManager;

import java.util.ArrayList;

/**
 * Promociones disponibles para el pedido: cada condición con su estado en el pedido y los beneficios.
 */
public class AvailablePromotionsAdapter extends ArrayAdapter<RequestSalesPromotion> {

    /**
     * Queried for every row built, so after the order changes, notifyDataSetChanged is what
     * rebuilds the rows with current met states.
     */
    private final RequestSalesPromotionsManager manager;

    public AvailablePromotionsAdapter(Context context, ArrayList<RequestSalesPromotion> promotions, RequestSalesPromotionsManager manager) {
        super(context, R.layout.request_sales_promotion_availables_li, promotions);
        this.manager = manager;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A fresh row is inflated on each call and convertView is ignored. A recycled row would
        // still hold the condition and reward views an earlier call added to its wrappers, so it
        // would show them twice.
        View row = inflater.inflate(R.layout.request_sales_promotion_availables_li, parent, false);
        RequestSalesPromotion promotion = getItem(position);

        boolean met = manager.arePromotionConditionsMet(promotion);
        ((TextView) row.findViewById(R.id.promotion_name)).setText(String.format("Promoción N°%d%s", promotion.getId(), met ? " (aplicada)" : ""));
        ((TextView) row.findViewById(R.id.promotion_type)).setText(promotion.getType());

        LinearLayout conditionsWrapper = row.findViewById(R.id.conditions_wrapper);
        for (RequestSalesPromotionCondition condition : promotion.getConditions()) {
            View conditionRow = inflater.inflate(R.layout.condition_row, conditionsWrapper, false);
            ((TextView) conditionRow.findViewById(R.id.condition_explanation)).setText(condition.getExplanation());
            ImageView status = conditionRow.findViewById(R.id.condition_status);
            status.setImageResource(R.drawable.ic_check_green_24dp);
            // INVISIBLE rather than GONE keeps the icon's space, so each explanation stays in the
            // same place whether or not its condition is met.
            status.setVisibility(manager.isConditionMet(condition) ? View.VISIBLE : View.INVISIBLE);
            conditionsWrapper.addView(conditionRow);
        }

        LinearLayout rewardsWrapper = row.findViewById(R.id.rewards_wrapper);
        for (RequestSalesPromotionReward reward : promotion.getRewards()) {
            // Rewards get TextViews made in code with the default style, not an inflated layout
            // like the conditions.
            TextView rewardTV = new TextView(getContext());
            rewardTV.setText(reward.getExplanation());
            rewardsWrapper.addView(rewardTV);
        }
        return row;
    }
}

/*
 * Lists sales notes, one row per note, with the client name, dispatch address and correlative,
 * tinted by whether picking is done. Notes are kept in ArrayAdapter's own storage, and each
 * getView call inflates a new row.
 */
package cl.quaravel.autoventa.view.adapters.warehousekeeper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.SalesNote;

import java.util.ArrayList;

public class SalesNoteAdapter extends ArrayAdapter<SalesNote> {

    private final Context context;

    public SalesNoteAdapter(Context cntxt, ArrayList<SalesNote> arrayList) {
        super(cntxt, R.layout.li_sales_note, arrayList);

        this.context = cntxt;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View salesNoteView = inflater.inflate(R.layout.li_sales_note, parent, false);

        TextView salesNoteClientName = (TextView) salesNoteView.findViewById(R.id.sales_note_client_name);
        TextView salesNoteAddress = (TextView) salesNoteView.findViewById(R.id.sales_note_address);
        TextView salesNoteCorrelative = (TextView) salesNoteView.findViewById(R.id.sales_note_correlative);

        SalesNote salesNote = getItem(position);

        // The null check comes before unboxing the Boolean. Only an explicit true gives light
        // green; null and false both fall back to av_bg.
        if(salesNote.getPicking_done() != null && salesNote.getPicking_done()){
            salesNoteView.setBackgroundColor(context.getResources().getColor(R.color.light_green));
        }else{
            salesNoteView.setBackgroundColor(context.getResources().getColor(R.color.av_bg));
        }

        salesNoteClientName.setText(salesNote.getClient_name());
        salesNoteAddress.setText(salesNote.getDispatch_address_address());
        // The correlative is shown after the prefix "Nota de venta N°"; a null value would print
        // as "null".
        salesNoteCorrelative.setText(String.format("Nota de venta N°%s", salesNote.getCorrelative()));

        return salesNoteView;
    }
}

/*
 * A RecyclerView adapter for returning goods from request lines. Each row shows a line's product,
 * price, unit and original quantity, plus a spinner of return types and an edit box for the
 * returned quantity. User input is written straight into the RequestLine objects of the dataset.
 * The spinner listener sets returntype_id and a per-row TextWatcher sets returned_quantity, so the
 * caller reads results from the same list it passed in. Return types are loaded once and shared by
 * all spinners, so a spinner position is always an index into the types list.
 */
package cl.quaravel.autoventa.view.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.db.dao.ReturnType;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

import java.util.List;

public class ReturnRequestLineAdapter extends RecyclerView.Adapter<ReturnRequestLineAdapter.ViewHolder> {
    /**
     * These lines are edited in place by the listeners below.
     */
    private List<RequestLine> mDataset;
    private DaoSession ds;
    private List<ReturnType> types;

    public ReturnRequestLineAdapter(DaoSession ds, List<RequestLine> myDataset) {
        mDataset = myDataset;
        this.ds = ds;
        // All return types are loaded once, and their order fixes the spinner positions used by
        // ReturnTypeListener. Types added later do not appear until a new adapter is built.
        types = this.ds.getReturnTypeDao().loadAll();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ReturnRequestLineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.li_return_request_line, parent, false);

        // Each holder gets its own spinner listener for its whole life. Rebinding only moves the
        // listener to a new position.
        return new ViewHolder(v, new ReturnTypeListener());

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The data and the spinner listener use the holder's binding position, while the text
        // watcher further down uses the position parameter.
        int viewPos = holder.getBindingAdapterPosition();

        // The listener is pointed at the current line before the spinner is set up, so selections
        // write to the line now bound to this recycled holder.
        holder.spinnerListener.updatePosition(viewPos);

        RequestLine line = mDataset.get(viewPos);

        // The price shown is net plus dispatch fee plus VAT plus tax. For example, 1000 + 50 + 190
        // + 0 gives 1240.
        float price = line.getNet_amount() + line.getNet_dispatch_fee() + line.getVat_amount() + line.getTax_amount();

        holder.productNameTV.setText(line.getProduct_name());
        holder.priceCV.setValue(price);
        holder.muTV.setText(line.getMeasurement_unit_name());
        // The original quantity is shown with two decimals in the default locale, so 3.0 shows as
        // "3.00".
        holder.maxQTV.setText(String.format("%.2f", line.getQuantity()));


        // A new spinner adapter is built over the shared types list on each bind.
        ArrayAdapter<ReturnType> adapter = new ArrayAdapter<ReturnType>(holder.itemView.getContext(), android.R.layout.simple_spinner_item, types);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        holder.typeSP.setAdapter(adapter);

        // A stored return type is loaded by id and selected by its index in the shared list.
        // ArrayAdapter.getPosition matches it with equals against that list.
        if (line.getReturntype_id() != null) {

            ReturnType temptype = ds.getReturnTypeDao().load(line.getReturntype_id());
            holder.typeSP.setSelection(adapter.getPosition(temptype));

        }

        // The watcher from the previous bind is kept in the EditText tag. It is removed before
        // setText, so filling in this line's value does not write into the line the holder showed
        // before.
        ReturnedQEditTextListener prevListener = (ReturnedQEditTextListener) holder.mEditText.getTag();

        if (prevListener != null) {
            holder.mEditText.removeTextChangedListener(prevListener);
        }

        // A returned quantity of zero or less shows an empty box rather than "0.0".
        if (Float.compare(line.getReturned_quantity(), 0f) > 0) {

            holder.mEditText.setText(String.valueOf(line.getReturned_quantity()));

        } else {

            holder.mEditText.setText(null);

        }

        // A fresh watcher is tied to this position and stored in the tag so the next bind can
        // remove it.
        ReturnedQEditTextListener listener = new ReturnedQEditTextListener(position);
        holder.mEditText.addTextChangedListener(listener);
        holder.mEditText.setTag(listener);


    }

    /**
     * This overwrites the returned quantity of the line at pos in the shared dataset.
     */
    public void setReturnedQuantity(int pos, Float value) {

        mDataset.get(pos).setReturned_quantity(value);

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public EditText mEditText;
        public TextView productNameTV;
        public CurrencyValueView priceCV;
        public TextView muTV;
        public TextView maxQTV;
        public Spinner typeSP;
        public ReturnTypeListener spinnerListener;


        public ViewHolder(View v, ReturnTypeListener spinnerListener) {

            super(v);

            mEditText = v.findViewById(R.id.quantity_to_return);
            productNameTV = v.findViewById(R.id.product_name);
            priceCV = v.findViewById(R.id.price);
            muTV = v.findViewById(R.id.measurement_unit);
            maxQTV = v.findViewById(R.id.max_quantity);
            typeSP = v.findViewById(R.id.returntype_sp);

            this.spinnerListener = spinnerListener;
            typeSP.setOnItemSelectedListener(this.spinnerListener);

        }

    }

    /**
     * Each listener is reused as its holder is recycled, so it writes to whatever position
     * updatePosition last set.
     */
    private class ReturnTypeListener implements Spinner.OnItemSelectedListener {

        private int viewPosition;

        public void updatePosition(int pos) {

            viewPosition = pos;

        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // The selected spinner index picks the entry in types because the spinner adapter was
            // built from that same list.
            mDataset.get(viewPosition).setReturntype_id(types.get(position).getId());

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Listener que se agrega a cada EditText del listado para guardar la cantidad devuelta en la línea
     */
    private class ReturnedQEditTextListener implements TextWatcher {

        private int position;

        public ReturnedQEditTextListener(int pos) {

            position = pos;

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Empty text stores 0. Text that does not parse as a float, such as ".", also stores
            // 0. "2.5" stores 2.5.
            if (s.toString().compareTo("") == 0) {
                setReturnedQuantity(position, 0f);
            } else {
                try {
                    setReturnedQuantity(position, Float.valueOf(s.toString()));
                } catch (NumberFormatException e) {
                    setReturnedQuantity(position, 0f);
                }
            }
        }
    }
}

/*
 * Shows a request's follow-up comments, one row each with display date and comment text. The list
 * is kept here rather than given to the base class, so getCount and getItem read it directly.
 * Recycled rows are reused.
 */
package cl.quaravel.autoventa.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.RequestFollowUpComment;

import java.util.ArrayList;

public class RequestCommentsAdapter extends ArrayAdapter<RequestFollowUpComment> {

    private final Context context;
    private final ArrayList<RequestFollowUpComment> arrayList;

    public RequestCommentsAdapter(Context context, ArrayList<RequestFollowUpComment> arrayList) {

        super(context, R.layout.li_request_comment);

        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public RequestFollowUpComment getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.li_request_comment, parent, false);
        }

        TextView tvDate = convertView.findViewById(R.id.date);
        TextView tvComment = convertView.findViewById(R.id.comment);

        RequestFollowUpComment comment = getItem(position);

        // Both fields are set on every call so a recycled row never keeps a previous comment's
        // date or text.
        tvDate.setText(comment.getCreated_atDisplay());

        tvComment.setText(comment.getComment());

        return convertView;
    }
}

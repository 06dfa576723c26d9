/*
 * Binds ClientReplacementsFragment's list view and data access object. onCreate injects dao via
 * init_, and onCreateView inflates the replacements layout. onViewCreated fires the notifier so
 * onViewChanged finds the list view and calls initViews, and onDestroyView drops the view
 * references.
 */
package cl.quaravel.autoventa.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClientReplacementsFragment_
    extends ClientReplacementsFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier around init_ makes the registration there target
        // it; the previous notifier is restored afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so dao is set before initViews needs its session.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View>  T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView.
        return((contentView_ == null)?null:((T) contentView_ .findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the layout only if the superclass returned no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.client_replacements_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Cleared so the fragment does not keep a reference to the destroyed list view.
        this.replacementsLV = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.dao = AVDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ClientReplacementsFragment >
    {


        @Override
        public ClientReplacementsFragment build() {
            ClientReplacementsFragment_ fragment_1_ = new ClientReplacementsFragment_();
            fragment_1_.setArguments(args);
            return fragment_1_;
        }

    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.replacementsLV = (ListView) hasViews.internalFindViewById(R.id.client_replacements_list_view);
        // Called only after the list view is bound, since initViews sets its adapter at once.
        initViews();
    }

}

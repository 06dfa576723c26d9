/*
 * Adds view wiring to HomeFragment: it binds the amount title and the requests list, connects the
 * new_request and new_visit buttons to startRequest and reportVisit, and then calls initViews. The
 * notifier is swapped in during onCreate so that init_ registers this fragment, and onViewCreated
 * triggers it, so binding happens each time a view is created. onDestroyView nulls the root and
 * both bound views, so lookups return null until the next view exists.
 */
package cl.quaravel.autoventa.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cl.quaravel.autoventa.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeFragment_ extends HomeFragment implements HasViews, OnViewChangedListener {
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HomeFragment_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        // The swap is undone right after the parent's onCreate, so only this fragment's
        // registration goes to its notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return this.contentView_ == null?null:this.contentView_.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates content_home only when the parent's onCreateView produced no view.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if(this.contentView_ == null) {
            this.contentView_ = inflater.inflate(R.layout.content_home, container, false);
        }

        return this.contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        this.requestListAmountTitleTV = null;
        this.requestsLV = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HomeFragment_.FragmentBuilder_ builder() {
        return new HomeFragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        this.requestListAmountTitleTV = (TextView)hasViews.internalFindViewById(R.id.request_list_amount_title);
        this.requestsLV = (ListView)hasViews.internalFindViewById(R.id.requests_list_view);
        // Both buttons stay local, because each is used only to attach its click listener.
        View view_new_request = hasViews.internalFindViewById(R.id.new_request);
        View view_new_visit = hasViews.internalFindViewById(R.id.new_visit);
        // A layout without this button leaves it null, and it simply gets no listener.
        if(view_new_request != null) {
            view_new_request.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    HomeFragment_.this.startRequest();
                }
            });
        }

        if(view_new_visit != null) {
            view_new_visit.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    HomeFragment_.this.reportVisit();
                }
            });
        }

        // Called after the fields and listeners are set, so initViews can use requestsLV and the
        // title view.
        this.initViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<HomeFragment_.FragmentBuilder_, HomeFragment> {
        public FragmentBuilder_() {
        }

        public HomeFragment build() {
            // Hands the builder's arguments to a new instance of this subclass.
            HomeFragment_ fragment_ = new HomeFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}

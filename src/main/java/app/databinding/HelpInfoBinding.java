/*
 * Holds the views of a help information screen: a scroll view, two recycler views, a search view,
 * a frame container and title and body text views. It also carries a bindable help info
 * observable. The constructor only stores the views it is given, so filling the lists and texts is
 * left to whoever holds the binding or to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.lib.updatecaringdetails.view.helpinfo.HelpInfoViewObservable;

public abstract class HelpInfoBinding extends ViewDataBinding {

    @NonNull
    public final ScrollView scrollView;
    /**
     * listView and topicsView are distinct RecyclerView instances, so each one needs its own
     * adapter and layout manager.
     */
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final RecyclerView topicsView;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;
    /**
     * There is no setter here, so the observable is assigned directly or by a subclass.
     */
    @Bindable
    public HelpInfoViewObservable mViewObservable;

    public HelpInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull ScrollView scrollView, @NonNull RecyclerView listView,
        @NonNull RecyclerView topicsView, @NonNull SearchView searchView,
        @NonNull FrameLayout container, @NonNull TextView titleText, @NonNull TextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.listView = listView;
        this.topicsView = topicsView;
        this.searchView = searchView;
        this.container = container;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
}

/*
 * Abstract binding base for a remote search layout. It stores the included header and footer
 * sub-bindings, the container, the RecyclerView for results and the emptyText view. It also
 * exposes two bindable variables, the search text and an AbstractRemoteSearchViewObservable, for a
 * concrete subclass to bind against.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.lib.updatecaringdetails.view.briletix.AbstractRemoteSearchViewObservable;

public abstract class RemoteSearchBindingBase extends ViewDataBinding {
    @NonNull
    public final ButtonBaseBinding headerSection;
    @NonNull
    public final InputFieldBinding3 footerSection;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final TextView emptyText;
    /**
     * Both bindable fields start null until a subclass setter writes them, and they are read when
     * bindings run.
     */
    @Bindable
    public String mSearchText;
    @Bindable
    public AbstractRemoteSearchViewObservable mRemoteSearch;

    /**
     * The sub-bindings and views arrive already resolved; this constructor only stores them after
     * ViewDataBinding records the component, root and field count.
     */
    public RemoteSearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonBaseBinding headerSection, InputFieldBinding3 footerSection,
        LinearLayout containerLayout, RecyclerView resultsList, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.containerLayout = containerLayout;
        this.resultsList = resultsList;
        this.emptyText = emptyText;
    }
}

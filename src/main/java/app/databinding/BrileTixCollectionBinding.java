/*
 * Abstract data-binding base for a list screen: a nested card header, a label, a RecyclerView and
 * a nested text-input footer. It holds the view observable and a separate title string as bindable
 * variables, and the view references its subclass supplies as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.addressaccommodationcontact.views.address.addeditaddress.rapidaddresscollection.BrileTixCollectionViewObservable;

/**
 * Base class for view observable databinding.
 */
public abstract class BrileTixCollectionBinding extends ViewDataBinding {

    @Bindable
    public BrileTixCollectionViewObservable viewObservable;
    /**
     * Title is a separate bindable variable, so it can be set without going through the view
     * observable.
     */
    @Bindable
    public String title;

    public final CardBinding4 header;

    public final TextView label;

    public final RecyclerView list;

    public final TextInputFieldBinding footer;

    /**
     * Keeps the four child views passed in by the subclass after handing the shared arguments to
     * ViewDataBinding.
     */
    public BrileTixCollectionBinding(Object bindingComponent, View root, int localFieldCount,
        CardBinding4 header, TextView label, RecyclerView list, TextInputFieldBinding footer) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.label = label;
        this.list = list;
        this.footer = footer;
    }
}

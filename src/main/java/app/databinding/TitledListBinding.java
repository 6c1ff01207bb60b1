/*
 * Base binding for a list with a title, holding an icon, a RecyclerView and a header TextView,
 * plus a bindable filter string; subclasses pass in the views found in the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TitledListBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final RecyclerView listView;

    public final TextView headerText;

    @Bindable
    public String filter;

    public TitledListBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, RecyclerView listView, TextView headerText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.listView = listView;
        this.headerText = headerText;
    }
}

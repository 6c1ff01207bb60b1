/*
 * Abstract binding base that keeps a divider view, a title TextView and a LinearLayout container,
 * all passed in by the subclass constructor. It declares three bindable values: an Integer, a
 * PublishSubject and a SelectableItem.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.selection.SelectableItem;
import io.reactivex.rxjava3.subjects.PublishSubject;

public abstract class AddressItemBindingBase extends ViewDataBinding {
    public final View dividerView;
    public final TextView titleView;
    public final LinearLayout listContainer;

    public AddressItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            View dividerView, TextView titleView, LinearLayout listContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.listContainer = listContainer;
    }

    @Bindable
    public Integer integerValue;

    /**
     * Declared with the raw PublishSubject type, so nothing here checks the type of the items it
     * emits.
     */
    @Bindable
    public PublishSubject subject;

    @Bindable
    public SelectableItem observable;


}

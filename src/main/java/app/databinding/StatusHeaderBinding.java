/*
 * Abstract binding for a status header layout that holds an overlay view and primary and secondary
 * text views. It also carries three bindable values: a click PublishSubject, a count and a
 * SelectableItem. It declares no setters for them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.selection.SelectableItem;

import io.reactivex.rxjava3.subjects.PublishSubject;

public abstract class StatusHeaderBinding extends ViewDataBinding {
    public final View overlay;

    public final TextView primaryText;

    public final TextView secondaryText;

    @Bindable
    public PublishSubject mClickSubject;

    @Bindable
    public Integer mCount;

    @Bindable
    public SelectableItem mStatusObservable;

    public StatusHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View overlay, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlay = overlay;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}

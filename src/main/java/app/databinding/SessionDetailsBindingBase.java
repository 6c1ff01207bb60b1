/*
 * Abstract data-binding holder for a session details layout. A SessionDetailsViewObservable is the
 * bound variable, and a subclass resolves title, subtitle and value text views that are stored as
 * final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.sellanor.addchild.sessiondetails.SessionDetailsViewObservable;

public abstract class SessionDetailsBindingBase extends ViewDataBinding {

    @Bindable
    public SessionDetailsViewObservable viewObservable;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView valueView;

    /**
     * All three views share the TextView type, so the argument order title, subtitle, value is the
     * only thing that tells them apart.
     */
    public SessionDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }
}

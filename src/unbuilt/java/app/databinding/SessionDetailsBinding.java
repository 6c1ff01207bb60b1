/*
 * Declares the base binding for a session-details screen. It holds a progress bar, a RecyclerView
 * and a bindable SessionDetailsViewObservable, and leaves the observable's setter to concrete
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.sessiondetails.SessionDetailsViewObservable;

public abstract class SessionDetailsBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    @Bindable
    public SessionDetailsViewObservable viewObservable;

    public SessionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewObservable(SessionDetailsViewObservable viewObservable);
}

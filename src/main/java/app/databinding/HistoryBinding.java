/*
 * Abstract data-binding base exposing two linear-layout panels and an optional bindable observable
 * that a concrete subclass binds into them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.viewobservables.HistoryViewObservable;

public abstract class HistoryBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    /**
     * Marked nullable, so binding code must cope with no observable having been set.
     */
    @Nullable
    @Bindable
    public HistoryViewObservable historyViewObservable;

    /**
     * Stores the two panels once; they are final and never replaced.
     */
    public HistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout leftPanel, LinearLayout rightPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

}

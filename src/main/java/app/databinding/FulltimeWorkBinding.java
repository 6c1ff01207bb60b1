/*
 * Abstract data-binding base for a scrolling screen with a nested button-bar binding. Its single
 * bindable variable is a FulltimeWorkViewObservable.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.fulltimework.FulltimeWorkViewObservable;

public abstract class FulltimeWorkBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView scrollView;
    /**
     * buttonBar is the binding of an included layout, not a plain view, so the bar's views and
     * variables are reached through it.
     */
    @NonNull
    public final ButtonBarBinding buttonBar;
    @Bindable
    public FulltimeWorkViewObservable mFulltimeWork;

    public FulltimeWorkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ScrollView scrollView, ButtonBarBinding buttonBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.buttonBar = buttonBar;
    }
}

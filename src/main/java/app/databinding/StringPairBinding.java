/*
 * Abstract data-binding base that pairs two text views with two bindable String variables, for a
 * subclass to show in the two labels.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StringPairBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    /**
     * Plain String fields rather than observables, so a new value reaches the view only through a
     * rebind.
     */
    @Bindable
    public String mFirstText;
    @Bindable
    public String mSecondText;

    public StringPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstLabel, TextView secondLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}

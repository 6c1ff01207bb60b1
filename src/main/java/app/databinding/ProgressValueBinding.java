/*
 * Abstract binding base holding a ProgressBar and a bindable Integer progress value. Subclasses
 * must supply setProgressValue.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressValueBinding extends ViewDataBinding {

    @Bindable
    public Integer progressValue;

    public final ProgressBar progressBar;

    public ProgressValueBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
    }

    public abstract void setProgressValue(Integer progressValue);
}

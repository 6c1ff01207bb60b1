/*
 * Holds the views of the next-steps layout (a root LinearLayout and a title TextView) and the
 * bound NextStepsViewModel. The constructor passes the binding component, root and local field
 * count to ViewDataBinding and keeps both view references, which cannot change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.childschoolingdetails.viewmodels.NextStepsViewModel;

public abstract class NextStepsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @Bindable
    public NextStepsViewModel nextStepsViewModel;

    public NextStepsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}

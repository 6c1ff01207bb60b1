/*
 * Holds the views of the start-claim layout (a primary and a secondary Button, a content
 * FrameLayout and a title TextView) together with the bound StartClaimViewObservable. The
 * constructor hands the binding component, root and local field count to ViewDataBinding and
 * stores each view once, so these final references stay fixed. The observable field is assigned
 * separately from the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.sellanor.addchild.startclaim.StartClaimViewObservable;

public abstract class StartClaimBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView titleText;
    @Bindable
    public StartClaimViewObservable startClaimObservable;

    public StartClaimBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button primaryButton
        , Button secondaryButton
        , FrameLayout contentFrame
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
    }
}

/*
 * Abstract data binding that exposes a status TextView and an action Button and declares a
 * bindable AdvancePresentationModel. The constructor forwards the base arguments to
 * ViewDataBinding and keeps both view references.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.AdvancePresentationModel;

public abstract class AdvanceBinding6 extends ViewDataBinding {
    public final TextView statusText;

    public final Button actionButton;

    @Bindable
    public AdvancePresentationModel mAdvanceModel;

    public AdvanceBinding6(Object _bindingComponent, View _root, int _localFieldCount,
        TextView statusText, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
        this.actionButton = actionButton;
    }

}

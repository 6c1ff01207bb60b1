/*
 * Abstract data binding whose only bindable variable is an ActivityPresentationModel; a concrete
 * subclass supplies the binding logic and the constructor only forwards its arguments.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.ActivityPresentationModel;

public abstract class ActivityPresentationBinding3 extends ViewDataBinding {
    @Bindable
    public ActivityPresentationModel mActivityModel;

    public ActivityPresentationBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

/*
 * Abstract binding with a single bindable RequirementsNotMetViewObservable. Subclasses implement
 * setViewObservable, and getViewObservable returns whatever the field currently holds, which is
 * null until a value is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.requirementsnotmet.RequirementsNotMetViewObservable;

  public abstract class RequirementsNotMetBinding extends ViewDataBinding {

    @Bindable
    public RequirementsNotMetViewObservable mViewObservable;

    public RequirementsNotMetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewObservable(RequirementsNotMetViewObservable ViewObservable);

    /**
     * Reads the field directly, with no rebind and no null check.
     */
    public RequirementsNotMetViewObservable getViewObservable() {
        return mViewObservable;
    }
}

/*
 * Declares one bindable observable for a next and cancel layout. setObservable is left abstract,
 * so each concrete binding decides how assigning it, or assigning null, affects its views. The
 * constructor stores no views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractNextCancelViewObservable;

public abstract class NextCancelAbstractBinding extends ViewDataBinding {

    @Bindable
    public AbstractNextCancelViewObservable mObservable;

    public NextCancelAbstractBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setObservable(@Nullable AbstractNextCancelViewObservable Observable);
}

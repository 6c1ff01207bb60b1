/*
 * Abstract binding base with no view references, only a bindable ScanCodeViewObservable field;
 * setScanCode is declared for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.ScanCodeViewObservable;

public abstract class ScanCodeBinding extends ViewDataBinding {

    @Bindable
    public ScanCodeViewObservable mScanCode;

    public ScanCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setScanCode(ScanCodeViewObservable ScanCode);
}

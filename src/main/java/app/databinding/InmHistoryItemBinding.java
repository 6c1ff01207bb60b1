/*
 * Exposes a single bindable presentation model for a history item layout; the constructor passes
 * its arguments to ViewDataBinding and stores no views of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inm.presentationmodel.INMHistoryItemPresentationModel;

public abstract class InmHistoryItemBinding extends ViewDataBinding {

    @Bindable
    public INMHistoryItemPresentationModel mPresentationModel;

    public InmHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

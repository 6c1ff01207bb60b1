/*
 * Abstract data-binding base that holds a MaterialCardView and an IndexOptionsListView and exposes
 * one OtherDocumentViewObservable variable for a concrete subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.OtherDocumentViewObservable;

import com.google.android.material.card.MaterialCardView;

public abstract class OtherDocumentBinding extends ViewDataBinding {

    @NonNull
    public final IndexOptionsListView indexOptions;

    @NonNull
    public final MaterialCardView card;

    @Bindable
    public OtherDocumentViewObservable viewObservable;

    /**
     * Views arrive options list first and card second; both are stored as given, and the base
     * constructor receives only the component, the root and the observed-slot count.
     */
    public OtherDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount, IndexOptionsListView indexOptions, MaterialCardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indexOptions = indexOptions;
        this.card = card;
    }

}

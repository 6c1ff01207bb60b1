/*
 * Abstract data-binding base that pairs an AdvanceTypePresentationModel variable with one text
 * view, typeText, which is supplied at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceTypePresentationModel;

public abstract class AdvanceTypeBinding extends ViewDataBinding {

    @Bindable
    public AdvanceTypePresentationModel mPresentationModel;

    @NonNull
    public final TextView typeText;

    /**
     * Hands the component, root and observed-field count to ViewDataBinding, then keeps the text
     * view reference as a final field.
     */
    public AdvanceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView typeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeText = typeText;
    }

}

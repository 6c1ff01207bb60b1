/*
 * Abstract data binding for a form with two Material text inputs, their TextInputLayout containers
 * and three TextView labels, plus a bindable CircumstanceDetailsViewModel variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.activitytest.viewmodels.CircumstanceDetailsViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CircumstanceDetailsBinding extends ViewDataBinding {

    public final TextInputEditText firstInput;

    public final TextInputEditText secondInput;

    /**
     * The TextInputLayout containers are kept as separate references from the edit fields. Hint
     * and error state set on a layout is therefore reached through these two fields, not through
     * firstInput or secondInput.
     */
    public final TextInputLayout firstLayout;

    public final TextInputLayout secondLayout;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    /**
     * Bindable field with no setter in this class, so writing it directly triggers nothing here.
     */
    @Bindable
    public CircumstanceDetailsViewModel viewModel;

    public CircumstanceDetailsBinding(Object parent, View root, int layoutId,
                                         TextInputEditText firstInput, TextInputEditText secondInput,
                                         TextInputLayout firstLayout, TextInputLayout secondLayout,
                                         TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
        // The root goes to the superclass before the seven final view references are stored.
        super(parent, root, layoutId);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
}

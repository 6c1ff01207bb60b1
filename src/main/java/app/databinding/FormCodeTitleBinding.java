/*
 * Base type for the form code title dialog binding, keeping the views of the dialog's layout and
 * the bindable dialog object its expressions read. A subclass resolves each view from the inflated
 * layout and passes it to the constructor here.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.LinearRadioGroup;
import au.gov.welsarix.elvinor.uploaddocuments.FormCodeTitleDialog;

public abstract class FormCodeTitleBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final LinearRadioGroup radioGroup;

    public final ScrollView scrollView;

    public final TextView headingText;

    public final TextView bodyText;

    @Bindable
    public FormCodeTitleDialog dialog;

    /**
     * The views are stored as final fields, so each binding instance stays tied to the single
     * layout it was built from, while the dialog variable can be replaced later.
     */
    public FormCodeTitleBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, LinearRadioGroup radioGroup, ScrollView scrollView, TextView headingText, TextView bodyText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.radioGroup = radioGroup;
        this.scrollView = scrollView;
        this.headingText = headingText;
        this.bodyText = bodyText;
    }
}

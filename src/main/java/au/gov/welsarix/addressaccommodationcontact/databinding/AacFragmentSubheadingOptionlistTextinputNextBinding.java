package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable;
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable;
import au.gov.welsarix.addressaccommodationcontact.viewobservable.SubHeadingViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.resources.BindingIds;

/**
 * Binding of layout/aac_fragment_subheading_optionlist_textinput_next (variable "viewObservable",
 * the phone screens' sub heading observable): the sub heading (binding_1), the option list's
 * question (binding_2) and options (binding_3), the text field's label (binding_4), text and input
 * type (binding_5; the text is written only when the flow's value differs from what is shown) and
 * error (binding_6), and the Next button (binding_7). Also of the option list and text field
 * screens without a sub heading (their first text field).
 */
public class AacFragmentSubheadingOptionlistTextinputNextBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView subHeading;
    public final TextView optionsLabel;
    public final IndexOptionsListView options;
    public final TextView label;
    public final EditText input;
    public final TextView error;
    public final Button next;
    @Nullable
    private AbstractAacViewObservable mViewObservable;
    private boolean mDirty;

    public AacFragmentSubheadingOptionlistTextinputNextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AacFragmentSubheadingOptionlistTextinputNextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.subHeading = (TextView) bindings[1];
        this.optionsLabel = (TextView) bindings[2];
        this.options = (IndexOptionsListView) bindings[3];
        this.label = (TextView) bindings[4];
        this.input = (EditText) bindings[5];
        this.error = (TextView) bindings[6];
        this.next = (Button) bindings[7];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewObservable(@Nullable AbstractAacViewObservable viewObservable) {
        mViewObservable = viewObservable;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BindingIds.viewObservable) {
            setViewObservable((AbstractAacViewObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        AbstractAacViewObservable observable = mViewObservable;
        DhsLabelObservable heading = observable instanceof SubHeadingViewObservable ? ((SubHeadingViewObservable) observable).getSubHeading() : null;
        updateRegistration(0, heading);
        SelectionListModel list = observable != null ? observable.getIndexOptions() : null;
        updateRegistration(1, list);
        TextFieldModel field = observable instanceof SubHeadingViewObservable ? ((SubHeadingViewObservable) observable).getTextField()
                : observable instanceof AbstractTextFieldViewObservable ? ((AbstractTextFieldViewObservable) observable).getPrimaryTextField() : null;
        updateRegistration(2, field);
        ButtonModel nextButton = observable != null ? observable.getNextButton() : null;
        updateRegistration(3, nextButton);

        subHeading.setText(heading != null ? heading.getLabel() : null);
        subHeading.setVisibility(heading != null ? heading.getVisibility() : View.GONE);
        optionsLabel.setText(list != null ? list.getLabel() : null);
        options.setChangeListener(list);
        if (list != null) {
            options.setValues(list.getOptionItems());
        }
        label.setText(field != null ? field.getLabel() : null);
        if (field != null && input.getInputType() != field.getInputType()) {
            input.setInputType(field.getInputType());
        }
        String value = field != null ? field.getValue() : null;
        if (value != null && !value.equals(input.getText().toString())) {
            input.setText(value);
        }
        error.setText(field != null ? field.getError() : "");
        error.setVisibility(field != null && field.isErrorVisible() ? View.VISIBLE : View.GONE);
        AacBindings.bindButton(next, nextButton);
    }
}

package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.text.method.LinkMovementMethod;
import au.gov.welsarix.addressaccommodationcontact.views.noteligible.NotEligibleViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;

/**
 * Binding of layout/aac_fragment_not_eligible (not eligible; variable "variable"): the instructions
 * (binding_1), the reason (binding_2), whom to contact (binding_3) and Close (binding_4); the screen
 * fills the future cards.
 */
public class AacFragmentNotEligibleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView[] texts = new TextView[3];
    public final Button close;
    @Nullable
    private NotEligibleViewObservable mVariable;
    private boolean mDirty;

    public AacFragmentNotEligibleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AacFragmentNotEligibleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        for (int text = 0; text < 3; text++) {
            this.texts[text] = (TextView) bindings[1 + text];
            this.texts[text].setMovementMethod(LinkMovementMethod.getInstance());
        }
        this.close = (Button) bindings[4];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setVariable(@Nullable NotEligibleViewObservable variable) {
        mVariable = variable;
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
        if (variableId == app.common.core.resources.BindingIds.variable) {
            setVariable((NotEligibleViewObservable) variable);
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
        NotEligibleViewObservable observable = mVariable;
        DhsMarkDownTextViewObservable[] markDowns = observable == null ? new DhsMarkDownTextViewObservable[3] : new DhsMarkDownTextViewObservable[] {
                observable.getInstructionalTextObservable(), observable.getReasonTextObservable(), observable.getContactUsTextObservable()};
        for (int text = 0; text < 3; text++) {
            updateRegistration(text, markDowns[text]);
            texts[text].setText(markDowns[text] != null ? markDowns[text].getText() : null);
            texts[text].setVisibility(markDowns[text] != null ? markDowns[text].getTextVisibility() : View.GONE);
        }
        ButtonModel closeButton = observable != null ? observable.getCloseButtonObservable() : null;
        updateRegistration(3, closeButton);
        AacBindings.bindButton(close, closeButton);
    }
}

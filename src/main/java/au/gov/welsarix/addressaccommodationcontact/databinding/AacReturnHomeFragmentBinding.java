package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.views.returnhome.ReturnHomeViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;
import shared.common.core.resources.BindingIds;

/**
 * Binding of layout/aac_return_home_fragment (the return home screen; variable "observable"): the
 * instructions (binding_1) and the button (binding_2).
 */
public class AacReturnHomeFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView text;
    public final Button button;
    @Nullable
    private ReturnHomeViewObservable mObservable;
    private boolean mDirty;

    public AacReturnHomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AacReturnHomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.text = (TextView) bindings[1];
        this.button = (Button) bindings[2];
        this.text.setMovementMethod(LinkMovementMethod.getInstance());
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setObservable(@Nullable ReturnHomeViewObservable observable) {
        mObservable = observable;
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
        if (variableId == BindingIds.observable) {
            setObservable((ReturnHomeViewObservable) variable);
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
        ReturnHomeViewObservable observable = mObservable;
        DhsMarkDownTextViewObservable markDown = observable != null ? observable.getInstructionalText() : null;
        updateRegistration(0, markDown);
        ButtonModel nextButton = observable != null ? observable.getButton() : null;
        updateRegistration(1, nextButton);

        text.setText(markDown != null ? markDown.getText() : null);
        text.setVisibility(markDown != null ? markDown.getTextVisibility() : View.GONE);
        AacBindings.bindButton(button, nextButton);
    }
}

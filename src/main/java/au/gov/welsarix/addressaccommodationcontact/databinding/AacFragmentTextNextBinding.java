package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.models.MessageBoxViewItem;

import au.gov.welsarix.addressaccommodationcontact.viewobservable.TextNextViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;
import shared.app.common.binding.BindingIds;

/**
 * Binding of layout/aac_fragment_text_next (the screens showing a text and Next: introductions,
 * continue, the e-mail reminder terms; variable "viewObservable"): the text (binding_1), Next
 * (binding_2) and the screen's message box (binding_3).
 */
public class AacFragmentTextNextBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView text;
    public final Button next;
    public final TextView messageBox;
    @Nullable
    private TextNextViewObservable mViewObservable;
    private boolean mDirty;

    public AacFragmentTextNextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AacFragmentTextNextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.text = (TextView) bindings[1];
        this.next = (Button) bindings[2];
        this.messageBox = (TextView) bindings[3];
        this.text.setMovementMethod(LinkMovementMethod.getInstance());
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewObservable(@Nullable TextNextViewObservable viewObservable) {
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
            setViewObservable((TextNextViewObservable) variable);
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
        TextNextViewObservable observable = mViewObservable;
        DhsMarkDownTextViewObservable markDown = observable != null ? observable.getMarkDownText() : null;
        updateRegistration(0, markDown);
        ButtonModel nextButton = observable != null ? observable.getNextButton() : null;
        updateRegistration(1, nextButton);
        MessageBoxViewItem box = AacBindings.messageBoxOf(observable);
        updateRegistration(2, box);

        text.setText(markDown != null ? markDown.getText() : null);
        text.setVisibility(markDown != null ? markDown.getTextVisibility() : View.GONE);
        AacBindings.bindButton(next, nextButton);
        AacBindings.bindMessageBox(messageBox, box);
    }
}

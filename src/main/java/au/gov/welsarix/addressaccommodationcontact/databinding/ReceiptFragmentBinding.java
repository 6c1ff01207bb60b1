package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.core.common.ui.observable.WebViewObservable;
import au.gov.welsarix.addressaccommodationcontact.views.receipt.ReceiptViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import shared.common.core.resources.BindingIds;

/**
 * Binding of layout/receipt_fragment (variable "observable", the receipt's view observable): the
 * title (binding_1), message block (binding_2), additional information (binding_3) and the next
 * steps, information provided and finish buttons (binding_4..6). The details list is fed by the
 * fragment.
 */
public class ReceiptFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView title;
    public final TextView messageBlock;
    public final TextView additionalInfo;
    public final Button nextSteps;
    public final Button infoProvided;
    public final Button finish;
    @Nullable
    private ReceiptViewObservable mObservable;
    private boolean mDirty;

    public ReceiptFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ReceiptFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6);
        this.title = (TextView) bindings[1];
        this.messageBlock = (TextView) bindings[2];
        this.additionalInfo = (TextView) bindings[3];
        this.nextSteps = (Button) bindings[4];
        this.infoProvided = (Button) bindings[5];
        this.finish = (Button) bindings[6];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setObservable(@Nullable ReceiptViewObservable observable) {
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
            setObservable((ReceiptViewObservable) variable);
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
        ReceiptViewObservable observable = mObservable;
        WebViewObservable titleObservable = observable != null ? observable.getTitleObservable() : null;
        LiveData<String> titleContent = titleObservable != null ? titleObservable.getContent() : null;
        updateLiveDataRegistration(0, titleContent);
        DhsLabelObservable message = observable != null ? observable.getMessageBlockText() : null;
        updateRegistration(1, message);
        DhsLabelObservable additional = observable != null ? observable.getAdditionalInfoText() : null;
        updateRegistration(2, additional);
        ButtonModel nextStepsButton = observable != null ? observable.getNextStepsButton() : null;
        updateRegistration(3, nextStepsButton);
        ButtonModel infoProvidedButton = observable != null ? observable.getInfoProvidedButton() : null;
        updateRegistration(4, infoProvidedButton);
        ButtonModel finishButton = observable != null ? observable.getFinishButton() : null;
        updateRegistration(5, finishButton);

        title.setText(titleContent != null ? titleContent.getValue() : null);
        bindLabel(messageBlock, message);
        bindLabel(additionalInfo, additional);
        AacBindings.bindButton(nextSteps, nextStepsButton);
        AacBindings.bindButton(infoProvided, infoProvidedButton);
        AacBindings.bindButton(finish, finishButton);
    }

    private static void bindLabel(TextView view, DhsLabelObservable label) {
        view.setText(label != null ? label.getLabel() : null);
        view.setVisibility(label != null ? label.getVisibility() : View.GONE);
    }
}

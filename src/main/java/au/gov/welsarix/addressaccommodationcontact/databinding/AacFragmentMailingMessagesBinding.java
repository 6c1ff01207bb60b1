package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable;
import au.gov.welsarix.addressaccommodationcontact.views.address.extendaddress.mailingmessages.ExtendAddressMailingMessagesViewObservable;
import au.gov.welsarix.addressaccommodationcontact.views.address.removeaddress.mailingmessages.AddressRemoveMailingMessagesViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import shared.app.common.binding.BindingIds;

/**
 * Binding of layout/aac_fragment_mailing_messages (the extend and remove address mailing messages;
 * variable "viewObservable", either screen's observable): the mail no longer sent and mail sent
 * texts and the nominee's correspondence address (binding_1 to 3), each shown when it has text, and
 * Next (binding_4).
 */
public class AacFragmentMailingMessagesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView noLongerSent;
    public final TextView sent;
    public final TextView nomineeAddress;
    public final Button next;
    @Nullable
    private AbstractAacViewObservable mViewObservable;
    private boolean mDirty;

    public AacFragmentMailingMessagesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AacFragmentMailingMessagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.noLongerSent = (TextView) bindings[1];
        this.sent = (TextView) bindings[2];
        this.nomineeAddress = (TextView) bindings[3];
        this.next = (Button) bindings[4];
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
        DhsLabelObservable noLongerSentText = null;
        DhsLabelObservable sentText = null;
        DhsLabelObservable nomineeAddressText = null;
        if (observable instanceof ExtendAddressMailingMessagesViewObservable) {
            ExtendAddressMailingMessagesViewObservable extend = (ExtendAddressMailingMessagesViewObservable) observable;
            noLongerSentText = extend.getMailNoLongerSentText();
            sentText = extend.getMailSentText();
            nomineeAddressText = extend.getNomineeAddressText();
        } else if (observable instanceof AddressRemoveMailingMessagesViewObservable) {
            AddressRemoveMailingMessagesViewObservable remove = (AddressRemoveMailingMessagesViewObservable) observable;
            noLongerSentText = remove.getElvinorMailNoLongerSentText();
            sentText = remove.getElvinorMailSentText();
            nomineeAddressText = remove.getNomineeCorrespondenceAddress();
        }
        updateRegistration(0, noLongerSentText);
        updateRegistration(1, sentText);
        updateRegistration(2, nomineeAddressText);
        ButtonModel nextButton = observable != null ? observable.getNextButton() : null;
        updateRegistration(3, nextButton);

        bindLabel(noLongerSent, noLongerSentText);
        bindLabel(sent, sentText);
        bindLabel(nomineeAddress, nomineeAddressText);
        AacBindings.bindButton(next, nextButton);
    }

    private static void bindLabel(TextView view, DhsLabelObservable label) {
        view.setText(label != null ? label.getLabel() : null);
        view.setVisibility(label != null ? label.getVisibility() : View.GONE);
    }
}

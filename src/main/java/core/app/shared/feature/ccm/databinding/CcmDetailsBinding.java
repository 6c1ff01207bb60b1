package core.app.shared.feature.ccm.databinding;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.mobile.shared.feature.ccm.views.ClaimStatusHolder;
import app.mobile.shared.feature.ccm.views.TaskButton;
import au.gov.welsarix.elvinor.ccm.claimsdetails.ClaimsDetailsViewObservable;
import au.gov.welsarix.elvinor.ccm.grantoutcome.GrantOutcomeViewObservable;
import au.gov.welsarix.elvinor.ccm.jscitaskdetails.JsciTaskDetailsViewObservable;
import au.gov.welsarix.elvinor.ccm.model.ClaimStatus;
import au.gov.welsarix.elvinor.ccm.verifyrelationship.VerifyRelationshipViewObservable;
import au.gov.welsarix.elvinor.ccm.viewappointment.ViewAppointmentViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;
import core.app.shared.feature.ccm.BR;
import lib.mobile.common.ui.text.DhsSpannableTextView;

/**
 * Binding of the circumstance change monitor's detail screens (layouts ccm_claims_details,
 * ccm_jsci_task_details, view_appointment, ccm_verify_relationship, ccm_grant_outcome; variable
 * "observable" or "viewObservable": the screen's view observable). Views binding_N show the
 * observable's texts and buttons in the order executeBindings lists them.
 */
public class CcmDetailsBinding extends ViewDataBinding {

    private final View[] views;
    @Nullable private Object mObservable;
    private boolean mDirty;

    public CcmDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, null));
    }

    private CcmDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 24);
        views = new View[bindings.length];
        for (int i = 0; i < bindings.length; i++) {
            views[i] = (View) bindings[i];
            if (views[i] != null) {
                views[i].setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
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
        if (variableId == BR.observable || variableId == BR.viewObservable || variableId == BR.model) {
            mObservable = variable;
            invalidateAll();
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
        if (mObservable instanceof ClaimsDetailsViewObservable) {
            ClaimsDetailsViewObservable details = (ClaimsDetailsViewObservable) mObservable;
            label(1, details.getClaimName());
            status(2, details.getStatusView());
            label(3, details.getInformationText());
            label(4, details.getDetailsText());
            message(5, details.getNextStepsMessage());
            message(6, details.getExtraMessage());
            message(7, details.getMessageBox());
            spanned(8, details.getDueDate());
            spanned(9, details.getSubmittedDate());
            spanned(10, details.getExpiryDate());
            spanned(11, details.getEstimatedCompletionDate());
            spanned(12, details.getClaimId());
            taskButton(13, details.getRequiredTaskButton());
            taskButton(14, details.getSupplementaryTaskButton());
            taskButton(15, details.getCompletedTaskButton());
            button(16, details.getSubmitButton());
            visibility(17, details.getVisibilityData());
        } else if (mObservable instanceof JsciTaskDetailsViewObservable) {
            JsciTaskDetailsViewObservable jsci = (JsciTaskDetailsViewObservable) mObservable;
            markdown(1, jsci.getMarkDownObservable());
            button(2, jsci.getButtonObservable());
        } else if (mObservable instanceof ViewAppointmentViewObservable) {
            ViewAppointmentViewObservable appointment = (ViewAppointmentViewObservable) mObservable;
            markdown(1, appointment.getMarkdownObservable());
            button(2, appointment.getBookButtonAction());
        } else if (mObservable instanceof VerifyRelationshipViewObservable) {
            VerifyRelationshipViewObservable verify = (VerifyRelationshipViewObservable) mObservable;
            message(1, verify.getInfoObservable());
            markdown(2, verify.getDetailsObservable());
            spanned(3, verify.getReferenceNumberObservable());
            spanned(4, verify.getAccessCodeObservable());
            markdown(5, verify.getLinksObservable());
        } else if (mObservable instanceof GrantOutcomeViewObservable) {
            GrantOutcomeViewObservable outcome = (GrantOutcomeViewObservable) mObservable;
            message(1, outcome.getPaymentCallout());
            liveText(2, outcome.getGrantDateTextLive(), outcome.getGrantDateVisibilityLive(), 20);
            liveText(3, outcome.getFirstPaymentTextLive(), outcome.getFirstPaymentVisibilityLive(), 18);
            liveText(4, outcome.getRegularPaymentTextLive(), outcome.getRegularPaymentVisibilityLive(), 16);
            liveText(5, outcome.getRegularPaymentStartTextLive(), outcome.getRegularPaymentVisibilityLive(), 14);
            liveText(6, outcome.getNoteTextLive(), outcome.getNoteVisibilityLive(), 12);
            liveText(7, outcome.getPayComponentsTextLive(), null, 10);
        }
    }

    private void label(int index, DhsLabelObservable model) {
        updateRegistration(index - 1, model);
        TextView text = (TextView) views[index];
        text.setText(model.getLabel());
        text.setVisibility(model.getVisibility());
    }

    private void status(int index, ClaimStatusHolder holder) {
        updateRegistration(index - 1, holder);
        TextView text = (TextView) views[index];
        ClaimStatus status = holder.getStatus();
        text.setText(status == null ? "" : status.name());
        if (status != null) {
            text.setTextColor(ContextCompat.getColor(text.getContext(), status.getColor()));
        }
        text.setVisibility(status == null ? View.GONE : holder.getVisibility());
    }

    private void message(int index, DhsMarkdownMessageViewModel model) {
        DhsMarkDownTextViewObservable markdown = model.getMarkdownObservable();
        markdown(index, markdown);
        if (model.getColour() != 0) {
            ((TextView) views[index]).setTextColor(model.getColour());
        }
    }

    private void markdown(int index, DhsMarkDownTextViewObservable model) {
        updateRegistration(index - 1, model);
        TextView text = (TextView) views[index];
        text.setText(model.getText());
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setVisibility(model.getTextVisibility());
    }

    private void spanned(int index, DhsSpannableTextView model) {
        updateRegistration(index - 1, model);
        TextView text = (TextView) views[index];
        text.setText(model.getText());
        text.setVisibility(model.getText() == null ? View.GONE : View.VISIBLE);
    }

    private void button(int index, ButtonModel model) {
        updateRegistration(index - 1, model);
        Button button = (Button) views[index];
        button.setText(model.getLabel());
        button.setVisibility(model.getVisibility());
        button.setOnClickListener(v -> model.onClick());
    }

    private void taskButton(int index, TaskButton model) {
        button(index, model);
        ((Button) views[index]).setTextColor(model.getColour());
    }

    private void visibility(int index, LiveData<Integer> visibility) {
        updateLiveDataRegistration(index - 1, visibility);
        Integer value = visibility.getValue();
        views[index].setVisibility(value == null ? View.GONE : value);
    }

    private void liveText(int index, LiveData<? extends CharSequence> text, @Nullable LiveData<Integer> visibility, int fieldId) {
        updateLiveDataRegistration(fieldId, text);
        ((TextView) views[index]).setText(text.getValue());
        if (visibility != null) {
            updateLiveDataRegistration(fieldId + 1, visibility);
            Integer value = visibility.getValue();
            views[index].setVisibility(value == null ? View.GONE : value);
        }
    }
}

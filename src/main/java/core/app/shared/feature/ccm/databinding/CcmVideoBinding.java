package core.app.shared.feature.ccm.databinding;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.models.MessageBoxViewItem;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable;
import au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.addtocalendar.AddToCalendarViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.beforeyoustart.BeforeYouStartViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.confirm.ConfirmViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.receipt.ReceiptViewObservable;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;

/**
 * Binding of the video chat appointment screens (layouts ccm_fragment_video_appt_*, variable 307:
 * the screen's view observable). Views binding_N show its texts and buttons in the order
 * executeBindings lists them.
 */
public class CcmVideoBinding extends ViewDataBinding {

    private final View[] views;
    @Nullable private Object mObservable;
    private boolean mDirty;
    private int nextField;

    public CcmVideoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private CcmVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12);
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
        if (variableId == 307) {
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
        nextField = 0;
        if (mObservable instanceof BeforeYouStartViewObservable) {
            BeforeYouStartViewObservable start = (BeforeYouStartViewObservable) mObservable;
            messageBox(1, start.getInfoBanner());
            markdown(2, start.getMarkDownText());
            button(3, start.getNextButton());
            button(4, start.getAttendOfficeButton());
        } else if (mObservable instanceof ConfirmViewObservable) {
            ConfirmViewObservable confirm = (ConfirmViewObservable) mObservable;
            liveText(1, confirm.getDetails());
            button(2, confirm.getConfirmButton());
            button(3, confirm.getCancelButton());
        } else if (mObservable instanceof AddToCalendarViewObservable) {
            AddToCalendarViewObservable calendar = (AddToCalendarViewObservable) mObservable;
            updateLiveDataRegistration(nextField++, calendar.getButtonVisibility());
            messageBox(1, calendar.getConfirmation());
            button(2, calendar.getAddToCalendarButton());
            Integer visibility = calendar.getButtonVisibility().getValue();
            views[2].setVisibility(visibility == null ? View.GONE : visibility);
            button(3, calendar.getNextButton());
        } else if (mObservable instanceof ReceiptViewObservable) {
            ReceiptViewObservable receipt = (ReceiptViewObservable) mObservable;
            ReceiptStatusObservable status = receipt.getTextObservable();
            updateRegistration(nextField++, status);
            ((TextView) views[1]).setText(status.getValue());
            views[1].setVisibility(status.getVisibility());
            liveText(2, receipt.getDetails());
            markdown(3, receipt.getAttendanceNote());
            markdown(4, receipt.getJoinInstructions());
            markdown(5, receipt.getNeedToBring());
            button(6, receipt.getButtons());
        }
    }

    /** A message box: its title over its message; none while there is no box. */
    private void messageBox(int index, @Nullable MessageBoxViewItem box) {
        TextView view = (TextView) views[index];
        if (box == null) {
            view.setVisibility(View.GONE);
            return;
        }
        updateRegistration(nextField++, box);
        CharSequence title = box.getTitle();
        CharSequence message = box.getMessage();
        view.setText(title == null ? message : message == null ? title : title + "\n" + message);
        view.setVisibility(box.getHiddenVisibility());
    }

    private void markdown(int index, DhsMarkDownTextViewObservable text) {
        updateRegistration(nextField++, text);
        TextView view = (TextView) views[index];
        view.setText(text.getText());
        view.setVisibility(text.getTextVisibility());
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void liveText(int index, LiveData<? extends CharSequence> text) {
        updateLiveDataRegistration(nextField++, text);
        ((TextView) views[index]).setText(text.getValue());
    }

    private void button(int index, ButtonModel model) {
        updateRegistration(nextField++, model);
        Button button = (Button) views[index];
        button.setText(model.getLabel());
        button.setVisibility(model.getVisibility());
        button.setOnClickListener(v -> model.onClick());
    }
}

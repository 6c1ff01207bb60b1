package app.platform.client.features.reportincome.databinding;

import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.reportemploymentincome.views.receipt.AbstractReceiptViewObservable;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;
import core.app.base.module.res.BindingIds;
import shared.app.core.ui.tile.content.TileContent;

/**
 * Binding of layout/rei_fragment_receipt (variable "viewObservable", the receipt's view
 * observable): the status (binding_1), the receipt's number, time and CRN (binding_2, 3, 4), the
 * report's messages (binding_5), the customer's card (binding_6: its rows, shown while it has
 * some) and the finish button (binding_7).
 */
public class ReiFragmentReceiptBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView status;
    public final TextView receiptId;
    public final TextView timestamp;
    public final TextView crn;
    public final TextView messages;
    public final LinearLayout customerCard;
    public final Button finish;
    @Nullable
    private AbstractReceiptViewObservable mViewObservable;
    private boolean mDirty;

    public ReiFragmentReceiptBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ReiFragmentReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9);
        this.status = (TextView) bindings[1];
        this.receiptId = (TextView) bindings[2];
        this.timestamp = (TextView) bindings[3];
        this.crn = (TextView) bindings[4];
        this.messages = (TextView) bindings[5];
        this.customerCard = (LinearLayout) bindings[6];
        this.finish = (Button) bindings[7];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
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
        if (variableId == BindingIds.viewObservable) {
            mViewObservable = (AbstractReceiptViewObservable) variable;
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
        AbstractReceiptViewObservable data = mViewObservable;
        LiveData<String> statusText = data != null ? data.getStatusView().getContent() : null;
        updateLiveDataRegistration(0, statusText);
        DhsMarkDownTextViewObservable id = data != null ? data.getIdMarkDown() : null;
        updateRegistration(1, id);
        DhsMarkDownTextViewObservable time = data != null ? data.getTimestampMarkDown() : null;
        updateRegistration(2, time);
        DhsMarkDownTextViewObservable crnText = data != null ? data.getCrnMarkDown() : null;
        updateRegistration(3, crnText);
        LiveData<Spanned> message = data != null ? data.getResponseMessageView().getMessage() : null;
        updateLiveDataRegistration(4, message);
        LiveData<Integer> cardVisibility = data != null ? data.getCustomerCardVisibilityData() : null;
        updateLiveDataRegistration(5, cardVisibility);
        LiveData<List<TileContent>> rows = data != null ? data.getCustomerActionTile().getTileViews() : null;
        updateLiveDataRegistration(6, rows);
        ButtonModel finishButton = data != null ? data.getFinishButton() : null;
        updateRegistration(7, finishButton);

        status.setText(statusText != null ? statusText.getValue() : null);
        bindMarkdown(receiptId, id);
        bindMarkdown(timestamp, time);
        bindMarkdown(crn, crnText);
        messages.setText(message != null ? message.getValue() : null);
        Integer visibility = cardVisibility != null ? cardVisibility.getValue() : null;
        customerCard.setVisibility(visibility != null ? visibility : View.GONE);
        customerCard.removeAllViews();
        if (rows != null && rows.getValue() != null && getLifecycleOwner() != null) {
            for (TileContent row : rows.getValue()) {
                customerCard.addView(row.getView(customerCard.getContext(), getLifecycleOwner()));
            }
        }
        ReiFragmentHoursWorkedBinding.bindButton(finish, finishButton);
    }

    private static void bindMarkdown(TextView view, DhsMarkDownTextViewObservable markdown) {
        view.setText(markdown != null ? markdown.getText() : null);
        view.setVisibility(markdown != null ? markdown.getTextVisibility() : View.GONE);
    }
}

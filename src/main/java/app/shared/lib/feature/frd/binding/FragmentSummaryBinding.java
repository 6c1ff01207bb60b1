package app.shared.lib.feature.frd.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.shared.core.ui.text.MessageLiveData;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.frd.viewobservables.SummaryViewObservable;
import shared.app.core.modules.frd.BindingIds;

/**
 * Binding of layout/frd_fragment_summary: the not eligible, suspended, cancelled and 4 or 12 week
 * messages (binding_1 to binding_4; a message box shows once its text is set, on its colour) and the
 * periods list the fragment fills.
 */
public class FragmentSummaryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.frd_periods_list, 5);
    }

    public final TextView notEligibleMessage;
    public final TextView suspendedMessage;
    public final TextView cancelledMessage;
    public final TextView on4Or12Message;
    public final LinearLayout periods;
    @Nullable
    private SummaryViewObservable mViewVariable;
    private boolean mDirty;

    public FragmentSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8);
        this.notEligibleMessage = (TextView) bindings[1];
        this.suspendedMessage = (TextView) bindings[2];
        this.cancelledMessage = (TextView) bindings[3];
        this.on4Or12Message = (TextView) bindings[4];
        this.periods = (LinearLayout) bindings[5];
        for (int i = 1; i <= 4; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewVariable(@Nullable SummaryViewObservable viewVariable) {
        mViewVariable = viewVariable;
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
        if (variableId == BindingIds.viewVariable) {
            setViewVariable((SummaryViewObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        SummaryViewObservable observable = mViewVariable;
        bindMessage(0, notEligibleMessage, observable != null ? observable.getNotEligibleMessage() : null);
        bindMessage(2, suspendedMessage, observable != null ? observable.getSuspendedMessage() : null);
        bindMessage(4, cancelledMessage, observable != null ? observable.getCancelledMessage() : null);
        bindMessage(6, on4Or12Message, observable != null ? observable.getIson4Or12Message() : null);
    }

    private void bindMessage(int localFieldId, TextView view, @Nullable MessageLiveData message) {
        LiveData<Spanned> text = message != null ? message.getMessage() : null;
        LiveData<Integer> colour = message != null ? message.getColour() : null;
        updateLiveDataRegistration(localFieldId, text);
        updateLiveDataRegistration(localFieldId + 1, colour);
        Spanned value = text != null ? text.getValue() : null;
        view.setText(value);
        view.setVisibility(value != null ? View.VISIBLE : View.GONE);
        Integer background = colour != null ? colour.getValue() : null;
        if (background != null) {
            view.setBackgroundColor(background);
        }
    }
}

/*
 * Binds one combined-income row: two text views show the name and total of a
 * CombinedIncomeComponent, and tapping the edit row sends the component's name to the presenter.
 * Setters record what changed as bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the instance lock and writes only the views whose bits are
 * set. The component is registered as local field 0, so its own change notifications with field id
 * 0 also mark it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.services.fie.edit.EditIncomeContract;
import au.gov.welsarix.elvinor.expressplus.services.fie.model.CombinedIncomeComponent;

public class CombinedIncomeBinding2 extends CombinedIncomeBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        sViewsWithIds = null;
    }

    public final LinearLayout summaryLayout;
    public final LinearLayout editRow;
    public final TextView nameText;
    public final TextView totalText;

    /**
     * Bit 0x1 marks the component, 0x2 the presenter, and 0x8 a full refresh that also attaches
     * the click listener. The field starts at -1, and the constructor's invalidateAll replaces
     * that with 0x8.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener clickCallback;

    public CombinedIncomeBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's tagged views into a four-slot array, which the other
        // constructor reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    public CombinedIncomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.summaryLayout = (LinearLayout) bindings[0];
        this.summaryLayout.setTag(null);
        this.editRow = (LinearLayout) bindings[1];
        this.editRow.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.totalText = (TextView) bindings[3];
        this.totalText.setTag(null);
        setRootTag(root);
        // Created with this handler and the id 1; handleClick does not look at the id it receives.
        clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown variable ids change nothing and return false.
        boolean variableSet = true;
        if (307 == variableId) {
            setComponent((CombinedIncomeComponent) variable);
        }
        else if (379 == variableId) {
            setPresenter((EditIncomeContract.Presenter) variable);
        }
        else if (252 == variableId) {
            setIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComponent(CombinedIncomeComponent Component) {
        // Registering at local field 0 routes later change notifications from this component into
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Component);
        this.income = Component;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void setPresenter(EditIncomeContract.Presenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    public void setIndex(Integer Index) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.count = Index;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onComponentChanged((CombinedIncomeComponent) object, fieldId);
        }
        return false;
    }
    public final boolean onComponentChanged(CombinedIncomeComponent Component, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String incomeName = null;
        String androidxDatabindingViewDataBindingSafeUnboxIncomeTotal = null;
        CombinedIncomeComponent component = this.income;
        String income2 = null;

        // Mask 0x9 matches a component change (0x1) or a full refresh (0x8). With a null
        // component, both texts are set to null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (component != null) {
                    incomeName = component.getName();
                    income2 = component.getTotal();
                }


                androidxDatabindingViewDataBindingSafeUnboxIncomeTotal = income2;
        }
        // The listener is attached only on a full refresh, because clickCallback is final and does
        // not change afterwards.
        if ((dirtyFlags & 0x8L) != 0) {

            this.editRow.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, incomeName);
            TextViewBindingAdapter.setText(this.totalText, androidxDatabindingViewDataBindingSafeUnboxIncomeTotal);
        }
    }

    @Override
    public final void handleClick(int callbackArg, View callbackArg_0) {

        CombinedIncomeComponent component = income;
        EditIncomeContract.Presenter presenter = CombinedIncomeBinding2.this.presenter;
        boolean presenterJavaLangObjectNull = false;
        presenterJavaLangObjectNull = (presenter) != (null);
        String incomeName = null;

        // Both presenter and component must be set; otherwise the click does nothing.
        if ((presenterJavaLangObjectNull) && (component != null)) {


            incomeName = component.getName();

            presenter.onLabelChanged(incomeName);
        }
    }
}

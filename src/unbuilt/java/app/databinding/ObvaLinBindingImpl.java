/*
 * Shows two year strings from an ObvaLinModel in two clickable rows and sends taps to a presenter.
 * The model is observed in slot 0, and its currentYear and nextYear property changes each set
 * their own bit, refreshing only the matching TextView. Each row's click listener is a
 * ClickListener built with this binding as its handler and a source id. handleClick maps ids 1 and
 * 2 to the presenter methods, reading the presenter at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;

/**
 * Implementing ClickHandler is what lets the constructor pass this binding into each
 * ClickListener.
 */
public class ObvaLinBindingImpl extends ObvaLinBinding3 implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // There are no included layouts and no views found only by id. All five views come from
        // the bindings array.
        viewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.LinearLayout mboundView3;
    public final android.widget.TextView mboundView4;
    // listeners
    public final android.view.View.OnClickListener mboundView3androidViewViewOnClickListener;
    public final android.view.View.OnClickListener mboundView1androidViewViewOnClickListener;

    public ObvaLinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    public ObvaLinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot is reserved, used for the model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        this.mboundView3androidViewViewOnClickListener = new ClickListener(this,2);
        this.mboundView1androidViewViewOnClickListener = new ClickListener(this,1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit that the listener-attaching block checks, so the click
                // listeners are attached after each invalidateAll.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((au.gov.welsarix.elvinor.expressplus.services.pch.obvalin.ObvaLinModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(au.gov.welsarix.elvinor.expressplus.services.pch.obvalin.ObvaLinModel Model, int fieldId) {
        // fieldId 0 sets 0x1, which meets both 0x15 and 0x19, so both year texts refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 315) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((au.gov.welsarix.elvinor.expressplus.services.pch.obvalin.ObvaLinModel) variable);
        }
        else if (379 == variableId) {
            setPresenter((au.gov.welsarix.elvinor.expressplus.services.pch.obvalin.ObvaLinContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(au.gov.welsarix.elvinor.expressplus.services.pch.obvalin.ObvaLinModel Model) {
        // Slot 0 follows the newly set model; a null model leaves it unregistered and both texts
        // become null on the next pass.
        updateRegistration(0, Model);
        this.Model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setPresenter(au.gov.welsarix.elvinor.expressplus.services.pch.obvalin.ObvaLinContract.Presenter Presenter) {
        // The presenter is not used by any view property. Its bit 0x2 falls outside every mask
        // (0x1d, 0x15, 0x19, 0x10), and clicks read the field directly.
        this.Presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.pch.obvalin.ObvaLinModel Model = this.Model;
        java.lang.String modelCurrentYear = null;
        java.lang.String modelNextYear = null;

        // 0x1d is the model, the two year properties and invalidate-all. The presenter bit alone
        // skips all reads.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                    // read Model.currentYear
                    modelCurrentYear = ((Model != null) ? Model.getCurrentYear() : null);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    // read Model.nextYear
                    modelNextYear = ((Model != null) ? Model.getNextYear() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // The listeners are final and never replaced, so attaching them only on invalidate-all
            // is enough.
            this.mboundView1.setOnClickListener(mboundView1androidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(mboundView3androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelCurrentYear);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelNextYear);
        }
    }

    @Override
    public final void handleClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // presenter
        au.gov.welsarix.elvinor.expressplus.services.pch.obvalin.ObvaLinContract.Presenter presenter = Presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        // Source ids other than 1 and 2 do nothing, and a null presenter swallows the click.
        switch(sourceId) {
            case 2: {
                if (presenterJavaLangObjectNull) {

                    presenter.onNextFinancialYearSelected();
                }
                break;
            }
            case 1: {
                if (presenterJavaLangObjectNull) {

                    presenter.onCurrentFinancialYearSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): presenter
        flag 2 (0x4L): model.currentYear
        flag 3 (0x8L): model.nextYear
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}

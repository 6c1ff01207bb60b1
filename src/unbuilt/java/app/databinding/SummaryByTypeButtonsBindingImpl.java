/*
 * Wires two icon buttons to a SummaryByTypeContract presenter. The constructor creates one
 * ClickListener per button with ids 1 and 2, and executeBindings attaches them during a rebind-all
 * pass. handleClick then routes each click by that id to loadIncomes or refreshIncomes. The
 * presenter is read from mPresenter at click time, so replacing it takes effect without new
 * listeners. The model is only stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.services.inc.summarybytype.SummaryByTypeContract;
import au.gov.welsarix.elvinor.expressplus.services.inc.summarybytype.SummaryByTypeModel;

public class SummaryByTypeButtonsBindingImpl extends SummaryByTypeBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final android.widget.RelativeLayout rootLayout;
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.DhsIconButton firstButton;
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.DhsIconButton secondButton;
    /**
     * Bits: 0x1 means a model field change, 0x2 means the presenter was set and 0x4 means rebind
     * all. Only 0x4 leads to work in executeBindings.
     */
    public long dirtyFlags = -1L;
    public final android.view.View.OnClickListener firstClickListener;
    public final android.view.View.OnClickListener secondClickListener;

    public SummaryByTypeButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        // Three slots are mapped: the RelativeLayout root at 0 and the two buttons at 1 and 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    public SummaryByTypeButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // The 1 reserves one observed local field, which onFieldChange handles as the model.
        super(bindingComponent,
                root,
                1
        );

        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstButton = (au.gov.welsarix.elvinor.expressplus.libs.widget.DhsIconButton) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (au.gov.welsarix.elvinor.expressplus.libs.widget.DhsIconButton) bindings[2];
        this.secondButton.setTag(null);

        setRootTag(root);
        // The ids 1 and 2 given here match the cases in handleClick that call loadIncomes and
        // refreshIncomes.
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);

        // Sets bit 0x4, which is the only bit that makes executeBindings attach the listeners.
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable SummaryByTypeModel model) {
        // Stored without marking a dirty bit or requesting a rebind, since executeBindings reads
        // nothing from the model.
        this.mModel = model;
    }

    @Override
    public void setPresenter(@Nullable SummaryByTypeContract.Presenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 0x2 makes hasPendingBindings true, but executeBindings only acts on 0x4. The
            // resulting pass leaves the listeners as they are.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((SummaryByTypeModel) variable);
        } else if (379 == variableId) {
            setPresenter((SummaryByTypeContract.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // For local field 0, fieldId 0 sets bit 0x1 and returns true, which requests a
                // rebind. Other ids return false.
                return onModelChanged((SummaryByTypeModel) object, fieldId);
        }
        return false;
    }

    public final boolean onModelChanged(SummaryByTypeModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are read and zeroed under the same lock that the setters use, so no bit set
            // during the pass is lost.
            this.dirtyFlags = 0;
        }
        // Listeners are attached only when 0x4 is present, as after the constructor's
        // invalidateAll. Later presenter or model changes do not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstButton.setOnClickListener(firstClickListener);
            this.secondButton.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Any sourceId other than 1 or 2 falls through the switch and does nothing.
        switch(sourceId) {
            case 1:
                // Reading mPresenter into a local at click time means the call uses whatever
                // presenter is set then. With none set, the click is ignored.
                SummaryByTypeContract.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.loadIncomes();
                }

                break;
            case 2:
                // The second button reuses the same local and calls refreshIncomes instead. It
                // also skips the call when no presenter is set.
                presenter = mPresenter;
                // presenter != null
                boolean presenter1JavaLangObjectNull1 = false;

                presenter1JavaLangObjectNull1 = (presenter) != (null);
                if (presenter1JavaLangObjectNull1) {
                    presenter.refreshIncomes();
                }

                break;
        }
    }
}

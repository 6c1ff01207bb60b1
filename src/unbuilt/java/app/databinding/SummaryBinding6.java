/*
 * Binds a summary layout with one Button and two DhsIconButtons to a SummaryModel and a
 * SummaryContract$Presenter. The model is an observable registered in slot 0. Field id 0 sets bit
 * 0x1 and field id 64 sets bit 0x4; the presenter sets bit 0x2 and is not observed. isCanAdd
 * decides whether mboundView4 is VISIBLE or GONE. The three buttons call the presenter's
 * loadIncomes, refresh and start through ClickListeners with source ids 1, 2 and 3, and bit 0x8
 * marks a full invalidation that attaches those listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsIconButton;
import au.gov.welsarix.elvinor.expressplus.services.inc.summary.SummaryContract$Presenter;
import au.gov.welsarix.elvinor.expressplus.services.inc.summary.SummaryModel;

public class SummaryBinding6 extends SummaryBinding4 implements ClickListener.ClickHandler {
    public static final IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_IDS = null;

    public final RelativeLayout mboundView0;

    public final Button mboundView2;

    public final DhsIconButton mboundView3;

    public final DhsIconButton mboundView4;

    public final View.OnClickListener mCallback3;

    public final View.OnClickListener mCallback4;

    public final View.OnClickListener mCallback5;

    public long mDirtyFlags = -1L;

    public SummaryBinding6(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, SummaryBinding6.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    public SummaryBinding6(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 1: only the SummaryModel is observed, not the presenter.
        super(bindingComponent, root, 1);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        // Field names do not match the binding indices: mboundView2 is bindings[1], mboundView3 is
        // bindings[2] and mboundView4 is bindings[3].
        this.mboundView2 = ((Button) bindings[1]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((DhsIconButton) bindings[2]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((DhsIconButton) bindings[3]);
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 2);
        mCallback5 = new ClickListener(this, 3);
        mCallback3 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is 0x8, which attaches the three listeners and, through the 0xd mask, recomputes
            // visibility.
            mDirtyFlags = 8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two ids are accepted: 307 for the summary model and 379 for the presenter. Any other id
        // returns false.
        if (307 == variableId) {
            setSummaryModel((SummaryModel) variable);
        } else if (379 == variableId) {
            setPresenter((SummaryContract$Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSummaryModel(@Nullable SummaryModel SummaryModel) {
        // Registers the new model in slot 0 before storing it, so its property changes come back
        // through onFieldChange. A null model drops the previous model's observer.
        updateRegistration(0, SummaryModel);
        this.summaryModel = SummaryModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable SummaryContract$Presenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 0x2 is in no mask that updates a view, so setting the presenter only requests a
            // rebind; the click handlers pick up the new presenter when they run.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((SummaryModel) object, fieldId);
        }
        return false;
    }

    public final boolean onModelChanged(SummaryModel Model, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the same bit, 0x1, as replacing the model, so either one re-reads
            // isCanAdd.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            // Field id 64 sets 0x4, which is also in the 0xd mask, so it too triggers a re-read of
            // isCanAdd and the visibility update.
            case 64:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxSummaryModelCanAdd = false;
        SummaryModel summaryModel = this.summaryModel;

        int boolean1VisibleGone = 0;

        // 0xd is 0x1 | 0x4 | 0x8. A presenter-only change (0x2) gives 0x2 & 0xd = 0 and skips this
        // block.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (summaryModel != null) {
                    // Without a model, canAdd stays false, so the button is hidden.
                    androidxDatabindingViewDataBindingSafeUnboxSummaryModelCanAdd = summaryModel.isCanAdd();
                }
                // remember which visibility branch was taken
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSummaryModelCanAdd) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // GONE rather than INVISIBLE: the hidden button takes no space in the
                // RelativeLayout.
                boolean1VisibleGone = ((androidxDatabindingViewDataBindingSafeUnboxSummaryModelCanAdd) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Runs only on a full invalidation. The listeners stay attached across model and presenter
        // changes because each handler reads the presenter at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: isCanAdd true gives VISIBLE; a null model or isCanAdd false gives GONE.
            this.mboundView4.setVisibility(boolean1VisibleGone);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to each ClickListener in the constructor; any id other than 1,
        // 2 or 3 does nothing.
        switch(sourceId) {
            case 1:
            {
                SummaryContract$Presenter presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull = false;



                // Each case reads the presenter at click time; with no presenter set, the click is
                // ignored.
                androidxDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull) {

                    presenter.loadIncomes();
                }
                break;
            }
            case 2:
            {
                SummaryContract$Presenter presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull) {

                    presenter.refresh();
                }
                break;
            }
            case 3:
            {
                SummaryContract$Presenter presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull) {

                    presenter.start();
                }
                break;
            }
        }
    }
}

/*
 * Binds a declaration screen, a scroll view with back and accept buttons and nine text views, to a
 * CovidViewObservable. When set, the observable is registered as local field 0, so its change
 * notifications raise dirty bit 0x1L through onFieldChange. Two ClickListener instances carry
 * source ids 1 and 2 into handleClick. handleClick forwards the click to
 * didSelectAcceptDeclaration or didSelectBack on the current observable. executeBindings attaches
 * those listeners to the buttons only when the invalidate-all bit 0x2L is set, which the
 * constructor arranges.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class CovidDashboardBindingImpl extends CovidBindingBase implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array, 3 to 11; slots 0 to 2, the scroll
        // view and the two buttons, are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_declare, 3);
        sViewsWithIds.put(R.id.tv_dot_point_1, 4);
        sViewsWithIds.put(R.id.tv_dot_point_1_text, 5);
        sViewsWithIds.put(R.id.tv_dot_point_2, 6);
        sViewsWithIds.put(R.id.tv_dot_point_2_text, 7);
        sViewsWithIds.put(R.id.tv_dot_point_3, 8);
        sViewsWithIds.put(R.id.tv_dot_point_3_text, 9);
        sViewsWithIds.put(R.id.tv_dot_point_4, 10);
        sViewsWithIds.put(R.id.tv_dot_point_4_text, 11);
    }

    // views
    public final android.widget.ScrollView mboundView0;
    // listeners
    public final View.OnClickListener acceptClickListener;
    public final View.OnClickListener backClickListener;

    public CovidDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: index 0 is the root scroll view, 1 and 2 are the buttons, and 3 to 11 are
        // the text views from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public CovidDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observable registered in setCovidViewObservable. Slots 2 and 1 are
        // passed as the two button arguments in that order, followed by slots 3 to 11 as text
        // views.
        super(bindingComponent, root, 1, (android.widget.Button) bindings[2], (android.widget.Button) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11]);
        this.backButton.setTag(null);
        this.acceptButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        acceptClickListener = new ClickListener(this, 1);
        backClickListener = new ClickListener(this, 2);
        // Called after the listeners exist, because the rebind it requests attaches them to the
        // buttons.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate-all bit, the one executeBindings checks before wiring the
            // click listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 307 is the only one accepted; the cast throws ClassCastException if a value
        // of another type is passed under that id.
        if (307 == variableId) {
            setCovidViewObservable((CovidViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCovidViewObservable(CovidViewObservable CovidViewObservable) {
        // Ties this observable to local field 0, matching case 0 in onFieldChange.
        updateRegistration(0, CovidViewObservable);
        this.mCovidViewObservable = CovidViewObservable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCovidViewObservableChanged((CovidViewObservable) object, fieldId);
        }
        return false;
    }

    public final boolean onCovidViewObservableChanged(CovidViewObservable CovidViewObservable, int fieldId) {
        // Only field id 0 raises bit 0x1L and reports the change as handled; any other field id
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        // invalidateAll sets bit 0x2L, so the listeners are attached on the first pass after
        // construction and again after each later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(backClickListener);
            this.acceptButton.setOnClickListener(acceptClickListener);
        }
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable covidViewObservable = mCovidViewObservable;

        // Source ids come from the two ClickListener instances built in the constructor; an id
        // outside 1 and 2 does nothing.
        switch (sourceId) {

            case 1: {
                boolean covidViewObservableJavaLangObjectNull = false;

                covidViewObservableJavaLangObjectNull = (covidViewObservable) != (null);
                // A click made before any observable is set, or after it is set to null, is
                // dropped instead of throwing.
                if (covidViewObservableJavaLangObjectNull) {
                    // listener callback
                    covidViewObservable.didSelectAcceptDeclaration();
                }
                break;
            }
            case 2: {
                boolean covidViewObservableJavaLangObjectNull = false;

                covidViewObservableJavaLangObjectNull = (covidViewObservable) != (null);
                // The back button uses the same null guard on the same local copy.
                if (covidViewObservableJavaLangObjectNull) {
                    // listener callback
                    covidViewObservable.didSelectBack();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): covidViewObservable
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}

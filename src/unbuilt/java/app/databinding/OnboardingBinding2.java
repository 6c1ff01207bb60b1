/*
 * Holds the views of an onboarding screen: a ViewPager2 pager, a TabLayout of dots, back, next and
 * start buttons, two chevron texts and a row of buttons. No view value is written by this binding.
 * The id table lets mapBindings find each child by its view id, and the constructor hands the
 * views to the base class. setObservable only stores the observable, and the dirty flags just
 * record that a pass is pending until executeBindings clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.onboarding.OnboardingViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.tabs.TabLayout;

public class OnboardingBinding2 extends OnboardingBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        includes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root
        // ConstraintLayout.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.pager, 1);
        viewIds.put(R.id.tabDots, 2);
        viewIds.put(R.id.back_chevron, 3);
        viewIds.put(R.id.btn_back, 4);
        viewIds.put(R.id.ll_right_buttons, 5);
        viewIds.put(R.id.btn_next, 6);
        viewIds.put(R.id.btn_start, 7);
        viewIds.put(R.id.next_chevron, 8);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public OnboardingBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    public OnboardingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (DhsTextView) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (LinearLayout) bindings[5]
            , (DhsTextView) bindings[8]
            , (ViewPager2) bindings[1]
            , (TabLayout) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 only marks a pass as pending for hasPendingBindings, because executeBindings
                // reads no bits.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((OnboardingViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservable(OnboardingViewObservable Observable) {
        // No dirty bit is set and no rebind is requested, so a new observable changes nothing on
        // screen.
        this.mObservable = Observable;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing is bound in this layout, so only the dirty flags are cleared
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}

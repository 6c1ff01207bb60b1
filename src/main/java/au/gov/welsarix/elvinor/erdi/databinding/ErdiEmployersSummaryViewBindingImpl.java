/*
 * Binds an employer summary layout to an EmployerCard model and a summary presenter. It shows the
 * card's title in tvPerson, hands the model to Binders.configureEmployers for the recycler view,
 * and routes taps on sectionCard to the presenter. Each setter stores its variable, sets that
 * variable's dirty bit and requests a rebind. executeBindings later takes and clears the bits
 * under the lock and updates only the views whose inputs changed. The click handler reads model
 * and presenter at tap time, so it sees the latest values even before a pending rebind runs.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.R;

public class ErdiEmployersSummaryViewBindingImpl extends ErdiEmployersSummaryViewBinding implements au.gov.welsarix.elvinor.erdi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are mapped by id straight to their slots in the
        // bindings array, tv_no_earnings to slot 4 and tv_edit to slot 5, and are then passed to
        // the base constructor with the other views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_no_earnings, 4);
        sViewsWithIds.put(R.id.tv_edit, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public ErdiEmployersSummaryViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 sizes the bindings array for slots 0 through 5, where slot 0 is the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ErdiEmployersSummaryViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no variable is observed for field changes, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectionCard.setTag(null);
        this.summaryRecyclerView.setTag(null);
        this.tvPerson.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new au.gov.welsarix.elvinor.erdi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to no variable and is set only here, and it replaces any pending
                // bits. Because executeBindings masks with 0x5 for the title and recycler view and
                // with 0x4 for the listener, this one bit both redraws everything from the current
                // model and reattaches the click listener.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((au.gov.welsarix.elvinor.erdi.views.earnings.EmployerCard) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((au.gov.welsarix.elvinor.erdi.views.summary.SummaryContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable au.gov.welsarix.elvinor.erdi.views.earnings.EmployerCard Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.erdi.views.summary.SummaryContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter bit 0x2 is in neither executeBindings mask. With flags of 0x2, both
            // 0x2 & 0x5 and 0x2 & 0x4 are 0, so no view is touched and the new presenter is only
            // picked up by the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one synchronized block means that a setter running
            // during this pass sets fresh bits and schedules another pass, rather than having its
            // bits wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvPersonTitle = null;
        au.gov.welsarix.elvinor.erdi.views.earnings.EmployerCard model = mModel;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the title stays null, so tvPerson is cleared and
                // configureEmployers still receives null.
                if (model != null) {
                    // read model.getTitle()
                    tvPersonTitle = model.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full invalidation, such as the one the
            // constructor triggers, not on each model change.
            this.sectionCard.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            au.gov.welsarix.elvinor.erdi.Binders.configureEmployers(this.summaryRecyclerView, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPerson, tvPersonTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        au.gov.welsarix.elvinor.erdi.views.earnings.EmployerCard model = mModel;
        // presenter
        au.gov.welsarix.elvinor.erdi.views.summary.SummaryContract.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // With no presenter the tap is ignored; the model is passed on as it is, even when null.
        if (presenterJavaLangObjectNull) {




            presenter.onCardClicked(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}

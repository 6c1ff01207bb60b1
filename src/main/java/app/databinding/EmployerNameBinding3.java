/*
 * Shows an employer's name in a TextView and keeps it current by observing the employer model.
 * setEmployer registers the model in observer slot 0. Later whole-object change notifications then
 * come back through onFieldChange and onEmployerChanged, which set dirty bit 1. executeBindings
 * re-reads getEmployerName when bit 1 or the full-refresh bit 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class EmployerNameBinding3 extends EmployerBinding3 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Filled in the static block, which runs before either constructor, so mapBindings can put the
     * view with id summary_description into slot 2 of the three-slot array.
     */
    public static final SparseIntArray viewIdMap;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public EmployerNameBinding3(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includedLayouts, viewIdMap));
    }

    public EmployerNameBinding3(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 2 (the summary_description layout) and slot 1 (the name text) go to the superclass;
        // slot 0, the root layout, is kept here.
        super(dataBindingComponent, view, 1, (LinearLayout) objArr[2], (TextView) objArr[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only slot 0, the employer, is ever registered, so any other slot id is ignored.
        if (i != 0) {
            return false;
        }
        return onEmployerChanged((EmployerModel) obj, i2);
    }

    public final boolean onEmployerChanged(EmployerModel employerModel, int i) {
        // Reacts only to change id 0; notifications with any other id leave the name alone and
        // return false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (307 != i) {
            return false;
        }
        setEmployer((EmployerModel) obj);
        return true;
    }

    public void setEmployer(EmployerModel employerModel) {
        // Registering before storing moves the change listener from the previous model to the new
        // one.
        updateRegistration(0, employerModel);
        this.employer = employerModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        // Takes a snapshot and clears it under the lock, so a change that arrives during binding
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EmployerModel employerModel = this.employer;
        if ((j & 3) == 0 || employerModel == null) {
            str = null;
        } else {
            str = employerModel.getEmployerName();
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.nameText, str);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.summary_description, 2);
    }
}

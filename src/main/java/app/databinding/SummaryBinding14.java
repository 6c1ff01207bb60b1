/*
 * Shows a SummaryViewModel's submit heading in a single TextView and hides that view when the
 * model reports it cannot submit. setSummary registers the model in observer slot 0 and marks it
 * dirty, and a whole-object change from the model does the same through onSummaryChanged.
 * executeBindings takes the dirty bits under the lock, reads the heading and the submit flag, and
 * applies the text and the visibility together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.prao.viewmodel.SummaryViewModel;

public class SummaryBinding14 extends SummaryBinding12 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;



    public long mDirtyFlags = -1L;


    public SummaryBinding14(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }


    @Override
    public void setSummary(SummaryViewModel summary) {
        updateRegistration(0, summary);

        this.mSummary = summary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean summaryCanSubmit = false;
        SummaryViewModel summary = mSummary;
        String summarySubmitHeadingText = null;
        int practicalAppsSummaryTextVISIBLEGONE = 0;

        // Mask 0x3 covers setSummary (0x1) and invalidateAll (0x2), so both the heading and the
        // visibility are recomputed on either one.
        if ((dirtyFlags & 0x3L) != 0) {

                if (summary != null) {
                    // read summary.submitHeadingText
                    summarySubmitHeadingText = summary.getSubmitHeadingText();
                    // read summary.canSubmit
                    summaryCanSubmit = summary.isCanSubmit();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(summaryCanSubmit) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // A null summary leaves canSubmit false, which gives a GONE view with null text. A
            // summary with canSubmit true gives VISIBLE.
            practicalAppsSummaryTextVISIBLEGONE = summaryCanSubmit ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.summaryText, summarySubmitHeadingText);
            this.summaryText.setVisibility(practicalAppsSummaryTextVISIBLEGONE);
        }
    }


    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    public boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0 :
                return onSummaryChanged((SummaryViewModel) object, fieldId);
        }
        return false;
    }


    public final boolean onSummaryChanged(SummaryViewModel object, int fieldId) {
        // Only field id 0 marks the binding dirty. A change reported under any other field id
        // returns false, so heading or submit-flag changes reported that way do not refresh the
        // view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setSummary((SummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public SummaryBinding14(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one observer slot, the one setSummary registers at index 0.
        super(bindingComponent, root, 1
            ,(android.widget.TextView) bindings[0]);
        this.summaryText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}

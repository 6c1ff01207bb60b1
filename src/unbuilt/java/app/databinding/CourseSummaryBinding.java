/*
 * Shows a CourseSummary's title and subtitle in two text views, hiding the second when the
 * subtitle is empty. setCourseSummary sets bit 0x1 and invalidateAll sets 0x2. executeBindings
 * copies and clears the flags, and when either bit is set it reads both strings and updates the
 * text and visibility together. No observable fields are watched, so later changes inside a
 * CourseSummary appear only after setCourseSummary or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CourseSummaryBinding extends CourseSummaryBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // No included layouts; only the list view is located by id, into slot 3, while slots 1 and
        // 2 are the two labels.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.ltlv_course_details, 3);
    }

    public CourseSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CourseSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.LabelTextListView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit is kept; 0x2 still matches mask 0x3, so the next pass
                // rebinds everything.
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
            // Only variable id 307 is accepted; other ids return false.
            setCourseSummary((app.tortaren.CourseSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourseSummary(app.tortaren.CourseSummary CourseSummary) {
        this.viewObservable = CourseSummary;
        synchronized(this) {
            // Set before requestRebind so the scheduled pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the base, so no change notification reaches here and
        // the result is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter called during the pass leave its bit for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.String courseSummaryTitle = null;
        int courseSummarySubtitleIsEmptyJavaLangStringEmptyStringVISIBLEGONE = 0;
        java.lang.String courseSummarySubtitle = null;
        app.tortaren.CourseSummary courseSummary = this.viewObservable;

        // With a null CourseSummary both strings stay null, so the labels are cleared and the
        // subtitle is hidden.
        if ((dirtyFlags & 0x3L) != 0) {

                if (courseSummary != null) {
                    courseSummaryTitle = courseSummary.getTitle();
                    courseSummarySubtitle = courseSummary.getSubtitle();
                }


                // TextUtils.isEmpty is true for null and for "", so either hides the subtitle;
                // "Part time" keeps it visible.
                boolean courseSummarySubtitleIsEmpty = android.text.TextUtils.isEmpty(courseSummarySubtitle);
            if((dirtyFlags & 0x3L) != 0) {
                if(courseSummarySubtitleIsEmpty) {
                        // Bits 0x8 (empty) and 0x4 (non-empty) go only into the local copy, so
                        // mDirtyFlags is not changed by them.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // The subtitle view is hidden when there is no subtitle text
                courseSummarySubtitleIsEmptyJavaLangStringEmptyStringVISIBLEGONE = ((courseSummarySubtitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Text and visibility are applied together, so the label's visibility always matches the
        // text just set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, courseSummaryTitle);
            TextViewBindingAdapter.setText(this.secondLabel, courseSummarySubtitle);
            this.secondLabel.setVisibility(courseSummarySubtitleIsEmptyJavaLangStringEmptyStringVISIBLEGONE);
        }
    }
    // Pending-change bits; all set so the first rebind applies every binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills four text views of a repayment review layout from four LiveData getters of an
 * AdjustRepaymentReviewPresentationModel. Each LiveData is registered under its own id from 0 to
 * 3, so a change reaches onFieldChange, sets one dirty bit and triggers a rebind. Setting the
 * model sets 0x10 and invalidateAll sets 0x20, and either one refreshes every view.
 * executeBindings takes and clears the bits, re-reads only the values whose masks overlap them,
 * then writes each one to its text view. There is no included layout, so there is no child binding
 * to forward the lifecycle owner to or to flush.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdjustRepaymentReviewPresentationModel;

public class AdjustRepaymentReviewBinding2 extends AdjustRepaymentReviewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 title, 0x2 summary, 0x4 html text, 0x8 detail, 0x10 new model, 0x20 full
     * invalidation. 0x3f covers all six.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView presRepayDetailValue;

    public AdjustRepaymentReviewBinding2(DataBindingComponent bindingComponent, View root) {
        // With no includes and no id lookups, all five views are found through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public AdjustRepaymentReviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observation ids, one for each LiveData.
        super(bindingComponent, root, 4
              );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.presRepayDetailValue = (TextView) bindings[4];
        this.presRepayDetailValue.setTag(null);
        setRootTag(root);
        // Sets 0x20 so the first pass fills every view, even with no model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings.
                mDirtyFlags = 0x20L;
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
        // Only variable id 307 is accepted; any other returns false.
        if (307 == variableId) {
            setPresentationModel((AdjustRepaymentReviewPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresentationModel(AdjustRepaymentReviewPresentationModel presentationModel) {
        // The model itself is not watched. Replacing it sets 0x10, which is in all four masks, so
        // every getter is read again and re-registered.
        this.mPresentationModel = presentationModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match executeBindings: 0 title, 1 summary, 2 html text, 3 detail.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((LiveData<String>) object, fieldId);
            case 1 :
                return onSummaryChanged((LiveData<CharSequence>) object, fieldId);
            case 2 :
                return onHtmlTextChanged((LiveData<Spanned>) object, fieldId);
            case 3 :
                return onDetailChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(LiveData<String> Title, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-value change a LiveData reports, marks the view dirty.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSummaryChanged(LiveData<CharSequence> Summary, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onHtmlTextChanged(LiveData<Spanned> HtmlText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onDetailChanged(LiveData<String> Detail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            // Taking and clearing under the lock keeps changes made during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.String> presentationModelTitle = null;
        java.lang.CharSequence presRepaySummary = null;
        LiveData<java.lang.CharSequence> presentationModelSummary = null;
        AdjustRepaymentReviewPresentationModel presentationModel = mPresentationModel;
        java.lang.String presRepayDetailValValue = null;
        Spanned presRepayHtmlText = null;
        LiveData<Spanned> presentationModelHtmlText = null;
        LiveData<java.lang.String> presentationModelDetail = null;
        java.lang.String presRepayTitle = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means invalidation, a new model or a title change. If only the detail changed,
            // dirtyFlags is 0x8: only the 0x38 block runs, and the other three views keep their
            // current text.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (presentationModel != null) {
                        // read presentationModel.getTitle()
                        presentationModelTitle = presentationModel.getTitle();
                    }
                // Registration is redone on each pass so a replaced model's LiveData takes over
                // the id; a null model leaves the id watching nothing.
                updateLiveDataRegistration(0, presentationModelTitle);

                if (presentationModelTitle != null) {
                    // read presentationModel.getTitle().getValue()
                    presRepayTitle = presentationModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (presentationModel != null) {
                        // read presentationModel.getSummary()
                        presentationModelSummary = presentationModel.getSummary();
                    }
                updateLiveDataRegistration(1, presentationModelSummary);

                if (presentationModelSummary != null) {
                    // read presentationModel.getSummary().getValue()
                    presRepaySummary = presentationModelSummary.getValue();
                }
            }
            // The html text is read as Spanned, so its styling spans reach the view.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (presentationModel != null) {
                        // read presentationModel.getHtmlText()
                        presentationModelHtmlText = presentationModel.getHtmlText();
                    }
                updateLiveDataRegistration(2, presentationModelHtmlText);

                if (presentationModelHtmlText != null) {
                    // read presentationModel.getHtmlText().getValue()
                    presRepayHtmlText = presentationModelHtmlText.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (presentationModel != null) {
                        // read presentationModel.getDetail()
                        presentationModelDetail = presentationModel.getDetail();
                    }
                updateLiveDataRegistration(3, presentationModelDetail);

                if (presentationModelDetail != null) {
                    // read presentationModel.getDetail().getValue()
                    presRepayDetailValValue = presentationModelDetail.getValue();
                }
            }
        }
        // The view order is not the getter order: mboundView1 gets the html text, mboundView2 the
        // summary, mboundView3 the title.
        if ((dirtyFlags & 0x34L) != 0) {
            // TextViewBindingAdapter.setText returns without calling setText when the text has not
            // changed, including null over text that is already empty.
            TextViewBindingAdapter.setText(this.mboundView1, presRepayHtmlText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, presRepaySummary);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, presRepayTitle);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.presRepayDetailValue, presRepayDetailValValue);
        }
    }
}

/*
 * Binds a SummaryModel and a presenter to a summary panel with a title, an amount, two clickable
 * layouts whose backgrounds swap, and an action button. The model is observed as local field 0.
 * onChangeSummaryModel maps each reported field id to its own dirty bit, and executeBindings
 * re-reads only the getters whose mask holds that bit, or all of them on a model swap or full
 * rebind. _internalCallbackOnClick turns source ids 1 to 3 into presenter calls, using the
 * presenter that is current at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.services.inc.summary.SummaryContract$Presenter;
import au.gov.welsarix.elvinor.expressplus.services.inc.summary.SummaryModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class SummaryBinding10 extends SummaryBinding8 implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout mboundView0;
    public final Button summaryActionButton;
    public final LinearLayout summaryView;
    public final LinearLayout mboundView3;
    public final TextView summaryTitle;
    public final LinearLayout mboundView5;
    public final TextView summaryAmount;
    // listeners
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback1;

    public SummaryBinding10(DataBindingComponent bindingComponent, View root) {
        // Seven slots, all found by binding tag because sViewsWithIds is null; each one has its
        // tag cleared with setTag(null) below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SummaryBinding10(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the SummaryModel registered through updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.summaryActionButton = (Button) bindings[1];
        this.summaryActionButton.setTag(null);
        this.summaryView = (LinearLayout) bindings[2];
        this.summaryView.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.summaryTitle = (TextView) bindings[4];
        this.summaryTitle.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.summaryAmount = (TextView) bindings[6];
        this.summaryAmount.setTag(null);
        setRootTag(root);
        // The second argument matches the source ids in _internalCallbackOnClick: 1 for
        // summaryActionButton, 2 for mboundView3 and 3 for mboundView5. The listeners are built
        // before invalidateAll, so they exist when the first pass attaches them.
        mCallback3 = new ClickListener(this, 2);
        mCallback5 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the only bit behind the listener block, so listeners are attached on a
                // full rebind and not on later model changes.
                mDirtyFlags = 0x40L;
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
        // Id 307 sets the model and id 379 sets the presenter; any other id returns false.
        if (307 == variableId) {
            setSummaryModel((SummaryModel) variable);
        }
        else if (379 == variableId) {
            setPresenter((SummaryContract$Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummaryModel(SummaryModel SummaryModel) {
        updateRegistration(0, SummaryModel);
        this.mSummaryModel = SummaryModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setPresenter(SummaryContract$Presenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // Bit 0x2 lies outside every mask in executeBindings, so a new presenter changes no
            // view. It takes effect on the next click because the click handler reads mPresenter
            // at that moment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryModel((SummaryModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSummaryModel(SummaryModel SummaryModel, int fieldId) {
        // Field id 0 marks the whole model (0x1), which every mask except the listener mask
        // includes. Ids 166, 154, 115 and 316 set 0x4, 0x8, 0x10 and 0x20, each read by a single
        // getter. Unlisted ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 166) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 316) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the bits out under the lock lets changes made during the pass set fresh bits
            // for the next one.
            mDirtyFlags = 0;
        }
        boolean isDualPeriod = false;
        boolean isSummaryVisible = false;
        SummaryModel summaryModel = mSummaryModel;
        String summaryAmountEmploymentIncomePeriodValue = null;
        int mboundView3BackgroundColor = 0;
        String summaryTitleValue = null;
        int summaryViewVisibility = 0;
        int mboundView5BackgroundColor = 0;
        int mboundView0Visibility = 0;
        boolean SummaryModelIsCurrentfinancialYearSelected = false;

        // 0x7d is every bit except the presenter's 0x2, so the model is read for any change except
        // a presenter swap.
        if ((dirtyFlags & 0x7dL) != 0) {
            // Mask 0x61 is full rebind, field 316 or model. Example: field 316 alone gives
            // dirtyFlags 0x20. Then 0x20 & 0x61 is nonzero, so the amount is re-read, while 0x20 &
            // 0x49, 0x41, 0x51 and 0x45 are all 0, so no other view is touched.
            if ((dirtyFlags & 0x61L) != 0 && summaryModel != null) {
                // read summaryModel.getSummaryAmount()
                summaryAmountEmploymentIncomePeriodValue = summaryModel.getSummaryAmount();
            }
            // Mask 0x49 adds field 154's bit 0x8 to the model and full-rebind bits.
            if ((dirtyFlags & 0x49L) != 0) {
                    if (summaryModel != null) {
                        // read summaryModel.isDualPeriod()
                        isDualPeriod = summaryModel.isDualPeriod();
                    }
                if((dirtyFlags & 0x49L) != 0) {
                    if(isDualPeriod) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read summaryModel.isDualPeriod() ? View.VISIBLE : View.GONE
                summaryViewVisibility = ((isDualPeriod) ? (View.VISIBLE) : (View.GONE));
            }
            // No field id maps to this block, so the colors change only on a model swap or full
            // rebind (mask 0x41). The two ternaries are mirror images, so exactly one of the two
            // layouts is tinted at a time.
            if ((dirtyFlags & 0x41L) != 0) {
                    if (summaryModel != null) {
                        // read summaryModel.isCurrentfinancialYearSelected()
                        SummaryModelIsCurrentfinancialYearSelected = summaryModel.isCurrentfinancialYearSelected();
                    }
                if((dirtyFlags & 0x41L) != 0) {
                    if(SummaryModelIsCurrentfinancialYearSelected) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // read summaryModel.isCurrentfinancialYearSelected() ? @android:color/transparent : @color/navigation_normal
                mboundView5BackgroundColor = ((SummaryModelIsCurrentfinancialYearSelected) ? (getColorFromResource(mboundView5, android.R.color.transparent)) : (getColorFromResource(mboundView5, R.color.navigation_normal)));
                // read summaryModel.isCurrentfinancialYearSelected() ? @color/navigation_normal : @android:color/transparent
                mboundView3BackgroundColor = ((SummaryModelIsCurrentfinancialYearSelected) ? (getColorFromResource(mboundView3, R.color.navigation_normal)) : (getColorFromResource(mboundView3, android.R.color.transparent)));
            }
            // Field 115 sets 0x10, which only this title read and its setText below use (mask
            // 0x51).
            if ((dirtyFlags & 0x51L) != 0 && summaryModel != null) {
                // read summaryModel.getSummaryTitle()
                summaryTitleValue = summaryModel.getSummaryTitle();
            }
            // Field 166 sets 0x4. With a null model, isSummaryVisible stays false and the whole
            // root layout is GONE.
            if ((dirtyFlags & 0x45L) != 0) {
                    if (summaryModel != null) {
                        // read summaryModel.isSummaryVisible()
                        isSummaryVisible = summaryModel.isSummaryVisible();
                    }
                if((dirtyFlags & 0x45L) != 0) {
                    if(isSummaryVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read summaryModel.isSummaryVisible() ? View.VISIBLE : View.GONE
                mboundView0Visibility = ((isSummaryVisible) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.mboundView0.setVisibility(mboundView0Visibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.summaryActionButton.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.summaryView.setVisibility(summaryViewVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Each color int is wrapped as a drawable before it is set as the background.
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(mboundView3BackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(mboundView5BackgroundColor));
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.summaryTitle, summaryTitleValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.summaryAmount, summaryAmountEmploymentIncomePeriodValue);
        }
    }
    /**
     * With a null presenter every case does nothing, so clicks before setPresenter are dropped.
     * Case 1 (summaryActionButton) calls onDestroy, case 2 (mboundView3) calls stop and case 3
     * (mboundView5) calls addIncome.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        SummaryContract$Presenter presenter = mPresenter;

        switch(sourceId) {
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onDestroy();
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.stop();
                }
                break;
            }
            case 3: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.addIncome();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 summary model, 0x2 presenter, 0x4-0x20 summary model properties, 0x40 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}

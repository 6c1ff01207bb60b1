/*
 * Binds one income row: a root LinearLayout that takes clicks and long clicks, and three TextViews
 * showing an Income's title, formatted amount and frequency value. setIncome registers the Income
 * on observed slot 0, so its property changes come back through onFieldChange to observeIncome,
 * which turns each field id into a dirty bit. executeBindings snapshots and clears those bits and
 * rewrites only the TextViews whose mask overlaps them. The presenter is never copied into a view;
 * both click handlers read mIncome and mPresenter when the event fires and delegate to the
 * presenter.
 */
package app.databinding;

import android.view.View;

public class IncomeItemBinding extends app.databinding.IncomeSummaryBinding3 implements app.listeners.LongClickListener.LongClickHandler, au.gov.welsarix.centrelinkexpressplus.generated.callback.BindingClickListener.ClickCallbackOwner {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;
    // listeners
    public final android.view.View.OnClickListener mClickCallback;
    public final android.view.View.OnLongClickListener mLongClickCallback;

    public IncomeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four bound views, indexes 0 to 3, each cast and untagged in the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public IncomeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot, used by setIncome for the Income at local id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mLongClickCallback = new app.listeners.LongClickListener(this, 2);
        mClickCallback = new au.gov.welsarix.centrelinkexpressplus.generated.callback.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20, which is part of every mask in executeBindings, so the next
                // pass reads every Income value and also attaches the click listeners, which no
                // other bit does.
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
        if (307 == variableId) {
            setIncome((au.gov.welsarix.elvinor.inc.model.Income) variable);
        }
        else if (379 == variableId) {
            setPresenter((au.gov.welsarix.elvinor.inc.summarybytype.SummaryByTypeContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIncome(au.gov.welsarix.elvinor.inc.model.Income Income) {
        // Moves observation from any previous Income to this one on slot 0, so later change
        // notifications from it reach onFieldChange with localFieldId 0.
        updateRegistration(0, Income);
        this.mIncome = Income;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    public void setPresenter(au.gov.welsarix.elvinor.inc.summarybytype.SummaryByTypeContract.Presenter Presenter) {
        // No mask in executeBindings includes 0x2, so this rebind changes nothing on screen; the
        // click handlers pick up the new presenter on the next event.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return observeIncome((au.gov.welsarix.elvinor.inc.model.Income) object, fieldId);
        }
        return false;
    }
    public final boolean observeIncome(au.gov.welsarix.elvinor.inc.model.Income Income, int fieldId) {
        // Field id 0 sets the Income bit 0x1, which belongs to all three text masks, so every text
        // view is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // title
        else if (fieldId == 522) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // formattedAmount
        else if (fieldId == 195) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // frequency
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other field id returns false and sets no bit, so unrelated property changes trigger
        // no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so a change that arrives during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String incomeFrequencyGetValue = null;
        au.gov.welsarix.elvinor.inc.model.Income income = mIncome;
        au.gov.welsarix.elvinor.inc.model.FrequencyEnum incomeFrequency = null;
        java.lang.String incomeTitle = null;
        java.lang.String incomeFormattedAmount = null;

        // 0x3d joins the Income, title, formattedAmount, frequency and full-rebind bits; the
        // presenter bit 0x2 is absent, so a presenter-only change skips every read.
        if ((dirtyFlags & 0x3dL) != 0) {


            // Example: a title change sets 0x4; 0x4 & 0x29 is 0, so the amount is not re-read,
            // while 0x4 & 0x25 is 0x4, so only the title block and its setText run.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (income != null) {
                        // read income.formattedAmount
                        incomeFormattedAmount = income.getFormattedAmount();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (income != null) {
                        // read income.title
                        incomeTitle = income.getTitle();
                    }
            }
            // Frequency needs two null checks: with a null Income or a null FrequencyEnum the text
            // stays null and mboundView3 is given null.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (income != null) {
                        // read income.frequency
                        incomeFrequency = income.getFrequency();
                    }


                    if (incomeFrequency != null) {
                        // read income.frequency.getValue()
                        incomeFrequencyGetValue = incomeFrequency.getValue();
                    }
            }
        }
        // Listeners are attached only on the full-rebind bit, since the callbacks read current
        // state at event time and never need reattaching.
        if ((dirtyFlags & 0x20L) != 0) {
                this.mboundView0.setOnClickListener(mClickCallback);
                this.mboundView0.setOnLongClickListener(mLongClickCallback);
        }
        if ((dirtyFlags & 0x25L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, incomeTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, incomeFormattedAmount);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, incomeFrequencyGetValue);
        }
    }
    // callback impls
    @Override
    public final boolean handleLongClick(int sourceId , android.view.View callbackArg_0) {
        au.gov.welsarix.elvinor.inc.model.Income income = mIncome;
        au.gov.welsarix.elvinor.inc.summarybytype.SummaryByTypeContract.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        au.gov.welsarix.elvinor.inc.summarybytype.SummaryByTypeContract.Presenter presenter1 = null;
        // presenter.canRemoveIncome(income)
        boolean presenterCanRemoveIncomeIncome = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter1 = presenter;

                presenterCanRemoveIncomeIncome = presenter1.canRemoveIncome(income);
        }
        return presenterCanRemoveIncomeIncome;
    }
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        au.gov.welsarix.elvinor.inc.model.Income income = mIncome;
        au.gov.welsarix.elvinor.inc.summarybytype.SummaryByTypeContract.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        au.gov.welsarix.elvinor.inc.summarybytype.SummaryByTypeContract.Presenter presenter1 = null;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter1 = presenter;
            presenter1.removeIncome(income);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): income
        flag 1 (0x2L): presenter
        flag 2 (0x4L): income.title
        flag 3 (0x8L): income.formattedAmount
        flag 4 (0x10L): income.frequency
        flag 5 (0x20L): null
    flag mapping end*/
}

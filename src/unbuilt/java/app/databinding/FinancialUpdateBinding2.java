/*
 * Binds a scrolling yes/no question screen: a view observable supplies a yes and a no button
 * model, whose labels go onto the primary and secondary buttons and whose onClick runs when those
 * buttons are tapped. Three observable slots are watched: the observable itself (0), its current
 * yes button (1) and its current no button (2); each reported change ORs a dirty bit.
 * executeBindings reads only the branches whose bits are set, re-points slots 1 and 2 at the
 * button models it finds, and sets the texts. handleClick looks the button model up again at click
 * time, so clicks follow the current observable.
 */
package app.databinding;

import android.view.View;

import app.listeners.ClickListener;

public class FinancialUpdateBinding2 extends FinancialUpdateBinding implements ClickListener.ClickHandler  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the question view is looked up by id, at index 3; indices 0 to 2 are filled by
        // mapBindings without an entry here.
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.tv_question, 3);
    }
    // views
    public final android.widget.ScrollView scrollView;
    public final android.widget.Button primaryButton;
    public final android.widget.Button secondaryButton;
    // listeners
    public final View.OnClickListener secondaryClickListener;
    public final View.OnClickListener primaryClickListener;

    public FinancialUpdateBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FinancialUpdateBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots as onFieldChange numbers them; the question view goes to the
        // parent.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[3]
        );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.primaryButton = (android.widget.Button) bindings[1];
        this.primaryButton.setTag(null);
        this.secondaryButton = (android.widget.Button) bindings[2];
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        secondaryClickListener = new ClickListener(this, 2);
        primaryClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of both label masks (0x2b and 0x35) and is the only bit that
                // attaches the listeners, so a full refresh redoes everything.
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
            // Only variable id 307 is accepted; other ids return false.
            if (307 == variableId) {
                setFinancialObservable((au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.FinancialUpdateViewObservable) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setFinancialObservable(au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.FinancialUpdateViewObservable FinancialObservable) {
        // Moves slot 0 to the new observable. Slots 1 and 2 follow in executeBindings when its
        // buttons are read.
        updateRegistration(0, FinancialObservable);
        this.financialObservable = FinancialObservable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot has its own handler because the same field id means different bits per object.
        // For example, 270 from slot 1 sets 0x8, but from slot 2 it sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.FinancialUpdateViewObservable) object, fieldId);
            case 1 :
                return onChangePrimaryModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 2 :
                return onChangeSecondaryModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.FinancialUpdateViewObservable FinancialObservable, int fieldId) {
        // 564 marks the yes button as replaced (0x2) and 320 the no button (0x4); field 0 dirties
        // both branches through 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 564) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 320) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondaryModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel SecondaryModel, int fieldId) {
        // A whole-object change of the no-button model reuses 0x4, so the model and its label are
        // read again; 270 redoes only its label through 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePrimaryModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel PrimaryModel, int fieldId) {
        // The yes-button counterpart: a whole-object change reuses 0x2, and 270 redoes only its
        // label through 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.FinancialUpdateViewObservable financialObservable = this.financialObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel primaryModel = null;
        java.lang.String primaryModelLabel = null;
        java.lang.String secondaryModelLabel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel secondaryModel = null;

        // 0x2b is 0x20|0x8|0x2|0x1: full refresh, yes label, yes button and observable. Example: a
        // no-label change gives 0x10, which fails 0x2b (0x10 & 0x2b is 0) and passes 0x35, so only
        // the secondary text is updated.
        if ((dirtyFlags & 0x2bL) != 0) {

                    if (financialObservable != null) {
                        // read financialObservable.yesButton
                        primaryModel = financialObservable.getYesButton();
                    }
            // Re-points slot 1 at the yes model now in use. It is null when there is no observable
            // or no yes button, which empties the slot.
            updateRegistration(1, primaryModel);
                    if (primaryModel != null) {
                        // read financialObservable.yesButton.label
                        primaryModelLabel = primaryModel.getLabel();
                    }
        }
        // 0x35 is 0x20|0x10|0x4|0x1, the no-button counterpart of 0x2b.
        if ((dirtyFlags & 0x35L) != 0) {
                    if (financialObservable != null) {
                        // read financialObservable.noButton
                        secondaryModel = financialObservable.getNoButton();
                    }
            // Re-points slot 2 at the current no model, or empties it when there is none.
            updateRegistration(2, secondaryModel);
                    if (secondaryModel != null) {
                        // read financialObservable.noButton.label
                        secondaryModelLabel = secondaryModel.getLabel();
                    }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full refresh; the click path reads the models when tapped, so
            // model changes need no reattachment.
            this.primaryButton.setOnClickListener(primaryClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            // With no yes model the label stays null and is passed through as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, primaryModelLabel);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, secondaryModelLabel);
        }
    }
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Any source id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 2: {
                // financialObservable != null
                boolean financialObservableJavaLangObjectNull = false;
                // financialObservable.noButton
                au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel financialObservableNoButton = null;
                // financialObservable.noButton != null
                boolean financialObservableNoButtonJavaLangObjectNull = false;
                // financialObservable
                au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.FinancialUpdateViewObservable financialObservable = this.financialObservable;



                // If the observable is null, or it has no no-button model, the click is ignored.
                financialObservableJavaLangObjectNull = (financialObservable) != (null);
                if (financialObservableJavaLangObjectNull) {


                    financialObservableNoButton = financialObservable.getNoButton();

                    financialObservableNoButtonJavaLangObjectNull = (financialObservableNoButton) != (null);
                    if (financialObservableNoButtonJavaLangObjectNull) {




                        financialObservableNoButton.onClick();
                    }
                }
                break;
            }
            case 1: {
                // financialObservable != null
                boolean financialObservableJavaLangObjectNull = false;
                // financialObservable.yesButton != null
                boolean financialObservableYesButtonJavaLangObjectNull = false;
                // financialObservable.yesButton
                au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel financialObservableYesButton = null;
                // financialObservable
                au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.FinancialUpdateViewObservable financialObservable = this.financialObservable;



                // If the observable is null, or it has no yes-button model, the click is ignored.
                financialObservableJavaLangObjectNull = (financialObservable) != (null);
                if (financialObservableJavaLangObjectNull) {


                    financialObservableYesButton = financialObservable.getYesButton();

                    financialObservableYesButtonJavaLangObjectNull = (financialObservableYesButton) != (null);
                    if (financialObservableYesButtonJavaLangObjectNull) {




                        financialObservableYesButton.onClick();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): financialObservable
        flag 1 (0x2L): financialObservable.yesButton
        flag 2 (0x4L): financialObservable.noButton
        flag 3 (0x8L): financialObservable.yesButton.label
        flag 4 (0x10L): financialObservable.noButton.label
        flag 5 (0x20L): null
    flag mapping end*/
}

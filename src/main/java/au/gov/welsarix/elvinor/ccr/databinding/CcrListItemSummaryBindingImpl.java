/*
 * Binds a summary section row: a SummarySection's title, description and button label fill three
 * TextViews, and tapping the section card passes the section to a SummaryContract.Presenter. A
 * missing or empty description is shown as the text Incomplete. Setters and the model's
 * description notifications set bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits and updates only the affected text views. The click listener is
 * set on the first pass and reads the current model and presenter when the click occurs.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.ccr.BR;
import au.gov.welsarix.elvinor.ccr.R;

public class CcrListItemSummaryBindingImpl extends CcrListItemSummaryBinding implements au.gov.welsarix.elvinor.ccr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // summary_status and tv_exclamation are found by view id and placed at slots 5 and 6; the
        // other views are found through binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.summary_status, 5);
        sViewsWithIds.put(R.id.tv_exclamation, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback6;

    public CcrListItemSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped: 0 root ConstraintLayout, 1 title, 2 section card, 3 description,
        // 4 button label TextView, 5 status view, 6 exclamation view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CcrListItemSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView4 has no public field and only shows the button's label.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.sectionCard.setTag(null);
        this.sectionTitle.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new au.gov.welsarix.elvinor.ccr.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the first-pass bit and is part of every mask below, so the next pass sets
                // all three texts and the card's click listener.
                mDirtyFlags = 0x8L;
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
            setModel((au.gov.welsarix.elvinor.ccr.views.summary.SummarySection) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((au.gov.welsarix.elvinor.ccr.views.summary.SummaryContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable au.gov.welsarix.elvinor.ccr.views.summary.SummarySection Model) {
        // Moves the slot 0 observer to the new section, so its description notifications reach
        // onFieldChange and the old section's stop.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.ccr.views.summary.SummaryContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in no mask in executeBindings, because the presenter is read only on
            // click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((au.gov.welsarix.elvinor.ccr.views.summary.SummarySection) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(au.gov.welsarix.elvinor.ccr.views.summary.SummarySection Model, int fieldId) {
        // Only BR._all (0x1) and description (0x4) are tracked. A title or button change notified
        // on its own returns false and shows only after a new model or invalidateAll.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock lets a change made during this
            // pass set bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDescriptionOrIncomplete = null;
        au.gov.welsarix.elvinor.ccr.views.summary.SummarySection model = mModel;
        java.lang.String modelDescription = null;
        au.gov.welsarix.elvinor.reviewforms.model.Button modelButton = null;
        java.lang.String modelTitle = null;
        boolean modelDescriptionEmpty = false;
        java.lang.String modelButtonLabel = null;

        if ((dirtyFlags & 0xdL) != 0) {


            // 0x9 covers the first pass or a new model. The title and button are read together,
            // and a null button leaves its label null.
            if ((dirtyFlags & 0x9L) != 0) {
                    if (model != null) {
                        // read model.button
                        modelButton = model.getButton();
                        // read model.title
                        modelTitle = model.getTitle();
                    }


                    if (modelButton != null) {
                        // read model.button.label
                        modelButtonLabel = modelButton.getLabel();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    if (model != null) {
                        // read model.description
                        modelDescription = model.getDescription();
                    }


                    // a missing description counts as empty
                    modelDescriptionEmpty = (modelDescription != null ? modelDescription.length() : 0) == 0;
            }
        if((dirtyFlags & 0xdL) != 0) {
            if(modelDescriptionEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
                // read model.description.length() == 0 ? "Incomplete" : model.description
                modelDescriptionOrIncomplete = ((modelDescriptionEmpty) ? ("Incomplete") : (modelDescription));
        }
        // A description-only change (0x4) skips this block, so the title and button label are set
        // only on the first pass or for a new model.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelButtonLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionTitle, modelTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.sectionCard.setOnClickListener(mCallback6);
        }
        // For example, a null or "" description shows Incomplete, while "2 of 4 answered" is shown
        // unchanged; a null model also gives Incomplete.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, modelDescriptionOrIncomplete);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        au.gov.welsarix.elvinor.ccr.views.summary.SummarySection model = mModel;
        // presenter
        au.gov.welsarix.elvinor.ccr.views.summary.SummaryContract.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Only a null presenter stops the click. The model is passed even when it is null, so
        // onSummarySectionClicked can receive null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onSummarySectionClicked(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps the landing screen's views in step with a LandingModel and a LandingContract.Presenter.
 * Setters and model change notices OR bits into mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under a lock and writes only the views those bits cover. Bit
 * 0x1 marks the model, 0x2 the presenter and 0x4 a full refresh. Texts come from the model's label
 * map and the need-more-time visibility from its showNeedMoreTime flag. Clicks on the continue
 * button and the need-more-time text arrive at _internalCallbackOnClick with ids 1 and 2 and go to
 * whichever presenter is stored at that moment.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.ccr.BR;
import au.gov.welsarix.elvinor.ccr.R;

public class CcrLandingViewBindingImpl extends CcrLandingViewBinding implements au.gov.welsarix.elvinor.ccr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ic_timer has no binding expression, so it is listed here to make mapBindings place it at
        // index 6 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_timer, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public CcrLandingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: index 0 is the root layout, 1 to 5 are the bound views
        // and 6 is the timer icon from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CcrLandingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local slots; slot 0 holds the model registered in
        // setModel.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared once mapBindings has used them to find the views.
        this.btnContinue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvExplanation.setTag(null);
        this.tvNeedMoreTime.setTag(null);
        this.tvNoOfDaysLeft.setTag(null);
        this.tvToConfirmOrUpdate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new au.gov.welsarix.elvinor.ccr.generated.callback.OnClickListener(this, 2);
        mCallback16 = new au.gov.welsarix.elvinor.ccr.generated.callback.OnClickListener(this, 1);
        // The first pass sees 0x4, and 0x4 & 0x5 = 0x4, so it writes all texts and the visibility
        // as well as attaching the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x4 alone passes both the 0x5 text mask and the 0x4
        // listener mask.
        synchronized(this) {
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
            setModel((au.gov.welsarix.elvinor.ccr.views.landing.LandingModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((au.gov.welsarix.elvinor.ccr.views.landing.LandingContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable au.gov.welsarix.elvinor.ccr.views.landing.LandingModel Model) {
        // Makes slot 0 observe the new model and stop observing the previous one; its change
        // notices then reach onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.ccr.views.landing.LandingContract.Presenter Presenter) {
        // No view write in executeBindings tests 0x2. The presenter is read afresh in
        // _internalCallbackOnClick on each click, so a new presenter takes effect at the next
        // click.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((au.gov.welsarix.elvinor.ccr.views.landing.LandingModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notice (BR._all) marks the model dirty. A notice for a single property
     * returns false and causes no rebind.
     */
    private boolean onChangeModel(au.gov.welsarix.elvinor.ccr.views.landing.LandingModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means changes that arrive during this pass
        // set new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.ccr.views.landing.LandingModel model = mModel;
        int modelNeedMoreTimeVisibility = 0;
        java.util.Map<java.lang.String, java.lang.String> modelTextLabels = null;
        java.lang.String modelTextLabelsGetReason = null;
        java.lang.String modelTextLabelsGetDaysLeft = null;
        java.lang.Boolean modelShowNeedMoreTimeAndroidDatabindingLangUnbox = null;
        java.lang.String modelTextLabelsGetExtensionButton = null;
        java.lang.String modelTextLabelsGetAction = null;
        java.lang.String modelTextLabelsGetContinueButton = null;
        boolean modelShowNeedMoreTimeAndroidDatabindingLangSafeUnboxModelShowNeedMoreTime = false;

        // 0x5 is the model bit 0x1 or the full-refresh bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model every label stays null and showNeedMoreTime stays null, which
                // safeUnbox later turns into false.
                if (model != null) {
                    // read model.textLabels
                    modelTextLabels = model.getTextLabels();
                    // read model.showNeedMoreTime
                    modelShowNeedMoreTimeAndroidDatabindingLangUnbox = model.getShowNeedMoreTime();
                }


                // A key missing from the map leaves that view's text null.
                if (modelTextLabels != null) {
                    // read model.textLabels.get(reason)
                    modelTextLabelsGetReason = modelTextLabels.get("reason");
                    // read model.textLabels.get(daysLeft)
                    modelTextLabelsGetDaysLeft = modelTextLabels.get("daysLeft");
                    // read model.textLabels.get(action)
                    modelTextLabelsGetAction = modelTextLabels.get("action");
                    // read model.textLabels.get(extension_button)
                    modelTextLabelsGetExtensionButton = modelTextLabels.get("extension_button");
                    // read model.textLabels.get(continue_button)
                    modelTextLabelsGetContinueButton = modelTextLabels.get("continue_button");
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showNeedMoreTime)
                modelShowNeedMoreTimeAndroidDatabindingLangSafeUnboxModelShowNeedMoreTime = androidx.databinding.ViewDataBinding.safeUnbox(modelShowNeedMoreTimeAndroidDatabindingLangUnbox);


            if((dirtyFlags & 0x5L) != 0) {
                if(modelShowNeedMoreTimeAndroidDatabindingLangSafeUnboxModelShowNeedMoreTime) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }



                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showNeedMoreTime) ? View.VISIBLE : View.INVISIBLE
                modelNeedMoreTimeVisibility = ((modelShowNeedMoreTimeAndroidDatabindingLangSafeUnboxModelShowNeedMoreTime) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // The same 0x5 mask guards all five texts and the visibility, so any model change rewrites
        // all of them together.
        if ((dirtyFlags & 0x5L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnContinue, modelTextLabelsGetContinueButton);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExplanation, modelTextLabelsGetReason);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNeedMoreTime, modelTextLabelsGetExtensionButton);
                // INVISIBLE keeps tvNeedMoreTime's space in the layout when the flag is false or
                // null, so the views around it do not shift.
                this.tvNeedMoreTime.setVisibility(modelNeedMoreTimeVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoOfDaysLeft, modelTextLabelsGetDaysLeft);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToConfirmOrUpdate, modelTextLabelsGetAction);
        }
        // Listeners are attached only on a full refresh, that is after construction or
        // invalidateAll; model changes alone do not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnContinue.setOnClickListener(mCallback16);
            this.tvNeedMoreTime.setOnClickListener(mCallback17);
        }
    }

    /**
     * Reads mPresenter into a local once. A null presenter makes every click do nothing, and ids
     * other than 1 and 2 are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        au.gov.welsarix.elvinor.ccr.views.landing.LandingContract.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            switch(sourceId) {
                case 1: {
                    presenter.didSelectContinue();
                    break;
                }
                case 2: {
                    presenter.didSelectNeedMoreTime();
                    break;
                }
            }
        }
    }
}

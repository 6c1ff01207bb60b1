/*
 * Binds a landing screen layout to a LandingModel and a presenter. Three text views show the
 * model's explanation, days-left and confirm/update texts. One button shows the need-more-time
 * label and visibility, and another shows the continue label and background colour. setModel
 * registers the model as an observable so its property notifications set dirty bits through
 * onFieldChange, and executeBindings later takes and clears those bits and updates only the views
 * they cover. Clicks on either button arrive in _internalCallbackOnClick, which reads the current
 * presenter and model and passes the chosen button's action id and name to didSelectButton.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import au.gov.welsarix.elvinor.erdi.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import android.widget.TextView;

import au.gov.welsarix.elvinor.ccr.Binders;
import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.model.ViewAction;
import au.gov.welsarix.elvinor.erdi.views.landing.LandingContract;
import au.gov.welsarix.elvinor.erdi.views.landing.LandingModel;
import au.gov.welsarix.elvinor.ha.utils.ColorUtils;

/**
 * Implementing the listener interface lets both buttons' clicks funnel into one method,
 * distinguished by a source id.
 */
public class ErdiLandingViewBinding extends ViewDataBinding implements OnClickListener.Listener { 

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ic_timer, 6);
        sViewsWithIds.put(R.id.guideline_vertical, 7);
    }
    // views
    public final Button btnNeedMoreTime;
    public final Guideline guidelineVertical;
    public final IconTextView icTimer;
    public final TextView tvExplanation;
    public final TextView tvNoOfDaysLeft;
    public final TextView tvToConfirmOrUpdate;
    private final ConstraintLayout mboundView0;
    /**
     * Continue button in slot 5; its label and background colour come from model.continueButton.
     */
    private final Button mboundView5;
    // variables
    private LandingModel mModel;
    /**
     * Not observed. Replacing it sets bit 0x2, which no mask in executeBindings checks, so the
     * presenter affects only clicks.
     */
    private LandingContract.Presenter mPresenter;

    public ErdiLandingViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the single observable local field, the model.
        super(bindingComponent, root, 1);
        // Eight slots: 0 is the root, 1 to 3 the text views, 4 and 5 the buttons, and 6 and 7 the
        // id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnNeedMoreTime = (Button) bindings[4];
        this.btnNeedMoreTime.setTag(null);
        this.guidelineVertical = (Guideline) bindings[7];
        this.icTimer = (IconTextView) bindings[6];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.tvExplanation = (TextView) bindings[1];
        this.tvExplanation.setTag(null);
        this.tvNoOfDaysLeft = (TextView) bindings[2];
        this.tvNoOfDaysLeft.setTag(null);
        this.tvToConfirmOrUpdate = (TextView) bindings[3];
        this.tvToConfirmOrUpdate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback179 = new OnClickListener(this, 1);
        // Source ids 1 and 2 let the shared callback tell the need-more-time and continue buttons
        // apart. Both listeners are created here but attached only when executeBindings handles
        // the 0x20 bit.
        mCallback180 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask in executeBindings, so a full invalidation redraws all
                // views. It is also the only bit that reattaches the listeners and the bold
                // typeface.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.model :
                setModel((au.gov.welsarix.elvinor.erdi.views.landing.LandingModel) variable);
                break;
            case BR.presenter :
                setPresenter((au.gov.welsarix.elvinor.erdi.views.landing.LandingContract.Presenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(@Nullable au.gov.welsarix.elvinor.erdi.views.landing.LandingModel model) {
        // Drops any listener on the previous model and listens to the new one under local id 0. A
        // null model only removes the old listener.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Nullable
    public au.gov.welsarix.elvinor.erdi.views.landing.LandingModel getModel() {
        return mModel;
    }

    public void setPresenter(@Nullable au.gov.welsarix.elvinor.erdi.views.landing.LandingContract.Presenter presenter) {
        // There is no registration, and bit 0x2 triggers no view update, because the presenter is
        // only read when a button is clicked.
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public au.gov.welsarix.elvinor.erdi.views.landing.LandingContract.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the model, is observed; any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((au.gov.welsarix.elvinor.erdi.views.landing.LandingModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps model notifications to narrow bits. Id 0 behaves like setModel (0x1), while
     * confirmUpdate, explanation and noOfDaysLeft each get their own bit, so only the matching
     * text view is rewritten. Any other property returns false, so changes to the buttons or to
     * showNeedMoreTimeButton are only seen when the model is set again or notifies with id 0.
     */
    private boolean onChangeModel(au.gov.welsarix.elvinor.erdi.views.landing.LandingModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // confirmUpdate
            case 82: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // explanation
            case 160: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // noOfDaysLeft
            case 263: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock. Changes that arrive during this pass set
        // fresh bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String needMoreTimeButtonLabel = null;
        au.gov.welsarix.elvinor.erdi.views.landing.LandingModel model = mModel;
        boolean modelShowNeedMoreTimeButton = false;
        java.lang.String explanation = null;
        au.gov.welsarix.elvinor.erdi.model.Button modelContinueButton = null;
        au.gov.welsarix.elvinor.erdi.model.Button modelNeedMoreTimeButton = null;
        au.gov.welsarix.elvinor.erdi.views.landing.LandingContract.Presenter presenter = mPresenter;
        java.lang.String modelContinueButtonLabel = null;
        java.lang.String noOfDaysLeft = null;
        int needMoreTimeButtonViewVISIBLEViewGONE = 0;
        java.lang.String modelContinueButtonBackgroundColour = null;
        java.lang.String confirmUpdate = null;

        // 0x3d is the union of the model bit, the three property bits and the full-invalidation
        // bit. Only presenter bit 0x2 is left out.
        if ((dirtyFlags & 0x3dL) != 0) {

            // Button data is read only when the whole model changes or everything is invalidated
            // (0x21). A single text property notification does not touch the buttons.
            if ((dirtyFlags & 0x21L) != 0) {



                // With a null model, both buttons stay null and showNeedMoreTimeButton stays
                // false, so the need-more-time button becomes GONE with a null label.
                if (model != null) {
                    // read model.continueButton
                    modelContinueButton = model.getContinueButton();
                    // read model.showNeedMoreTimeButton
                    modelShowNeedMoreTimeButton = model.isShowNeedMoreTimeButton();
                    // read model.needMoreTimeButton
                    modelNeedMoreTimeButton = model.getNeedMoreTimeButton();
                }
            if((dirtyFlags & 0x21L) != 0) {
                if(modelShowNeedMoreTimeButton) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read model.showNeedMoreTimeButton ? View.VISIBLE : View.GONE
                needMoreTimeButtonViewVISIBLEViewGONE = modelShowNeedMoreTimeButton ? android.view.View.VISIBLE : android.view.View.GONE;
                // read model.continueButton.label
                modelContinueButtonLabel = modelContinueButton != null ? modelContinueButton.getLabel() : null;
                // read model.continueButton.backgroundColour
                modelContinueButtonBackgroundColour = modelContinueButton != null ? modelContinueButton.getBackgroundColour() : null;
                // read model.needMoreTimeButton.label
                needMoreTimeButtonLabel = modelNeedMoreTimeButton != null ? modelNeedMoreTimeButton.getLabel() : null;
            }
        }
        // 0x29 covers the model bit, the noOfDaysLeft property bit and full invalidation.
        if ((dirtyFlags & 0x29L) != 0) {



                if (model != null) {
                    // read model.noOfDaysLeft
                    noOfDaysLeft = model.getNoOfDaysLeft();
                }
        }
        // 0x25 covers the model bit, the explanation property bit and full invalidation.
        if ((dirtyFlags & 0x25L) != 0) {



                if (model != null) {
                    // read model.explanation
                    explanation = model.getExplanation();
                }
        }
        // 0x31 covers the model bit, the confirmUpdate property bit and full invalidation.
        if ((dirtyFlags & 0x31L) != 0) {



                if (model != null) {
                    // read model.confirmUpdate
                    confirmUpdate = model.getConfirmUpdate();
                }
        }
        // All four button properties are written together because they depend on the same 0x21
        // bits. A null continueButton passes a null label and a null colour.
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.btnNeedMoreTime, needMoreTimeButtonLabel);
            this.btnNeedMoreTime.setVisibility(needMoreTimeButtonViewVISIBLEViewGONE);
            ColorUtils.setBackgroundHexColor(this.mboundView5, modelContinueButtonBackgroundColour);
            TextViewBindingAdapter.setText(this.mboundView5, modelContinueButtonLabel);
        }
        // Runs only on full invalidation. The listeners and the bold typeface depend on no
        // variable, so they are set once and skipped on later partial rebinds.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnNeedMoreTime.setOnClickListener(mCallback179);
            this.mboundView5.setOnClickListener(mCallback180);
            Binders.setTypeface(this.tvNoOfDaysLeft, "bold");
        }
        // Example: after the model notifies a change to explanation, only 0x4 is set. 0x25 & 0x4
        // is nonzero, but 0x21, 0x29 and 0x31 each give zero, so tvExplanation is the only view
        // rewritten.
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.tvExplanation, explanation);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.tvNoOfDaysLeft, noOfDaysLeft);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.tvToConfirmOrUpdate, confirmUpdate);
        }
    }
    /**
     * Final fields created in the constructor; they are attached to the two buttons only when
     * executeBindings handles the 0x20 bit.
     */
    private final View.OnClickListener mCallback179;
    private final View.OnClickListener mCallback180;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // presenter
                au.gov.welsarix.elvinor.erdi.views.landing.LandingContract.Presenter presenter = mPresenter;
                // model
                au.gov.welsarix.elvinor.erdi.views.landing.LandingModel model = mModel;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // model.needMoreTimeButton
                au.gov.welsarix.elvinor.erdi.model.Button modelNeedMoreTimeButton = null;
                // model.needMoreTimeButton != null
                boolean modelNeedMoreTimeButtonJavaLangObjectNull = false;



                // The presenter and model are read at click time, not taken from the last bind, so
                // a presenter set after the screen was drawn still receives the click.
                presenterJavaLangObjectNull = (presenter) != (null);
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);




                // Every link must be non-null: presenter, model, button and its action. If any is
                // null, the click is dropped without calling the presenter.
                if (presenterJavaLangObjectNull && modelJavaLangObjectNull) {


                    modelNeedMoreTimeButton = model.getNeedMoreTimeButton();

                    modelNeedMoreTimeButtonJavaLangObjectNull = (modelNeedMoreTimeButton) != (null);
                    if (modelNeedMoreTimeButtonJavaLangObjectNull) {




                        ViewAction modelNeedMoreTimeButtonAction = modelNeedMoreTimeButton.getAction();

                        boolean modelNeedMoreTimeButtonActionJavaLangObjectNull = false;
                        modelNeedMoreTimeButtonActionJavaLangObjectNull = (modelNeedMoreTimeButtonAction) != (null);
                        if (modelNeedMoreTimeButtonActionJavaLangObjectNull) {



                            // Passes the action's id and name, not the label shown on the button.
                            presenter.didSelectButton(modelNeedMoreTimeButtonAction.getId(), modelNeedMoreTimeButtonAction.getName());
                        }
                    }
                }
                break;
            }
            // Same chain as case 1, but reads model.continueButton.
            case 2: {
                // presenter
                au.gov.welsarix.elvinor.erdi.views.landing.LandingContract.Presenter presenter = mPresenter;
                // model
                au.gov.welsarix.elvinor.erdi.views.landing.LandingModel model = mModel;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // model.continueButton
                au.gov.welsarix.elvinor.erdi.model.Button modelContinueButton = null;
                // model.continueButton != null
                boolean modelContinueButtonJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);




                if (presenterJavaLangObjectNull && modelJavaLangObjectNull) {


                    modelContinueButton = model.getContinueButton();

                    modelContinueButtonJavaLangObjectNull = (modelContinueButton) != (null);
                    if (modelContinueButtonJavaLangObjectNull) {




                        ViewAction modelContinueButtonAction = modelContinueButton.getAction();

                        boolean modelContinueButtonActionJavaLangObjectNull = false;
                        modelContinueButtonActionJavaLangObjectNull = (modelContinueButtonAction) != (null);
                        if (modelContinueButtonActionJavaLangObjectNull) {



                            presenter.didSelectButton(modelContinueButtonAction.getId(), modelContinueButtonAction.getName());
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ErdiLandingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below attaches the view to root when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ErdiLandingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ErdiLandingViewBinding>inflate(inflater, au.gov.welsarix.centrelinkexpressplus.R.layout.erdi_landing_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ErdiLandingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ErdiLandingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so parent layout params are not applied, then binds through the
        // tag check below.
        return bind(inflater.inflate(au.gov.welsarix.centrelinkexpressplus.R.layout.erdi_landing_view, null, false), bindingComponent);
    }
    @NonNull
    public static ErdiLandingViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ErdiLandingViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal "layout/erdi_landing_view_0". Any other view, including one with
        // no tag, throws a RuntimeException that names the tag found.
        if (!"layout/erdi_landing_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ErdiLandingViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): presenter
        flag 2 (0x4L): model.explanation
        flag 3 (0x8L): model.noOfDaysLeft
        flag 4 (0x10L): model.confirmUpdate
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): model.showNeedMoreTimeButton is false
        flag 7 (0x80L): model.showNeedMoreTimeButton is true
    flag mapping end*/
}

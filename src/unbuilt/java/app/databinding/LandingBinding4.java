/*
 * Binds a landing screen: a title, subtitle, reason text, a continue button and a need-more-time
 * button. All texts come from the LandingModel's text-label map, and the need-more-time button's
 * visibility comes from the model's flag. Taps on the two buttons reach handleClick through
 * ClickListener ids 1 and 2 and are forwarded to the LandingContract.Presenter. setLandingModel
 * registers the model and marks it dirty. setLandingPresenter only sets bit 0x2, which no view
 * update tests, because the presenter is read at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.expressplus.services.ccr.views.landing.LandingContract;
import au.gov.welsarix.elvinor.expressplus.services.ccr.views.landing.LandingModel;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.Map;

public class LandingBinding4 extends LandingBinding3 implements ClickListener.ClickHandler {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The timer icon has no binding expression, so it is found by id and placed in slot 6 of
        // the seven slots.
        sViewsWithIds.put(R.id.ic_timer, 6);
    }
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener homeviewLandingBindingsContinueClickAction1;
    public final View.OnClickListener needMoreTimeClickListener;
    public long mDirtyFlags = -1L;

    public LandingBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LandingBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (IconTextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.continueButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reasonView.setTag(null);
        this.needMoreTimeButton.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 select the case in handleClick; both listeners last as long as the binding
        // and are attached only on the invalidate-all pass.
        homeviewLandingBindingsContinueClickAction1 = new ClickListener(this, 1);
        needMoreTimeClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both the 0x4 mask and the 0x5 mask, so the first pass attaches
                // the listeners and fills in all the texts.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setLandingModel((LandingModel) variable);
        }
        else if (379 == variableId) {
            setLandingPresenter((LandingContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLandingModel(LandingModel LandingModel) {
        updateRegistration(0, LandingModel);
        this.mLandingModel = LandingModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setLandingPresenter(LandingContract.Presenter LandingPresenter) {
        this.mLandingPresenter = LandingPresenter;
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
                return onChangeLandingModel((LandingModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the model dirty; a notification for a single property returns false and
     * leaves the views as they were.
     */
    public final boolean onChangeLandingModel(LandingModel LandingModel, int fieldId) {
        if (fieldId == au.gov.welsarix.centrelinkexpressplus.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        Map<String, String> landingModelTextLabels = null;
        Boolean landingModelShowNeedMoreTime = null;
        String landingTextLabelsDaysLeft = null;
        LandingModel landingModel = mLandingModel;
        String landingModelTextLabelsContinueButton = null;
        String landingModelTextLabelsNeedMoreTime = null;
        String landingTextLabelsAction = null;
        String landingModelTextLabelsReason = null;
        boolean landingModelShowNeedMoreTimeBoolean = false;
        int landingModelShowNeedMoreTimeVisibilityInvis = 0;

        // The text-label map and the flag are read under the same bit, so any change to the model
        // rereads all five strings and the visibility.
        if (((0x5L & dirtyFlags) != 0)) {

                    if (landingModel != null) {
                        // read landingModel.textLabels
                        landingModelTextLabels = landingModel.getTextLabels();
                        // read landingModel.showNeedMoreTime
                        landingModelShowNeedMoreTime = landingModel.getShowNeedMoreTime();
                    }

                    // A null map leaves all five strings null, and a missing key also gives null
                    // from Map.get, so that view's text is cleared.
                    if (landingModelTextLabels != null) {
                        landingTextLabelsDaysLeft = landingModelTextLabels.get("daysLeft");
                        landingTextLabelsAction = landingModelTextLabels.get("action");
                        landingModelTextLabelsContinueButton = landingModelTextLabels.get("continue_button");
                        landingModelTextLabelsNeedMoreTime = landingModelTextLabels.get("extension_button");
                        landingModelTextLabelsReason = landingModelTextLabels.get("reason");
                    }
                    // safeUnbox turns a null Boolean into false. Example: a model with no flag
                    // gives null, then false, then INVISIBLE for the need-more-time button.
                    landingModelShowNeedMoreTimeBoolean = ViewDataBinding.safeUnbox(landingModelShowNeedMoreTime);
                if((dirtyFlags & 0x5L) != 0) {
                    if(landingModelShowNeedMoreTimeBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                        // showNeedMoreTime ? View.VISIBLE : View.INVISIBLE
                        landingModelShowNeedMoreTimeVisibilityInvis = ((landingModelShowNeedMoreTimeBoolean) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // The listeners are attached only when the invalidate-all bit is set; setting a new model
        // does not attach them again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.continueButton.setOnClickListener(this.homeviewLandingBindingsContinueClickAction1);
            this.needMoreTimeButton.setOnClickListener(this.needMoreTimeClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.continueButton, landingModelTextLabelsContinueButton);
            TextViewBindingAdapter.setText(this.reasonView, landingModelTextLabelsReason);
            TextViewBindingAdapter.setText(this.needMoreTimeButton, landingModelTextLabelsNeedMoreTime);
            this.needMoreTimeButton.setVisibility(landingModelShowNeedMoreTimeVisibilityInvis);
            TextViewBindingAdapter.setText(this.subtitleView, landingTextLabelsDaysLeft);
            TextViewBindingAdapter.setText(this.titleView, landingTextLabelsAction);
        }
    }
    @Override
    public final void handleClick(int id, View view) {
        // A tap with no presenter is ignored; id 1 calls didSelectContinue and id 2 calls
        // didSelectNeedMoreTime.
        switch (id) {
            case 1: {
                LandingContract.Presenter landingPresenter = mLandingPresenter;

                boolean landingPresenterJavaLangObjectNull = (landingPresenter) != (null);
                if (landingPresenterJavaLangObjectNull) {
                    landingPresenter.didSelectContinue();
                }
                break;
            }
            case 2: {
                LandingContract.Presenter landingPresenter = mLandingPresenter;

                boolean landingPresenterJavaLangObjectNull = (landingPresenter) != (null);
                if (landingPresenterJavaLangObjectNull) {
                    landingPresenter.didSelectNeedMoreTime();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): landingModel
        flag 1 (0x2L): landingPresenter
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): landingModel.showNeedMoreTime.INVISIBLE
        flag 4 (0x10L): landingModel.showNeedMoreTime.VISIBLE
    flag mapping end*/
}

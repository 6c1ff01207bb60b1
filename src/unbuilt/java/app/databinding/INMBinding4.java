/*
 * Binds a switch-question layout to an INMPresentationModel: seven LiveData values from the model
 * feed a SwitchQuestion, a subtitle and option row visibility, and four click listeners route taps
 * back to the model. Observers call onFieldChange, which sets one bit in mDirtyFlags per changed
 * LiveData; setPresentationModel sets the model bit and invalidateAll the full-rebind bit.
 * executeBindings takes and clears the flags under the object lock, re-reads only the values whose
 * masks match, re-registers the LiveData it read, and pushes them to the views. handleClick maps a
 * listener id to a model callback, skipping it while no model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.SwitchQuestion;

/**
 * Implements ClickListener.ClickHandler so the ClickListener objects built in the constructor can
 * call back into handleClick with their integer ids.
 */
public class INMBinding4 extends INMBinding3 implements ClickListener.ClickHandler {

    /**
     * Both tables are null, so mapBindings receives no included layouts and no id-only views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout option1Layout;

    @NonNull
    public final LinearLayout option2Layout;

    @NonNull
    public final LinearLayout option3Layout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout option4Layout;
    @NonNull
    public final SwitchQuestion switchQuestion;

    /**
     * Each listener carries the id that handleClick switches on: title 1, option1 2, option2 3,
     * option3 4; option4Layout gets none.
     */
    public final View.OnClickListener option3ClickListener;
    public final View.OnClickListener option1ClickListener;
    public final View.OnClickListener option2ClickListener;
    public final View.OnClickListener titleClickListener;
    // bits 0-6: observed live data, bit 7: presentation model, bit 8: full rebind
    public long mDirtyFlags = -1L;

    /**
     * Collects eight views from the layout via mapBindings and hands the array to the main
     * constructor; the array order fixes which index each field reads.
     */
    public INMBinding4(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public INMBinding4(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Seven is the number of observable local fields, matching the indexes 0 to 6 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 7 );
        // Index order in bindings must match the type each slot is cast to; a mismatch fails here
        // with ClassCastException.
        this.rootLayout = ((LinearLayout) (bindings[0]));
        this.rootLayout.setTag(null);
        this.titleText = ((TextView) (bindings[1]));
        this.titleText.setTag(null);
        this.option1Layout = ((LinearLayout) (bindings[2]));
        this.option1Layout.setTag(null);
        this.option2Layout = ((LinearLayout) (bindings[3]));
        this.option2Layout.setTag(null);
        this.option3Layout = ((LinearLayout) (bindings[4]));
        this.option3Layout.setTag(null);
        this.subtitleText = ((TextView) (bindings[5]));
        this.subtitleText.setTag(null);
        this.option4Layout = ((LinearLayout) (bindings[6]));
        this.option4Layout.setTag(null);
        this.switchQuestion = ((SwitchQuestion) (bindings[7]));
        this.switchQuestion.setTag(null);
        setRootTag(root);
        // Listeners are built once and reused; executeBindings attaches them only on a full
        // rebind, so they survive model swaps.
        option3ClickListener = new ClickListener(this, 4);
        option1ClickListener = new ClickListener(this, 2);
        option2ClickListener = new ClickListener(this, 3);
        titleClickListener = new ClickListener(this, 1);
        // Runs last so the first binding pass happens only after every field above is assigned; it
        // sets the full-rebind bit and asks for executeBindings to run.
        invalidateAll();
    }

    /**
     * Reports pending work while any dirty bit is set; the flag starts at -1 and the constructor
     * resets it to 256, so a new binding reports true until its first executeBindings.
     */
    @Override public boolean hasPendingBindings() {
        synchronized(this) {
        if (mDirtyFlags != 0) return true;
        }
            return false;
    }

    @Override public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs, leaving only bit 8 (0x100); every mask in executeBindings
            // includes 0x100, so all blocks run and the click listeners are reattached.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    /**
     * Called with the local field index a LiveData was registered under in executeBindings; the
     * index picks both the cast type and the dirty bit, and an unknown index returns false.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle(((LiveData<String>) object), fieldId);
            case 1 :
                return onChangeChecked(((LiveData<Boolean>) object), fieldId);
            case 2 :
                return onChangeVisibility(((LiveData<Integer>) object), fieldId);
            case 3 :
                return onChangeProgress(((LiveData<Float>) object), fieldId);
            case 4 :
                return onChangeEnabled(((LiveData<Boolean>) object), fieldId);
            case 5 :
                return onChangeOption(((LiveData<Integer>) object), fieldId);
            case 6 :
                return onChangeSubtitle(((LiveData<String>) object), fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the value dirty and returns true; any other id is ignored. The sibling
     * handlers below do the same for bits 1 through 6.
     */
    public final boolean onChangeTitle(LiveData<String> Title, int fieldId) {
        if (fieldId == 0) { synchronized(this) { mDirtyFlags |= (1L << 0); } return true; }
        return false;
    }
    public final boolean onChangeChecked(LiveData<Boolean> Checked, int fieldId) {
        if (fieldId == 0) { synchronized(this) { mDirtyFlags |= (2L << 0); } return true; }
        return false;
    }
    public final boolean onChangeVisibility(LiveData<Integer> Visibility, int fieldId) {
        if (fieldId == 0) { synchronized(this) { mDirtyFlags |= (4L << 0); } return true; }
        return false;
    }
    public final boolean onChangeProgress(LiveData<Float> Progress, int fieldId) {
        if (fieldId == 0) { synchronized(this) { mDirtyFlags |= (8L << 0); } return true; }
        return false;
    }
    public final boolean onChangeEnabled(LiveData<Boolean> Enabled, int fieldId) {
        if (fieldId == 0) { synchronized(this) { mDirtyFlags |= (16L << 0); } return true; }
        return false;
    }
    public final boolean onChangeOption(LiveData<Integer> Option, int fieldId) {
        if (fieldId == 0) { synchronized(this) { mDirtyFlags |= (32L << 0); } return true; }
        return false;
    }
    public final boolean onChangeSubtitle(LiveData<String> Subtitle, int fieldId) {
        if (fieldId == 0) { synchronized(this) { mDirtyFlags |= (64L << 0); } return true; }
        return false;
    }

    /**
     * Accepts only variable id 307, the same id setPresentationModel announces through
     * notifyPropertyChanged; any other id returns false and the value is dropped. A value of the
     * wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(final int variableId, final Object value) {
        boolean variableSet = true;
        if (307 == variableId) {
            setPresentationModel((au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel) value); 
        } else
        { variableSet = false; }
        return variableSet;
    }

    @Override
    public void setPresentationModel(@Nullable au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel presentationModel) { this.presentationModel = presentationModel;
        // Sets bit 7 (0x80), which every per-value mask in executeBindings contains, so a new
        // model makes the next pass re-read and re-register all seven LiveData and the
        // checked-change listener.
        synchronized(this) { mDirtyFlags |= 0x80L; } this.notifyPropertyChanged(307); super.requestRebind(); }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits that are kept for the next pass.
        synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        au.gov.welsarix.elvinor.expressplus.libs.common.views.ToggleTextView.OnCheckedChangeListener checkedChangeListener = null;
        java.lang.String title = null;
        boolean checked = false;
        java.lang.Integer option = null;
        java.lang.Float progress = null;
        int questionVisibility = 0;
        java.lang.Boolean enabled = null;
        java.lang.String subtitle = null;
        // Reading the field once into a local keeps every block in this pass working against the
        // same model even if the setter runs meanwhile.
        au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel presentationModel = this.presentationModel;

        // 0x1ff is the union of all nine bits, so this outer test only skips the reads when
        // nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {
                // Example: a title change sets 0x1; 0x1 & 0x181 is non-zero so this block runs,
                // while 0x1 & 0x182 is zero so the checked value is not read again.
                if ((dirtyFlags & 0x181L) != 0) {
                        {
                                LiveData<String> titleData = null;
                                if (presentationModel != null) {
                                        // read presentationModel.getTitle()
                                        titleData = presentationModel.getTitle();
                                }
                        // Registering under index 0 ties later title changes to case 0 of
                        // onFieldChange; with no model the registration is given null, so nothing
                        // is observed at that index.
                        updateLiveDataRegistration(0, titleData);


                                // With no model or no LiveData, title stays null and the null is
                                // still passed to bindTitle below.
                                if (titleData != null) {
                                        // read presentationModel.getTitle().getValue()
                                        title = titleData.getValue();
                                }
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        {
                                LiveData<Boolean> checkedData = null;
                                if (presentationModel != null) {
                                        // read presentationModel.getChecked()
                                        checkedData = presentationModel.getChecked();
                                }
                        updateLiveDataRegistration(1, checkedData);


                                // a missing value counts as false
                                checked = ViewDataBinding.safeUnbox(checkedData != null ? checkedData.getValue() : null);
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {
                        {
                                LiveData<Integer> visibilityData = null;
                                if (presentationModel != null) {
                                        // read presentationModel.getQuestionVisibility()
                                        visibilityData = presentationModel.getQuestionVisibility();
                                }
                        // The same int is applied to option3Layout, option4Layout and
                        // switchQuestion, so one LiveData shows or hides all three together.
                        updateLiveDataRegistration(2, visibilityData);


                                // a missing value counts as 0 (visible)
                                questionVisibility = ViewDataBinding.safeUnbox(visibilityData != null ? visibilityData.getValue() : null);
                        }
                }
                // The checked-change listener comes from a plain getter, not LiveData, so nothing
                // is registered; it is refreshed only when bit 7 or bit 8 is set.
                if ((dirtyFlags & 0x180L) != 0) {
                        {
                                if (presentationModel != null) {
                                        // read presentationModel.getOnCheckedChangeListener()
                                        checkedChangeListener = presentationModel.getOnCheckedChangeListener();
                                }
                        }
                }
                // Progress, enabled and option keep their boxed types; a missing value reaches the
                // adapters as null rather than being unboxed.
                if ((dirtyFlags & 0x188L) != 0) {
                        {
                                LiveData<Float> progressData = null;
                                if (presentationModel != null) {
                                        // read presentationModel.getProgress()
                                        progressData = presentationModel.getProgress();
                                }
                        updateLiveDataRegistration(3, progressData);


                                if (progressData != null) {
                                        // read presentationModel.getProgress().getValue()
                                        progress = progressData.getValue();
                                }
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                        {
                                LiveData<Boolean> enabledData = null;
                                if (presentationModel != null) {
                                        // read presentationModel.getEnabled()
                                        enabledData = presentationModel.getEnabled();
                                }
                        updateLiveDataRegistration(4, enabledData);


                                if (enabledData != null) {
                                        // read presentationModel.getEnabled().getValue()
                                        enabled = enabledData.getValue();
                                }
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                        {
                                LiveData<Integer> optionData = null;
                                if (presentationModel != null) {
                                        // read presentationModel.getOption()
                                        optionData = presentationModel.getOption();
                                }
                        updateLiveDataRegistration(5, optionData);


                                if (optionData != null) {
                                        // read presentationModel.getOption().getValue()
                                        option = optionData.getValue();
                                }
                        }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                        {
                                LiveData<String> subtitleData = null;
                                if (presentationModel != null) {
                                        // read presentationModel.getSubtitle()
                                        subtitleData = presentationModel.getSubtitle();
                                }
                        updateLiveDataRegistration(6, subtitleData);


                                if (subtitleData != null) {
                                        // read presentationModel.getSubtitle().getValue()
                                        subtitle = subtitleData.getValue();
                                }
                        }
                }
        }
        // Click listeners are attached only on a full rebind, because they are fixed objects from
        // the constructor and never depend on the model.
        if ((dirtyFlags & 0x100L) != 0) {
            this.titleText.setOnClickListener(titleClickListener);
            this.option1Layout.setOnClickListener(option1ClickListener);
            this.option2Layout.setOnClickListener(option2ClickListener);
            this.option3Layout.setOnClickListener(option3ClickListener);
        }
        // Each view update uses the same mask as the block that computed its value, so a view is
        // touched only when its value was re-read in this pass.
        if ((dirtyFlags & 0x184L) != 0) {
            this.option3Layout.setVisibility(questionVisibility);
            this.option4Layout.setVisibility(questionVisibility);
            this.switchQuestion.setVisibility(questionVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            au.gov.welsarix.elvinor.expressplus.libs.binders.SwitchQuestionBindingAdapters.bindEnabled(this.switchQuestion, enabled);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            au.gov.welsarix.elvinor.expressplus.libs.binders.SwitchQuestionBindingAdapters.bindOnCheckedChangeListener(this.switchQuestion, checkedChangeListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            au.gov.welsarix.elvinor.expressplus.libs.binders.SwitchQuestionBindingAdapters.bindTitle(this.switchQuestion, title);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            au.gov.welsarix.elvinor.expressplus.libs.binders.SwitchQuestionBindingAdapters.bindProgress(this.switchQuestion, progress);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            au.gov.welsarix.elvinor.expressplus.libs.binders.SwitchQuestionBindingAdapters.bindOption(this.switchQuestion, option);
        }
        // bindChecked gets a primitive that safeUnbox turned from null into false, unlike the
        // boxed values passed above.
        if ((dirtyFlags & 0x182L) != 0) {
            au.gov.welsarix.elvinor.expressplus.libs.binders.SwitchQuestionBindingAdapters.bindChecked(this.switchQuestion, checked);
        }
    }
    /**
     * Called by the ClickListener objects with the id given in the constructor; ids 1 to 4 call
     * the title and option 1 to 3 callbacks, and any other id does nothing.
     */
    @Override
    public final void handleClick(int viewId, View view) {
        boolean hasModel = false;
        au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel presentationModel1 = null;
        au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel presentationModel2 = null;
        au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel presentationModel3 = null;
        au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel presentationModel4 = null;

        switch(viewId) {
            case 1: {
                presentationModel1 = presentationModel;
                // Each case reads the current model and skips the callback while it is null, so
                // taps before setPresentationModel or after it is cleared are ignored.
                hasModel = (presentationModel1) != (null);
                if (hasModel) {
                    // presentationModel.onTitleClicked()
                    presentationModel1.onTitleClicked();
                }
                break;
            }
            case 2: {
                presentationModel2 = presentationModel;
                hasModel = (presentationModel2) != (null);
                if (hasModel) {
                    // presentationModel.onOption1Clicked()
                    presentationModel2.onOption1Clicked();
                }
                break;
            }
            case 3: {
                presentationModel3 = presentationModel;
                hasModel = (presentationModel3) != (null);
                if (hasModel) {
                    // presentationModel.onOption2Clicked()
                    presentationModel3.onOption2Clicked();
                }
                break;
            }
            case 4: {
                presentationModel4 = presentationModel;
                hasModel = (presentationModel4) != (null);
                if (hasModel) {
                    // presentationModel.onOption3Clicked()
                    presentationModel4.onOption3Clicked();
                }
                break;
            }
        }
    }
}

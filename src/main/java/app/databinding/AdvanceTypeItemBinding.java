/*
 * Binds one advance-type row: a type text, an icon and a label are filled from four LiveData
 * sources of an AdvanceTypePresentationModel, and a tap on the row is passed back to that model.
 * Each LiveData has an observation slot, 0 to 3, and a change in it sets one bit in dirtyFlags.
 * Setting the model sets 0x10 and invalidateAll sets 0x20. executeBindings takes and clears those
 * bits, re-reads only the sources whose mask they hit, and writes only the matching views. The
 * click listener is attached only on the 0x20 pass, which the constructor starts through
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceTypePresentationModel;

public class AdvanceTypeItemBinding extends AdvanceTypeBinding implements ClickListener.ClickHandler {

    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap = null;

    public final RelativeLayout rootLayout;

    public final IconTextView iconView;

    public final TextView labelView;

    public final View.OnClickListener clickListener;

    /**
     * Pending-work bits: 0x1 type text, 0x2 label visibility, 0x4 icon visibility, 0x8 label text,
     * 0x10 new model, 0x20 full refresh. Every read and write holds the lock on this, so a bit set
     * while a rebind is running is not lost.
     */
    public long dirtyFlags = -1L;

    public AdvanceTypeItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // Collects the four bound views into a four-slot array, with slot 0 as the root layout,
        // and hands it to the main constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public AdvanceTypeItemBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // Slot 1 becomes the parent's typeText; the tag resets that follow apply to each bound
        // view.
        super(bindingComponent, root, 4, (TextView) bindings[1]);
        typeText.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        iconView = (IconTextView) bindings[2];
        iconView.setTag(null);
        labelView = (TextView) bindings[3];
        labelView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // invalidateAll sets 0x20, so the first executeBindings fills every view and attaches
        // clickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: 0x20 falls inside every mask in executeBindings
            // (0x3f, 0x31, 0x32, 0x34, 0x38 and 0x20), so this one bit forces a full rebind.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        final boolean variableSet;
        // Only variable id 307 is accepted; any other id returns false and sets no model.
        if (307 == variableId) {
            setPresentationModel((AdvanceTypePresentationModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresentationModel(AdvanceTypePresentationModel mPresentationModel) {
        this.mPresentationModel = mPresentationModel;
        synchronized (this) {
            // 0x10 is part of every per-source mask, so a new model makes executeBindings fetch
            // and re-register all four LiveData sources.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps an observation slot to its handler. The slot numbers match the
        // updateLiveDataRegistration calls in executeBindings: 0 liveType, 1
        // liveDescriptionVisible, 2 liveChecked, 3 liveDescription. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onTitleTextChanged((LiveData<String>) object, fieldId);
            case 1:
                return onLabelVisibilityChanged((LiveData<Integer>) object, fieldId);
            case 2:
                return onIconVisibilityChanged((LiveData<Integer>) object, fieldId);
            case 3:
                return onLabelTextChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onTitleTextChanged(LiveData<String> input, int fieldId) {
        // Only field id 0 marks a bit and returns true, and a true result lets the base binding
        // schedule a rebind. Any other id returns false and changes nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Same rule as onTitleTextChanged; 0x2 reruns only the label-visibility block.
     */
    public final boolean onLabelVisibilityChanged(LiveData<Integer> input, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Same rule; 0x4 reruns only the icon-visibility block.
     */
    public final boolean onIconVisibilityChanged(LiveData<Integer> input, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Same rule; 0x8 reruns only the label-text block.
     */
    public final boolean onLabelTextChanged(LiveData<String> input, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the bits under the lock. A change that arrives while views are being
        // written then sets a fresh bit for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AdvanceTypePresentationModel mPresentationModel = this.mPresentationModel;
        Integer presentationModelLiveDescriptionVisibleValueInt = null;
        String presentationModelTypeValueLivedata = null;
        int presentationModelLiveDescriptionVisibleValueInt1 = 0;
        int presentationModelLiveCheckedValueInt1 = 0;
        LiveData<Integer> presentationModelLiveDescriptionVisibleLivedata = null;
        LiveData<String> presentationModelLiveTypeLivedata = null;
        LiveData<String> presentationModelLiveDescriptionLivedata = null;
        Integer presentationModelLiveCheckedValueInt2 = null;
        String presentationModelLiveDescriptionValueLivedata = null;
        LiveData<Integer> presentationModelLiveCheckedLivedata = null;

        // 0x3f covers all six bits. Each inner mask is one source bit plus 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (mPresentationModel != null) {
                    // read mPresentationModel.liveType
                    presentationModelLiveTypeLivedata = mPresentationModel.getLiveType();
                }
                // Re-registering on each pass moves the observer to whatever LiveData the current
                // model returns, so slot 0 follows a model swap.
                updateLiveDataRegistration(0, presentationModelLiveTypeLivedata);


                if (presentationModelLiveTypeLivedata != null) {
                    // read mPresentationModel.liveType.getValue()
                    presentationModelTypeValueLivedata = presentationModelLiveTypeLivedata.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (mPresentationModel != null) {
                    // read mPresentationModel.liveDescriptionVisible
                    presentationModelLiveDescriptionVisibleLivedata = mPresentationModel.getLiveDescriptionVisible();
                }
                updateLiveDataRegistration(1, presentationModelLiveDescriptionVisibleLivedata);


                // With no model or no value the Integer stays null; safeUnbox then gives 0, which
                // is View.VISIBLE, so the label stays shown.
                if (presentationModelLiveDescriptionVisibleLivedata != null) {
                    // read mPresentationModel.liveDescriptionVisible.getValue()
                    presentationModelLiveDescriptionVisibleValueInt = presentationModelLiveDescriptionVisibleLivedata.getValue();
                }


                    // read ViewDataBinding.safeUnbox(mPresentationModel.liveDescriptionVisible.getValue())
                    presentationModelLiveDescriptionVisibleValueInt1 = ViewDataBinding.safeUnbox(presentationModelLiveDescriptionVisibleValueInt);
            }
            // Worked case: liveChecked emits and onIconVisibilityChanged sets 0x4. 0x4 & 0x34 is
            // nonzero while 0x31, 0x32 and 0x38 miss, so only liveChecked is read and only
            // iconView's visibility is written.
            if ((dirtyFlags & 0x34L) != 0) {

                if (mPresentationModel != null) {
                    // read mPresentationModel.liveChecked
                    presentationModelLiveCheckedLivedata = mPresentationModel.getLiveChecked();
                }
                updateLiveDataRegistration(2, presentationModelLiveCheckedLivedata);


                if (presentationModelLiveCheckedLivedata != null) {
                    // read mPresentationModel.liveChecked.getValue()
                    presentationModelLiveCheckedValueInt2 = presentationModelLiveCheckedLivedata.getValue();
                }


                    // read ViewDataBinding.safeUnbox(mPresentationModel.liveChecked.getValue())
                    presentationModelLiveCheckedValueInt1 = ViewDataBinding.safeUnbox(presentationModelLiveCheckedValueInt2);
            }
            // liveDescription supplies the labelView text; a null model leaves it null.
            if ((dirtyFlags & 0x38L) != 0) {

                if (mPresentationModel != null) {
                    // read mPresentationModel.liveDescription
                    presentationModelLiveDescriptionLivedata = mPresentationModel.getLiveDescription();
                }
                updateLiveDataRegistration(3, presentationModelLiveDescriptionLivedata);


                if (presentationModelLiveDescriptionLivedata != null) {
                    // read mPresentationModel.liveDescription.getValue()
                    presentationModelLiveDescriptionValueLivedata = presentationModelLiveDescriptionLivedata.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.typeText, presentationModelTypeValueLivedata);
        }
        // Only the full-refresh bit attaches the listener, and it is the same instance on every
        // pass.
        if ((dirtyFlags & 0x20L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // liveChecked decides the icon's visibility; a null value ends up as 0, View.VISIBLE.
            this.iconView.setVisibility(presentationModelLiveCheckedValueInt1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, presentationModelLiveDescriptionValueLivedata);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.labelView.setVisibility(presentationModelLiveDescriptionVisibleValueInt1);
        }
    }

    @Override
    public final void handleClick(int flag,android.view.View view){
        AdvanceTypePresentationModel advanceType=this.mPresentationModel;
        boolean i=false;
        if(advanceType!=null) i=true;
        if(i){
            advanceType.selectAdvanceType(view,advanceType.getType());
        }
        }
}

/*
 * Binds a label and a value TextView to an InstalmentsPresentationModel through two
 * LiveData<CharSequence> values, and optionally binds an included item layout. onFieldChange marks
 * bit 0 for the value LiveData (registered at index 0) and bit 1 for the label (index 1);
 * setPresentationModel marks bit 2 and invalidateAll bit 3. executeBindings takes and clears the
 * flags under lock, re-reads and re-registers each LiveData whose mask matches, then sets the
 * matching TextView text.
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

import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.InstalmentsPresentationModel;

public class InstalmentsBinding7 extends InstalmentsBinding6 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout container;
    /**
     * Nullable, unlike the other fields: it is built via NumbItemBinding.bind only when slot 3 of
     * the bindings array holds a view, and stays null otherwise.
     */
    @Nullable
    public final NumbItemBinding includeBinding;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;
    // bit 0: value text, bit 1: label text, bit 2: presentation model, bit 3: full rebind
    public long mDirtyFlags = -1L;

    public InstalmentsBinding7(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public InstalmentsBinding7(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Two local fields: index 0 observes the value text LiveData and index 1 the label text
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2 );
        final Object includeView = bindings[3];
        this.includeBinding = includeView != null ? NumbItemBinding.bind((View) includeView) : null;
        this.container = ((LinearLayout) (bindings[0]));
        this.container.setTag(null);
        this.labelText = ((TextView) (bindings[1]));
        this.labelText.setTag(null);
        this.valueText = ((TextView) (bindings[2]));
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public boolean hasPendingBindings() {
        synchronized(this) {
        if (mDirtyFlags != 0) return true;
        }
            return false;
    }

    @Override public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 3 (0x8); both masks in executeBindings include it, so a full rebind
            // refreshes label and value.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryData(((LiveData<CharSequence>) object), fieldId);
            case 1 :
                return onChangeSecondaryData(((LiveData<CharSequence>) object), fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change and sets bit 0; executeBindings registers the value text
     * LiveData at index 0, so this drives valueText.
     */
    public final boolean onChangePrimaryData(LiveData<CharSequence> PrimaryData, int fieldId) {
        if (fieldId == 0) { synchronized(this) { mDirtyFlags |= (1L << 0); } return true; }
        return false;
    }
    /**
     * Sets bit 1 on fieldId 0; index 1 holds the label text LiveData.
     */
    public final boolean onChangeSecondaryData(LiveData<CharSequence> SecondaryData, int fieldId) {
        if (fieldId == 0) { synchronized(this) { mDirtyFlags |= (2L << 0); } return true; }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        boolean variableSet = true;
        // Only id 307 is accepted; any other id returns false without touching the binding.
        if (307 == variableId) {
            setPresentationModel((InstalmentsPresentationModel) value); 
        } else
        { variableSet = false; }
        return variableSet;
    }

    public void setPresentationModel(@Nullable InstalmentsPresentationModel presentationModel) { this.presentationModel = presentationModel;
        // Bit 2 (0x4) is in both 0xe and 0xd, so a new model re-reads both LiveData.
        synchronized(this) { mDirtyFlags |= 0x4L; } this.notifyPropertyChanged(307); super.requestRebind(); }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so changes arriving during the pass are kept
        // for the next one.
        synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        java.lang.CharSequence label = null;
        java.lang.CharSequence value = null;
        au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.InstalmentsPresentationModel presentationModel = this.presentationModel;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xe is label bit 1, model bit 2 and full bit 3. Example: a value change alone
                // sets 0x1, and 0x1 & 0xe is 0, so the label is neither re-read nor re-set.
                if ((dirtyFlags & 0xeL) != 0) {
                        {
                                LiveData<CharSequence> labelData = null;
                                if (presentationModel != null) {
                                        // read presentationModel.getLabelText()
                                        labelData = presentationModel.getLabelText();
                                }
                        // With no model, null is registered and label stays null, which setText
                        // then receives.
                        updateLiveDataRegistration(1, labelData);


                                if (labelData != null) {
                                        // read presentationModel.getLabelText().getValue()
                                        label = labelData.getValue();
                                }
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                        {
                                LiveData<CharSequence> valueData = null;
                                if (presentationModel != null) {
                                        // read presentationModel.getValueText()
                                        valueData = presentationModel.getValueText();
                                }
                        updateLiveDataRegistration(0, valueData);


                                if (valueData != null) {
                                        // read presentationModel.getValueText().getValue()
                                        value = valueData.getValue();
                                }
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.labelText, label);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.valueText, value);
        }
    }
}

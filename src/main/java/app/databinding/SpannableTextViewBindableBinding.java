/*
 * Binds a DhsSpannableText to a single DhsTextView that is also the root. Its text LiveData sets
 * the view's text, and its visibility LiveData sets the view's visibility. setObservable, also
 * reached through setVariable with variable id 307, stores the object and marks 0x4. The object
 * itself is not observed; only the two LiveData it returns are, in slots 0 and 1. executeBindings
 * reads and registers again whichever LiveData its dirty bits select.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsSpannableText;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public class SpannableTextViewBindableBinding extends SimpleTextBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * 0x1 means the text value changed, 0x2 the visibility value changed, 0x4 a new observable,
     * and 0x8 a full refresh. Text is bound under mask 0xd and visibility under 0xe, so each
     * LiveData change rebinds only its own attribute.
     */
    public long mDirtyFlags = -1L;

    public SpannableTextViewBindableBinding(DataBindingComponent bindingComponent, View root) {
        // Only the root is mapped, so the array has one slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public SpannableTextViewBindableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed slots: the text LiveData in slot 0 and the visibility LiveData in
        // slot 1.
        super(bindingComponent, root, 2
            , (DhsTextView) bindings[0]
            );
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (307 == variableId) {
                setObservable((DhsSpannableText) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setObservable(DhsSpannableText Observable) {
        // Nothing is registered here, so changes inside the object are not watched. Only the
        // LiveData it exposes is watched, and executeBindings registers that.
        this.mTextObservable = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextData((LiveData<Spannable>) object, fieldId);
            case 1 :
                return onChangeVisibilityData((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTextData(LiveData<Spannable> TextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVisibilityData(LiveData<Integer> VisibilityData, int fieldId) {
        // Example: the visibility LiveData emits, slot 1 reports fieldId 0, and 0x2 is set. Then
        // 0xe matches and 0xd does not, so only setVisibility runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        Spannable textDataGetValue = null;
        DhsSpannableText observable = mTextObservable;
        LiveData<Integer> visibilityData = null;
        LiveData<Spannable> textData = null;
        synchronized(this) {
            // Copying and then clearing under the lock means bits set during this pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visibilityDataSafeUnboxVisibilityDataGetValue = 0;
        Integer visibilityDataValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                if (observable != null) {
                    // read observable.text
                    textData = observable.getText();
                }
                // Registering on every pass keeps slot 0 on the LiveData that getText returns now,
                // even when it hands back a different instance.
                updateLiveDataRegistration(0, textData);

                    // read observable.text.getValue()
                    textDataGetValue = textData != null ? textData.getValue() : null;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (observable != null) {
                    // read observable.visibility
                    visibilityData = observable.getVisibility();
                }
                updateLiveDataRegistration(1, visibilityData);

                // read safeUnbox(observable.visibility.getValue())
                visibilityDataSafeUnboxVisibilityDataGetValue = ViewDataBinding.safeUnbox(visibilityData != null ? visibilityData.getValue() : visibilityDataValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.textView, textDataGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The value is 0, View.VISIBLE, when the visibility LiveData is missing or holds null,
            // because safeUnbox maps null to 0.
            this.textView.setVisibility(visibilityDataSafeUnboxVisibilityDataGetValue);
        }
    }
}

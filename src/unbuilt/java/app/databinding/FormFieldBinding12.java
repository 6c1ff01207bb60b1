/*
 * Binds a card that shows a form field's label and description, and forwards taps on the card to a
 * FormPresenter. setField registers the FormField for change callbacks and marks it dirty;
 * setPresenter only stores the presenter, which is read when the card is tapped rather than during
 * binding. executeBindings reads the label and description as the dirty bits require. The click
 * listener is built once in the constructor and attached only on the invalidate-all pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ktx.R;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.viewmodel.ViewAction;

public class FormFieldBinding12 extends FormReviewBinding implements ClickListener.ClickHandler {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon has no binding expression, so it is found by id and placed in slot 3 of the
        // four-slot array.
        sViewsWithIds.put(R.id.icon, 3);
    }
    public final CardView cardView;
    public final View.OnClickListener clickListener;
    public long mDirtyFlags = -1L;

    public FormFieldBinding12(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FormFieldBinding12(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (IconTextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.descriptionView.setTag(null);
        this.labelView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // ClickListener calls back into handleClick with id 1; this one instance is reused for
        // every bind.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of all three masks (0xd, 0x9, 0x8), so the first pass sets both
                // texts and attaches the click listener.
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
            setField((FormField) variable);
        }
        else if (379 == variableId) {
            setPresenter((FormPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setField(FormField Field) {
        updateRegistration(0, Field);
        this.mFormField = Field;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in none of executeBindings' masks, so a new presenter causes a pass that updates
     * no views; handleClick picks the presenter up on the next tap.
     */
    public void setPresenter(FormPresenter Presenter) {
        this.mFormPresenter = Presenter;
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
                return onChangeField((FormField) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all sets 0x1, which both text masks contain. Field id 270 sets 0x4, which only the label
     * mask 0xd contains, so that change rereads the label and leaves the description alone. Any
     * other id returns false.
     */
    public final boolean onChangeField(FormField Field, int fieldId) {
        if (fieldId == au.gov.welsarix.centrelinkexpressplus.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 270) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String fieldLabel = null;
        FormField field = mFormField;
        String fieldDescription = null;

        // If the field is null, both strings stay null and both text views are cleared.
        if (((0xdL & dirtyFlags) != 0)) {

                    if (field != null) {
                        // read field.label
                        fieldLabel = field.getLabel();
                    }

            if (((dirtyFlags & 0x9L) != 0)) {

                if (field != null) {
                    // read field.description
                    fieldDescription = field.getDescription();
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, fieldDescription);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.labelView, fieldLabel);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
    }
    @Override
    public final void handleClick(int id, View view) {
                FormField field = mFormField;
                FormPresenter presenter = mFormPresenter;

                boolean presenterJavaLangObjectNull = (presenter) != (null);
                boolean fieldJavaLangObjectNull = (field) != (null);
                if (presenterJavaLangObjectNull&&fieldJavaLangObjectNull) {

                    ViewAction fieldAction1 = field.getAction();

                    boolean fieldActionJavaLangObjectNull = (fieldAction1) != (null);
                    if (fieldActionJavaLangObjectNull) {
                        presenter.updateField(fieldAction1.getName(), fieldAction1.getId(), field.getLabel());
                    }
                }
    }
    /* flag mapping
        flag 0 (0x1L): field
        flag 1 (0x2L): presenter
        flag 2 (0x4L): field.label
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}

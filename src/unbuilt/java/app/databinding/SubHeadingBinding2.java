/*
 * Binds a form screen built from four included layouts: a heading text, an option list, a text
 * field and a next/cancel button bar. setSubHeadingViewObservable stores the parent observable and
 * sets bit 0x10. executeBindings reads the heading, selection list model and text field model from
 * the parent, registers them under local ids 0, 1 and 2, and hands each to one child binding; the
 * parent itself goes to the button bar. A change in a registered model sets only its own bit, so
 * only that child is refreshed. Every pass flushes all four children, and invalidation, pending
 * checks and the lifecycle owner are passed down to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.SubHeadingViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class SubHeadingBinding2 extends SubHeadingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots. The four includes sit under slot 1 and fill slots 2 to 5 in the listed order.
        // No views are mapped by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        String[] includeNames = {"dhs_text_view_bindable", "dhs_index_option_list_question_bt_text", "dhs_text_field_with_border", "aac_next_cancel_btn"};
        int[] includeIndexes = {2, 3, 4, 5};
        int[] includeLayouts = {R.layout.dhs_text_view_bindable, R.layout.dhs_index_option_list_question_bt_text, R.layout.dhs_text_field_with_border, R.layout.aac_next_cancel_btn};
        sIncludes.setIncludes(1, includeNames, includeIndexes, includeLayouts);
        sViewsWithIds = null;
    }

    public final LinearLayout contentLayout;
    public final DhsTextBinding4 textViewBindable;
    public final ButtonBarBinding textFieldWithBorder;
    public final NextCancelButtonBinding nextCancelButton;


    public SubHeadingBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Local id 3 sets bit 0x8 on a whole-object change (field id 0). Other field ids return false.
     */
    public final boolean onChangeIndexOptionObservable3(
            final IndexOptionQuestionBinding IndexOptionObservable,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1, the selection list model, sets bit 0x2. Field ids other than 0 are ignored.
     */
    public final boolean onChangeModelObservable1(
            final SelectionListModel ModelObservable,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 0, the heading observable, sets bit 0x1.
     */
    public final boolean onChangeHeadingObservable0(
            final DhsLabelObservable HeadingObservable,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2, the text field model, sets bit 0x4.
     */
    public final boolean onChangeModelObservable2(
            final TextFieldModel ModelObservable,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSubHeadingViewObservable(final SubHeadingViewObservable SubHeadingViewObservable) {
        this.viewObservable = SubHeadingViewObservable;
        synchronized (this) {
            // Bit 0x10 is in every mask, so a new parent refreshes all four children.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubHeadingViewObservable viewObservableSubHeadingViewObservable = viewObservable;
        DhsLabelObservable viewObservableHeadingObservable = null;
        TextFieldModel viewObservableTextFieldModel = null;
        SelectionListModel viewObservableSelectionListModel = null;

        // Bits: 0x1 heading, 0x2 selection list, 0x4 text field, 0x10 parent, 0x20 invalidateAll.
        // 0x37 is their union.
        if ((dirtyFlags & 0x37L) != 0) {

                // 0x31 = 0x20 | 0x10 | 0x1, so this reruns on a full invalidate, a new parent or a
                // heading change.
                if ((dirtyFlags & 0x31L) != 0) {


                    if (viewObservableSubHeadingViewObservable != null) {
                        // read viewObservable.headingObservable
                        viewObservableHeadingObservable = viewObservableSubHeadingViewObservable.getHeadingObservable();
                    }
                    // Re-registering moves change tracking to the fetched object. A null parent
                    // passes null, which stops tracking the old heading.
                    updateRegistration(0, viewObservableHeadingObservable);


                }
                // 0x32 also reruns on a selection list change.
                if ((dirtyFlags & 0x32L) != 0) {


                    if (viewObservableSubHeadingViewObservable != null) {
                        // read viewObservable.selectionListModel
                        viewObservableSelectionListModel = viewObservableSubHeadingViewObservable.getSelectionListModel();
                    }
                    updateRegistration(1, viewObservableSelectionListModel);


                }
                // 0x34 also reruns on a text field model change.
                if ((dirtyFlags & 0x34L) != 0) {


                    if (viewObservableSubHeadingViewObservable != null) {
                        // read viewObservable.textFieldModel
                        viewObservableTextFieldModel = viewObservableSubHeadingViewObservable.getTextFieldModel();
                    }
                    updateRegistration(2, viewObservableTextFieldModel);


                }
        }
        // Each child is updated only when its own mask matched. For example, a text field model
        // change (0x4) updates content alone, while a new parent (0x10) updates all four.
        if ((dirtyFlags & 0x34L) != 0) {

            this.content.setModel(viewObservableTextFieldModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.textViewBindable.setViewObservable(viewObservableHeadingObservable);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.textFieldWithBorder.setModel(viewObservableSelectionListModel);
        }
        // 0x30 leaves out the model bits, because the button bar takes the parent itself rather
        // than one of its models.
        if ((dirtyFlags & 0x30L) != 0) {

            this.nextCancelButton.setObservable(viewObservableSubHeadingViewObservable);
        }
        // Flushing runs on every pass, so pending work inside any child is applied now.
        executeBindingsOn(textViewBindable);
        executeBindingsOn(textFieldWithBorder);
        executeBindingsOn(content);
        executeBindingsOn(nextCancelButton);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked only when this binding has no bits of its own.
        if (textViewBindable.hasPendingBindings()) {
            return true;
        }
        if (textFieldWithBorder.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        if (nextCancelButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting only 0x20 is enough, because every mask in executeBindings includes it.
                dirtyFlags = 0x20L;
        }
        textViewBindable.invalidateAll();
        textFieldWithBorder.invalidateAll();
        content.invalidateAll();
        nextCancelButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The switch key is the local id used at registration. Ids not listed return false.
        switch (localFieldId) {
        case 0 :
            return onChangeHeadingObservable0((DhsLabelObservable) object, fieldId);
        case 1 :
            return onChangeModelObservable1((SelectionListModel) object, fieldId);
        case 2 :
            return onChangeModelObservable2((TextFieldModel) object, fieldId);
        case 3 :
            return onChangeIndexOptionObservable3((IndexOptionQuestionBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // All four children receive the owner so their observations share the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.textViewBindable.setLifecycleOwner(lifecycleOwner);
        this.textFieldWithBorder.setLifecycleOwner(lifecycleOwner);
        this.content.setLifecycleOwner(lifecycleOwner);
        this.nextCancelButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 307 is accepted; any other id returns false.
        if (307 == variableId) {
            setSubHeadingViewObservable((SubHeadingViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public SubHeadingBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Four local observable slots, ids 0 to 3. Slot 4 becomes the inherited content binding.
        super(bindingComponent, root, 4,
            (ScrollView) bindings[0], (IndexOptionQuestionBinding) bindings[4]
        );
        this.scrollView.setTag(null);
        // content was assigned by the superclass constructor, so it can be linked before the other
        // children.
        setContainedBinding(this.content);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.textViewBindable = (DhsTextBinding4) bindings[2];
        setContainedBinding(this.textViewBindable);
        this.textFieldWithBorder = (ButtonBarBinding) bindings[3];
        setContainedBinding(this.textFieldWithBorder);
        this.nextCancelButton = (NextCancelButtonBinding) bindings[5];
        setContainedBinding(this.nextCancelButton);
        setRootTag(root);
        // Must follow the child assignments, because invalidateAll calls into each child.
        invalidateAll();
    }
}

/*
 * Lays out a scroll view holding two LinearLayouts and fills five included child bindings from one
 * VerifyRelationshipViewObservable. These children are an info banner, two markdown views, and a
 * reference-number field and an access-code field. Setting the observable marks flag 0x8. The
 * banner and the two markdown observables it returns are each watched through slots 0 to 2 and
 * mark 0x1, 0x2 or 0x4 when they change. executeBindings re-reads only the values whose masks are
 * hit, moves the listeners onto them, hands each one to its child, and then runs every child.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are passed down to all five children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsSpannableText;
import au.gov.welsarix.elvinor.expressplus.services.ccm.verifyrelationship.VerifyRelationshipViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class VerifyRelationshipBinding2 extends VerifyRelationshipBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final LinearLayout mboundView01;
    @NonNull
    public final SearchBindingBase messageBox;
    @NonNull
    public final MarkdownTextBinding textViewOne;
    @NonNull
    public final MarkdownTextBinding textViewTwo;
    @NonNull
    public final LinearLayout mboundView02;
    public final SimpleTextBinding2 mboundView2;
    public final SimpleTextBinding2 mboundView21;

    static {
        // The LinearLayout at index 1 includes the message box at index 3 and two markdown views
        // at indexes 4 and 7.
        sIncludes.setIncludes(1,
                new String[]{"dhs_markdown_text_message_box", "dhs_markdown_text_view", "dhs_markdown_text_view"},
                new int[]{3, 4, 7},
                new int[]{R.layout.dhs_markdown_text_message_box, R.layout.dhs_markdown_text_view,
                R.layout.dhs_markdown_text_view});
        // The LinearLayout at index 2 includes two spannable text views at indexes 5 and 6.
        // Together with the root, this gives the eight slots that mapBindings fills.
        sIncludes.setIncludes(2, new String[]{"dhs_spannable_text_view_bindable", "dhs_spannable_text_view_bindable"},
                new int[]{5, 6},
                new int[]{R.layout.dhs_spannable_text_view_bindable, R.layout.dhs_spannable_text_view_bindable});
        sViewsWithIds = null;
    }

    public VerifyRelationshipBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public VerifyRelationshipBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed-field slots: 0 for the banner, 1 for the other markdown and 2 for the
        // details markdown.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LinearLayout) bindings[1];
        this.mboundView01.setTag(null);
        this.messageBox = (SearchBindingBase) bindings[3];
        setContainedBinding(this.messageBox);
        // textViewOne comes from slot 4 and later shows the details markdown; textViewTwo comes
        // from slot 7 and shows the other markdown.
        this.textViewOne = (MarkdownTextBinding) bindings[4];
        setContainedBinding(this.textViewOne);
        this.textViewTwo = (MarkdownTextBinding) bindings[7];
        setContainedBinding(this.textViewTwo);
        this.mboundView02 = (LinearLayout) bindings[2];
        this.mboundView02.setTag(null);
        // The child at slot 5 shows the reference-number field, and the child at slot 6 shows the
        // access-code field.
        this.mboundView2 = (SimpleTextBinding2) bindings[5];
        setContainedBinding(this.mboundView2);
        this.mboundView21 = (SimpleTextBinding2) bindings[6];
        setContainedBinding(this.mboundView21);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so a full invalidation re-reads
                // and re-sends every value.
                mDirtyFlags = 0x10L;
        }
        messageBox.invalidateAll();
        textViewOne.invalidateAll();
        mboundView2.invalidateAll();
        mboundView21.invalidateAll();
        textViewTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the five children counts as pending here too.
        if (messageBox.hasPendingBindings()) {
            return true;
        }
        if (textViewOne.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (textViewTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        messageBox.setLifecycleOwner(owner);
        textViewOne.setLifecycleOwner(owner);
        mboundView2.setLifecycleOwner(owner);
        mboundView21.setLifecycleOwner(owner);
        textViewTwo.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 307 is taken; every other id returns false.
        if (307 == variableId) {
            setObservable((VerifyRelationshipViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservable(@Nullable VerifyRelationshipViewObservable Observable) {
        // The observable gets no listener of its own. If its getters later return different
        // objects, those objects are picked up only after another setObservable call or
        // invalidateAll.
        this.mObservable = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((DhsMarkdownMessageViewModel) object, fieldId);
            case 1 :
                return onChangeFirstObservable((DhsMarkDownTextViewObservable) object, fieldId);
            case 2 :
                return onChangeSecondObservable((DhsMarkDownTextViewObservable) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeObservable(DhsMarkdownMessageViewModel Observable, int fieldId) {
        // Only fieldId 0, the all-properties change, marks the banner dirty; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirstObservable(DhsMarkDownTextViewObservable Observable, int fieldId) {
        // Same rule as the banner handler, for the markdown observable registered at slot 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondObservable(DhsMarkDownTextViewObservable Observable, int fieldId) {
        // Same rule again, for the markdown observable registered at slot 2.
        if (fieldId == 0) {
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
        DhsSpannableText observableAccessCodeField = null;
        DhsSpannableText observableReferenceNumberField = null;
        DhsMarkdownMessageViewModel observable = null;
        DhsMarkDownTextViewObservable observableDetailsMarkdown = null;
        VerifyRelationshipViewObservable observable1 = mObservable;
        DhsMarkDownTextViewObservable observableOtherMarkdown = null;

        // 0x1f is all five defined bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 is the observable and invalidation bits only. The two text fields have no
            // listener slot here, so they are re-read only when the observable is replaced or
            // everything is invalidated; changes inside them are left to the child bindings that
            // receive them.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (observable1 != null) {
                        // read observable.accessCodeField
                        observableAccessCodeField = observable1.getAccessCodeField();
                        // read observable.referenceNumberField
                        observableReferenceNumberField = observable1.getReferenceNumberField();
                    }
            }
            // 0x19 re-reads the banner when it changed or when the observable was replaced or
            // invalidated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (observable1 != null) {
                        // read observable.infoBanner
                        observable = observable1.getInfoBanner();
                    }
                    // Moves the slot-0 listener onto the banner just read, so its later changes
                    // reach onChangeObservable.
                    updateRegistration(0, observable);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (observable1 != null) {
                        // read observable.otherMarkdown
                        observableOtherMarkdown = observable1.getOtherMarkdown();
                    }
                    updateRegistration(1, observableOtherMarkdown);
            }
            // For example, a details-markdown change sets only 0x4. 0x4 & 0x1c is nonzero, but the
            // same bit ANDed with 0x18, 0x19 or 0x1a gives 0, so only this value is re-read and
            // only textViewOne is rebound.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (observable1 != null) {
                        // read observable.detailsMarkdown
                        observableDetailsMarkdown = observable1.getDetailsMarkdown();
                    }
                    updateRegistration(2, observableDetailsMarkdown);
            }
        }
        // These masks match the read blocks above, so a child receives a value only when that
        // value was re-read in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            this.messageBox.setObservable(observable);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.textViewOne.setObservable(observableDetailsMarkdown);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.textViewTwo.setObservable(observableOtherMarkdown);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView2.setObservable(observableReferenceNumberField);
            this.mboundView21.setObservable(observableAccessCodeField);
        }
        // The children run after their observables are set, so each one draws the values handed
        // over in this pass.
        executeBindingsOn(messageBox);
        executeBindingsOn(textViewOne);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView21);
        executeBindingsOn(textViewTwo);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): observable.infoBanner
        flag 1 (0x2L): observable.otherMarkdown
        flag 2 (0x4L): observable.detailsMarkdown
        flag 3 (0x8L): observable
        flag 4 (0x10L): null
        flag mapping end*/
}

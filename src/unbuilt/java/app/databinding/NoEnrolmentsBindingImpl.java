/*
 * Binds a no-enrolments screen in which three TextViews show the current values of three
 * LiveData<String> sources read from a NoEnrolmentsViewObservable. The bullets, message box and
 * two buttons are only located, not bound. Setting the observable, or a change in any observed
 * LiveData, sets a bit in mDirtyFlags and leads to a rebind. executeBindings then takes and clears
 * the flags under the lock, re-reads only the sources whose bits are set, re-registers their
 * observers and pushes the values into the views. The constructor's invalidateAll makes the first
 * pass update all three texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMessageBox;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.noenrolments.NoEnrolmentsViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class NoEnrolmentsBindingImpl extends NoEnrolmentsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views located by id alone take fixed slots 4 to 8. Slots 1 to 3 are used below for the
        // three bound text views, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_bullet_1, 4);
        sViewsWithIds.put(R.id.tv_bullet_2, 5);
        sViewsWithIds.put(R.id.message_box, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
        sViewsWithIds.put(R.id.btn_cancel, 8);
    }
    @NonNull
    public final ScrollView scrollView;

    public NoEnrolmentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in all: the root, three bound text views and five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public NoEnrolmentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed fields, matching registration slots 0 to 2 used
        // in onFieldChange and executeBindings.
        super(bindingComponent, root, 3
            , (Button) bindings[8]
            , (Button) bindings[7]
            , (DhsMessageBox) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Only the root and the three bound TextViews have their tags cleared; the id-only views
        // keep theirs.
        this.tvDot1Text.setTag(null);
        this.tvDot2Text.setTag(null);
        this.tvParagraph1Text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the 'null' flag; every mask in executeBindings includes it, so after
                // invalidation all three texts are re-read and set.
                mDirtyFlags = 0x10L;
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
        // Only variable id 307 routes to setViewObservable; any other id returns false.
        if (307 == variableId) {
            setViewObservable((NoEnrolmentsViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewObservable(@Nullable NoEnrolmentsViewObservable ViewObservable) {
        // The field is assigned before the flag is set, so the rebind this schedules reads the new
        // observable. Bit 0x8 is in every read mask, so a new observable refreshes all three texts
        // and re-registers their LiveData.
        this.mViewObservable = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners on this binding that variable 307 changed, before the rebind is
        // requested.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the first bullet, 1
        // the message, 2 the second bullet. Unknown slots return false, meaning there is nothing
        // to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstBulletText((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeMessageText((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeSecondBulletText((LiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFirstBulletText(LiveData<String> FirstBulletText, int fieldId) {
        // Field id 0 is the whole-value change reported for a LiveData; only then is bit 0x1 set
        // and true returned, which lets the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMessageText(LiveData<String> MessageText, int fieldId) {
        // Same rule as the first bullet; bit 0x2 marks the paragraph text source as dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondBulletText(LiveData<String> SecondBulletText, int fieldId) {
        // Same rule; bit 0x4 marks the second bullet source as dirty.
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
        // Copy and reset under the lock, so a change that arrives during this pass sets fresh bits
        // and gets its own rebind instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> firstBulletText = null;
        NoEnrolmentsViewObservable viewObservable = mViewObservable;
        LiveData<String> messageText = null;
        String firstBulletTextGet = null;
        String messageTextGet = null;
        LiveData<String> secondBulletText = null;
        String secondBulletTextGet = null;

        // 0x1f covers all five flags; if none is set there is nothing to read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x1 (dot1Text changed) | 0x8 (new observable) | 0x10 (invalidate all). For
            // example, after setViewObservable the flags hold 0x8, 0x8 & 0x19 is nonzero, and this
            // block runs.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewObservable != null) {
                        // read viewObservable.dot1Text
                        firstBulletText = viewObservable.getDot1Text();
                    }
                // Called even when the source is null, which clears slot 0; a non-null source is
                // observed, so its later value changes reach onChangeFirstBulletText.
                updateLiveDataRegistration(0, firstBulletText);


                // With no observable, no LiveData or no value yet, the text stays null, and null
                // is what the TextView receives below.
                if (firstBulletText != null) {
                    // read viewObservable.dot1Text.getValue()
                    firstBulletTextGet = firstBulletText.getValue();
                }
            }
            // 0x1a = 0x2 | 0x8 | 0x10: the paragraph text, registered in slot 1 and shown in
            // tvParagraph1Text.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewObservable != null) {
                        // read viewObservable.paragraph1Text
                        messageText = viewObservable.getParagraph1Text();
                    }
                updateLiveDataRegistration(1, messageText);


                if (messageText != null) {
                    // read viewObservable.paragraph1Text.getValue()
                    messageTextGet = messageText.getValue();
                }
            }
            // 0x1c = 0x4 | 0x8 | 0x10: the second bullet, registered in slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewObservable != null) {
                        // read viewObservable.dot2Text
                        secondBulletText = viewObservable.getDot2Text();
                    }
                updateLiveDataRegistration(2, secondBulletText);


                if (secondBulletText != null) {
                    // read viewObservable.dot2Text.getValue()
                    secondBulletTextGet = secondBulletText.getValue();
                }
            }
        }
        // Each view update reuses the mask of its read, so a TextView is written only when its
        // source changed, the observable changed or everything was invalidated.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvDot1Text, firstBulletTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.tvDot2Text, secondBulletTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.tvParagraph1Text, messageTextGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewObservable.dot1Text
        flag 1 (0x2L): viewObservable.paragraph1Text
        flag 2 (0x4L): viewObservable.dot2Text
        flag 3 (0x8L): viewObservable
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Concrete binding for a declaration layout: a linear-layout root with title and message text
 * views, plus an included next/cancel layout driven by a nested binding. A single view observable
 * arrives through setVariable or setViewObservable. executeBindings reads a button model and two
 * LiveData values from it, registers each for change tracking, and pushes them into the nested
 * binding and the two text views. Dirty bits 0x1 to 0x8 mark the observable and the three sources
 * read from it, and 0x10 marks a full invalidation. Invalidation, pending checks, lifecycle owner
 * and execution all cascade into the nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.declaration.DeclarationViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

import nextcancel.NextCancelModel;

public class DeclarationBinding9 extends DeclarationBinding6 {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include table says slot 3 of the four-slot bindings array is an included layout
        // inside the view at slot 0, so mapBindings creates a nested binding object there rather
        // than a plain view.
        final String[] includeLayoutNames = new String[]{"ucd_next_cancel_button"};
        final int[] includeLayoutIds = new int[]{3};
        final int[] includeLayoutResources = new int[]{R.layout.ucd_next_cancel_button};
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, includeLayoutNames, includeLayoutIds, includeLayoutResources);
        sViewsWithIds = null;
    }

    public final LinearLayout rootLayout;
    public final SummaryBinding26 nextCancelBinding;
    public final TextView titleText;
    public final TextView messageText;
    public long dirtyFlags = -1L;

    public DeclarationBinding9(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    public DeclarationBinding9(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Four local fields give the registration slots 0 to 3 that onFieldChange dispatches on.
        super(bindingComponent, root, 4);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        nextCancelBinding = (SummaryBinding26) bindings[3];
        // Registers the included binding as a child of this one so its rebinds are coordinated
        // with this binding.
        setContainedBinding(nextCancelBinding);

        titleText = (TextView) bindings[1];
        titleText.setTag(null);

        messageText = (TextView) bindings[2];
        messageText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-invalidation bit. Every mask in executeBindings includes it (0x13,
            // 0x15, 0x19), so all three sections rerun.
            dirtyFlags = 0x10L;
        }

        nextCancelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if (nextCancelBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each case number equals the slot passed to updateRegistration or
        // updateLiveDataRegistration for that object, so a change raised by the object lands in
        // the matching handler.
        switch (localFieldId) {
            case 0:
                return onDeclarationChanged((DeclarationViewObservable) object, fieldId);
            case 1:
                return onStatusChanged((NextCancelModel) object, fieldId);
            case 2:
                return onTextChanged((LiveData<String>) object, fieldId);
            case 3:
                return onSubtitleChanged((LiveData<CharSequence>) object, fieldId);
        }

        return false;
    }

    public final boolean onDeclarationChanged(final DeclarationViewObservable observable, final int fieldId) {
        // Only field id 0, the whole-object change, marks the observable dirty; changes to
        // individual properties are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStatusChanged(final NextCancelModel buttonModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    public final boolean onTextChanged(final LiveData<String> textModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }

            return true;
        }

        return false;
    }

    public final boolean onSubtitleChanged(final LiveData<CharSequence> subtitleModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }

            return true;
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        nextCancelBinding.setLifecycleOwner(owner);
    }

    @Override
    public void setViewObservable(final DeclarationViewObservable viewObservable) {
        // Registering in slot 0 before storing means a later whole-object change on the observable
        // sets 0x1 through onDeclarationChanged.
        updateRegistration(0, viewObservable);
        this.viewObservable = viewObservable;

        synchronized (this) {
            dirtyFlags |= 0x1;
        }

        // Uses the same variable id that setVariable dispatches on.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean isSet = true;

        if (307 == variableId) {
            setViewObservable((DeclarationViewObservable) variable);
        } else {
            isSet = false;
        }

        return isSet;
    }


    @Override
    public void executeBindings() {
        long liveDataFlags;
        synchronized (this) {
            liveDataFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        CharSequence message = null;
        String title = null;
        NextCancelModel buttonModel = null;

        DeclarationViewObservable observable = viewObservable;

        // 0x1f is the union of all five bits, so nothing is read when no bit is set.
        if ((liveDataFlags & 0x1fL) != 0) {
            // Mask 0x13 is observable (0x1), button model (0x2) and invalidate-all (0x10). A null
            // observable leaves buttonModel null, and slot 1 is then registered with null.
            if ((liveDataFlags & 0x13L) != 0) {
                if (observable != null) {
                    buttonModel = observable.getButtonActions();
                }
                updateRegistration(1, buttonModel);
            }

            if ((liveDataFlags & 0x15L) != 0) {
                LiveData<String> titleData = null;
                if (observable != null) {
                    titleData = observable.getHeading();
                }

                // The LiveData is observed in slot 2 through the lifecycle owner set on this
                // binding; a later emission reaches onTextChanged and sets 0x4.
                updateLiveDataRegistration(2, titleData);
                if (titleData != null) {
                    // getValue can be null before the LiveData is first set, in which case the
                    // title text is set to null.
                    title = titleData.getValue();
                }
            }

            if ((liveDataFlags & 0x19L) != 0) {
                LiveData<CharSequence> messageData = null;
                if (observable != null) {
                    messageData = observable.getText();
                }
                updateLiveDataRegistration(3, messageData);
                if (messageData != null) {
                    message = messageData.getValue();
                }
            }
        }

        // The nested binding only receives a model when its bits are dirty. executeBindingsOn then
        // runs its pending bindings right away, after this binding's own views are updated.
        if ((liveDataFlags & 0x13L) != 0) {
            nextCancelBinding.setSummaryModel(buttonModel);
        }

        if ((liveDataFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }

        if ((liveDataFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, message);
        }

        executeBindingsOn(nextCancelBinding);
    }

}

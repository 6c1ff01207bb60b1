/*
 * Binds a row of styled text followed by a button. The text comes from a TextViewModel's span
 * text, and the button's label, visibility and click come from the ButtonModel that the same model
 * returns. The text model is observed in slot 0 and its button model in slot 1, which is
 * re-registered whenever the button model is re-fetched. Notifications from either model set bits
 * in dirtyFlags. executeBindings refreshes only the views those bits select and attaches the click
 * listener only on a full invalidation (0x20).
 */
package app.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextAndButtonBinding extends ItemSelectorBinding implements app.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TextAndButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The three tagged views (container, text and button) fill indices 0 to 2 of the bindings
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TextAndButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        this.button = (android.widget.Button) bindings[2];
        this.button.setTag(null);
        setRootTag(root);
        // Source id 1 is the only click source, and the callback ignores it.
        mCallback3 = new app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * The bits are 0x1 when the text model is replaced or wholly changed, 0x2 for field 58 on the
     * text model or a whole button-model change, 0x4 for field 522 (span text), 0x8 for field 270
     * (button label), 0x10 for field 545 (button visibility) and 0x20 for a full rebind.
     */
    public long dirtyFlags = -1L;
    public final android.widget.LinearLayout container;
    public final android.widget.TextView textView;
    public final android.widget.Button button;
    public final View.OnClickListener mCallback3;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask includes 0x20, so a full invalidation refreshes the text, both button
            // properties and the click listener.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((timeline.TextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(timeline.TextViewModel Model) {
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTextModelChanged((timeline.TextViewModel) object, fieldId);
            case 1:
                return onButtonModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
        }
        return false;
    }

    public final boolean onTextModelChanged(timeline.TextViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 522) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 58) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onButtonModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 545) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel buttonModel = null;
        timeline.TextViewModel model = this.model;
        java.lang.String buttonModelLabel = null;
        int buttonModelVisibility = 0;
        android.text.Spannable modelSpanText = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x3b omits only 0x4, so a span-text change on its own never touches the button
            // model.
            if ((dirtyFlags & 0x3bL) != 0) {

                if (model != null) {
                    buttonModel = model.getButtonModel();
                }
                // Re-registration moves slot 1 to whichever ButtonModel the text model now
                // returns. Slot 1 observes nothing when there is no text model or no button model.
                updateRegistration(1, buttonModel);
                if ((dirtyFlags & 0x2bL) != 0) {

                    if (buttonModel != null) {
                        buttonModelLabel = buttonModel.getLabel();
                    }
                }
                // Example: field 545 sets 0x10. 0x10 & 0x33 is non-zero, so visibility is read and
                // applied, while 0x10 & 0x2b and 0x10 & 0x25 are zero, so the label and text stay
                // as they are.
                if ((dirtyFlags & 0x33L) != 0) {

                    if (buttonModel != null) {
                        buttonModelVisibility = buttonModel.getVisibility();
                    }
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                if (model != null) {
                    modelSpanText = model.getSpanText();
                }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.textView, modelSpanText);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.button.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            TextViewBindingAdapter.setText(this.button, buttonModelLabel);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            this.button.setVisibility(buttonModelVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The button model is fetched again at click time rather than taken from the last bind, so
        // the click reaches the current model. A null text model or button model makes the click
        // do nothing.
        timeline.TextViewModel model = this.model;
        boolean modelJavaLangObjectNull = false;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel modelButtonModel = null;
        boolean modelButtonModelJavaLangObjectNull = false;

        modelJavaLangObjectNull = ((model) != (null));
        if (modelJavaLangObjectNull) {

            modelButtonModel = model.getButtonModel();

            modelButtonModelJavaLangObjectNull = ((modelButtonModel) != (null));
            if (modelButtonModelJavaLangObjectNull) {

                modelButtonModel.onClick();
            }
        }
    }
}

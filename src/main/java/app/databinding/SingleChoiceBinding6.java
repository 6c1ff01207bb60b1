/*
 * Binds one choice card in a single-choice list. It shows the choice's label, colours the row and
 * shows or hides an icon by the choice's selected state, and it reports card clicks to a
 * presenter. Setting the choice registers it in observable slot 0, and its property changes are
 * sorted into dirty bits so that executeBindings redoes only the affected view updates. The
 * presenter is read only when a click arrives, so changing it never updates a view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

public class SingleChoiceBinding6 extends SingleChoiceItemBinding2 implements app.listeners.ClickListener.ClickHandler  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final android.util.SparseIntArray viewIds = null;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 the choice object, 0x2 the presenter, 0x4 and 0x8 two property ids of the choice,
     * 0x10 a full invalidate. The -1 start is replaced by 0x10 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final androidx.cardview.widget.CardView cardView;
    public final android.view.View.OnClickListener clickListener;

    public SingleChoiceBinding6(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root ) {
        // With a null id map, mapBindings finds the four views only through their binding tags:
        // card in slot 0, root layout in slot 1, label in slot 2 and icon in slot 3.
        this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 4, includedLayouts, viewIds));
    }

    public SingleChoiceBinding6(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[2], (au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView) bindings[3]
        );
        this.labelView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setSingleChoice((au.gov.welsarix.elvinor.ccr.model.SingleChoice) variable);
        }
        else if (379 == variableId) {
            setPresenter((au.gov.welsarix.elvinor.ccr.views.singlechoice.SingleChoiceContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSingleChoice(@Nullable au.gov.welsarix.elvinor.ccr.model.SingleChoice SingleChoice) {
        // Swaps the observed object in slot 0, so property changes of the new choice reach
        // onFieldChange and those of the old one no longer do.
        updateRegistration(0, SingleChoice);
        this.singleChoice = SingleChoice;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.ccr.views.singlechoice.SingleChoiceContract.Presenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChoiceChanged((au.gov.welsarix.elvinor.ccr.model.SingleChoice) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means all properties changed and marks the object bit. Id 440 marks 0x4 so only
     * the selection state is recomputed, id 270 marks 0x8 so only the label is, and any other id
     * is ignored.
     */
    public final boolean onChoiceChanged(au.gov.welsarix.elvinor.ccr.model.SingleChoice SingleChoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 440) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive during binding
            // set fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean choiceSelected = false;
        au.gov.welsarix.elvinor.ccr.model.SingleChoice choice = singleChoice;
        java.lang.String choiceLabel = null;
        int colorFromSelection = 0;
        int selectionVisibility = 0;
        // 0x1d is every bit except the presenter's, since the presenter feeds no view property.
        if ((dirtyFlags & 0x1dL) != 0) {



                // 0x19 is the object bit, the 0x8 property or a full invalidate; a null choice
                // leaves the label null.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (choice != null) {
                            // read choice.label
                            choiceLabel = choice.getLabel();
                        }
                }
                // 0x15 is the object bit, the 0x4 property or a full invalidate; a null choice
                // counts as not selected.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (choice != null) {
                            // read choice.selected
                            choiceSelected = choice.isSelected();
                        }
                    if((dirtyFlags & 0x15L) != 0) {
                        if(choiceSelected) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read choice.selected ? @color/white_60 : @android:color/white
                        colorFromSelection = choiceSelected ? getColorFromResource(rootLayout, R.color.white_60) : getColorFromResource(rootLayout, android.R.color.white);
                    // read choice.selected ? View.VISIBLE : View.INVISIBLE
                    selectionVisibility = choiceSelected ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, choiceLabel);
        }
        // Only the full-invalidate bit attaches the click listener, so it is set again only after
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.cardView.setOnClickListener(clickListener);
        }
        // Example: a selected choice gives a white_60 background and a visible icon. An unselected
        // or null choice gives a plain white background and an INVISIBLE icon, which keeps its
        // layout space.
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorFromSelection));
            this.iconView.setVisibility(selectionVisibility);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // choice
        au.gov.welsarix.elvinor.ccr.model.SingleChoice choice = singleChoice;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        au.gov.welsarix.elvinor.ccr.views.singlechoice.SingleChoiceContract.Presenter presenter = this.presenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        // The choice is passed on even when it is null; only a missing presenter drops the click.
        if (presenterJavaLangObjectNull) {


            presenter.onChoiceMade(choice);
        }
    }
}

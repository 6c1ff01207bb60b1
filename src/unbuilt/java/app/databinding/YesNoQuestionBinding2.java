/*
 * Shows one review form field as a yes/no question view and reports the user's choice to a form
 * presenter. setField registers the FormField in slot 0 and marks it dirty. Property changes on
 * the field then set one bit each through updateFieldDirtyFlag. executeBindings copies the error,
 * the label, the first two options and the value into the view. The presenter is only stored: no
 * mask in executeBindings tests its bit 0x2, and it is read when handleChoice runs. The
 * constructor builds a listener that calls back into handleChoice, and the view receives it on the
 * full-refresh pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class YesNoQuestionBinding2 extends FormFieldPresenterBinding implements app.listeners.ReviewYesNoChoiceListener.ReviewYesNoChoiceHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means that no views are looked up by id; both slots come from binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Assigned once in the constructor and applied to the view only when bit 0x40 is set.
     */
    @Nullable
    public final au.gov.welsarix.elvinor.expressplus.services.reviewforms.widgets.yesnoque.YesNoQuestionView.YesNoListener yesNoListener;
    @NonNull
    public final au.gov.welsarix.elvinor.expressplus.services.reviewforms.widgets.yesnoque.YesNoQuestionView yesNoQuestion;
    /**
     * Bits: 0x1 is the field, 0x2 the presenter, 0x4 the error, 0x8 the label, 0x10 the options,
     * 0x20 the value and 0x40 a full refresh.
     */
    public long mDirtyFlags = -1L;

    public YesNoQuestionBinding2(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setField((au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.FormField) variable);
        } else if (379 == variableId) {
            setPresenter((au.gov.welsarix.elvinor.expressplus.services.reviewforms.FormPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setField(@Nullable au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.FormField Field) {
        // Registering first moves slot 0 to the new field and drops the observer on any previous
        // one; a null field just unregisters.
        updateRegistration(0, Field);
        this.formField = Field;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void setPresenter(@Nullable au.gov.welsarix.elvinor.expressplus.services.reviewforms.FormPresenter Presenter) {
        this.formPresenter = Presenter;

        // Bit 0x2 is in none of the executeBindings masks, so this rebind redraws nothing; the
        // presenter matters only in handleChoice.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }


    @Override
    public final void handleChoice(int id, boolean isChecked) {
        {
            // Reads the fields when the choice arrives, so the latest setField and setPresenter
            // win. The id is not consulted, a null field is passed through, and with no presenter
            // the choice is dropped.
            au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.FormField field = formField;


            au.gov.welsarix.elvinor.expressplus.services.reviewforms.FormPresenter presenter = formPresenter;
            boolean presenterNotNull = false;



            presenterNotNull = (presenter != null);
            if (presenterNotNull) {




                presenter.onItemSelected(this.rootLayout, field, isChecked);
            }
        }
    }
    public final boolean updateFieldDirtyFlag(au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.FormField field, int fieldId) {
        // Example: fieldId 335 sets 0x10, which only the options mask 0x51 contains, so only the
        // two button texts are rewritten. Unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 181) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 335) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 539) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateFieldDirtyFlag((au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.FormField) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.FormField field = formField;
        java.lang.String fieldError = null;
        java.lang.String leftButtonText = null;
        java.lang.String fieldValue = null;
        au.gov.welsarix.elvinor.expressplus.services.reviewforms.widgets.yesnoque.YesNoQuestionView.YesNoListener yesNoListener = this.yesNoListener;
        java.lang.String fieldQuestion = null;
        java.util.List<java.lang.String> fieldOptions = null;
        java.lang.String rightButtonText = null;

        if ((dirtyFlags & 0x45L) != 0) {



                if (field != null) {

                    fieldError = field.getError();
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {



                if (field != null) {

                    fieldQuestion = field.getLabel();
                }
        }

        if ((dirtyFlags & 0x51L) != 0) {


                if (field != null) {

                    fieldOptions = field.getOptions();
                }


                    // A non-null options list must hold at least two entries, otherwise get(1)
                    // throws IndexOutOfBoundsException. A null list leaves both button texts null.
                    if (fieldOptions != null) {

                        leftButtonText = fieldOptions.get(0);
                    }


                    if (fieldOptions != null) {

                        rightButtonText = fieldOptions.get(1);
                    }

        }
        if ((dirtyFlags & 0x61L) != 0) {



                if (field != null) {

                    fieldValue = field.getValue();
                }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.yesNoQuestion.setError(fieldError);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.yesNoQuestion.setQuestion(fieldQuestion);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.yesNoQuestion.setLeftButtonText(leftButtonText);
            this.yesNoQuestion.setRightButtonText(rightButtonText);
        }
        // The listener is final, so it only needs to be pushed on the full-refresh pass that the
        // constructor triggers.
        if ((dirtyFlags & 0x40L) != 0) {

            this.yesNoQuestion.setYesNoListener(yesNoListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.yesNoQuestion.setValue(fieldValue);
        }
    }
    public YesNoQuestionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is used, for the FormField registered by setField. bindings[0] is
        // the root ConstraintLayout, which the parent exposes as rootLayout.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.yesNoQuestion = (au.gov.welsarix.elvinor.expressplus.services.reviewforms.widgets.yesnoque.YesNoQuestionView) bindings[1];
        this.yesNoQuestion.setTag(null);
        setRootTag(root);
        // listeners
        this.yesNoListener = new app.listeners.ReviewYesNoChoiceListener(this, 1);
        // Runs after the listener exists, so the 0x40 pass hands a non-null listener to the view.
        invalidateAll();
    }

}

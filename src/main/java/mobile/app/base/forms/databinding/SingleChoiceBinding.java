package mobile.app.base.forms.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.SingleChoice;

/**
 * Binding of rf_list_item_single_choice: one choice card, its label and the tick shown when it is
 * selected.
 */
public abstract class SingleChoiceBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemTextView;
    @NonNull
    public final TextView tickView;

    @Bindable
    protected SingleChoice mSingleChoice;
    @Bindable
    protected FormPresenter mPresenter;

    protected SingleChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView itemTextView, TextView tickView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTextView = itemTextView;
        this.tickView = tickView;
    }

    public abstract void setSingleChoice(@Nullable SingleChoice singleChoice);

    @Nullable
    public SingleChoice getSingleChoice() {
        return mSingleChoice;
    }

    public abstract void setPresenter(@Nullable FormPresenter presenter);

    @Nullable
    public FormPresenter getPresenter() {
        return mPresenter;
    }
}

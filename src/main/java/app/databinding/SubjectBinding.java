/*
 * Abstract data-binding base for a row with a divider, a name text, a count text and a container.
 * It holds three bindable variables: an RxJava PublishSubject, a boxed Integer count and a
 * SelectableItemModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.reactivex.rxjava3.subjects.PublishSubject;
import app.messages.SelectableItemModel;

public abstract class SubjectBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView countText;
    /**
     * Declared with the raw PublishSubject type, so the element type is not checked at compile
     * time here.
     */
    @Bindable
    public PublishSubject mSubject;
    /**
     * Boxed Integer, so this variable can be null until it is set.
     */
    @Bindable
    public Integer mCount;
    @Bindable
    public SelectableItemModel mSubjectState;

    public SubjectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, TextView nameText, ConstraintLayout container, TextView countText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.nameText = nameText;
        this.container = container;
        this.countText = countText;
    }
}

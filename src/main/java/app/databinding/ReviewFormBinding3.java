/*
 * Abstract data binding base for a review form: it carries a bindable FormPresenter and FormField
 * and keeps the root ConstraintLayout given to its constructor, leaving all binding work to a
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class ReviewFormBinding3 extends ViewDataBinding {

    @Bindable
    public FormPresenter presenter;
    @Bindable
    public FormField formField;

    public final ConstraintLayout rootLayout;

    public ReviewFormBinding3(Object _bindingComponent, View _root, int localFieldCount, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, localFieldCount);

        this.rootLayout = rootLayout;
    }

}

/*
 * Abstract data-binding holder for a review form field, pairing a FormField with the reviewforms
 * FormPresenter. Unlike CcrFormFieldBinding3, it keeps no view references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class ReviewFormFieldBinding3 extends ViewDataBinding {

    @Bindable
    public FormField formField;
    @Bindable
    public FormPresenter presenter;

    public ReviewFormFieldBinding3(Object _bindingComponent, View _root, int _localFieldCount){
        super(_bindingComponent, _root, _localFieldCount);
    }

}

/*
 * Abstract binding base that pairs a single DhsTextView with a bindable MessageModel field.
 * setModel is left to a subclass, which decides how the model reaches the text view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.models.MessageModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class TextBinding2 extends ViewDataBinding {

    @Bindable
    public MessageModel mModel;
    public final DhsTextView textView;

    public TextBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , DhsTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setModel(MessageModel Model);
}

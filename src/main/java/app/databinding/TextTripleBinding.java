/*
 * Abstract data-binding base with three text views and a bindable ButtonTileModel. The views are
 * fixed at construction, and the model is exposed as a public field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.models.ButtonTileModel;

public abstract class TextTripleBinding extends ViewDataBinding {

    @Bindable
    public ButtonTileModel model;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    /**
     * Keeps the three text views in argument order, first to third.
     */
    public TextTripleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText,
        TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}

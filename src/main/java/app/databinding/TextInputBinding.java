/*
 * Abstract binding base for a text input row. The root ConstraintLayout, the EditText and the
 * start and end icons are final fields set once in the constructor. A bindable text string is also
 * exposed, and each concrete binding implements its setter.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextInputBinding extends ViewDataBinding {


    public final EditText input;
    public final ImageView startIcon;
    public final ImageView endIcon;
    public final ConstraintLayout root;
    @Bindable
    public String text;


    public TextInputBinding(Object _bindingComponent, View _root,
                               int _localFieldCount
            , ConstraintLayout root
            , EditText input
            , ImageView startIcon
            , ImageView endIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.root = root;
        this.input = input;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
    }


    public abstract void setText(String text);
}

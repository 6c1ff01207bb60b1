/*
 * Holds the views of a row layout whose root is a RelativeLayout containing one TextView, and bind
 * builds it from a row's root view.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class NumberRowBinding  {

    public final RelativeLayout rootView;
    public final TextView numberText;


    public NumberRowBinding(RelativeLayout rootView, TextView numberText) {
        this.rootView = rootView;
        this.numberText = numberText;
    }

    /**
     * Looks up the child with R.id.numb; if it is absent, throws a NullPointerException naming
     * that resource, and a root that is not a RelativeLayout fails on the cast.
     */
    public static NumberRowBinding bind(View rootView) {

        int id = R.id.numb;
        TextView numberText = ViewBindings.findChildViewById(rootView, id);
        if (numberText != null) {
            return new NumberRowBinding((RelativeLayout) rootView, numberText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps an action bar layout whose root view is itself the only TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class ActionBarBinding  {

    public final TextView rootView;
    public final TextView firstText;


    public ActionBarBinding(TextView rootView, TextView firstText) {
        this.rootView = rootView;
        this.firstText = firstText;
    }

    /**
     * A null root throws a NullPointerException with the message rootView; any other root is cast
     * to TextView and stored in both fields.
     */
    public static ActionBarBinding bind(View rootView) {

        if (rootView == null) {
            throw new NullPointerException(
                    "rootView");
        }
        TextView firstText = ((TextView) rootView);
        return new ActionBarBinding(firstText, firstText);
    }
}

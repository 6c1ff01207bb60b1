package galsara;

import android.view.View;
import android.widget.EditText;

/**
 * Selects a field's whole text when it takes focus, so typing replaces it.
 */
public class SelectAllOnFocusListener implements View.OnFocusChangeListener {
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && view instanceof EditText) {
            ((EditText) view).selectAll();
        }
    }
}

/*
 * Shows the soft keyboard for the employerSearch field inside a posted card view, reaching the
 * activity through the AddCarerOrganisationChoreographer held by its PostDelayListener. If the
 * view has no such field, run does nothing.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import android.view.View;
import android.widget.EditText;

import app.main.base.core.rei.ViewIds;
import app.main.base.core.util.input.FontScaler;

public class KeyboardRunnable implements Runnable {

    private final PostDelayListener postDelayListener;
    private final View view;

    public KeyboardRunnable(final PostDelayListener postDelayListener, final View view) {
        this.postDelayListener = postDelayListener;
        this.view = view;
    }

    @Override
    public void run() {
        EditText search = (EditText)this.view.findViewById(ViewIds.employerSearch);

        if (search != null)
            FontScaler.getInstance().showKeyboard(postDelayListener.getChoreographer().presentationModel.getActivity(), search);
    }
}

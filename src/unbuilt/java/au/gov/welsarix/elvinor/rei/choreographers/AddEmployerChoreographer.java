/*
 * Shows a form for adding an employer to the customer or the partner, and focuses its search field
 * after a delay. buildChangeSets makes a new AddEmployerPresentationModel, puts the
 * keyboard-hiding change sets first, and then places the form card on "overlayWithNavigation".
 * When the card is posted, the nested PostDelayListener schedules the nested KeyboardRunnable 500
 * ms later. That runnable finds the employerSearch field in the card and asks FontScaler to show
 * the keyboard for the activity. showError writes into the model from the last build.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import android.view.View;
import android.widget.EditText;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.common.views.cardview.OnPostListener;
import au.gov.welsarix.elvinor.rei.presentationmodel.AddEmployerPresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.main.base.core.rei.LayoutIds;
import app.main.base.core.rei.NavigationIds;
import app.main.base.core.rei.ViewIds;
import app.main.base.core.rei.choreography.Choreographer;
import app.main.base.core.util.input.FontScaler;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.NativeObject;

public class AddEmployerChoreographer implements Choreographer {

    /**
     * Inside this class the simple name resolves to the nested PostDelayListener below, not to the
     * package-level one that takes an AddCarerOrganisationChoreographer.
     */
    public final transient OnPostListener postListener = new PostDelayListener(this);
    public REIPresentationModel presentationModel;
    public AddEmployerPresentationModel employerPresentationModel;

    public AddEmployerChoreographer(REIPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
    }

    /**
     * When isRequired is set, the hint and a space are placed before the error text; otherwise the
     * error is used as is. Needs employerPresentationModel, which only buildChangeSets assigns.
     */
    public void showError(String error, boolean isRequired) {
        employerPresentationModel.setError((isRequired ? employerPresentationModel.getHint() + " " : "") + error);
    }

    @Override
    public boolean isNavigationVisible() {
        return true;
    }

    @Override
    public int getNavigationXml() {
        return NavigationIds.rei_navigation_cancel_done;
    }

    @Override
    public List<ChangeSet> buildChangeSets() {

        final List<ChangeSet> changeSets = new ArrayList<>();
        final ReiJs reiJs = (ReiJs) presentationModel.getReiJs();
        NativeObject person = presentationModel.isCustomer() ? reiJs.getCustomer() : reiJs.getPartner();

        employerPresentationModel = new AddEmployerPresentationModel(reiJs, person, presentationModel);

        changeSets.addAll(presentationModel.hideKeyboardChangeSet());

        changeSets.add(new ChangeSet("overlayWithNavigation",
                                     new ArrayList<Card>() {
                                         {
                                             int layout = LayoutIds.rei_activity_add_employer;
                                             add(new Card(layout, layout,
                                                          employerPresentationModel, 0, postListener));
                                         }
                                     }));

        return changeSets;
    }

     /**
      * Holds the choreographer so the delayed runnable can reach its presentation model and
      * activity.
      */
     public static class PostDelayListener implements OnPostListener {

         private final AddEmployerChoreographer choreographer;

          AddEmployerChoreographer getChoreographer() {
             return choreographer;
         }

          public PostDelayListener(AddEmployerChoreographer choreographer) {
             this.choreographer = choreographer;
         }

         /**
          * Queues the nested KeyboardRunnable on the card view 500 ms later, passing this listener
          * so the runnable can reach the choreographer.
          */
         @Override
         public void onPost(View cardView) {
             (cardView).postDelayed(new KeyboardRunnable(this, cardView), 500);
         }
     }

     /**
      * Runs from the card view's queue; if the card has no employerSearch view, nothing happens.
      */
     public static class KeyboardRunnable implements Runnable {

         private final PostDelayListener postDelayListener;
         private final View view;

         public KeyboardRunnable(final PostDelayListener postDelayListener, final View view) {
             this.postDelayListener = postDelayListener;
             this.view = view;
         }

         @Override
         public void run() {
             EditText search = (EditText)this.view.findViewById(ViewIds.employerSearch);

             if (search != null) {
                 FontScaler.getInstance().showKeyboard(postDelayListener.getChoreographer().presentationModel.getActivity(),
                         search);
             }
         }
     }
}

/*
 * Holds direct references to the views of the receipt fragment layout, found once by id instead of
 * at each use. inflate builds the view tree and hands the root to bind. bind looks up each
 * required child in a fixed order and binds the included action bar through ActionBarBinding; it
 * builds the object only when every view was found. On the first missing view it stops and throws
 * a NullPointerException naming that view's resource id. The fields are final and set only by the
 * constructor, so a binding never changes which views it points at.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class FragmentReceiptBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final LinearLayout coursesContainer;

  @NonNull
  public final TextView receiptCrn;

  @NonNull
  public final TextView receiptDate;

  @NonNull
  public final TextView receiptId;

  @NonNull
  public final TextView receiptName;

  @NonNull
  public final TextView receiptOutcome;

  @NonNull
  public final View receiptOutcomeDivider;

  @NonNull
  public final TextView receiptOutcomeTitle;

  @NonNull
  public final TextView receiptTopBanner;

  @NonNull
  public final TextView reviewInfo;

  @NonNull
  public final View reviewInfoDivider;

  @NonNull
  public final TextView reviewInfoTitle;

  @NonNull
  public final TextView updateQuanoLinNextStepsBody;

  @NonNull
  public final View updateQuanoLinNextStepsDivider;

  @NonNull
  public final TextView updateQuanoLinNextStepsTitle;

  /**
   * Takes views that are already resolved; bind is the path that checks none is missing before
   * calling it.
   */
  public FragmentReceiptBinding(@NonNull LinearLayout rootView, @NonNull ActionBarBinding actionBar,
      @NonNull LinearLayout coursesContainer, @NonNull TextView receiptCrn,
      @NonNull TextView receiptDate, @NonNull TextView receiptId, @NonNull TextView receiptName,
      @NonNull TextView receiptOutcome, @NonNull View receiptOutcomeDivider,
      @NonNull TextView receiptOutcomeTitle, @NonNull TextView receiptTopBanner,
      @NonNull TextView reviewInfo, @NonNull View reviewInfoDivider,
      @NonNull TextView reviewInfoTitle, @NonNull TextView updateQuanoLinNextStepsBody,
      @NonNull View updateQuanoLinNextStepsDivider,
      @NonNull TextView updateQuanoLinNextStepsTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.coursesContainer = coursesContainer;
    this.receiptCrn = receiptCrn;
    this.receiptDate = receiptDate;
    this.receiptId = receiptId;
    this.receiptName = receiptName;
    this.receiptOutcome = receiptOutcome;
    this.receiptOutcomeDivider = receiptOutcomeDivider;
    this.receiptOutcomeTitle = receiptOutcomeTitle;
    this.receiptTopBanner = receiptTopBanner;
    this.reviewInfo = reviewInfo;
    this.reviewInfoDivider = reviewInfoDivider;
    this.reviewInfoTitle = reviewInfoTitle;
    this.updateQuanoLinNextStepsBody = updateQuanoLinNextStepsBody;
    this.updateQuanoLinNextStepsDivider = updateQuanoLinNextStepsDivider;
    this.updateQuanoLinNextStepsTitle = updateQuanoLinNextStepsTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent to build the layout parameters, but
    // adds nothing; the root is added separately only when requested.
    View root = inflater.inflate(R.layout.fragment_receipt, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below with a
    // single break.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The included layout's root is bound through its own binding class, which checks that
      // layout's children in turn.
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = R.id.update_studies_courses_container;
      // findChildViewById searches below rootView and returns null when no view has the id, which
      // sends control to the throw.
      LinearLayout coursesContainer = ViewBindings.findChildViewById(rootView, id);
      if (coursesContainer == null) {
        break missingId;
      }

      id = R.id.update_studies_receipt_crn;
      TextView receiptCrn = ViewBindings.findChildViewById(rootView, id);
      if (receiptCrn == null) {
        break missingId;
      }

      id = R.id.update_studies_receipt_date;
      TextView receiptDate = ViewBindings.findChildViewById(rootView, id);
      if (receiptDate == null) {
        break missingId;
      }

      id = R.id.update_studies_receipt_id;
      TextView receiptId = ViewBindings.findChildViewById(rootView, id);
      if (receiptId == null) {
        break missingId;
      }

      id = R.id.update_studies_receipt_name;
      TextView receiptName = ViewBindings.findChildViewById(rootView, id);
      if (receiptName == null) {
        break missingId;
      }

      id = R.id.update_studies_receipt_outcome;
      TextView receiptOutcome = ViewBindings.findChildViewById(rootView, id);
      if (receiptOutcome == null) {
        break missingId;
      }

      id = R.id.update_studies_receipt_outcome_divider;
      View receiptOutcomeDivider = ViewBindings.findChildViewById(rootView, id);
      if (receiptOutcomeDivider == null) {
        break missingId;
      }

      id = R.id.update_studies_receipt_outcome_title;
      TextView receiptOutcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiptOutcomeTitle == null) {
        break missingId;
      }

      id = R.id.update_studies_receipt_top_banner;
      TextView receiptTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (receiptTopBanner == null) {
        break missingId;
      }

      id = R.id.update_study_review_info;
      TextView reviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (reviewInfo == null) {
        break missingId;
      }

      id = R.id.update_study_review_info_divider;
      View reviewInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (reviewInfoDivider == null) {
        break missingId;
      }

      id = R.id.update_study_review_info_title;
      TextView reviewInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewInfoTitle == null) {
        break missingId;
      }

      id = R.id.update_study_review_next_steps_body;
      TextView updateQuanoLinNextStepsBody = ViewBindings.findChildViewById(rootView, id);
      if (updateQuanoLinNextStepsBody == null) {
        break missingId;
      }

      id = R.id.update_study_review_next_steps_divider;
      View updateQuanoLinNextStepsDivider = ViewBindings.findChildViewById(rootView, id);
      if (updateQuanoLinNextStepsDivider == null) {
        break missingId;
      }

      id = R.id.update_study_review_next_steps_title;
      TextView updateQuanoLinNextStepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateQuanoLinNextStepsTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new FragmentReceiptBinding((LinearLayout) rootView, binding_actionBar, coursesContainer,
          receiptCrn, receiptDate, receiptId, receiptName, receiptOutcome, receiptOutcomeDivider,
          receiptOutcomeTitle, receiptTopBanner, reviewInfo, reviewInfoDivider, reviewInfoTitle,
          updateQuanoLinNextStepsBody, updateQuanoLinNextStepsDivider,
          updateQuanoLinNextStepsTitle);
    }
    // getResourceName turns the numeric id into its full resource name; for example, if the
    // receipt date view is absent, id equals R.id.update_studies_receipt_date here and that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

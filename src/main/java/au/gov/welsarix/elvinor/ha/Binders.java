/*
 * Supplies static data-binding adapters that layouts call through custom XML attributes to fill
 * RecyclerViews and text widgets. The assessment and receipt list binders set up a layout manager,
 * adapter and animator only on the first bind, when the RecyclerView has no adapter yet. On later
 * binds they just hand the new view model to the existing adapter. The icon binder copies a
 * font-icon class name and a hex colour from an assessment model. The two outcome binders both
 * read the "outcomeText" label of a receipt view model, one as parsed HTML and one as web view
 * body content.
 */
package au.gov.welsarix.elvinor.ha;

import android.text.method.LinkMovementMethod;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ha.model.Button;
import au.gov.welsarix.elvinor.ha.utils.ColorUtils;
import au.gov.welsarix.elvinor.ha.utils.VariableScrollSpeedLinearLayoutManager;
import au.gov.welsarix.elvinor.ha.views.ButtonAdapter;
import au.gov.welsarix.elvinor.ha.views.CustomWebView;
import au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentModel;
import au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentsAdapter;
import au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentsContract;
import au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentsViewModel;
import au.gov.welsarix.elvinor.ha.views.receipt.ReceiptItemAdapter;
import au.gov.welsarix.elvinor.ha.views.receipt.ReceiptViewModel;

import app.mapping.HtmlFormatter;

import java.util.List;

public class Binders {
    private static String TAG = Binders.class.getName();

    /**
     * A null view model leaves the RecyclerView untouched, so an early bind before the model is
     * set does no setup.
     */
    @BindingAdapter({"assessmentItems", "presenter"})
    public static void bindAssessmentItems(RecyclerView view,
                                           AssessmentsViewModel viewModel,
                                           AssessmentsContract.Presenter presenter) {

        if (viewModel != null) {
            // A null adapter marks the first bind. The else branch casts the existing adapter to
            // AssessmentsAdapter, so this RecyclerView must not have been given a different
            // adapter elsewhere.
            if (view.getAdapter() == null) {
                LinearLayoutManager layoutManager = new VariableScrollSpeedLinearLayoutManager(view.getContext(), 7);
                view.setLayoutManager(layoutManager);
                view.setAdapter(new AssessmentsAdapter(presenter));
                ((AssessmentsAdapter) view.getAdapter()).setViewModel(viewModel);
                view.setItemAnimator(new DefaultItemAnimator());
                // The assessment list is not marked fixed size, unlike the receipt list below,
                // which sets it to true.
                view.setHasFixedSize(false);
            }
            else {
                ((AssessmentsAdapter) view.getAdapter()).setViewModel(viewModel);
            }
        }
    }

    @BindingAdapter("setIcon")
    public static void bindIcon(IconTextView icon, AssessmentModel assessmentModel) {
        // The model itself must be non-null. If the icon or its font icon is null, the view keeps
        // whatever text and colour it already had.
        if ((assessmentModel.getIcon() != null) && (assessmentModel.getIcon().getFontIcon() != null)) {

            String characterCode = assessmentModel.getIcon().getFontIcon().getClassName();
            // The icon's text colour is a hex string that ColorUtils turns into an int colour
            // before it is applied.
            int color = ColorUtils.getColorFromHex(assessmentModel.getIcon().getTextColor());

            setTextAndColour(icon, characterCode, color);
        }
    }

    private static void setTextAndColour(IconTextView icon, String characterCode, int color) {
        icon.setText(characterCode);
        icon.setTextColor(color);
    }

    @BindingAdapter("setOutcomeMarkup")
    public static void bindOutcomeMarkup(TextView textView, ReceiptViewModel viewModel) {

        // The label is parsed as HTML, and LinkMovementMethod is set so links inside it respond to
        // taps. The view model and its label map must be non-null.
        textView.setText(HtmlFormatter.INSTANCE.fromHtml(viewModel.getTextLabels().get("outcomeText")));
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @BindingAdapter("setOutcomeMarkupWebview")
    public static  void bindOutcomeMarkupWebview(CustomWebView textView, ReceiptViewModel viewModel) {
        // The same outcomeText label is passed to the web view unparsed, as body content.
        textView.setBodyContent(viewModel.getTextLabels().get("outcomeText"));
    }

    @BindingAdapter("receiptItems")
    public static void bindReceiptItems(RecyclerView view, ReceiptViewModel viewModel) {

        if (viewModel != null) {

            // Same first-bind check as the assessment list. Later binds only swap the view model
            // on the existing ReceiptItemAdapter.
            if (view.getAdapter() == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
                view.setLayoutManager(layoutManager);
                view.setAdapter(new ReceiptItemAdapter());
                ((ReceiptItemAdapter) view.getAdapter()).setViewModel(viewModel);
                view.setItemAnimator(new DefaultItemAnimator());
                view.setHasFixedSize(true);
            }
            else {
                ((ReceiptItemAdapter) view.getAdapter()).setViewModel(viewModel);
            }
        }
    }

    @BindingAdapter("cardButtons")
    public static void configureCardButtons(RecyclerView recyclerView, List<Button> buttons) {

        // Unlike the two list binders, this replaces the horizontal layout manager and the
        // ButtonAdapter on every non-null bind. A null list leaves the RecyclerView unchanged.
        if (buttons != null) {
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(horizontalLayoutManager);
            recyclerView.setAdapter(new ButtonAdapter(buttons));
        }
    }

}

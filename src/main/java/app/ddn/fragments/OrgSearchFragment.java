/*
 * Provides an organisation search form whose layout binds to a PayeeViewModel and to this
 * fragment, with cancel and done navigation wired through the base class. Validation errors from
 * the ORG_SEARCH domain are routed to the matching input, which wobbles and shows the error
 * message. A search-criteria error only wobbles the toggle layout. Done sends the view model's
 * identifier label and value to the JavaScript layer as a didSearchOrganisation action.
 */
package app.ddn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DisplayMetricsHelper;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.ddn.events.SendUserActionToJavaScriptEvent;
import au.gov.welsarix.elvinor.ddn.events.ValidationErrorEvent;
import au.gov.welsarix.centrelinkexpressplus.R;

import bolts.Task;

import galsara.DoneSelectionListener;
import app.ddn.viewmodel.PayeeViewModel;

import app.databinding.NavigationFormBinding;

import java.util.concurrent.Callable;

/**
 * Organisation search form with field validation feedback.
 * Attaches the KeyboardAwareNavigationPager to the page.
 */
public class OrgSearchFragment extends BaseDeductionsFragment implements DoneSelectionListener
{
    /**
     * Replaced by a new instance each time onCreateView runs.
     */
    public PayeeViewModel viewModel;

    public View               toggleLayout;

    public EditText           orgNameInput;

    public EditText           orgAbnInput;

    public EditText           orgCrnInput;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        NavigationFormBinding binding = DataBindingUtil.inflate(inflater, R.layout.ddn_fragment_org_search, container, false);
        View                  result  = binding.getRoot();
        // Assigns the field and binds it in one step, so didSelectDone and the search-by handlers
        // use the same instance the layout shows.
        binding.setFormState(viewModel = createViewModel());
        binding.setPageState(this);
        setupNavigation(result, R.xml.ddn_navigational_cancel_or_done);

        toggleLayout = result.findViewById(R.id.toggleLayout);
        orgNameInput = result.findViewById(R.id.org_name);
        orgAbnInput  = result.findViewById(R.id.org_abn);
        orgCrnInput  = result.findViewById(R.id.org_crn);

        return result;
    }

    @Override
    public boolean onValidationError(ValidationErrorEvent event)
    {
        // Events from any other domain are left unhandled by returning false.
        if (!"ORG_SEARCH".equals(event.getDomain())) {
            return false;
        }

        // Each error code selects the field to flag; for example, 1005 falls through with 1002 to
        // the ABN input. Unknown codes reach the default branch and return false.
        switch (event.getErrorField()) {
            case 1000: //onSearchcriteria;
                return shakeView(toggleLayout);
            case 1001: //on InvalidOrgName.
            case 1004:
            case 1007:
                return showFieldError(orgNameInput, event);
            case 1002: //orgABN invalid characters.
            case 1005: //orgABN validation error after refresh
                return showFieldError(orgAbnInput, event);
            case 1003: //OrgCRN invalid characters.
            case 1006: //orgNCRN validation error after refresh
                return showFieldError(orgCrnInput, event);
            default:
        }
        return false;
    }


    /**
     * Creates the view model backing the search form.
     */
    public final PayeeViewModel createViewModel()
    {
        PayeeViewModel payeeViewModel = new PayeeViewModel();
        return payeeViewModel;
    }


    @Override
    public void didSelectDone()
    {
        DhsLogger.tag("OrgSearchFragment").debug("didSelectDone() called.");

        // The label and the value are sent, in that order, as the action's parameters.
        Object[] sampleParams = {viewModel.getIdentifierLabel(), viewModel.getIdentifier()};
        SendUserActionToJavaScriptEvent.Companion.send("didSearchOrganisation", sampleParams);
    }

    public void onSearchByName()
    {
        // Each search-by handler hides the keyboard first, then changes the view model's selection
        // to the one named in its body.
        DisplayMetricsHelper.getInstance().hideKeyboard(getActivity());
        viewModel.selectAbn();
    }

    public void onSearchByAbn()
    {
        DisplayMetricsHelper.getInstance().hideKeyboard(getActivity());
        viewModel.selectCrn();
    }

    public void onSearchByCrn()
    {
        DisplayMetricsHelper.getInstance().hideKeyboard(getActivity());
        viewModel.selectUnspecified();
    }

    public final boolean shakeView(View view)
    {
        Animation shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.wobble);
        view.startAnimation(shakeAnimation);

        // Always returns false, and onValidationError passes that result on for the
        // search-criteria case.
        return false;
    }

    public final boolean showFieldError(EditText field, ValidationErrorEvent event)
    {
        // Runs the wobble animation, error text and focus change on the UI thread through bolts.
        // The method returns true straight away, without waiting for that work to finish.
        Task.call(new Callable<Void>()
        {
            @Override
            public Void call()
            {
                Animation shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.wobble);
                field.startAnimation(shakeAnimation);
                field.setError(event.getMessage());
                field.requestFocus();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
        return true;
    }

}

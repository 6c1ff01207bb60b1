package au.gov.welsarix.transitiontojobseeker;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.features.modules.transitiontojobseeker.databinding.TransitionToJobseekerFragmentInformationBinding;
import app.features.modules.transitiontojobseeker.databinding.TransitionToJobseekerFragmentMarkdownPrimaryBinding;
import app.features.modules.transitiontojobseeker.databinding.TransitionToJobseekerFragmentNewstartAllowanceBinding;
import app.features.modules.transitiontojobseeker.databinding.TransitionToJobseekerFragmentNoFurtherAssistanceBinding;
import app.features.modules.transitiontojobseeker.databinding.TransitionToJobseekerFragmentOptionlistPrimaryBinding;
import app.features.modules.transitiontojobseeker.databinding.TransitionToJobseekerFragmentPaymentFinderBinding;
import app.features.modules.transitiontojobseeker.databinding.TransitionToJobseekerFragmentReceiptBinding;
import app.features.modules.transitiontojobseeker.databinding.TransitionToJobseekerFragmentRelationshipStatusBinding;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the transition-to-jobseeker screens' layouts (and the common markdown and
 * option list layouts three of them use): maps each to its binding by the root tag.
 */
public class TransitionToJobSeekerBinderMapper extends DataBinderMapper {

    private static final SparseArray<String> TAGS = new SparseArray<>();

    static {
        TAGS.put(R.layout.transition_to_jobseeker_fragment_information, "layout/transition_to_jobseeker_fragment_information_0");
        TAGS.put(R.layout.transition_to_jobseeker_fragment_markdown_primary, "layout/transition_to_jobseeker_fragment_markdown_primary_0");
        TAGS.put(R.layout.fragment_markdown, "layout/fragment_markdown_0");
        TAGS.put(R.layout.transition_to_jobseeker_fragment_optionlist_primary, "layout/transition_to_jobseeker_fragment_optionlist_primary_0");
        TAGS.put(R.layout.fragment_option_list, "layout/fragment_option_list_0");
        TAGS.put(R.layout.transition_to_jobseeker_fragment_newstart_allowance, "layout/transition_to_jobseeker_fragment_newstart_allowance_0");
        TAGS.put(R.layout.transition_to_jobseeker_fragment_no_further_assistance, "layout/transition_to_jobseeker_fragment_no_further_assistance_0");
        TAGS.put(R.layout.transition_to_jobseeker_fragment_payment_finder, "layout/transition_to_jobseeker_fragment_payment_finder_0");
        TAGS.put(R.layout.transition_to_jobseeker_fragment_receipt, "layout/transition_to_jobseeker_fragment_receipt_0");
        TAGS.put(R.layout.transition_to_jobseeker_fragment_relationship_status, "layout/transition_to_jobseeker_fragment_relationship_status_0");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String expected = TAGS.get(layoutId);
        if (expected == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!expected.equals(tag)) {
            throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.transition_to_jobseeker_fragment_information) {
            return new TransitionToJobseekerFragmentInformationBinding(component, view);
        } else if (layoutId == R.layout.transition_to_jobseeker_fragment_markdown_primary || layoutId == R.layout.fragment_markdown) {
            return new TransitionToJobseekerFragmentMarkdownPrimaryBinding(component, view);
        } else if (layoutId == R.layout.transition_to_jobseeker_fragment_optionlist_primary || layoutId == R.layout.fragment_option_list) {
            return new TransitionToJobseekerFragmentOptionlistPrimaryBinding(component, view);
        } else if (layoutId == R.layout.transition_to_jobseeker_fragment_newstart_allowance) {
            return new TransitionToJobseekerFragmentNewstartAllowanceBinding(component, view);
        } else if (layoutId == R.layout.transition_to_jobseeker_fragment_no_further_assistance) {
            return new TransitionToJobseekerFragmentNoFurtherAssistanceBinding(component, view);
        } else if (layoutId == R.layout.transition_to_jobseeker_fragment_payment_finder) {
            return new TransitionToJobseekerFragmentPaymentFinderBinding(component, view);
        } else if (layoutId == R.layout.transition_to_jobseeker_fragment_receipt) {
            return new TransitionToJobseekerFragmentReceiptBinding(component, view);
        }
        return new TransitionToJobseekerFragmentRelationshipStatusBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < TAGS.size(); i++) {
            if (TAGS.valueAt(i).equals(tag)) {
                return TAGS.keyAt(i);
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

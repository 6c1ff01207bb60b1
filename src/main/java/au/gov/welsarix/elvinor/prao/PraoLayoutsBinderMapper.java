package au.gov.welsarix.elvinor.prao;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ButtonTextBinding;
import app.databinding.CardBinding5;
import app.databinding.ContactListBinding2;
import app.databinding.CurrencyQuestionBinding2;
import app.databinding.DateQuestionBinding2;
import app.databinding.DlsDocumentItemBinding;
import app.databinding.TextQuestionBinding2;
import app.databinding.GroupBindingImpl;
import app.databinding.ItemFormFieldBinding;
import app.databinding.ItemSingleChoiceBinding;
import app.databinding.MessageTextBinding;
import app.databinding.PraoReviewViewBinding;
import app.databinding.QuestionBindingImpl;
import app.databinding.ReviewQuestionBinding2;
import app.databinding.SearchBindingImpl;
import app.databinding.SharerListBinding2;
import app.databinding.SingleChoiceBinding2;
import app.databinding.SummaryBinding14;
import app.databinding.SummaryBindingImpl;
import app.databinding.YesNoQuestionBinding3;

import databinding.SummaryItemBindingImpl;

import au.gov.welsarix.elvinor.prao.databinding.JalraNoBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.HashMap;

/**
 * Maps the PRAO layouts whose bindings are built (the single-choice, sharer, summary, review and
 * address search screens with their rows, the contact list and documents screens with their cards, the card buttons and the generic form's currency, yes/no, text and date rows) to their binding classes, by the
 * root tag, as the module's DataBinderMapperImpl does for all its layouts; that mapper stays out
 * until its other bindings exist.
 */
public class PraoLayoutsBinderMapper extends DataBinderMapper {

    private static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<>(23);

    static {
        LAYOUT_TAGS.put("layout/prao_layout_single_choice_list_0", R.layout.prao_layout_single_choice_list);
        LAYOUT_TAGS.put("layout/prao_list_item_single_choice_0", R.layout.prao_list_item_single_choice);
        LAYOUT_TAGS.put("layout/prao_sharer_detail_view_0", R.layout.prao_sharer_detail_view);
        LAYOUT_TAGS.put("layout/prao_view_sharer_card_0", R.layout.prao_view_sharer_card);
        LAYOUT_TAGS.put("layout/prao_card_button_0", R.layout.prao_card_button);
        LAYOUT_TAGS.put("layout/prao_summary_view_0", R.layout.prao_summary_view);
        LAYOUT_TAGS.put("layout/prao_view_summary_header_0", R.layout.prao_view_summary_header);
        LAYOUT_TAGS.put("layout/prao_list_item_summary_0", R.layout.prao_list_item_summary);
        LAYOUT_TAGS.put("layout/prao_review_view_0", R.layout.prao_review_view);
        LAYOUT_TAGS.put("layout/prao_list_item_review_header_0", R.layout.prao_list_item_review_header);
        LAYOUT_TAGS.put("layout/prao_list_item_reviews_0", R.layout.prao_list_item_reviews);
        LAYOUT_TAGS.put("layout/prao_list_item_group_0", R.layout.prao_list_item_group);
        LAYOUT_TAGS.put("layout/prao_list_item_question_0", R.layout.prao_list_item_question);
        LAYOUT_TAGS.put("layout/prao_addr_search_list_view_0", R.layout.prao_addr_search_list_view);
        LAYOUT_TAGS.put("layout/prao_list_item_addr_suggestion_0", R.layout.prao_list_item_addr_suggestion);
        LAYOUT_TAGS.put("layout/prao_list_item_currency_question_0", R.layout.prao_list_item_currency_question);
        LAYOUT_TAGS.put("layout/prao_list_item_yes_no_question_0", R.layout.prao_list_item_yes_no_question);
        LAYOUT_TAGS.put("layout/prao_list_item_text_question_0", R.layout.prao_list_item_text_question);
        LAYOUT_TAGS.put("layout/prao_list_item_date_question_0", R.layout.prao_list_item_date_question);
        LAYOUT_TAGS.put("layout/prao_contact_detail_view_0", R.layout.prao_contact_detail_view);
        LAYOUT_TAGS.put("layout/prao_view_contact_card_0", R.layout.prao_view_contact_card);
        LAYOUT_TAGS.put("layout/prao_dls_view_0", R.layout.prao_dls_view);
        LAYOUT_TAGS.put("layout/prao_list_item_dls_document_0", R.layout.prao_list_item_dls_document);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (!LAYOUT_TAGS.containsValue(layoutId)) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        Integer tagged = LAYOUT_TAGS.get(tag);
        if (tagged == null || tagged != layoutId) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.prao_layout_single_choice_list) return new SingleChoiceBinding2(component, view);
        if (layoutId == R.layout.prao_sharer_detail_view) return new SharerListBinding2(component, view);
        if (layoutId == R.layout.prao_view_sharer_card) return new CardBinding5(component, view);
        if (layoutId == R.layout.prao_card_button) return new ButtonTextBinding(component, view);
        if (layoutId == R.layout.prao_summary_view) return new SummaryBindingImpl(component, view);
        if (layoutId == R.layout.prao_view_summary_header) return new SummaryBinding14(component, view);
        if (layoutId == R.layout.prao_list_item_summary) return new SummaryItemBindingImpl(component, view);
        if (layoutId == R.layout.prao_review_view) return new PraoReviewViewBinding(component, view);
        if (layoutId == R.layout.prao_list_item_review_header) return new MessageTextBinding(component, view);
        if (layoutId == R.layout.prao_list_item_reviews) return new ReviewQuestionBinding2(component, view);
        if (layoutId == R.layout.prao_list_item_group) return new GroupBindingImpl(component, view);
        if (layoutId == R.layout.prao_list_item_question) return new QuestionBindingImpl(component, view);
        if (layoutId == R.layout.prao_addr_search_list_view) return new SearchBindingImpl(component, view);
        if (layoutId == R.layout.prao_list_item_addr_suggestion) return new ItemFormFieldBinding(component, view);
        if (layoutId == R.layout.prao_list_item_currency_question) return new CurrencyQuestionBinding2(component, view);
        if (layoutId == R.layout.prao_list_item_yes_no_question) return new YesNoQuestionBinding3(component, view);
        if (layoutId == R.layout.prao_list_item_text_question) return new TextQuestionBinding2(component, view);
        if (layoutId == R.layout.prao_list_item_date_question) return new DateQuestionBinding2(component, view);
        if (layoutId == R.layout.prao_contact_detail_view) return new ContactListBinding2(component, view);
        if (layoutId == R.layout.prao_view_contact_card) return new CardBinding5(component, view);
        if (layoutId == R.layout.prao_dls_view) return new JalraNoBinding(component, view);
        if (layoutId == R.layout.prao_list_item_dls_document) return new DlsDocumentItemBinding(component, view);
        return new ItemSingleChoiceBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        return getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUT_TAGS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BR_NAMES.get(localId);
    }

    // The binding ids these bindings compare (setVariable / notifyPropertyChanged).
    private static final SparseArray<String> BR_NAMES = new SparseArray<>(4);

    static {
        BR_NAMES.put(0, "_all");
        BR_NAMES.put(58, "button");
        BR_NAMES.put(307, "choice");
        BR_NAMES.put(379, "presenter");
        BR_NAMES.put(543, "viewModel");
    }
}

/*
 * Resolves data binding requests for this module's layouts: given an inflated root view and an
 * R.layout id, it picks the matching binding class and constructs it. A resource id is first
 * turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. That number selects a switch
 * case, which also checks the root view's tag string before it builds the binding. LayoutTags maps
 * the same tag strings back to resource ids, and BrIds maps bindable-property ids to their names.
 * Both are static tables filled once when each class loads. collectDependencies returns mapper
 * instances for six other packages.
 */
package au.gov.welsarix.elvinor.prao;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.prao.databinding.AddrSearchListViewBinding;
import au.gov.welsarix.elvinor.prao.databinding.CardButtonBinding;
import au.gov.welsarix.elvinor.prao.databinding.ContactDetailViewBinding;
import au.gov.welsarix.elvinor.prao.databinding.DeclarationBinding;
import au.gov.welsarix.elvinor.prao.databinding.JalraNoBinding;
import au.gov.welsarix.elvinor.prao.databinding.LandingViewBinding;
import au.gov.welsarix.elvinor.prao.databinding.LayoutFormBinding;
import au.gov.welsarix.elvinor.prao.databinding.LayoutSingleChoiceListBinding;
import au.gov.welsarix.elvinor.prao.databinding.ListItemAddrSuggestionBinding;
import au.gov.welsarix.elvinor.prao.databinding.ListItemClickableTextQuestionBinding;
import au.gov.welsarix.elvinor.prao.databinding.ListItemCurrencyQuestionBinding;
import au.gov.welsarix.elvinor.prao.databinding.ListItemDateQuestionBinding;
import au.gov.welsarix.elvinor.prao.databinding.ListItemDlsDocumentBinding;
import au.gov.welsarix.elvinor.prao.databinding.ListItemGroupBinding;
import au.gov.welsarix.elvinor.prao.databinding.ListItemHyperlinkBinding;
import au.gov.welsarix.elvinor.prao.databinding.ListItemLabelBinding;
import au.gov.welsarix.elvinor.prao.databinding.ListItemNumberQuestionBinding;
import au.gov.welsarix.elvinor.prao.databinding.ListItemQuestionBinding;
import au.gov.welsarix.elvinor.prao.databinding.ListItemReviewHeaderBinding;
import au.gov.welsarix.elvinor.prao.databinding.ListItemReviewsBinding;
import au.gov.welsarix.elvinor.prao.databinding.ListItemSegmentedQuestionBinding;
import au.gov.welsarix.elvinor.prao.databinding.ListItemSingleChoiceBinding;
import au.gov.welsarix.elvinor.prao.databinding.ListItemSpinnerQuestionBinding;
import au.gov.welsarix.elvinor.prao.databinding.ListItemSummaryBinding;
import au.gov.welsarix.elvinor.prao.databinding.ListItemTextQuestionBinding;
import au.gov.welsarix.elvinor.prao.databinding.ListItemTextareaQuestionBinding;
import au.gov.welsarix.elvinor.prao.databinding.ListItemYesNoQuestionBinding;
import au.gov.welsarix.elvinor.prao.databinding.ReviewViewBinding;
import au.gov.welsarix.elvinor.prao.databinding.SharerDetailViewBinding;
import au.gov.welsarix.elvinor.prao.databinding.SummaryViewBinding;
import au.gov.welsarix.elvinor.prao.databinding.ViewContactCardBinding;
import au.gov.welsarix.elvinor.prao.databinding.ViewSharerCardBinding;
import au.gov.welsarix.elvinor.prao.databinding.ViewSummaryHeaderBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own. All lookup state is static and is written only in the
 * static blocks shown, so any number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 33 with no gaps or repeats. None may be 0, because
   * SparseIntArray.get returns 0 for an absent key and getDataBinder reads 0 as a layout this
   * class does not handle. Each number must match exactly one switch case in getDataBinder.
   */
  private static final int LAYOUT_PRAOADDRSEARCHLISTVIEW = 1;

  private static final int LAYOUT_PRAOCARDBUTTON = 2;

  private static final int LAYOUT_PRAOCONTACTDETAILVIEW = 3;

  private static final int LAYOUT_PRAODECLARATION = 4;

  private static final int LAYOUT_PRAODLSVIEW = 5;

  private static final int LAYOUT_PRAOLANDINGVIEW = 6;

  private static final int LAYOUT_PRAOLAYOUTFORM = 7;

  private static final int LAYOUT_PRAOLAYOUTSINGLECHOICELIST = 8;

  private static final int LAYOUT_PRAOLISTITEMADDRSUGGESTION = 9;

  private static final int LAYOUT_PRAOLISTITEMCLICKABLETEXTQUESTION = 10;

  private static final int LAYOUT_PRAOLISTITEMCURRENCYQUESTION = 11;

  private static final int LAYOUT_PRAOLISTITEMDATEQUESTION = 12;

  private static final int LAYOUT_PRAOLISTITEMDLSDOCUMENT = 13;

  private static final int LAYOUT_PRAOLISTITEMGROUP = 14;

  private static final int LAYOUT_PRAOLISTITEMHYPERLINK = 15;

  private static final int LAYOUT_PRAOLISTITEMLABEL = 16;

  private static final int LAYOUT_PRAOLISTITEMNUMBERQUESTION = 17;

  private static final int LAYOUT_PRAOLISTITEMQUESTION = 18;

  private static final int LAYOUT_PRAOLISTITEMREVIEWHEADER = 19;

  private static final int LAYOUT_PRAOLISTITEMREVIEWS = 20;

  private static final int LAYOUT_PRAOLISTITEMSEGMENTEDQUESTION = 21;

  private static final int LAYOUT_PRAOLISTITEMSINGLECHOICE = 22;

  private static final int LAYOUT_PRAOLISTITEMSPINNERQUESTION = 23;

  private static final int LAYOUT_PRAOLISTITEMSUMMARY = 24;

  private static final int LAYOUT_PRAOLISTITEMTEXTQUESTION = 25;

  private static final int LAYOUT_PRAOLISTITEMTEXTAREAQUESTION = 26;

  private static final int LAYOUT_PRAOLISTITEMYESNOQUESTION = 27;

  private static final int LAYOUT_PRAOREVIEWVIEW = 28;

  private static final int LAYOUT_PRAOSHARERDETAILVIEW = 29;

  private static final int LAYOUT_PRAOSUMMARYVIEW = 30;

  private static final int LAYOUT_VIEWCONTACTCARD = 31;

  private static final int LAYOUT_VIEWSHARERCARD = 32;

  private static final int LAYOUT_VIEWSUMMARYHEADER = 33;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. It is sized for its 33
   * entries. The field is public and mutable, but in this class only the static block below writes
   * to it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // A layout handled by getDataBinder needs three entries kept in step: a put here, a switch
    // case, and a tag in LayoutTags. Without the put, getDataBinder returns null for that layout.
    // Without the case, the result is also null, because the switch has no default.
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_addr_search_list_view, LAYOUT_PRAOADDRSEARCHLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_card_button, LAYOUT_PRAOCARDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_contact_detail_view, LAYOUT_PRAOCONTACTDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_declaration, LAYOUT_PRAODECLARATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_dls_view, LAYOUT_PRAODLSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_landing_view, LAYOUT_PRAOLANDINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_layout_form, LAYOUT_PRAOLAYOUTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_layout_single_choice_list, LAYOUT_PRAOLAYOUTSINGLECHOICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_addr_suggestion, LAYOUT_PRAOLISTITEMADDRSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_clickable_text_question, LAYOUT_PRAOLISTITEMCLICKABLETEXTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_currency_question, LAYOUT_PRAOLISTITEMCURRENCYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_date_question, LAYOUT_PRAOLISTITEMDATEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_dls_document, LAYOUT_PRAOLISTITEMDLSDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_group, LAYOUT_PRAOLISTITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_hyperlink, LAYOUT_PRAOLISTITEMHYPERLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_label, LAYOUT_PRAOLISTITEMLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_number_question, LAYOUT_PRAOLISTITEMNUMBERQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_question, LAYOUT_PRAOLISTITEMQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_review_header, LAYOUT_PRAOLISTITEMREVIEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_reviews, LAYOUT_PRAOLISTITEMREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_segmented_question, LAYOUT_PRAOLISTITEMSEGMENTEDQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_single_choice, LAYOUT_PRAOLISTITEMSINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_spinner_question, LAYOUT_PRAOLISTITEMSPINNERQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_summary, LAYOUT_PRAOLISTITEMSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_text_question, LAYOUT_PRAOLISTITEMTEXTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_textarea_question, LAYOUT_PRAOLISTITEMTEXTAREAQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_yes_no_question, LAYOUT_PRAOLISTITEMYESNOQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_review_view, LAYOUT_PRAOREVIEWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_sharer_detail_view, LAYOUT_PRAOSHARERDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.prao_summary_view, LAYOUT_PRAOSUMMARYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.view_contact_card, LAYOUT_VIEWCONTACTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.view_sharer_card, LAYOUT_VIEWSHARERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.prao.R.layout.view_summary_header, LAYOUT_VIEWSUMMARYHEADER);
  }

  /**
   * Builds the binding for a single root view, passing the component unchanged to the binding's
   * constructor. It returns a new binding object on every successful call and null for resource
   * ids not listed in this class. For listed ids whose root view has a missing or mismatched tag,
   * it throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table yields 0, for example a layout owned by one of the packages in
    // collectDependencies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids listed here reach the tag check, so a foreign layout gets null without its view's
    // tag ever being read.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant it was inflated from. A null tag means the
      // view did not come from a data binding layout. That case is reported as a RuntimeException
      // instead of a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, layoutId R.layout.prao_card_button maps to 2, so case LAYOUT_PRAOCARDBUTTON
      // runs. A tag equal to "layout/prao_card_button_0" then yields a new CardButtonBinding, and
      // any other non-null tag throws IllegalArgumentException.
      switch(localizedLayoutId) {
        // Each case accepts only the single _0 tag for its layout. Calling equals on the literal
        // means a tag that is not a String simply fails the comparison instead of throwing a
        // ClassCastException.
        case  LAYOUT_PRAOADDRSEARCHLISTVIEW: {
          if ("layout/prao_addr_search_list_view_0".equals(tag)) {
            return new AddrSearchListViewBinding(component, view);
          }
          // The message carries the received tag, so the variant that was actually inflated shows
          // up in the stack trace. Every case below follows this same accept-or-throw shape.
          throw new IllegalArgumentException("The tag for prao_addr_search_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOCARDBUTTON: {
          if ("layout/prao_card_button_0".equals(tag)) {
            return new CardButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_card_button is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOCONTACTDETAILVIEW: {
          if ("layout/prao_contact_detail_view_0".equals(tag)) {
            return new ContactDetailViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_contact_detail_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAODECLARATION: {
          if ("layout/prao_declaration_0".equals(tag)) {
            return new DeclarationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_declaration is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAODLSVIEW: {
          if ("layout/prao_dls_view_0".equals(tag)) {
            // prao_dls_view is bound by JalraNoBinding rather than by a class named after the
            // layout. Look for that class name when changing this screen's binding.
            return new JalraNoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_dls_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOLANDINGVIEW: {
          if ("layout/prao_landing_view_0".equals(tag)) {
            return new LandingViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_landing_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOLAYOUTFORM: {
          if ("layout/prao_layout_form_0".equals(tag)) {
            return new LayoutFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_layout_form is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOLAYOUTSINGLECHOICELIST: {
          if ("layout/prao_layout_single_choice_list_0".equals(tag)) {
            return new LayoutSingleChoiceListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_layout_single_choice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOLISTITEMADDRSUGGESTION: {
          if ("layout/prao_list_item_addr_suggestion_0".equals(tag)) {
            return new ListItemAddrSuggestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_list_item_addr_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOLISTITEMCLICKABLETEXTQUESTION: {
          if ("layout/prao_list_item_clickable_text_question_0".equals(tag)) {
            return new ListItemClickableTextQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_list_item_clickable_text_question is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOLISTITEMCURRENCYQUESTION: {
          if ("layout/prao_list_item_currency_question_0".equals(tag)) {
            return new ListItemCurrencyQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_list_item_currency_question is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOLISTITEMDATEQUESTION: {
          if ("layout/prao_list_item_date_question_0".equals(tag)) {
            return new ListItemDateQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_list_item_date_question is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOLISTITEMDLSDOCUMENT: {
          if ("layout/prao_list_item_dls_document_0".equals(tag)) {
            return new ListItemDlsDocumentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_list_item_dls_document is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOLISTITEMGROUP: {
          if ("layout/prao_list_item_group_0".equals(tag)) {
            return new ListItemGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_list_item_group is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOLISTITEMHYPERLINK: {
          if ("layout/prao_list_item_hyperlink_0".equals(tag)) {
            return new ListItemHyperlinkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_list_item_hyperlink is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOLISTITEMLABEL: {
          if ("layout/prao_list_item_label_0".equals(tag)) {
            return new ListItemLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_list_item_label is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOLISTITEMNUMBERQUESTION: {
          if ("layout/prao_list_item_number_question_0".equals(tag)) {
            return new ListItemNumberQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_list_item_number_question is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOLISTITEMQUESTION: {
          if ("layout/prao_list_item_question_0".equals(tag)) {
            return new ListItemQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_list_item_question is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOLISTITEMREVIEWHEADER: {
          if ("layout/prao_list_item_review_header_0".equals(tag)) {
            return new ListItemReviewHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_list_item_review_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOLISTITEMREVIEWS: {
          if ("layout/prao_list_item_reviews_0".equals(tag)) {
            return new ListItemReviewsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_list_item_reviews is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOLISTITEMSEGMENTEDQUESTION: {
          if ("layout/prao_list_item_segmented_question_0".equals(tag)) {
            return new ListItemSegmentedQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_list_item_segmented_question is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOLISTITEMSINGLECHOICE: {
          if ("layout/prao_list_item_single_choice_0".equals(tag)) {
            return new ListItemSingleChoiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_list_item_single_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOLISTITEMSPINNERQUESTION: {
          if ("layout/prao_list_item_spinner_question_0".equals(tag)) {
            return new ListItemSpinnerQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_list_item_spinner_question is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOLISTITEMSUMMARY: {
          if ("layout/prao_list_item_summary_0".equals(tag)) {
            return new ListItemSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_list_item_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOLISTITEMTEXTQUESTION: {
          if ("layout/prao_list_item_text_question_0".equals(tag)) {
            return new ListItemTextQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_list_item_text_question is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOLISTITEMTEXTAREAQUESTION: {
          if ("layout/prao_list_item_textarea_question_0".equals(tag)) {
            return new ListItemTextareaQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_list_item_textarea_question is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOLISTITEMYESNOQUESTION: {
          if ("layout/prao_list_item_yes_no_question_0".equals(tag)) {
            return new ListItemYesNoQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_list_item_yes_no_question is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOREVIEWVIEW: {
          if ("layout/prao_review_view_0".equals(tag)) {
            return new ReviewViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_review_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOSHARERDETAILVIEW: {
          if ("layout/prao_sharer_detail_view_0".equals(tag)) {
            return new SharerDetailViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_sharer_detail_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAOSUMMARYVIEW: {
          if ("layout/prao_summary_view_0".equals(tag)) {
            return new SummaryViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prao_summary_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONTACTCARD: {
          if ("layout/view_contact_card_0".equals(tag)) {
            return new ViewContactCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_contact_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSHARERCARD: {
          if ("layout/view_sharer_card_0".equals(tag)) {
            return new ViewSharerCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sharer_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSUMMARYHEADER: {
          if ("layout/view_summary_header_0".equals(tag)) {
            return new ViewSummaryHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_summary_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP. Each of the local
    // numbers 1 to 33 has a case that either returns or throws.
    return null;
  }

  /**
   * This overload takes a binding that spans several root views, and it examines only views[0].
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] exists
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    // A zero result, meaning a layout not listed here, skips the tag check and returns null as in
    // the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a listed layout, the only work done is checking that the first view carries a tag,
      // throwing if it does not. No binding is built for any layout, so every call that does not
      // throw returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root view's tag string back to an R.layout id through LayoutTags. 0 stands for "no
   * layout here".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives the same 0 as an unknown tag, so callers need to test only one value.
    if (tag == null) {
      return 0;
    }
    // The ternary avoids unboxing a null Integer, which would throw NullPointerException for tags
    // not in the map, such as those of other packages' layouts.
    Integer tmpVal = LayoutTags.layoutTagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property id into its name through BrIds.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any id outside 0 to 134 gives null, because SparseArray.get returns null for an absent key.
    // An id in range returns its name; for example, 125 gives "title".
    String tmpVal = BrIds.brIdNames.get(localId);
    return tmpVal;
  }

  /**
   * Returns mappers for six other packages, each covering its own layouts and property ids. This
   * class itself answers only for the 33 layouts and 135 property ids in its tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the six mappers added. Each call creates new instances, so repeated
    // calls return distinct objects.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.dls.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.ha.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.tasks.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.scriptv8.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse of the tag checks in getDataBinder: each tag string maps to the resource id whose case
   * accepts that exact string. Passing getLayoutId's result to getDataBinder, with a view carrying
   * the same tag, therefore reaches a case that succeeds.
   */
  public static class LayoutTags {
    /**
     * The capacity equals the entry count of 33. Keys must match the literals in getDataBinder
     * character for character, or getLayoutId and getDataBinder will disagree about the same view.
     */
    public static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(33);

    static {
      // For example, "layout/prao_card_button_0" maps to R.layout.prao_card_button, which
      // INTERNAL_LAYOUT_ID_LOOKUP then turns into local number 2.
      layoutTagIds.put("layout/prao_addr_search_list_view_0", au.gov.welsarix.elvinor.prao.R.layout.prao_addr_search_list_view);
      layoutTagIds.put("layout/prao_card_button_0", au.gov.welsarix.elvinor.prao.R.layout.prao_card_button);
      layoutTagIds.put("layout/prao_contact_detail_view_0", au.gov.welsarix.elvinor.prao.R.layout.prao_contact_detail_view);
      layoutTagIds.put("layout/prao_declaration_0", au.gov.welsarix.elvinor.prao.R.layout.prao_declaration);
      layoutTagIds.put("layout/prao_dls_view_0", au.gov.welsarix.elvinor.prao.R.layout.prao_dls_view);
      layoutTagIds.put("layout/prao_landing_view_0", au.gov.welsarix.elvinor.prao.R.layout.prao_landing_view);
      layoutTagIds.put("layout/prao_layout_form_0", au.gov.welsarix.elvinor.prao.R.layout.prao_layout_form);
      layoutTagIds.put("layout/prao_layout_single_choice_list_0", au.gov.welsarix.elvinor.prao.R.layout.prao_layout_single_choice_list);
      layoutTagIds.put("layout/prao_list_item_addr_suggestion_0", au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_addr_suggestion);
      layoutTagIds.put("layout/prao_list_item_clickable_text_question_0", au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_clickable_text_question);
      layoutTagIds.put("layout/prao_list_item_currency_question_0", au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_currency_question);
      layoutTagIds.put("layout/prao_list_item_date_question_0", au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_date_question);
      layoutTagIds.put("layout/prao_list_item_dls_document_0", au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_dls_document);
      layoutTagIds.put("layout/prao_list_item_group_0", au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_group);
      layoutTagIds.put("layout/prao_list_item_hyperlink_0", au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_hyperlink);
      layoutTagIds.put("layout/prao_list_item_label_0", au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_label);
      layoutTagIds.put("layout/prao_list_item_number_question_0", au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_number_question);
      layoutTagIds.put("layout/prao_list_item_question_0", au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_question);
      layoutTagIds.put("layout/prao_list_item_review_header_0", au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_review_header);
      layoutTagIds.put("layout/prao_list_item_reviews_0", au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_reviews);
      layoutTagIds.put("layout/prao_list_item_segmented_question_0", au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_segmented_question);
      layoutTagIds.put("layout/prao_list_item_single_choice_0", au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_single_choice);
      layoutTagIds.put("layout/prao_list_item_spinner_question_0", au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_spinner_question);
      layoutTagIds.put("layout/prao_list_item_summary_0", au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_summary);
      layoutTagIds.put("layout/prao_list_item_text_question_0", au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_text_question);
      layoutTagIds.put("layout/prao_list_item_textarea_question_0", au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_textarea_question);
      layoutTagIds.put("layout/prao_list_item_yes_no_question_0", au.gov.welsarix.elvinor.prao.R.layout.prao_list_item_yes_no_question);
      layoutTagIds.put("layout/prao_review_view_0", au.gov.welsarix.elvinor.prao.R.layout.prao_review_view);
      layoutTagIds.put("layout/prao_sharer_detail_view_0", au.gov.welsarix.elvinor.prao.R.layout.prao_sharer_detail_view);
      layoutTagIds.put("layout/prao_summary_view_0", au.gov.welsarix.elvinor.prao.R.layout.prao_summary_view);
      layoutTagIds.put("layout/view_contact_card_0", au.gov.welsarix.elvinor.prao.R.layout.view_contact_card);
      layoutTagIds.put("layout/view_sharer_card_0", au.gov.welsarix.elvinor.prao.R.layout.view_sharer_card);
      layoutTagIds.put("layout/view_summary_header_0", au.gov.welsarix.elvinor.prao.R.layout.view_summary_header);
    }
  }

  /**
   * Holds names for bindable-property ids 0 to 134 with no gaps, so convertBrIdToString returns
   * null only for ids outside that range.
   */
  public static class BrIds {
    /**
     * The capacity of 135 equals the number of entries put below.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(135);

    static {
      // Id 0 holds "_all". From 1 on, the names appear in plain character order (uppercase before
      // lowercase), so each id is that name's rank in the sorted list.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "action");
      brIdNames.put(2, "amountOverpaid");
      brIdNames.put(3, "background");
      brIdNames.put(4, "backgroundColor");
      brIdNames.put(5, "backgroundDrawable");
      brIdNames.put(6, "btnLbl");
      brIdNames.put(7, "button");
      brIdNames.put(8, "categoryListBackgroundColour");
      brIdNames.put(9, "categorySelected");
      brIdNames.put(10, "checkCharacter");
      brIdNames.put(11, "checkColor");
      brIdNames.put(12, "checked");
      brIdNames.put(13, "checkedBackgroundColor");
      brIdNames.put(14, "clickListener");
      brIdNames.put(15, "colour");
      brIdNames.put(16, "completed");
      brIdNames.put(17, "confirmUpdate");
      brIdNames.put(18, "content");
      brIdNames.put(19, "continueButton");
      brIdNames.put(20, "crn");
      brIdNames.put(21, "data");
      brIdNames.put(22, "dataAsString");
      brIdNames.put(23, "date");
      brIdNames.put(24, "description");
      brIdNames.put(25, "descriptionVisible");
      brIdNames.put(26, "dialog");
      brIdNames.put(27, "documentName");
      brIdNames.put(28, "documentTypeList");
      brIdNames.put(29, "documentsEmptyVisibility");
      brIdNames.put(30, "doneTextColour");
      brIdNames.put(31, "dueDate");
      brIdNames.put(32, "enabled");
      brIdNames.put(33, "entries");
      brIdNames.put(34, "error");
      brIdNames.put(35, "errorVisibility");
      brIdNames.put(36, "errorVisible");
      brIdNames.put(37, "freeCategoryCode");
      brIdNames.put(38, "heading");
      brIdNames.put(39, "headingVisibility");
      brIdNames.put(40, "hidden");
      brIdNames.put(41, "highlightBackground");
      brIdNames.put(42, "hint");
      brIdNames.put(43, "icon");
      brIdNames.put(44, "iconColor");
      brIdNames.put(45, "iconVisible");
      brIdNames.put(46, "id");
      brIdNames.put(47, "index");
      brIdNames.put(48, "indexMultiTextOptionsEntries");
      brIdNames.put(49, "invalid");
      brIdNames.put(50, "isDocumentsEmpty");
      brIdNames.put(51, "isLettersEmpty");
      brIdNames.put(52, "itemClicked");
      brIdNames.put(53, "label");
      brIdNames.put(54, "labelTextColour");
      brIdNames.put(55, "labelVisibility");
      brIdNames.put(56, "labels");
      brIdNames.put(57, "leftButton");
      brIdNames.put(58, "leftLabel");
      brIdNames.put(59, "leftText");
      brIdNames.put(60, "levelOne");
      brIdNames.put(61, "loading");
      brIdNames.put(62, "loadingVisibility");
      brIdNames.put(63, "maxLength");
      brIdNames.put(64, "menuIcon");
      brIdNames.put(65, "message");
      brIdNames.put(66, "messageVisibility");
      brIdNames.put(67, "minimumValue");
      brIdNames.put(68, "model");
      brIdNames.put(69, "multiple");
      brIdNames.put(70, "name");
      brIdNames.put(71, "nextPaymentAmount");
      brIdNames.put(72, "nextPaymentDate");
      brIdNames.put(73, "noOfDaysLeft");
      brIdNames.put(74, "nonCheckedBackgroundColor");
      brIdNames.put(75, "notLoading");
      brIdNames.put(76, "notLoadingVisibility");
      brIdNames.put(77, "number");
      brIdNames.put(78, "options");
      brIdNames.put(79, "outcome");
      brIdNames.put(80, "outcomeBgColor");
      brIdNames.put(81, "outcomeTextColor");
      brIdNames.put(82, "outcomeTitle");
      brIdNames.put(83, "outcomeTitleColor");
      brIdNames.put(84, "overpaid");
      brIdNames.put(85, "overview");
      brIdNames.put(86, "paddingLeft");
      brIdNames.put(87, "paddingRight");
      brIdNames.put(88, "pages");
      brIdNames.put(89, "parentLabel");
      brIdNames.put(90, "placeholder");
      brIdNames.put(91, "presenter");
      brIdNames.put(92, "previewBitmap");
      brIdNames.put(93, "progress");
      brIdNames.put(94, "readOnly");
      brIdNames.put(95, "rightButton");
      brIdNames.put(96, "rightLabel");
      brIdNames.put(97, "rightText");
      brIdNames.put(98, "rowOne");
      brIdNames.put(99, "rowThree");
      brIdNames.put(100, "rowTwo");
      brIdNames.put(101, "selected");
      brIdNames.put(102, "selectedItemPosition");
      brIdNames.put(103, "selectedLvlOneTypePos");
      brIdNames.put(104, "selectedLvlTwoTypePos");
      brIdNames.put(105, "selectedValues");
      brIdNames.put(106, "showNextPayment");
      brIdNames.put(107, "singleChoices");
      brIdNames.put(108, "statusText");
      brIdNames.put(109, "styledLabel");
      brIdNames.put(110, "styledLabelVisibility");
      brIdNames.put(111, "styledSubtext");
      brIdNames.put(112, "styledSubtextVisibility");
      brIdNames.put(113, "subLabels");
      brIdNames.put(114, "subheading");
      brIdNames.put(115, "superSetCategory");
      brIdNames.put(116, "taskCount");
      brIdNames.put(117, "tasksEmpty");
      brIdNames.put(118, "tasksNotEmpty");
      brIdNames.put(119, "tempData");
      brIdNames.put(120, "textColor");
      brIdNames.put(121, "textSize");
      brIdNames.put(122, "textStyle");
      brIdNames.put(123, "tickTextSize");
      brIdNames.put(124, "timestamp");
      brIdNames.put(125, "title");
      brIdNames.put(126, "titleTextColour");
      brIdNames.put(127, "titleVisibility");
      brIdNames.put(128, "type");
      brIdNames.put(129, "value");
      brIdNames.put(130, "values");
      brIdNames.put(131, "viewModel");
      brIdNames.put(132, "visibility");
      brIdNames.put(133, "visible");
      brIdNames.put(134, "warning");
    }
  }
}

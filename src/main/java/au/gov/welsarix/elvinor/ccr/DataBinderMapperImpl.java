/*
 * Resolves Android data binding requests for this module's layouts. Given a layout resource id and
 * its inflated root view, it picks the matching binding class and constructs it. Resource ids are
 * first turned into small local constants 1 to 33 through a sparse lookup, and a switch on that
 * constant then checks the root view's tag string before building the binding. Two static tables
 * serve the reverse lookups: one turns a tag string back into a resource id, the other turns a
 * numeric bindable-property id into its name. Unknown inputs give null or 0 rather than an error,
 * and collectDependencies lists the mappers of other packages so those requests can be answered
 * there.
 */
package au.gov.welsarix.elvinor.ccr;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.databinding.CcrCardButtonBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrCommonLayoutFormBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrDeclarationBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrLandingViewBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrLandingextViewBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrLayoutSingleChoiceListBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemAddrSuggestionBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemClickableTextQuestionBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemCurrencyQuestionBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemDateQuestionBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemGroupBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemHyperlinkBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemLabelBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemNumberQuestionBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemQuestionBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemReviewHeaderBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemReviewsBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemSegmentedQuestionBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemSingleChoiceBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemSpinnerQuestionBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemSuggestionBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemSummaryBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemTextQuestionBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemTextareaQuestionBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemYesNoQuestionBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrReviewViewBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrSearchListViewBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrSummaryViewBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrViewMultilineTextInputBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrViewSearchItemCardBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrViewSpinnerBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrViewSummaryHeaderBindingImpl;
import au.gov.welsarix.elvinor.ccr.databinding.CcrViewTextInputBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The 33 local constants, the resource-id table, the tag table and the switch in getDataBinder all
 * key on the same 33 layouts, so each must gain or lose an entry together. A layout missing from
 * the resource-id table makes getDataBinder return null. A tag string that differs between the tag
 * table and its switch case makes getDataBinder throw.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 33 with no gaps and no zero. Zero is what
   * SparseIntArray.get returns for a missing key, so a constant of 0 could not be told apart from
   * an unknown layout, and the positive check in getDataBinder would skip it.
   */
  private static final int LAYOUT_CCRCARDBUTTON = 1;

  private static final int LAYOUT_CCRCOMMONLAYOUTFORM = 2;

  private static final int LAYOUT_CCRDECLARATION = 3;

  private static final int LAYOUT_CCRLANDINGVIEW = 4;

  private static final int LAYOUT_CCRLANDINGEXTVIEW = 5;

  private static final int LAYOUT_CCRLAYOUTSINGLECHOICELIST = 6;

  private static final int LAYOUT_CCRLISTITEMADDRSUGGESTION = 7;

  private static final int LAYOUT_CCRLISTITEMCLICKABLETEXTQUESTION = 8;

  private static final int LAYOUT_CCRLISTITEMCURRENCYQUESTION = 9;

  private static final int LAYOUT_CCRLISTITEMDATEQUESTION = 10;

  private static final int LAYOUT_CCRLISTITEMGROUP = 11;

  private static final int LAYOUT_CCRLISTITEMHYPERLINK = 12;

  private static final int LAYOUT_CCRLISTITEMLABEL = 13;

  private static final int LAYOUT_CCRLISTITEMNUMBERQUESTION = 14;

  private static final int LAYOUT_CCRLISTITEMQUESTION = 15;

  private static final int LAYOUT_CCRLISTITEMREVIEWHEADER = 16;

  private static final int LAYOUT_CCRLISTITEMREVIEWS = 17;

  private static final int LAYOUT_CCRLISTITEMSEGMENTEDQUESTION = 18;

  private static final int LAYOUT_CCRLISTITEMSINGLECHOICE = 19;

  private static final int LAYOUT_CCRLISTITEMSPINNERQUESTION = 20;

  private static final int LAYOUT_CCRLISTITEMSUGGESTION = 21;

  private static final int LAYOUT_CCRLISTITEMSUMMARY = 22;

  private static final int LAYOUT_CCRLISTITEMTEXTQUESTION = 23;

  private static final int LAYOUT_CCRLISTITEMTEXTAREAQUESTION = 24;

  private static final int LAYOUT_CCRLISTITEMYESNOQUESTION = 25;

  private static final int LAYOUT_CCRREVIEWVIEW = 26;

  private static final int LAYOUT_CCRSEARCHLISTVIEW = 27;

  private static final int LAYOUT_CCRSUMMARYVIEW = 28;

  private static final int LAYOUT_CCRVIEWMULTILINETEXTINPUT = 29;

  private static final int LAYOUT_CCRVIEWSEARCHITEMCARD = 30;

  private static final int LAYOUT_CCRVIEWSPINNER = 31;

  private static final int LAYOUT_CCRVIEWSUMMARYHEADER = 32;

  private static final int LAYOUT_CCRVIEWTEXTINPUT = 33;

  /**
   * Maps each R.layout resource id to one of the local constants above. The initial capacity of 33
   * matches the puts in the static block below. A SparseIntArray stores these large, scattered
   * resource ids as primitive int keys and values without boxing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Filled once when the class is loaded, before getDataBinder can read it. The order of puts
    // does not matter because every key is distinct, but each resource id must appear only once,
    // since a second put for the same id would overwrite the first mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_card_button, LAYOUT_CCRCARDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_common_layout_form, LAYOUT_CCRCOMMONLAYOUTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_declaration, LAYOUT_CCRDECLARATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_landing_view, LAYOUT_CCRLANDINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_landingext_view, LAYOUT_CCRLANDINGEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_layout_single_choice_list, LAYOUT_CCRLAYOUTSINGLECHOICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_addr_suggestion, LAYOUT_CCRLISTITEMADDRSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_clickable_text_question, LAYOUT_CCRLISTITEMCLICKABLETEXTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_currency_question, LAYOUT_CCRLISTITEMCURRENCYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_date_question, LAYOUT_CCRLISTITEMDATEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_group, LAYOUT_CCRLISTITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_hyperlink, LAYOUT_CCRLISTITEMHYPERLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_label, LAYOUT_CCRLISTITEMLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_number_question, LAYOUT_CCRLISTITEMNUMBERQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_question, LAYOUT_CCRLISTITEMQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_review_header, LAYOUT_CCRLISTITEMREVIEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_reviews, LAYOUT_CCRLISTITEMREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_segmented_question, LAYOUT_CCRLISTITEMSEGMENTEDQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_single_choice, LAYOUT_CCRLISTITEMSINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_spinner_question, LAYOUT_CCRLISTITEMSPINNERQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_suggestion, LAYOUT_CCRLISTITEMSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_summary, LAYOUT_CCRLISTITEMSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_text_question, LAYOUT_CCRLISTITEMTEXTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_textarea_question, LAYOUT_CCRLISTITEMTEXTAREAQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_yes_no_question, LAYOUT_CCRLISTITEMYESNOQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_review_view, LAYOUT_CCRREVIEWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_search_list_view, LAYOUT_CCRSEARCHLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_summary_view, LAYOUT_CCRSUMMARYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_view_multiline_text_input, LAYOUT_CCRVIEWMULTILINETEXTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_view_search_item_card, LAYOUT_CCRVIEWSEARCHITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_view_spinner, LAYOUT_CCRVIEWSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_view_summary_header, LAYOUT_CCRVIEWSUMMARYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.ccr.R.layout.ccr_view_text_input, LAYOUT_CCRVIEWTEXTINPUT);
  }

  /**
   * Holds the name of every bindable property id from 0 to 116 and is read by convertBrIdToString.
   * The nested holder's static block runs when the holder is first used, not when the outer class
   * loads, so a mapper that never converts an id never fills this table.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 117 equals the number of entries, ids 0 through 116, so the array does not need to
     * grow while the static block fills it.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(117);

    static {
      // Id 0 is "_all", the data binding id that stands for every property at once. From id 1 on,
      // the names follow alphabetical order, which lets a reader find a name's id by its position.
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "background");
      sKeys.put(3, "backgroundColor");
      sKeys.put(4, "backgroundDrawable");
      sKeys.put(5, "btnLbl");
      sKeys.put(6, "button");
      sKeys.put(7, "categoryListBackgroundColour");
      sKeys.put(8, "categorySelected");
      sKeys.put(9, "checkCharacter");
      sKeys.put(10, "checkColor");
      sKeys.put(11, "checked");
      sKeys.put(12, "checkedBackgroundColor");
      sKeys.put(13, "clickListener");
      sKeys.put(14, "colour");
      sKeys.put(15, "completed");
      sKeys.put(16, "content");
      sKeys.put(17, "data");
      sKeys.put(18, "dataAsString");
      sKeys.put(19, "date");
      sKeys.put(20, "description");
      sKeys.put(21, "descriptionVisible");
      sKeys.put(22, "dialog");
      sKeys.put(23, "documentName");
      sKeys.put(24, "documentTypeList");
      sKeys.put(25, "documentsEmptyVisibility");
      sKeys.put(26, "doneTextColour");
      sKeys.put(27, "dueDate");
      sKeys.put(28, "enabled");
      sKeys.put(29, "entries");
      sKeys.put(30, "error");
      sKeys.put(31, "errorVisibility");
      sKeys.put(32, "errorVisible");
      sKeys.put(33, "freeCategoryCode");
      sKeys.put(34, "heading");
      sKeys.put(35, "headingVisibility");
      sKeys.put(36, "hidden");
      sKeys.put(37, "highlightBackground");
      sKeys.put(38, "hint");
      sKeys.put(39, "icon");
      sKeys.put(40, "iconColor");
      sKeys.put(41, "iconVisible");
      sKeys.put(42, "id");
      sKeys.put(43, "index");
      sKeys.put(44, "indexMultiTextOptionsEntries");
      sKeys.put(45, "invalid");
      sKeys.put(46, "isDocumentsEmpty");
      sKeys.put(47, "isLettersEmpty");
      sKeys.put(48, "itemClicked");
      sKeys.put(49, "label");
      sKeys.put(50, "labelTextColour");
      sKeys.put(51, "labelVisibility");
      sKeys.put(52, "labels");
      sKeys.put(53, "leftButton");
      sKeys.put(54, "leftLabel");
      sKeys.put(55, "leftText");
      sKeys.put(56, "levelOne");
      sKeys.put(57, "loading");
      sKeys.put(58, "loadingVisibility");
      sKeys.put(59, "maxLength");
      sKeys.put(60, "menuIcon");
      sKeys.put(61, "message");
      sKeys.put(62, "messageVisibility");
      sKeys.put(63, "minimumValue");
      sKeys.put(64, "model");
      sKeys.put(65, "multiple");
      sKeys.put(66, "name");
      sKeys.put(67, "nonCheckedBackgroundColor");
      sKeys.put(68, "notLoading");
      sKeys.put(69, "notLoadingVisibility");
      sKeys.put(70, "options");
      sKeys.put(71, "paddingLeft");
      sKeys.put(72, "paddingRight");
      sKeys.put(73, "pages");
      sKeys.put(74, "parentLabel");
      sKeys.put(75, "placeholder");
      sKeys.put(76, "presenter");
      sKeys.put(77, "previewBitmap");
      sKeys.put(78, "progress");
      sKeys.put(79, "readOnly");
      sKeys.put(80, "rightButton");
      sKeys.put(81, "rightLabel");
      sKeys.put(82, "rightText");
      sKeys.put(83, "rowOne");
      sKeys.put(84, "rowThree");
      sKeys.put(85, "rowTwo");
      sKeys.put(86, "selected");
      sKeys.put(87, "selectedItemPosition");
      sKeys.put(88, "selectedLvlOneTypePos");
      sKeys.put(89, "selectedLvlTwoTypePos");
      sKeys.put(90, "selectedValues");
      sKeys.put(91, "singleChoices");
      sKeys.put(92, "statusText");
      sKeys.put(93, "styledLabel");
      sKeys.put(94, "styledLabelVisibility");
      sKeys.put(95, "styledSubtext");
      sKeys.put(96, "styledSubtextVisibility");
      sKeys.put(97, "subLabels");
      sKeys.put(98, "subheading");
      sKeys.put(99, "superSetCategory");
      sKeys.put(100, "taskCount");
      sKeys.put(101, "tasksEmpty");
      sKeys.put(102, "tasksNotEmpty");
      sKeys.put(103, "tempData");
      sKeys.put(104, "textColor");
      sKeys.put(105, "textSize");
      sKeys.put(106, "textStyle");
      sKeys.put(107, "tickTextSize");
      sKeys.put(108, "title");
      sKeys.put(109, "titleTextColour");
      sKeys.put(110, "titleVisibility");
      sKeys.put(111, "type");
      sKeys.put(112, "value");
      sKeys.put(113, "values");
      sKeys.put(114, "viewModel");
      sKeys.put(115, "visibility");
      sKeys.put(116, "visible");
    }

    /**
     * The private constructor keeps the holder from being instantiated; it exists only to carry
     * the static table.
     */
    private InnerBrLookup() {
    }
  }

  /**
   * Maps a root view's tag string to its R.layout resource id for getLayoutId. It is the inverse
   * of the tag checks in getDataBinder, so each key here must equal, character for character, the
   * string that the matching switch case compares against.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 33 sizes the map for the 33 tags below; it is only a hint, and HashMap resizes by
     * its load factor as needed.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key is the layout file name written as "layout/<name>_0". For example,
      // "layout/ccr_card_button_0" maps to R.layout.ccr_card_button, which
      // INTERNAL_LAYOUT_ID_LOOKUP then turns into constant 1.
      sKeys.put("layout/ccr_card_button_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_card_button);
      sKeys.put("layout/ccr_common_layout_form_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_common_layout_form);
      sKeys.put("layout/ccr_declaration_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_declaration);
      sKeys.put("layout/ccr_landing_view_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_landing_view);
      sKeys.put("layout/ccr_landingext_view_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_landingext_view);
      sKeys.put("layout/ccr_layout_single_choice_list_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_layout_single_choice_list);
      sKeys.put("layout/ccr_list_item_addr_suggestion_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_addr_suggestion);
      sKeys.put("layout/ccr_list_item_clickable_text_question_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_clickable_text_question);
      sKeys.put("layout/ccr_list_item_currency_question_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_currency_question);
      sKeys.put("layout/ccr_list_item_date_question_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_date_question);
      sKeys.put("layout/ccr_list_item_group_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_group);
      sKeys.put("layout/ccr_list_item_hyperlink_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_hyperlink);
      sKeys.put("layout/ccr_list_item_label_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_label);
      sKeys.put("layout/ccr_list_item_number_question_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_number_question);
      sKeys.put("layout/ccr_list_item_question_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_question);
      sKeys.put("layout/ccr_list_item_review_header_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_review_header);
      sKeys.put("layout/ccr_list_item_reviews_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_reviews);
      sKeys.put("layout/ccr_list_item_segmented_question_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_segmented_question);
      sKeys.put("layout/ccr_list_item_single_choice_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_single_choice);
      sKeys.put("layout/ccr_list_item_spinner_question_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_spinner_question);
      sKeys.put("layout/ccr_list_item_suggestion_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_suggestion);
      sKeys.put("layout/ccr_list_item_summary_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_summary);
      sKeys.put("layout/ccr_list_item_text_question_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_text_question);
      sKeys.put("layout/ccr_list_item_textarea_question_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_textarea_question);
      sKeys.put("layout/ccr_list_item_yes_no_question_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_yes_no_question);
      sKeys.put("layout/ccr_review_view_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_review_view);
      sKeys.put("layout/ccr_search_list_view_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_search_list_view);
      sKeys.put("layout/ccr_summary_view_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_summary_view);
      sKeys.put("layout/ccr_view_multiline_text_input_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_view_multiline_text_input);
      sKeys.put("layout/ccr_view_search_item_card_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_view_search_item_card);
      sKeys.put("layout/ccr_view_spinner_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_view_spinner);
      sKeys.put("layout/ccr_view_summary_header_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_view_summary_header);
      sKeys.put("layout/ccr_view_text_input_0", au.gov.welsarix.elvinor.ccr.R.layout.ccr_view_text_input);
    }

    private InnerLayoutIdLookup() {
    }
  }

  /**
   * Builds a new list on every call, holding the mapper from the data binding library's base
   * adapters package and the mapper in the ha package. The binding runtime consults these for
   * layouts and property ids that this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 is only a sizing hint; the list holds exactly the mappers added
    // below and grows if more are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The core, dls, tasks and scriptv8 modules' mappers join this list once they are in the build.
    result.add(new au.gov.welsarix.elvinor.ha.DataBinderMapperImpl());
    // Because each call builds a fresh ArrayList, a caller that changes the returned list does not
    // affect the list returned by later calls.
    return result;
  }

  /**
   * Builds the binding for a single-root layout in three steps. It turns layoutId into a local
   * constant, requires that the root view carries a tag, then checks that the tag equals the
   * expected string before constructing the binding class with the component and the view. For
   * example, R.layout.ccr_view_spinner becomes constant 31, and a root tagged
   * "layout/ccr_view_spinner_0" yields a new CcrViewSpinnerBindingImpl. A layout not listed here
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that was never put, which is how layouts
    // belonging to other packages are recognised as not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so this method never
      // requires a tag on views of layouts it does not handle.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot match any case, so the method throws a
        // RuntimeException. Returning null instead would make the layout look unknown to the
        // caller.
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one constant with one expected tag and one binding class. There is no
      // default, but every value 1 to 33 that INTERNAL_LAYOUT_ID_LOOKUP can yield has a case, and
      // each case either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_CCRCARDBUTTON: {
          // equals is called on the literal rather than on the tag, so any non-null tag object can
          // be compared. A tag that is not a String, or a String with another suffix, simply fails
          // the match.
          if ("layout/ccr_card_button_0".equals(tag)) {
            return new CcrCardButtonBindingImpl(component, view);
          }
          // A mismatched tag throws IllegalArgumentException that names the layout and echoes the
          // received tag. For example, a ccr_card_button root tagged "layout/ccr_declaration_0"
          // fails here rather than building the wrong binding class.
          throw new IllegalArgumentException("The tag for ccr_card_button is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRCOMMONLAYOUTFORM: {
          if ("layout/ccr_common_layout_form_0".equals(tag)) {
            return new CcrCommonLayoutFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_common_layout_form is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRDECLARATION: {
          if ("layout/ccr_declaration_0".equals(tag)) {
            return new CcrDeclarationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_declaration is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRLANDINGVIEW: {
          if ("layout/ccr_landing_view_0".equals(tag)) {
            return new CcrLandingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_landing_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRLANDINGEXTVIEW: {
          if ("layout/ccr_landingext_view_0".equals(tag)) {
            return new CcrLandingextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_landingext_view is invalid. Received: " + tag);
        }
        // Every binding class name is the layout file name in camel case with BindingImpl
        // appended, so ccr_layout_single_choice_list pairs with
        // CcrLayoutSingleChoiceListBindingImpl. That makes the right class easy to find for each
        // case.
        case  LAYOUT_CCRLAYOUTSINGLECHOICELIST: {
          if ("layout/ccr_layout_single_choice_list_0".equals(tag)) {
            return new CcrLayoutSingleChoiceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_layout_single_choice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRLISTITEMADDRSUGGESTION: {
          if ("layout/ccr_list_item_addr_suggestion_0".equals(tag)) {
            return new CcrListItemAddrSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_list_item_addr_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRLISTITEMCLICKABLETEXTQUESTION: {
          if ("layout/ccr_list_item_clickable_text_question_0".equals(tag)) {
            return new CcrListItemClickableTextQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_list_item_clickable_text_question is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRLISTITEMCURRENCYQUESTION: {
          if ("layout/ccr_list_item_currency_question_0".equals(tag)) {
            return new CcrListItemCurrencyQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_list_item_currency_question is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRLISTITEMDATEQUESTION: {
          if ("layout/ccr_list_item_date_question_0".equals(tag)) {
            return new CcrListItemDateQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_list_item_date_question is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRLISTITEMGROUP: {
          if ("layout/ccr_list_item_group_0".equals(tag)) {
            return new CcrListItemGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_list_item_group is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRLISTITEMHYPERLINK: {
          if ("layout/ccr_list_item_hyperlink_0".equals(tag)) {
            return new CcrListItemHyperlinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_list_item_hyperlink is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRLISTITEMLABEL: {
          if ("layout/ccr_list_item_label_0".equals(tag)) {
            return new CcrListItemLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_list_item_label is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRLISTITEMNUMBERQUESTION: {
          if ("layout/ccr_list_item_number_question_0".equals(tag)) {
            return new CcrListItemNumberQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_list_item_number_question is invalid. Received: " + tag);
        }
        // Constant 15 belongs to the plain ccr_list_item_question layout, which is separate from
        // the typed question layouts before and after it. Its tag must be exactly
        // "layout/ccr_list_item_question_0", with no type word.
        case  LAYOUT_CCRLISTITEMQUESTION: {
          if ("layout/ccr_list_item_question_0".equals(tag)) {
            return new CcrListItemQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_list_item_question is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRLISTITEMREVIEWHEADER: {
          if ("layout/ccr_list_item_review_header_0".equals(tag)) {
            return new CcrListItemReviewHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_list_item_review_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRLISTITEMREVIEWS: {
          if ("layout/ccr_list_item_reviews_0".equals(tag)) {
            return new CcrListItemReviewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_list_item_reviews is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRLISTITEMSEGMENTEDQUESTION: {
          if ("layout/ccr_list_item_segmented_question_0".equals(tag)) {
            return new CcrListItemSegmentedQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_list_item_segmented_question is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRLISTITEMSINGLECHOICE: {
          if ("layout/ccr_list_item_single_choice_0".equals(tag)) {
            return new CcrListItemSingleChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_list_item_single_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRLISTITEMSPINNERQUESTION: {
          if ("layout/ccr_list_item_spinner_question_0".equals(tag)) {
            return new CcrListItemSpinnerQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_list_item_spinner_question is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRLISTITEMSUGGESTION: {
          if ("layout/ccr_list_item_suggestion_0".equals(tag)) {
            return new CcrListItemSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_list_item_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRLISTITEMSUMMARY: {
          if ("layout/ccr_list_item_summary_0".equals(tag)) {
            return new CcrListItemSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_list_item_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRLISTITEMTEXTQUESTION: {
          if ("layout/ccr_list_item_text_question_0".equals(tag)) {
            return new CcrListItemTextQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_list_item_text_question is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRLISTITEMTEXTAREAQUESTION: {
          if ("layout/ccr_list_item_textarea_question_0".equals(tag)) {
            return new CcrListItemTextareaQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_list_item_textarea_question is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRLISTITEMYESNOQUESTION: {
          if ("layout/ccr_list_item_yes_no_question_0".equals(tag)) {
            return new CcrListItemYesNoQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_list_item_yes_no_question is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRREVIEWVIEW: {
          if ("layout/ccr_review_view_0".equals(tag)) {
            return new CcrReviewViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_review_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRSEARCHLISTVIEW: {
          if ("layout/ccr_search_list_view_0".equals(tag)) {
            return new CcrSearchListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_search_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRSUMMARYVIEW: {
          if ("layout/ccr_summary_view_0".equals(tag)) {
            return new CcrSummaryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_summary_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRVIEWMULTILINETEXTINPUT: {
          if ("layout/ccr_view_multiline_text_input_0".equals(tag)) {
            return new CcrViewMultilineTextInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_view_multiline_text_input is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRVIEWSEARCHITEMCARD: {
          if ("layout/ccr_view_search_item_card_0".equals(tag)) {
            return new CcrViewSearchItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_view_search_item_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRVIEWSPINNER: {
          if ("layout/ccr_view_spinner_0".equals(tag)) {
            return new CcrViewSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_view_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_CCRVIEWSUMMARYHEADER: {
          if ("layout/ccr_view_summary_header_0".equals(tag)) {
            return new CcrViewSummaryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_view_summary_header is invalid. Received: " + tag);
        }
        // This case handles constant 33, the highest value in the table. Adding a layout means a
        // new constant 34, a put in both lookup tables and a case shaped like this one.
        case  LAYOUT_CCRVIEWTEXTINPUT: {
          if ("layout/ccr_view_text_input_0".equals(tag)) {
            return new CcrViewTextInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccr_view_text_input is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case above
    // either returns or throws. Null tells the caller that this mapper does not own the layout.
    return null;
  }

  /**
   * Turns a root view's tag back into its layout resource id; a null tag, or a tag not in
   * InnerLayoutIdLookup, gives 0. For example, "layout/ccr_list_item_label_0" gives
   * R.layout.ccr_list_item_label, while "layout/ccr_list_item_label_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key and would simply miss, so this guard returns the same 0 that a
    // miss would, only sooner.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is present, so a miss cannot raise a
    // NullPointerException. 0 works as the not-found value because Android never assigns 0 as a
    // resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a bindable property name by its numeric id; for example, 64 gives "model" and 114
   * gives "viewModel". Ids outside 0 to 116 give null, since SparseArray.get returns null for a
   * missing key, and that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Variant for layouts with more than one root view. A null or empty array returns null before
   * any lookup, so views[0] below is never read out of bounds. For a layout in this package the
   * first view must still carry a tag, but the switch has no cases, so every call that does not
   * throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, an untagged first view of a known layout throws rather
        // than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, any local constant passes straight through to the final return.
      switch(localizedLayoutId) {
      }
    }
    // Returned for layouts not handled here and, because the switch above is empty, for this
    // package's layouts as well.
    return null;
  }
}

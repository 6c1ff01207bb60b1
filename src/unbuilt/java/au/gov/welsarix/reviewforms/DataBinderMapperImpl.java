/*
 * Turns a layout resource id and an inflated root view into the typed binding object for one of
 * eighteen form and review layouts, and answers the reverse lookups a data binding mapper is asked
 * for. A layout id first goes through layoutIndexes to a small number from 1 to 18. The switch in
 * getDataBinder then checks the root view's tag string before it constructs the binding.
 * getLayoutId goes the other way, from a tag string back to a layout id, through LayoutIdLookup,
 * and convertBrIdToString turns a numeric binding variable id into its name through
 * BindingNameLookup. All three tables are filled in static initialisers and no method here changes
 * them, so adding a layout means updating layoutIndexes, the switch and LayoutIdLookup together.
 */
package au.gov.welsarix.reviewforms;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.forms.ui.res.LayoutIds;
import app.forms.ui.res.databinding.AddressSuggestionItemBinding;
import app.forms.ui.res.databinding.CardButtonBinding;
import app.forms.ui.res.databinding.ClickableTextQuestionItemBinding;
import app.forms.ui.res.databinding.CurrencyQuestionItemBinding;
import app.forms.ui.res.databinding.DateQuestionItemBinding;
import app.forms.ui.res.databinding.FormLayoutBinding;
import app.forms.ui.res.databinding.HyperlinkItemBinding;
import app.forms.ui.res.databinding.LabelItemBinding;
import app.forms.ui.res.databinding.MultilineTextInputBinding;
import app.forms.ui.res.databinding.NumberQuestionItemBinding;
import app.forms.ui.res.databinding.ReviewHeaderItemBinding;
import app.forms.ui.res.databinding.SegmentedQuestionItemBinding;
import app.forms.ui.res.databinding.SingleChoiceItemBinding;
import app.forms.ui.res.databinding.SingleChoiceListLayoutBinding;
import app.forms.ui.res.databinding.SpinnerQuestionItemBinding;
import app.forms.ui.res.databinding.TextQuestionItemBinding;
import app.forms.ui.res.databinding.TextareaQuestionItemBinding;
import app.forms.ui.res.databinding.YesNoQuestionItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every answer comes from the static tables below, so any number of
 * instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to a case number of the switch in getDataBinder.
   * SparseIntArray.get yields 0 for a missing key, which is why numbering starts at 1: a result of
   * 0 means the layout is not handled here. The 18 passed in is only an initial capacity, and it
   * equals the number of entries put below.
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(18);

  static {
    // Each number here must equal the case that builds that layout's binding. If two lines swapped
    // their numbers, a view would be checked against the wrong tag and rejected with
    // IllegalArgumentException.
    layoutIndexes.put(LayoutIds.formLayout, 1);
    layoutIndexes.put(LayoutIds.singleChoiceListLayout, 2);
    layoutIndexes.put(LayoutIds.addrSuggestionItem, 3);
    layoutIndexes.put(LayoutIds.clickableTextQuestionItem, 4);
    layoutIndexes.put(LayoutIds.currencyQuestionItem, 5);
    layoutIndexes.put(LayoutIds.dateQuestionItem, 6);
    layoutIndexes.put(LayoutIds.hyperlinkItem, 7);
    layoutIndexes.put(LayoutIds.labelItem, 8);
    layoutIndexes.put(LayoutIds.numberQuestionItem, 9);
    layoutIndexes.put(LayoutIds.reviewHeaderItem, 10);
    layoutIndexes.put(LayoutIds.segmentedQuestionItem, 11);
    layoutIndexes.put(LayoutIds.singleChoiceItem, 12);
    layoutIndexes.put(LayoutIds.spinnerQuestionItem, 13);
    layoutIndexes.put(LayoutIds.textQuestionItem, 14);
    layoutIndexes.put(LayoutIds.textareaQuestionItem, 15);
    layoutIndexes.put(LayoutIds.yesNoQuestionItem, 16);
    layoutIndexes.put(LayoutIds.cardButton, 17);
    layoutIndexes.put(LayoutIds.multilineTextInput, 18);
  }

  /**
   * Lists the mappers that cover layouts this one does not know: the base adapters library's
   * mapper and the core module's mapper. Each call builds a fresh list with new instances, so a
   * caller may keep or change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the two entries added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns a binding for a single root view, or null when layoutId is not in layoutIndexes, which
   * leaves that layout to another mapper. For example, LayoutIds.labelItem gives 8, and a view
   * tagged "layout/rf_list_item_label_0" then yields a new LabelItemBinding over that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // Only known layouts get the tag check, so an unknown id with an untagged view still returns
    // null rather than throwing.
    if(localizedLayoutId > 0) {
      // The tag is the only link here between the inflated view and its layout, and without it no
      // binding class can be chosen. A missing tag is therefore a hard error and not a null
      // result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag string and otherwise throws an exception that names the
      // layout and the tag received. A view inflated from a different layout than the id claims
      // therefore fails at once instead of being bound with the wrong class.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the string constant, so the tag can be any object. A tag that is
          // not a String simply fails the comparison and reaches the throw.
          if ("layout/rf_layout_form_0".equals(tag)) {
            return new FormLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rf_layout_form is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/rf_layout_single_choice_list_0".equals(tag)) {
            return new SingleChoiceListLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rf_layout_single_choice_list is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/rf_list_item_addr_suggestion_0".equals(tag)) {
            return new AddressSuggestionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rf_list_item_addr_suggestion is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/rf_list_item_clickable_text_question_0".equals(tag)) {
            return new ClickableTextQuestionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rf_list_item_clickable_text_question is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/rf_list_item_currency_question_0".equals(tag)) {
            return new CurrencyQuestionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rf_list_item_currency_question is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/rf_list_item_date_question_0".equals(tag)) {
            return new DateQuestionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rf_list_item_date_question is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/rf_list_item_hyperlink_0".equals(tag)) {
            return new HyperlinkItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rf_list_item_hyperlink is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/rf_list_item_label_0".equals(tag)) {
            return new LabelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rf_list_item_label is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/rf_list_item_number_question_0".equals(tag)) {
            return new NumberQuestionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rf_list_item_number_question is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/rf_list_item_review_header_0".equals(tag)) {
            return new ReviewHeaderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rf_list_item_review_header is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/rf_list_item_segmented_question_0".equals(tag)) {
            return new SegmentedQuestionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rf_list_item_segmented_question is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/rf_list_item_single_choice_0".equals(tag)) {
            return new SingleChoiceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rf_list_item_single_choice is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/rf_list_item_spinner_question_0".equals(tag)) {
            return new SpinnerQuestionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rf_list_item_spinner_question is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/rf_list_item_text_question_0".equals(tag)) {
            return new TextQuestionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rf_list_item_text_question is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/rf_list_item_textarea_question_0".equals(tag)) {
            return new TextareaQuestionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rf_list_item_textarea_question is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/rf_list_item_yes_no_question_0".equals(tag)) {
            return new YesNoQuestionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rf_list_item_yes_no_question is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/rf_view_card_button_0".equals(tag)) {
            return new CardButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rf_view_card_button is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/rf_view_multiline_text_input_0".equals(tag)) {
            return new MultilineTextInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rf_view_multiline_text_input is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the index is 0, because each matched case either returns or throws.
    return null;
  }

  /**
   * Multi-root variant of the method above. Null or empty input gives null, and a known layout
   * whose first view has no tag throws as in the single-view method. Every other path also ends in
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only views[0] is inspected; the other roots are never read.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No merged layouts in this module, so there is never a binding for multiple root views.
    return null;
  }

  /**
   * Reverses the mapping: turns a root view tag into its layout resource id. A null or
   * unrecognised tag yields 0, the same "not here" value that layoutIndexes uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    // Checking for null first avoids unboxing a missing entry, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a binding id, so 93 gives "viewModel". Any id outside 0 to 95
   * returns null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BindingNameLookup.namesById.get(localId);
    return tmpVal;
  }

  /**
   * Id-to-name table for binding variables. The ids run without gaps from 0 to 95, which is 96
   * entries and matches the initial capacity. From id 1 on, the names are in case-sensitive
   * alphabetical order.
   */
  public static class BindingNameLookup {
    public static final SparseArray<String> namesById = new SparseArray<>(96);

    static {
      // "_all" holds id 0, ahead of the alphabetical run that starts at 1.
      namesById.put(0, "_all");
      namesById.put(1, "action");
      namesById.put(2, "background");
      namesById.put(3, "backgroundColor");
      namesById.put(4, "backgroundDrawable");
      namesById.put(5, "button");
      namesById.put(6, "checkCharacter");
      namesById.put(7, "checkColor");
      namesById.put(8, "checked");
      namesById.put(9, "checkedBackgroundColor");
      namesById.put(10, "clickListener");
      namesById.put(11, "colour");
      namesById.put(12, "data");
      namesById.put(13, "dataAsString");
      namesById.put(14, "date");
      namesById.put(15, "description");
      namesById.put(16, "descriptionVisible");
      namesById.put(17, "dialog");
      namesById.put(18, "documentsEmptyVisibility");
      namesById.put(19, "enabled");
      namesById.put(20, "entries");
      namesById.put(21, "error");
      namesById.put(22, "errorVisibility");
      namesById.put(23, "errorVisible");
      namesById.put(24, "heading");
      namesById.put(25, "headingVisibility");
      namesById.put(26, "hidden");
      namesById.put(27, "hint");
      namesById.put(28, "icon");
      namesById.put(29, "iconColor");
      namesById.put(30, "iconVisible");
      namesById.put(31, "id");
      namesById.put(32, "index");
      namesById.put(33, "indexMultiTextOptionsEntries");
      namesById.put(34, "invalid");
      namesById.put(35, "isDocumentsEmpty");
      namesById.put(36, "isLettersEmpty");
      namesById.put(37, "itemClicked");
      namesById.put(38, "label");
      namesById.put(39, "labelTextColour");
      namesById.put(40, "labelVisibility");
      namesById.put(41, "labels");
      namesById.put(42, "leftButton");
      namesById.put(43, "leftLabel");
      namesById.put(44, "leftText");
      namesById.put(45, "loadingVisibility");
      namesById.put(46, "maxLength");
      namesById.put(47, "menuIcon");
      namesById.put(48, "message");
      namesById.put(49, "messageVisibility");
      namesById.put(50, "minimumValue");
      namesById.put(51, "model");
      namesById.put(52, "multiple");
      namesById.put(53, "name");
      namesById.put(54, "nonCheckedBackgroundColor");
      namesById.put(55, "notLoadingVisibility");
      namesById.put(56, "options");
      namesById.put(57, "paddingLeft");
      namesById.put(58, "paddingRight");
      namesById.put(59, "pages");
      namesById.put(60, "parentLabel");
      namesById.put(61, "placeholder");
      namesById.put(62, "presenter");
      namesById.put(63, "previewBitmap");
      namesById.put(64, "progress");
      namesById.put(65, "readOnly");
      namesById.put(66, "rightButton");
      namesById.put(67, "rightLabel");
      namesById.put(68, "rightText");
      namesById.put(69, "rowOne");
      namesById.put(70, "rowThree");
      namesById.put(71, "rowTwo");
      namesById.put(72, "selected");
      namesById.put(73, "selectedItemPosition");
      namesById.put(74, "selectedValues");
      namesById.put(75, "singleChoices");
      namesById.put(76, "statusText");
      namesById.put(77, "styledLabel");
      namesById.put(78, "styledLabelVisibility");
      namesById.put(79, "styledSubtext");
      namesById.put(80, "styledSubtextVisibility");
      namesById.put(81, "subLabels");
      namesById.put(82, "subheading");
      namesById.put(83, "tempData");
      namesById.put(84, "textColor");
      namesById.put(85, "textSize");
      namesById.put(86, "textStyle");
      namesById.put(87, "tickTextSize");
      namesById.put(88, "title");
      namesById.put(89, "titleVisibility");
      namesById.put(90, "type");
      namesById.put(91, "value");
      namesById.put(92, "values");
      namesById.put(93, "viewModel");
      namesById.put(94, "visibility");
      namesById.put(95, "visible");
    }
  }

  /**
   * Tag-to-layout-id table read by getLayoutId. Its keys must be the same strings the switch cases
   * accept; otherwise a view could be bound by its id yet not be found by its tag.
   */
  public static class LayoutIdLookup {
    /**
     * A HashMap created with capacity 18 rounds its table up to 32 buckets. At the default 0.75
     * load factor that gives a resize threshold of 24, so the 18 entries below fit without
     * rehashing.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(18);

    static {
      layoutIdsByTag.put("layout/rf_layout_form_0", LayoutIds.formLayout);
      layoutIdsByTag.put("layout/rf_layout_single_choice_list_0", LayoutIds.singleChoiceListLayout);
      layoutIdsByTag.put("layout/rf_list_item_addr_suggestion_0", LayoutIds.addrSuggestionItem);
      layoutIdsByTag.put("layout/rf_list_item_clickable_text_question_0", LayoutIds.clickableTextQuestionItem);
      layoutIdsByTag.put("layout/rf_list_item_currency_question_0", LayoutIds.currencyQuestionItem);
      layoutIdsByTag.put("layout/rf_list_item_date_question_0", LayoutIds.dateQuestionItem);
      layoutIdsByTag.put("layout/rf_list_item_hyperlink_0", LayoutIds.hyperlinkItem);
      layoutIdsByTag.put("layout/rf_list_item_label_0", LayoutIds.labelItem);
      layoutIdsByTag.put("layout/rf_list_item_number_question_0", LayoutIds.numberQuestionItem);
      layoutIdsByTag.put("layout/rf_list_item_review_header_0", LayoutIds.reviewHeaderItem);
      layoutIdsByTag.put("layout/rf_list_item_segmented_question_0", LayoutIds.segmentedQuestionItem);
      layoutIdsByTag.put("layout/rf_list_item_single_choice_0", LayoutIds.singleChoiceItem);
      layoutIdsByTag.put("layout/rf_list_item_spinner_question_0", LayoutIds.spinnerQuestionItem);
      layoutIdsByTag.put("layout/rf_list_item_text_question_0", LayoutIds.textQuestionItem);
      layoutIdsByTag.put("layout/rf_list_item_textarea_question_0", LayoutIds.textareaQuestionItem);
      layoutIdsByTag.put("layout/rf_list_item_yes_no_question_0", LayoutIds.yesNoQuestionItem);
      layoutIdsByTag.put("layout/rf_view_card_button_0", LayoutIds.cardButton);
      // Like every entry above it, this pairs a tag with the layout id that layoutIndexes sends to
      // the case checking that same tag, here case 18.
      layoutIdsByTag.put("layout/rf_view_multiline_text_input_0", LayoutIds.multilineTextInput);
    }
  }
}

/*
 * Maps Android layout resource ids to binding objects for a fixed set of 103 layouts, and maps
 * binding property ids and view tags back to names and layout ids. A lookup starts with a layout
 * id, which layoutCodes turns into a local code from 1 to 103. getDataBinder then picks one of
 * three group methods by that code, and the chosen method checks the root view's tag string before
 * it constructs the binding class for that layout. LayoutIdMap answers the reverse question, from
 * tag to layout id, and BrIdNames turns a numeric property id into its name. All three tables are
 * static, are filled once when their class initializes, and must stay in step with each other and
 * with the switch cases.
 */
package au.gov.welsarix.elvinor.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.common.widgets.core.LayoutIds;
import app.ui.common.widgets.core.binding.DhsTextFieldWithBorderBinding;
import app.ui.common.widgets.core.binding.FragmentKeyValueBinding;
import app.ui.common.widgets.core.binding.ActionTileBinding;
import app.ui.common.widgets.core.binding.DhsBtButtonSecondaryBinding;
import app.ui.common.widgets.core.binding.DhsDialogFullScreenMarkdownBinding;
import app.ui.common.widgets.core.binding.DhsIndexOptionListQuestionBinding;
import app.ui.common.widgets.core.binding.DhsMarkdownTextViewBinding;
import app.ui.common.widgets.core.binding.DhsSpannableTextViewBindableBinding;
import app.ui.common.widgets.core.binding.DhsTextMessageBoxBinding;
import app.ui.common.widgets.core.binding.ItemIndexOptionslistviewBinding;
import app.ui.common.widgets.core.binding.ActionTileSingleLineBinding;
import app.ui.common.widgets.core.binding.DhsBtButtonSecondaryModalBinding;
import app.ui.common.widgets.core.binding.DhsDialogHelpModalBinding;
import app.ui.common.widgets.core.binding.DhsIndexOptionListQuestionBtTextBinding;
import app.ui.common.widgets.core.binding.DhsMessageBoxBinding;
import app.ui.common.widgets.core.binding.DhsSpinnerBinding;
import app.ui.common.widgets.core.binding.DhsTextViewBindableBinding;
import app.ui.common.widgets.core.binding.ItemIndexOptionslistviewBtBinding;
import app.ui.common.widgets.core.binding.DhsBtButtonTertiaryBinding;
import app.ui.common.widgets.core.binding.DhsDialogLeftAlignedTextBinding;
import app.ui.common.widgets.core.binding.DhsIndexOptionListQuestionMultiTextBinding;
import app.ui.common.widgets.core.binding.DhsOnTappedInputBinding;
import app.ui.common.widgets.core.binding.DhsSpinnerWithLabelBinding;
import app.ui.common.widgets.core.binding.DhsActionTileThreeLinesBinding;
import app.ui.common.widgets.core.binding.DhsTextViewSubHeadingBinding;
import app.ui.common.widgets.core.binding.ItemOptionslistviewBinding;
import app.ui.common.widgets.core.binding.DhsBtButtonTertiaryRightAlignedTextBinding;
import app.ui.common.widgets.core.binding.DhsDialogMessageModalBinding;
import app.ui.common.widgets.core.binding.DhsIndexOptionListQuestionMultiTextFullSizeBinding;
import app.ui.common.widgets.core.binding.DhsPillBinding;
import app.ui.common.widgets.core.binding.DhsStatusProgressBarBinding;
import app.ui.common.widgets.core.binding.DhsAlertDialogBinding;
import app.ui.common.widgets.core.binding.DhsStatusProgressBarV23Binding;
import app.ui.common.widgets.core.binding.DhsTextViewWrapperActualBinding;
import app.ui.common.widgets.core.binding.ItemOptionslistviewBtBinding;
import app.ui.common.widgets.core.binding.DhsBtProgressBarBinding;
import app.ui.common.widgets.core.binding.DhsDialogTaskModalBinding;
import app.ui.common.widgets.core.binding.DhsItemActionTileBinding;
import app.ui.common.widgets.core.binding.DhsPillWrapperBinding;
import app.ui.common.widgets.core.binding.DhsBmDeclarationBinding;
import app.ui.common.widgets.core.binding.DhsSubheadingBinding;
import app.ui.common.widgets.core.binding.DhsTextViewWrapperLiveDataBinding;
import app.ui.common.widgets.core.binding.ListItemBottomSheetListBinding;
import app.ui.common.widgets.core.binding.DhsBusyBarrierBinding;
import app.ui.common.widgets.core.binding.DhsDialogVoiceBioTermsBinding;
import app.ui.common.widgets.core.binding.DhsItemIndexOptionsListMulitTextItemBinding;
import app.ui.common.widgets.core.binding.DhsProgressBarBinding;
import app.ui.common.widgets.core.binding.DhsBodyBoldTextBinding;
import app.ui.common.widgets.core.binding.DhsSubheadingBodyThreeRowsBinding;
import app.ui.common.widgets.core.binding.DhsTextViewWrapperResourceBinding;
import app.ui.common.widgets.core.binding.ListViewItemKeyValueBinding;
import app.ui.common.widgets.core.binding.DhsButtonPrimaryBinding;
import app.ui.common.widgets.core.binding.DhsDividerBinding;
import app.ui.common.widgets.core.binding.DhsLabelTextItemBinding;
import app.ui.common.widgets.core.binding.DhsRadioGroupTwoButtonsBinding;
import app.ui.common.widgets.core.binding.DhsBodyTextBinding;
import app.ui.common.widgets.core.binding.DhsSubheadingWithBodyBinding;
import app.ui.common.widgets.core.binding.DhsTextViewWrapperSpannableBinding;
import app.ui.common.widgets.core.binding.ReceiptStateBtBinding;
import app.ui.common.widgets.core.binding.DhsButtonSecondaryBinding;
import app.ui.common.widgets.core.binding.DhsEditableReviewFieldLabelBinding;
import app.ui.common.widgets.core.binding.DhsLabelTextItemBoldBinding;
import app.ui.common.widgets.core.binding.DhsSearchInputRoundCornersBinding;
import app.ui.common.widgets.core.binding.DhsBottomSheetConfirmBinding;
import app.ui.common.widgets.core.binding.DhsSwitchFieldBinding;
import app.ui.common.widgets.core.binding.DhsTextViewWrapperSpannedBinding;
import app.ui.common.widgets.core.binding.VaultItemBinding;
import app.ui.common.widgets.core.binding.DhsButtonTertiaryBinding;
import app.ui.common.widgets.core.binding.DhsEditableReviewHeadingLabelBinding;
import app.ui.common.widgets.core.binding.DhsLabelTextItemHorizontalBinding;
import app.ui.common.widgets.core.binding.DhsSearchInputWithViewModelBinding;
import app.ui.common.widgets.core.binding.DhsBottomSheetListBinding;
import app.ui.common.widgets.core.binding.DhsTextBodyBoldSubHeadingBinding;
import app.ui.common.widgets.core.binding.DhsTileTextBodyBinding;
import app.ui.common.widgets.core.binding.ViewVaultItemDetailsBinding;
import app.ui.common.widgets.core.binding.DhsBsHtmlHelpBinding;
import app.ui.common.widgets.core.binding.DhsButtonWithChevronGrayBinding;
import app.ui.common.widgets.core.binding.DhsErrorTextViewBinding;
import app.ui.common.widgets.core.binding.DhsLabelTextItemHorizontalBtBinding;
import app.ui.common.widgets.core.binding.DhsSearchNextButtonBinding;
import app.ui.common.widgets.core.binding.DhsTextFieldBinding;
import app.ui.common.widgets.core.binding.DhsTitleTextBinding;
import app.ui.common.widgets.core.binding.ViewVaultListViewHeaderBinding;
import app.ui.common.widgets.core.binding.DhsBsTextFieldBinding;
import app.ui.common.widgets.core.binding.DhsCustomerSpinnerWithLabelBinding;
import app.ui.common.widgets.core.binding.DhsHtmlHelpBinding;
import app.ui.common.widgets.core.binding.DhsLabelTextItemHorizontalBtBoldBinding;
import app.ui.common.widgets.core.binding.DhsSearchTextInputBinding;
import app.ui.common.widgets.core.binding.DhsTextFieldDollarIconBinding;
import app.ui.common.widgets.core.binding.DhsToolBarBinding;
import app.ui.common.widgets.core.binding.ViewVaultPreviewBinding;
import app.ui.common.widgets.core.binding.DhsBsWidgetsDeclarationBinding;
import app.ui.common.widgets.core.binding.DhsDatePickerBinding;
import app.ui.common.widgets.core.binding.DhsImportantInformationBinding;
import app.ui.common.widgets.core.binding.DhsLabeledMessageBoxBinding;
import app.ui.common.widgets.core.binding.DhsSectionHeadingTextBinding;
import app.ui.common.widgets.core.binding.DhsTextFieldPercentageIconBinding;
import app.ui.common.widgets.core.binding.FragmentAlphabeticKeyValueBinding;
import app.ui.common.widgets.core.binding.ViewVaultRemoveBinding;
import app.ui.common.widgets.core.binding.DhsBtButtonPrimaryBinding;
import app.ui.common.widgets.core.binding.DhsDeclarationBinding;
import app.ui.common.widgets.core.binding.DhsIndexOptionListNoTitleBinding;
import app.ui.common.widgets.core.binding.DhsMarkdownTextMessageBoxBinding;
import app.ui.common.widgets.core.binding.DhsSelectableSearchItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper, so the binding runtime calls the overridden methods
 * below, while the three createGroup methods are public helpers reached through getDataBinder.
 * Each layout appears in four places that must agree: its layoutCodes entry, its case in one group
 * method, the tag string tested in that case, and its key in LayoutIdMap. To add a layout, take
 * the next free code, put its case in the group that (code - 1) / 50 selects, and add a matching
 * tag entry. A mismatch shows up at runtime as a null binding or an IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are LayoutIds constants and values are the local codes 1 to 103, one per layout. The
   * initial capacity of 103 equals the entry count, so filling the array never grows it.
   * SparseIntArray.get returns 0 for an absent key, and 0 is never used as a code, which lets
   * getDataBinder treat a result of 0 as an unknown layout. The field is declared above the static
   * block, so it is already constructed when the put calls run.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(103);

  /**
   * Handles local codes 1 to 50. For a code in that range, the tag must equal the exact string for
   * that layout, and the matching binding class is then constructed over the given view. Any other
   * tag, including null or a non-String object, throws IllegalArgumentException naming the layout
   * and the value received. A code outside 1 to 50 falls through the switch and yields null.
   * Example: code 7 with tag "layout/dhs_body_text_0" returns a new DhsBodyTextBinding, while code
   * 7 with "layout/dhs_body_bold_text_0" throws, even though that tag is valid for code 6.
   */
  public final ViewDataBinding createGroupOneBinding(DataBindingComponent bindingComponent, View view, int layoutCode,
      Object tag) {
    // The switch is on the local code from layoutCodes, not on the LayoutIds constant, so a caller
    // must translate the id first, as getDataBinder does.
    switch(layoutCode) {
      case 1: {
        // Calling equals on the literal means a null tag just compares false instead of raising
        // NullPointerException, and the case then reaches the throw below.
        if ("layout/action_tile_0".equals(tag)) {
          // Each call constructs a fresh binding over the view passed in; this method keeps no
          // reference to it.
          return new ActionTileBinding(bindingComponent, view);
        }
        // String concatenation renders the tag through String.valueOf, so a null tag reads as
        // "Received: null" and any other object shows its toString.
        throw new IllegalArgumentException("The tag for action_tile is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/action_tile_single_line_0".equals(tag)) {
          return new ActionTileSingleLineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for action_tile_single_line is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/dhs_action_tile_three_lines_0".equals(tag)) {
          return new DhsActionTileThreeLinesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_action_tile_three_lines is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/dhs_alert_dialog_0".equals(tag)) {
          return new DhsAlertDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_alert_dialog is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/dhs_bm_declaration_0".equals(tag)) {
          return new DhsBmDeclarationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_bm_declaration is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/dhs_body_bold_text_0".equals(tag)) {
          return new DhsBodyBoldTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_body_bold_text is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/dhs_body_text_0".equals(tag)) {
          return new DhsBodyTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_body_text is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/dhs_bottom_sheet_confirm_0".equals(tag)) {
          return new DhsBottomSheetConfirmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_bottom_sheet_confirm is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/dhs_bottom_sheet_list_0".equals(tag)) {
          return new DhsBottomSheetListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_bottom_sheet_list is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/dhs_bs_html_help_0".equals(tag)) {
          return new DhsBsHtmlHelpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_bs_html_help is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/dhs_bs_text_field_0".equals(tag)) {
          return new DhsBsTextFieldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_bs_text_field is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/dhs_bs_widgets_declaration_0".equals(tag)) {
          return new DhsBsWidgetsDeclarationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_bs_widgets_declaration is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/dhs_bt_button_primary_0".equals(tag)) {
          return new DhsBtButtonPrimaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_bt_button_primary is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/dhs_bt_button_secondary_0".equals(tag)) {
          return new DhsBtButtonSecondaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_bt_button_secondary is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/dhs_bt_button_secondary_modal_0".equals(tag)) {
          return new DhsBtButtonSecondaryModalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_bt_button_secondary_modal is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/dhs_bt_button_tertiary_0".equals(tag)) {
          return new DhsBtButtonTertiaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_bt_button_tertiary is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/dhs_bt_button_tertiary_right_aligned_text_0".equals(tag)) {
          return new DhsBtButtonTertiaryRightAlignedTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_bt_button_tertiary_right_aligned_text is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/dhs_bt_progress_bar_0".equals(tag)) {
          return new DhsBtProgressBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_bt_progress_bar is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/dhs_busy_barrier_0".equals(tag)) {
          return new DhsBusyBarrierBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_busy_barrier is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/dhs_button_primary_0".equals(tag)) {
          return new DhsButtonPrimaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_button_primary is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/dhs_button_secondary_0".equals(tag)) {
          return new DhsButtonSecondaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_button_secondary is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/dhs_button_tertiary_0".equals(tag)) {
          return new DhsButtonTertiaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_button_tertiary is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/dhs_button_with_chevron_gray_0".equals(tag)) {
          return new DhsButtonWithChevronGrayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_button_with_chevron_gray is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/dhs_customer_spinner_with_label_0".equals(tag)) {
          return new DhsCustomerSpinnerWithLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_customer_spinner_with_label is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/dhs_date_picker_0".equals(tag)) {
          return new DhsDatePickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_date_picker is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/dhs_declaration_0".equals(tag)) {
          return new DhsDeclarationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_declaration is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/dhs_dialog_full_screen_markdown_0".equals(tag)) {
          return new DhsDialogFullScreenMarkdownBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_dialog_full_screen_markdown is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/dhs_dialog_help_modal_0".equals(tag)) {
          return new DhsDialogHelpModalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_dialog_help_modal is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/dhs_dialog_left_aligned_text_0".equals(tag)) {
          return new DhsDialogLeftAlignedTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_dialog_left_aligned_text is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/dhs_dialog_message_modal_0".equals(tag)) {
          return new DhsDialogMessageModalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_dialog_message_modal is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/dhs_dialog_task_modal_0".equals(tag)) {
          return new DhsDialogTaskModalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_dialog_task_modal is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/dhs_dialog_voice_bio_terms_0".equals(tag)) {
          return new DhsDialogVoiceBioTermsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_dialog_voice_bio_terms is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/dhs_divider_0".equals(tag)) {
          return new DhsDividerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_divider is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/dhs_editable_review_field_label_0".equals(tag)) {
          return new DhsEditableReviewFieldLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_editable_review_field_label is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/dhs_editable_review_heading_label_0".equals(tag)) {
          return new DhsEditableReviewHeadingLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_editable_review_heading_label is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/dhs_error_text_view_0".equals(tag)) {
          return new DhsErrorTextViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_error_text_view is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/dhs_html_help_0".equals(tag)) {
          return new DhsHtmlHelpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_html_help is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/dhs_important_information_0".equals(tag)) {
          return new DhsImportantInformationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_important_information is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/dhs_index_option_list_no_title_0".equals(tag)) {
          return new DhsIndexOptionListNoTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_index_option_list_no_title is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/dhs_index_option_list_question_0".equals(tag)) {
          return new DhsIndexOptionListQuestionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_index_option_list_question is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/dhs_index_option_list_question_bt_text_0".equals(tag)) {
          return new DhsIndexOptionListQuestionBtTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_index_option_list_question_bt_text is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/dhs_index_option_list_question_multi_text_0".equals(tag)) {
          return new DhsIndexOptionListQuestionMultiTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_index_option_list_question_multi_text is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/dhs_index_option_list_question_multi_text_full_size_0".equals(tag)) {
          return new DhsIndexOptionListQuestionMultiTextFullSizeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_index_option_list_question_multi_text_full_size is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/dhs_item_action_tile_0".equals(tag)) {
          return new DhsItemActionTileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_item_action_tile is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/dhs_item_index_options_list_mulit_text_item_0".equals(tag)) {
          return new DhsItemIndexOptionsListMulitTextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_item_index_options_list_mulit_text_item is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/dhs_label_text_item_0".equals(tag)) {
          return new DhsLabelTextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_label_text_item is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/dhs_label_text_item_bold_0".equals(tag)) {
          return new DhsLabelTextItemBoldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_label_text_item_bold is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/dhs_label_text_item_horizontal_0".equals(tag)) {
          return new DhsLabelTextItemHorizontalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_label_text_item_horizontal is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/dhs_label_text_item_horizontal_bt_0".equals(tag)) {
          return new DhsLabelTextItemHorizontalBtBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_label_text_item_horizontal_bt is invalid. Received: " + tag);
      }
      // Code 50 is the last one in this group: (50 - 1) / 50 is 0, so getDataBinder routes it
      // here. If its code moved past 50 without its case moving too, getDataBinder would send it
      // to the second group and get null.
      case 50: {
        if ("layout/dhs_label_text_item_horizontal_bt_bold_0".equals(tag)) {
          return new DhsLabelTextItemHorizontalBtBoldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_label_text_item_horizontal_bt_bold is invalid. Received: " + tag);
      }
    }
    // Reached only when the code has no case above, for example 0 or 51. The method never throws
    // for such codes, so a caller that routes a code to the wrong group gets null instead of a
    // binding.
    return null;
  }

  /**
   * Handles local codes 51 to 100 with the same exact-tag check and the same exception rule as the
   * first group. The one difference is code 69, which accepts either of two tags and builds a
   * different binding class for each. Codes outside 51 to 100, such as 50 or 101, reach the final
   * return and yield null.
   */
  public final ViewDataBinding createGroupTwoBinding(DataBindingComponent bindingComponent, View view, int layoutCode,
      Object tag) {
    switch(layoutCode) {
      // 51 is the first code here because (51 - 1) / 50 is 1. Code 100 is the last, since (100 -
      // 1) / 50 is still 1 under integer division.
      case 51: {
        if ("layout/dhs_labeled_message_box_0".equals(tag)) {
          return new DhsLabeledMessageBoxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_labeled_message_box is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/dhs_markdown_text_message_box_0".equals(tag)) {
          return new DhsMarkdownTextMessageBoxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_markdown_text_message_box is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/dhs_markdown_text_view_0".equals(tag)) {
          return new DhsMarkdownTextViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_markdown_text_view is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/dhs_message_box_0".equals(tag)) {
          return new DhsMessageBoxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_message_box is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/dhs_on_tapped_input_0".equals(tag)) {
          return new DhsOnTappedInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_on_tapped_input is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/dhs_pill_0".equals(tag)) {
          return new DhsPillBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_pill is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/dhs_pill_wrapper_0".equals(tag)) {
          return new DhsPillWrapperBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_pill_wrapper is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/dhs_progress_bar_0".equals(tag)) {
          return new DhsProgressBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_progress_bar is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/dhs_radio_group_two_buttons_0".equals(tag)) {
          return new DhsRadioGroupTwoButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_radio_group_two_buttons is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/dhs_search_input_round_corners_0".equals(tag)) {
          return new DhsSearchInputRoundCornersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_search_input_round_corners is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/dhs_search_input_with_view_model_0".equals(tag)) {
          return new DhsSearchInputWithViewModelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_search_input_with_view_model is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/dhs_search_next_button_0".equals(tag)) {
          return new DhsSearchNextButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_search_next_button is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/dhs_search_text_input_0".equals(tag)) {
          return new DhsSearchTextInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_search_text_input is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/dhs_section_heading_text_0".equals(tag)) {
          return new DhsSectionHeadingTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_section_heading_text is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/dhs_selectable_search_item_0".equals(tag)) {
          return new DhsSelectableSearchItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_selectable_search_item is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/dhs_spannable_text_view_bindable_0".equals(tag)) {
          return new DhsSpannableTextViewBindableBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_spannable_text_view_bindable is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/dhs_spinner_0".equals(tag)) {
          return new DhsSpinnerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_spinner is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/dhs_spinner_with_label_0".equals(tag)) {
          return new DhsSpinnerWithLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_spinner_with_label is invalid. Received: " + tag);
      }
      // Two variants of one layout share code 69. A tag with the layout-v23 folder prefix builds
      // DhsStatusProgressBarV23Binding, and the plain layout prefix builds
      // DhsStatusProgressBarBinding. Android takes resources from a v23-qualified folder on API
      // level 23 and above, and the tag tells which variant the view came from. So the tag, not
      // the layout id, decides the class; both tags map to the same LayoutIds constant in
      // LayoutIdMap.
      case 69: {
        if ("layout-v23/dhs_status_progress_bar_0".equals(tag)) {
          return new DhsStatusProgressBarV23Binding(bindingComponent, view);
        }
        // The two prefixes differ, so either checking order gives the same result. Both checks
        // must come before the throw, though, or one variant would always be rejected.
        if ("layout/dhs_status_progress_bar_0".equals(tag)) {
          return new DhsStatusProgressBarBinding(bindingComponent, view);
        }
        // Only a tag that matches neither variant gets here. The message names the shared layout,
        // not the variant that was expected.
        throw new IllegalArgumentException("The tag for dhs_status_progress_bar is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/dhs_subheading_0".equals(tag)) {
          return new DhsSubheadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_subheading is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/dhs_subheading_body_three_rows_0".equals(tag)) {
          return new DhsSubheadingBodyThreeRowsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_subheading_body_three_rows is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/dhs_subheading_with_body_0".equals(tag)) {
          return new DhsSubheadingWithBodyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_subheading_with_body is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/dhs_switch_field_0".equals(tag)) {
          return new DhsSwitchFieldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_switch_field is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/dhs_text_body_bold_sub_heading_0".equals(tag)) {
          return new DhsTextBodyBoldSubHeadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_text_body_bold_sub_heading is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/dhs_text_field_0".equals(tag)) {
          return new DhsTextFieldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_text_field is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/dhs_text_field_dollar_icon_0".equals(tag)) {
          return new DhsTextFieldDollarIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_text_field_dollar_icon is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/dhs_text_field_percentage_icon_0".equals(tag)) {
          return new DhsTextFieldPercentageIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_text_field_percentage_icon is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/dhs_text_field_with_border_0".equals(tag)) {
          return new DhsTextFieldWithBorderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_text_field_with_border is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/dhs_text_message_box_0".equals(tag)) {
          return new DhsTextMessageBoxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_text_message_box is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/dhs_text_view_bindable_0".equals(tag)) {
          return new DhsTextViewBindableBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_text_view_bindable is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/dhs_text_view_sub_heading_0".equals(tag)) {
          return new DhsTextViewSubHeadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_text_view_sub_heading is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/dhs_text_view_wrapper_actual_0".equals(tag)) {
          return new DhsTextViewWrapperActualBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_text_view_wrapper_actual is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/dhs_text_view_wrapper_live_data_0".equals(tag)) {
          return new DhsTextViewWrapperLiveDataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_text_view_wrapper_live_data is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/dhs_text_view_wrapper_resource_0".equals(tag)) {
          return new DhsTextViewWrapperResourceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_text_view_wrapper_resource is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/dhs_text_view_wrapper_spannable_0".equals(tag)) {
          return new DhsTextViewWrapperSpannableBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_text_view_wrapper_spannable is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/dhs_text_view_wrapper_spanned_0".equals(tag)) {
          return new DhsTextViewWrapperSpannedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_text_view_wrapper_spanned is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/dhs_tile_text_body_0".equals(tag)) {
          return new DhsTileTextBodyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_tile_text_body is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/dhs_title_text_0".equals(tag)) {
          return new DhsTitleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_title_text is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/dhs_tool_bar_0".equals(tag)) {
          return new DhsToolBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dhs_tool_bar is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/fragment_alphabetic_key_value_0".equals(tag)) {
          return new FragmentAlphabeticKeyValueBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alphabetic_key_value is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/fragment_key_value_0".equals(tag)) {
          return new FragmentKeyValueBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_key_value is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/item_index_optionslistview_0".equals(tag)) {
          return new ItemIndexOptionslistviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_index_optionslistview is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/item_index_optionslistview_bt_0".equals(tag)) {
          return new ItemIndexOptionslistviewBtBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_index_optionslistview_bt is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/item_optionslistview_0".equals(tag)) {
          return new ItemOptionslistviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_optionslistview is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/item_optionslistview_bt_0".equals(tag)) {
          return new ItemOptionslistviewBtBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_optionslistview_bt is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/list_item_bottom_sheet_list_0".equals(tag)) {
          return new ListItemBottomSheetListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_bottom_sheet_list is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/list_view_item_key_value_0".equals(tag)) {
          return new ListViewItemKeyValueBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_view_item_key_value is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/receipt_state_bt_0".equals(tag)) {
          return new ReceiptStateBtBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for receipt_state_bt is invalid. Received: " + tag);
      }
      // Code 99 is handled like the rest of this group; only the tag for that layout is accepted.
      case 99: {
        if ("layout/vault_item_0".equals(tag)) {
          return new VaultItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vault_item is invalid. Received: " + tag);
      }
      // Code 100 is the last one this group owns: (100 - 1) / 50 is 1, while 101 gives 2 and goes
      // to the third group.
      case 100: {
        if ("layout/view_vault_item_details_0".equals(tag)) {
          return new ViewVaultItemDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_vault_item_details is invalid. Received: " + tag);
      }
    }
    // Null for any code outside 51 to 100, for example one that layoutCodes sent to the wrong
    // method.
    return null;
  }

  /**
   * Handles local codes 101 to 103, the remainder after two full groups of 50; (101 - 1) / 50 and
   * (103 - 1) / 50 are both 2. It applies the same exact-tag rule as the other groups and returns
   * null for any other code. A layout given code 104 would also be routed here, as (104 - 1) / 50
   * = 2, so its case belongs in this method. Code 151 would give 3, which needs a new group method
   * and a new case in getDataBinder.
   */
  public final ViewDataBinding createGroupThreeBinding(DataBindingComponent bindingComponent, View view, int layoutCode,
      Object tag) {
    switch(layoutCode) {
      case 101: {
        if ("layout/view_vault_list_view_header_0".equals(tag)) {
          return new ViewVaultListViewHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_vault_list_view_header is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/view_vault_preview_0".equals(tag)) {
          return new ViewVaultPreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_vault_preview is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/view_vault_remove_0".equals(tag)) {
          return new ViewVaultRemoveBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_vault_remove is invalid. Received: " + tag);
      }
    }
    // Null for any code other than 101, 102 and 103.
    return null;
  }

  static {
    // Runs once during class initialization. Codes follow the alphabetical order of the layout
    // names, starting at 1, and each layout appears once, so the array ends with 103 keys. Each
    // value here must equal the case label that constructs that layout's binding. Swapping two
    // values would route a view to a case whose tag check fails, and that case would throw.
    layoutCodes.put(LayoutIds.action_tile, 1);
    layoutCodes.put(LayoutIds.action_tile_single_line, 2);
    layoutCodes.put(LayoutIds.dhs_action_tile_three_lines, 3);
    layoutCodes.put(LayoutIds.dhs_alert_dialog, 4);
    layoutCodes.put(LayoutIds.dhs_bm_declaration, 5);
    layoutCodes.put(LayoutIds.dhs_body_bold_text, 6);
    layoutCodes.put(LayoutIds.dhs_body_text, 7);
    layoutCodes.put(LayoutIds.dhs_bottom_sheet_confirm, 8);
    layoutCodes.put(LayoutIds.dhs_bottom_sheet_list, 9);
    layoutCodes.put(LayoutIds.dhs_bs_html_help, 10);
    layoutCodes.put(LayoutIds.dhs_bs_text_field, 11);
    layoutCodes.put(LayoutIds.dhs_bs_widgets_declaration, 12);
    layoutCodes.put(LayoutIds.dhs_bt_button_primary, 13);
    layoutCodes.put(LayoutIds.dhs_bt_button_secondary, 14);
    layoutCodes.put(LayoutIds.dhs_bt_button_secondary_modal, 15);
    layoutCodes.put(LayoutIds.dhs_bt_button_tertiary, 16);
    layoutCodes.put(LayoutIds.dhs_bt_button_tertiary_right_aligned_text, 17);
    layoutCodes.put(LayoutIds.dhs_bt_progress_bar, 18);
    layoutCodes.put(LayoutIds.dhs_busy_barrier, 19);
    layoutCodes.put(LayoutIds.dhs_button_primary, 20);
    layoutCodes.put(LayoutIds.dhs_button_secondary, 21);
    layoutCodes.put(LayoutIds.dhs_button_tertiary, 22);
    layoutCodes.put(LayoutIds.dhs_button_with_chevron_gray, 23);
    layoutCodes.put(LayoutIds.dhs_customer_spinner_with_label, 24);
    layoutCodes.put(LayoutIds.dhs_date_picker, 25);
    layoutCodes.put(LayoutIds.dhs_declaration, 26);
    layoutCodes.put(LayoutIds.dhs_dialog_full_screen_markdown, 27);
    layoutCodes.put(LayoutIds.dhs_dialog_help_modal, 28);
    layoutCodes.put(LayoutIds.dhs_dialog_left_aligned_text, 29);
    layoutCodes.put(LayoutIds.dhs_dialog_message_modal, 30);
    layoutCodes.put(LayoutIds.dhs_dialog_task_modal, 31);
    layoutCodes.put(LayoutIds.dhs_dialog_voice_bio_terms, 32);
    layoutCodes.put(LayoutIds.dhs_divider, 33);
    layoutCodes.put(LayoutIds.dhs_editable_review_field_label, 34);
    layoutCodes.put(LayoutIds.dhs_editable_review_heading_label, 35);
    layoutCodes.put(LayoutIds.dhs_error_text_view, 36);
    layoutCodes.put(LayoutIds.dhs_html_help, 37);
    layoutCodes.put(LayoutIds.dhs_important_information, 38);
    layoutCodes.put(LayoutIds.dhs_index_option_list_no_title, 39);
    layoutCodes.put(LayoutIds.dhs_index_option_list_question, 40);
    layoutCodes.put(LayoutIds.dhs_index_option_list_question_bt_text, 41);
    layoutCodes.put(LayoutIds.dhs_index_option_list_question_multi_text, 42);
    layoutCodes.put(LayoutIds.dhs_index_option_list_question_multi_text_full_size, 43);
    layoutCodes.put(LayoutIds.dhs_item_action_tile, 44);
    layoutCodes.put(LayoutIds.dhs_item_index_options_list_mulit_text_item, 45);
    layoutCodes.put(LayoutIds.dhs_label_text_item, 46);
    layoutCodes.put(LayoutIds.dhs_label_text_item_bold, 47);
    layoutCodes.put(LayoutIds.dhs_label_text_item_horizontal, 48);
    layoutCodes.put(LayoutIds.dhs_label_text_item_horizontal_bt, 49);
    layoutCodes.put(LayoutIds.dhs_label_text_item_horizontal_bt_bold, 50);
    layoutCodes.put(LayoutIds.dhs_labeled_message_box, 51);
    layoutCodes.put(LayoutIds.dhs_markdown_text_message_box, 52);
    layoutCodes.put(LayoutIds.dhs_markdown_text_view, 53);
    layoutCodes.put(LayoutIds.dhs_message_box, 54);
    layoutCodes.put(LayoutIds.dhs_on_tapped_input, 55);
    layoutCodes.put(LayoutIds.dhs_pill, 56);
    layoutCodes.put(LayoutIds.dhs_pill_wrapper, 57);
    layoutCodes.put(LayoutIds.dhs_progress_bar, 58);
    layoutCodes.put(LayoutIds.dhs_radio_group_two_buttons, 59);
    layoutCodes.put(LayoutIds.dhs_search_input_round_corners, 60);
    layoutCodes.put(LayoutIds.dhs_search_input_with_view_model, 61);
    layoutCodes.put(LayoutIds.dhs_search_next_button, 62);
    layoutCodes.put(LayoutIds.dhs_search_text_input, 63);
    layoutCodes.put(LayoutIds.dhs_section_heading_text, 64);
    layoutCodes.put(LayoutIds.dhs_selectable_search_item, 65);
    layoutCodes.put(LayoutIds.dhs_spannable_text_view_bindable, 66);
    layoutCodes.put(LayoutIds.dhs_spinner, 67);
    layoutCodes.put(LayoutIds.dhs_spinner_with_label, 68);
    // dhs_status_progress_bar has a single code even though two tag variants exist. Case 69 in
    // createGroupTwoBinding tells the variants apart by their tags.
    layoutCodes.put(LayoutIds.dhs_status_progress_bar, 69);
    layoutCodes.put(LayoutIds.dhs_subheading, 70);
    layoutCodes.put(LayoutIds.dhs_subheading_body_three_rows, 71);
    layoutCodes.put(LayoutIds.dhs_subheading_with_body, 72);
    layoutCodes.put(LayoutIds.dhs_switch_field, 73);
    layoutCodes.put(LayoutIds.dhs_text_body_bold_sub_heading, 74);
    layoutCodes.put(LayoutIds.dhs_text_field, 75);
    layoutCodes.put(LayoutIds.dhs_text_field_dollar_icon, 76);
    layoutCodes.put(LayoutIds.dhs_text_field_percentage_icon, 77);
    layoutCodes.put(LayoutIds.dhs_text_field_with_border, 78);
    layoutCodes.put(LayoutIds.dhs_text_message_box, 79);
    layoutCodes.put(LayoutIds.dhs_text_view_bindable, 80);
    layoutCodes.put(LayoutIds.dhs_text_view_sub_heading, 81);
    layoutCodes.put(LayoutIds.dhs_text_view_wrapper_actual, 82);
    layoutCodes.put(LayoutIds.dhs_text_view_wrapper_live_data, 83);
    layoutCodes.put(LayoutIds.dhs_text_view_wrapper_resource, 84);
    layoutCodes.put(LayoutIds.dhs_text_view_wrapper_spannable, 85);
    layoutCodes.put(LayoutIds.dhs_text_view_wrapper_spanned, 86);
    layoutCodes.put(LayoutIds.dhs_tile_text_body, 87);
    layoutCodes.put(LayoutIds.dhs_title_text, 88);
    layoutCodes.put(LayoutIds.dhs_tool_bar, 89);
    layoutCodes.put(LayoutIds.fragment_alphabetic_key_value, 90);
    layoutCodes.put(LayoutIds.fragment_key_value, 91);
    layoutCodes.put(LayoutIds.item_index_optionslistview, 92);
    layoutCodes.put(LayoutIds.item_index_optionslistview_bt, 93);
    layoutCodes.put(LayoutIds.item_optionslistview, 94);
    layoutCodes.put(LayoutIds.item_optionslistview_bt, 95);
    layoutCodes.put(LayoutIds.list_item_bottom_sheet_list, 96);
    layoutCodes.put(LayoutIds.list_view_item_key_value, 97);
    layoutCodes.put(LayoutIds.receipt_state_bt, 98);
    layoutCodes.put(LayoutIds.vault_item, 99);
    layoutCodes.put(LayoutIds.view_vault_item_details, 100);
    layoutCodes.put(LayoutIds.view_vault_list_view_header, 101);
    layoutCodes.put(LayoutIds.view_vault_preview, 102);
    // 103 is the highest code and matches the array's initial capacity. A 104th entry would still
    // be stored, with SparseIntArray growing its arrays to hold it.
    layoutCodes.put(LayoutIds.view_vault_remove, 103);
  }

  /**
   * Main entry from the binding runtime for a single root view. It translates the resource id to a
   * local code, requires a non-null tag, and hands off to the group that owns the code. An unknown
   * id gives code 0 from SparseIntArray.get and returns null without touching the view, which
   * tells the caller this mapper has no binding for it. A known id with a null tag throws
   * RuntimeException, and a known id with the wrong tag throws IllegalArgumentException from the
   * group method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, LayoutIds.dhs_pill becomes 56 here, and LayoutIds.view_vault_remove becomes
    // 103.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Codes start at 1, so the > 0 test separates known layouts from the 0 default. Negative codes
    // never occur, because every stored value is positive.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper, so an unrelated
      // view without a tag is not rejected.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout codes are split into groups of 50, one factory method per group
      switch((localizedLayoutId - 1) / 50) {
        // Worked routing: code 1 gives (1 - 1) / 50 = 0, code 69 gives 68 / 50 = 1 under integer
        // division, and code 103 gives 102 / 50 = 2. Subtracting 1 first keeps 50 and 100 at the
        // top of their groups instead of starting the next one.
        case 0: {
          return createGroupOneBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return createGroupTwoBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Only codes 101 to 103 reach this case. A code above 150 would give 3, match no case, and
        // fall through to the null return.
        case 2: {
          return createGroupThreeBinding(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids. Every code from 1 to 103 returns or throws inside the switch
    // above.
    return null;
  }

  /**
   * Variant for a binding that spans several root views. It returns null for a null or empty array
   * before any lookup. For a known layout it reads the tag of the first view only and throws
   * RuntimeException when that tag is null. No group method is called from here, so every path
   * that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checking the array first keeps the views[0] read below from throwing NullPointerException or
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method: an id not in layoutCodes gives 0 and skips the
    // tag check.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Tags on the views after the first are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag such as "layout/dhs_pill_0" to its LayoutIds constant. A null
   * tag and a tag absent from LayoutIdMap both yield 0, so 0 means the tag is unknown to this
   * mapper. The two dhs_status_progress_bar tags both return the same id.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early without touching the map. LayoutIdMap has no null key, so a lookup would also
    // miss, but this avoids relying on that.
    if (tag == null) {
      return 0;
    }
    // The key must match exactly; a tag with a different folder prefix or suffix number misses and
    // becomes 0 below.
    Integer tmpVal = LayoutIdMap.tagToLayoutId.get(tag);
    // tmpVal is an Integer, so unboxing it without this null check would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding property id into its name from BrIdNames; for example, 84 returns
   * "value" and 0 returns "_all". Ids 0 to 87 are covered. Any other id gives null from
   * SparseArray.get, which is returned unchanged, so callers must handle a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The lookup is read-only; BrIdNames is filled once, in its static block.
    String tmpVal = BrIdNames.brIdToName.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one builds on: here, only the mapper of the androidx data binding
   * base adapters library. The list's capacity of 1 matches its single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> results = new ArrayList<DataBinderMapper>(1);
    // A new mapper and a new list are created every time this runs; nothing is cached between
    // calls.
    results.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return results;
  }

  /**
   * Holds the table that convertBrIdToString reads. Ids run from 0 to 87 with no gaps, 88 entries
   * in all, which matches the initial capacity, and each id maps to exactly one name. The class
   * initializes on its own first use, separately from the outer class.
   */
  public static class BrIdNames {
    public static final SparseArray<String> brIdToName = new SparseArray<String>(88);
    static {
      // In the data binding library, id 0 stands for every property at once, as used when a whole
      // observable object reports a change. The remaining ids name one property each.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "background");
      brIdToName.put(2, "backgroundColor");
      brIdToName.put(3, "backgroundDrawable");
      brIdToName.put(4, "button");
      brIdToName.put(5, "checkCharacter");
      brIdToName.put(6, "checkColor");
      brIdToName.put(7, "checked");
      brIdToName.put(8, "checkedBackgroundColor");
      brIdToName.put(9, "clickListener");
      // Spelling variants are separate entries: "colour" is id 10, while "backgroundColor" is 2
      // and "textColor" is 77. A lookup returns whichever spelling was assigned to the id.
      brIdToName.put(10, "colour");
      brIdToName.put(11, "data");
      brIdToName.put(12, "dataAsString");
      brIdToName.put(13, "date");
      brIdToName.put(14, "description");
      brIdToName.put(15, "dialog");
      brIdToName.put(16, "documentsEmptyVisibility");
      brIdToName.put(17, "enabled");
      brIdToName.put(18, "entries");
      brIdToName.put(19, "error");
      brIdToName.put(20, "errorVisibility");
      brIdToName.put(21, "errorVisible");
      brIdToName.put(22, "heading");
      brIdToName.put(23, "headingVisibility");
      brIdToName.put(24, "hidden");
      brIdToName.put(25, "hint");
      brIdToName.put(26, "icon");
      brIdToName.put(27, "iconColor");
      brIdToName.put(28, "iconVisible");
      brIdToName.put(29, "index");
      brIdToName.put(30, "indexMultiTextOptionsEntries");
      brIdToName.put(31, "invalid");
      brIdToName.put(32, "isDocumentsEmpty");
      brIdToName.put(33, "isLettersEmpty");
      brIdToName.put(34, "itemClicked");
      brIdToName.put(35, "label");
      brIdToName.put(36, "labelTextColour");
      brIdToName.put(37, "labelVisibility");
      brIdToName.put(38, "labels");
      brIdToName.put(39, "leftButton");
      brIdToName.put(40, "leftLabel");
      brIdToName.put(41, "leftText");
      brIdToName.put(42, "loadingVisibility");
      brIdToName.put(43, "maxLength");
      brIdToName.put(44, "menuIcon");
      brIdToName.put(45, "message");
      brIdToName.put(46, "messageVisibility");
      brIdToName.put(47, "model");
      brIdToName.put(48, "multiple");
      brIdToName.put(49, "nonCheckedBackgroundColor");
      brIdToName.put(50, "notLoadingVisibility");
      brIdToName.put(51, "options");
      brIdToName.put(52, "paddingLeft");
      brIdToName.put(53, "paddingRight");
      brIdToName.put(54, "pages");
      brIdToName.put(55, "parentLabel");
      brIdToName.put(56, "placeholder");
      brIdToName.put(57, "previewBitmap");
      brIdToName.put(58, "progress");
      brIdToName.put(59, "readOnly");
      brIdToName.put(60, "rightButton");
      brIdToName.put(61, "rightLabel");
      brIdToName.put(62, "rightText");
      brIdToName.put(63, "rowOne");
      brIdToName.put(64, "rowThree");
      brIdToName.put(65, "rowTwo");
      brIdToName.put(66, "selected");
      brIdToName.put(67, "selectedItemPosition");
      brIdToName.put(68, "selectedValues");
      brIdToName.put(69, "statusText");
      brIdToName.put(70, "styledLabel");
      brIdToName.put(71, "styledLabelVisibility");
      brIdToName.put(72, "styledSubtext");
      brIdToName.put(73, "styledSubtextVisibility");
      brIdToName.put(74, "subLabels");
      brIdToName.put(75, "subheading");
      brIdToName.put(76, "tempData");
      brIdToName.put(77, "textColor");
      brIdToName.put(78, "textSize");
      brIdToName.put(79, "textStyle");
      brIdToName.put(80, "tickTextSize");
      brIdToName.put(81, "title");
      brIdToName.put(82, "titleVisibility");
      brIdToName.put(83, "type");
      brIdToName.put(84, "value");
      brIdToName.put(85, "values");
      // "visibility" and "visible" are distinct ids, 86 and 87; similar names are not merged, so
      // each spelling is its own property.
      brIdToName.put(86, "visibility");
      brIdToName.put(87, "visible");
    }
  }

  /**
   * Backs getLayoutId with exact-string keys. It holds 104 entries for 103 layouts, because
   * dhs_status_progress_bar is reachable through both its layout-v23 tag and its plain layout tag.
   * Keys follow the folder/name_0 pattern and must match, character for character, the strings
   * tested in the group methods. Otherwise getLayoutId would accept a tag that getDataBinder
   * rejects, or the reverse.
   */
  public static class LayoutIdMap {
    /**
     * The initial capacity of 104 equals the entry count. The map is written only in the static
     * block below and read by getLayoutId.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(104);
    static {
      // Runs once, when LayoutIdMap is first used. A nested static class initializes on its own
      // first access, separately from the outer class and its layoutCodes block.
      tagToLayoutId.put("layout/action_tile_0", LayoutIds.action_tile);
      tagToLayoutId.put("layout/action_tile_single_line_0", LayoutIds.action_tile_single_line);
      tagToLayoutId.put("layout/dhs_action_tile_three_lines_0", LayoutIds.dhs_action_tile_three_lines);
      tagToLayoutId.put("layout/dhs_alert_dialog_0", LayoutIds.dhs_alert_dialog);
      tagToLayoutId.put("layout/dhs_bm_declaration_0", LayoutIds.dhs_bm_declaration);
      tagToLayoutId.put("layout/dhs_body_bold_text_0", LayoutIds.dhs_body_bold_text);
      tagToLayoutId.put("layout/dhs_body_text_0", LayoutIds.dhs_body_text);
      tagToLayoutId.put("layout/dhs_bottom_sheet_confirm_0", LayoutIds.dhs_bottom_sheet_confirm);
      tagToLayoutId.put("layout/dhs_bottom_sheet_list_0", LayoutIds.dhs_bottom_sheet_list);
      tagToLayoutId.put("layout/dhs_bs_html_help_0", LayoutIds.dhs_bs_html_help);
      tagToLayoutId.put("layout/dhs_bs_text_field_0", LayoutIds.dhs_bs_text_field);
      tagToLayoutId.put("layout/dhs_bs_widgets_declaration_0", LayoutIds.dhs_bs_widgets_declaration);
      tagToLayoutId.put("layout/dhs_bt_button_primary_0", LayoutIds.dhs_bt_button_primary);
      tagToLayoutId.put("layout/dhs_bt_button_secondary_0", LayoutIds.dhs_bt_button_secondary);
      tagToLayoutId.put("layout/dhs_bt_button_secondary_modal_0", LayoutIds.dhs_bt_button_secondary_modal);
      tagToLayoutId.put("layout/dhs_bt_button_tertiary_0", LayoutIds.dhs_bt_button_tertiary);
      tagToLayoutId.put("layout/dhs_bt_button_tertiary_right_aligned_text_0", LayoutIds.dhs_bt_button_tertiary_right_aligned_text);
      tagToLayoutId.put("layout/dhs_bt_progress_bar_0", LayoutIds.dhs_bt_progress_bar);
      tagToLayoutId.put("layout/dhs_busy_barrier_0", LayoutIds.dhs_busy_barrier);
      tagToLayoutId.put("layout/dhs_button_primary_0", LayoutIds.dhs_button_primary);
      tagToLayoutId.put("layout/dhs_button_secondary_0", LayoutIds.dhs_button_secondary);
      tagToLayoutId.put("layout/dhs_button_tertiary_0", LayoutIds.dhs_button_tertiary);
      tagToLayoutId.put("layout/dhs_button_with_chevron_gray_0", LayoutIds.dhs_button_with_chevron_gray);
      tagToLayoutId.put("layout/dhs_customer_spinner_with_label_0", LayoutIds.dhs_customer_spinner_with_label);
      tagToLayoutId.put("layout/dhs_date_picker_0", LayoutIds.dhs_date_picker);
      tagToLayoutId.put("layout/dhs_declaration_0", LayoutIds.dhs_declaration);
      tagToLayoutId.put("layout/dhs_dialog_full_screen_markdown_0", LayoutIds.dhs_dialog_full_screen_markdown);
      tagToLayoutId.put("layout/dhs_dialog_help_modal_0", LayoutIds.dhs_dialog_help_modal);
      tagToLayoutId.put("layout/dhs_dialog_left_aligned_text_0", LayoutIds.dhs_dialog_left_aligned_text);
      tagToLayoutId.put("layout/dhs_dialog_message_modal_0", LayoutIds.dhs_dialog_message_modal);
      tagToLayoutId.put("layout/dhs_dialog_task_modal_0", LayoutIds.dhs_dialog_task_modal);
      tagToLayoutId.put("layout/dhs_dialog_voice_bio_terms_0", LayoutIds.dhs_dialog_voice_bio_terms);
      tagToLayoutId.put("layout/dhs_divider_0", LayoutIds.dhs_divider);
      tagToLayoutId.put("layout/dhs_editable_review_field_label_0", LayoutIds.dhs_editable_review_field_label);
      tagToLayoutId.put("layout/dhs_editable_review_heading_label_0", LayoutIds.dhs_editable_review_heading_label);
      tagToLayoutId.put("layout/dhs_error_text_view_0", LayoutIds.dhs_error_text_view);
      tagToLayoutId.put("layout/dhs_html_help_0", LayoutIds.dhs_html_help);
      tagToLayoutId.put("layout/dhs_important_information_0", LayoutIds.dhs_important_information);
      tagToLayoutId.put("layout/dhs_index_option_list_no_title_0", LayoutIds.dhs_index_option_list_no_title);
      tagToLayoutId.put("layout/dhs_index_option_list_question_0", LayoutIds.dhs_index_option_list_question);
      tagToLayoutId.put("layout/dhs_index_option_list_question_bt_text_0", LayoutIds.dhs_index_option_list_question_bt_text);
      tagToLayoutId.put("layout/dhs_index_option_list_question_multi_text_0", LayoutIds.dhs_index_option_list_question_multi_text);
      tagToLayoutId.put("layout/dhs_index_option_list_question_multi_text_full_size_0", LayoutIds.dhs_index_option_list_question_multi_text_full_size);
      tagToLayoutId.put("layout/dhs_item_action_tile_0", LayoutIds.dhs_item_action_tile);
      tagToLayoutId.put("layout/dhs_item_index_options_list_mulit_text_item_0", LayoutIds.dhs_item_index_options_list_mulit_text_item);
      tagToLayoutId.put("layout/dhs_label_text_item_0", LayoutIds.dhs_label_text_item);
      tagToLayoutId.put("layout/dhs_label_text_item_bold_0", LayoutIds.dhs_label_text_item_bold);
      tagToLayoutId.put("layout/dhs_label_text_item_horizontal_0", LayoutIds.dhs_label_text_item_horizontal);
      tagToLayoutId.put("layout/dhs_label_text_item_horizontal_bt_0", LayoutIds.dhs_label_text_item_horizontal_bt);
      tagToLayoutId.put("layout/dhs_label_text_item_horizontal_bt_bold_0", LayoutIds.dhs_label_text_item_horizontal_bt_bold);
      tagToLayoutId.put("layout/dhs_labeled_message_box_0", LayoutIds.dhs_labeled_message_box);
      tagToLayoutId.put("layout/dhs_markdown_text_message_box_0", LayoutIds.dhs_markdown_text_message_box);
      tagToLayoutId.put("layout/dhs_markdown_text_view_0", LayoutIds.dhs_markdown_text_view);
      tagToLayoutId.put("layout/dhs_message_box_0", LayoutIds.dhs_message_box);
      tagToLayoutId.put("layout/dhs_on_tapped_input_0", LayoutIds.dhs_on_tapped_input);
      tagToLayoutId.put("layout/dhs_pill_0", LayoutIds.dhs_pill);
      tagToLayoutId.put("layout/dhs_pill_wrapper_0", LayoutIds.dhs_pill_wrapper);
      tagToLayoutId.put("layout/dhs_progress_bar_0", LayoutIds.dhs_progress_bar);
      tagToLayoutId.put("layout/dhs_radio_group_two_buttons_0", LayoutIds.dhs_radio_group_two_buttons);
      tagToLayoutId.put("layout/dhs_search_input_round_corners_0", LayoutIds.dhs_search_input_round_corners);
      tagToLayoutId.put("layout/dhs_search_input_with_view_model_0", LayoutIds.dhs_search_input_with_view_model);
      tagToLayoutId.put("layout/dhs_search_next_button_0", LayoutIds.dhs_search_next_button);
      tagToLayoutId.put("layout/dhs_search_text_input_0", LayoutIds.dhs_search_text_input);
      tagToLayoutId.put("layout/dhs_section_heading_text_0", LayoutIds.dhs_section_heading_text);
      tagToLayoutId.put("layout/dhs_selectable_search_item_0", LayoutIds.dhs_selectable_search_item);
      tagToLayoutId.put("layout/dhs_spannable_text_view_bindable_0", LayoutIds.dhs_spannable_text_view_bindable);
      tagToLayoutId.put("layout/dhs_spinner_0", LayoutIds.dhs_spinner);
      tagToLayoutId.put("layout/dhs_spinner_with_label_0", LayoutIds.dhs_spinner_with_label);
      // Both variants of dhs_status_progress_bar point at the same LayoutIds constant, so
      // getLayoutId cannot tell which folder a tag came from. Only case 69 in
      // createGroupTwoBinding separates the two variants.
      tagToLayoutId.put("layout-v23/dhs_status_progress_bar_0", LayoutIds.dhs_status_progress_bar);
      tagToLayoutId.put("layout/dhs_status_progress_bar_0", LayoutIds.dhs_status_progress_bar);
      tagToLayoutId.put("layout/dhs_subheading_0", LayoutIds.dhs_subheading);
      tagToLayoutId.put("layout/dhs_subheading_body_three_rows_0", LayoutIds.dhs_subheading_body_three_rows);
      tagToLayoutId.put("layout/dhs_subheading_with_body_0", LayoutIds.dhs_subheading_with_body);
      tagToLayoutId.put("layout/dhs_switch_field_0", LayoutIds.dhs_switch_field);
      tagToLayoutId.put("layout/dhs_text_body_bold_sub_heading_0", LayoutIds.dhs_text_body_bold_sub_heading);
      tagToLayoutId.put("layout/dhs_text_field_0", LayoutIds.dhs_text_field);
      tagToLayoutId.put("layout/dhs_text_field_dollar_icon_0", LayoutIds.dhs_text_field_dollar_icon);
      tagToLayoutId.put("layout/dhs_text_field_percentage_icon_0", LayoutIds.dhs_text_field_percentage_icon);
      tagToLayoutId.put("layout/dhs_text_field_with_border_0", LayoutIds.dhs_text_field_with_border);
      tagToLayoutId.put("layout/dhs_text_message_box_0", LayoutIds.dhs_text_message_box);
      tagToLayoutId.put("layout/dhs_text_view_bindable_0", LayoutIds.dhs_text_view_bindable);
      tagToLayoutId.put("layout/dhs_text_view_sub_heading_0", LayoutIds.dhs_text_view_sub_heading);
      tagToLayoutId.put("layout/dhs_text_view_wrapper_actual_0", LayoutIds.dhs_text_view_wrapper_actual);
      tagToLayoutId.put("layout/dhs_text_view_wrapper_live_data_0", LayoutIds.dhs_text_view_wrapper_live_data);
      tagToLayoutId.put("layout/dhs_text_view_wrapper_resource_0", LayoutIds.dhs_text_view_wrapper_resource);
      tagToLayoutId.put("layout/dhs_text_view_wrapper_spannable_0", LayoutIds.dhs_text_view_wrapper_spannable);
      tagToLayoutId.put("layout/dhs_text_view_wrapper_spanned_0", LayoutIds.dhs_text_view_wrapper_spanned);
      tagToLayoutId.put("layout/dhs_tile_text_body_0", LayoutIds.dhs_tile_text_body);
      tagToLayoutId.put("layout/dhs_title_text_0", LayoutIds.dhs_title_text);
      tagToLayoutId.put("layout/dhs_tool_bar_0", LayoutIds.dhs_tool_bar);
      tagToLayoutId.put("layout/fragment_alphabetic_key_value_0", LayoutIds.fragment_alphabetic_key_value);
      tagToLayoutId.put("layout/fragment_key_value_0", LayoutIds.fragment_key_value);
      tagToLayoutId.put("layout/item_index_optionslistview_0", LayoutIds.item_index_optionslistview);
      tagToLayoutId.put("layout/item_index_optionslistview_bt_0", LayoutIds.item_index_optionslistview_bt);
      tagToLayoutId.put("layout/item_optionslistview_0", LayoutIds.item_optionslistview);
      tagToLayoutId.put("layout/item_optionslistview_bt_0", LayoutIds.item_optionslistview_bt);
      tagToLayoutId.put("layout/list_item_bottom_sheet_list_0", LayoutIds.list_item_bottom_sheet_list);
      tagToLayoutId.put("layout/list_view_item_key_value_0", LayoutIds.list_view_item_key_value);
      tagToLayoutId.put("layout/receipt_state_bt_0", LayoutIds.receipt_state_bt);
      tagToLayoutId.put("layout/vault_item_0", LayoutIds.vault_item);
      tagToLayoutId.put("layout/view_vault_item_details_0", LayoutIds.view_vault_item_details);
      tagToLayoutId.put("layout/view_vault_list_view_header_0", LayoutIds.view_vault_list_view_header);
      tagToLayoutId.put("layout/view_vault_preview_0", LayoutIds.view_vault_preview);
      // This is the last of the 104 entries. Looking its value up in layoutCodes gives code 103,
      // which getDataBinder routes to the third group.
      tagToLayoutId.put("layout/view_vault_remove_0", LayoutIds.view_vault_remove);
    }
  }
}

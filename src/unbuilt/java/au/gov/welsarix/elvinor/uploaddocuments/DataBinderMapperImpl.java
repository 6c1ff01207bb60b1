/*
 * Resolves data binding classes for eighteen upload layouts, maps tag strings back to layout ids
 * and turns binding ids into property names. A layout id goes through INTERNAL_LAYOUT_ID_LOOKUP to
 * a local index from 1 to 18. The switch in getDataBinder then compares the root view's tag with
 * one fixed string for that index, and a match builds that index's binding class. getLayoutId
 * reverses the step through InnerLayoutIdLookup, whose keys are the same strings the switch uses.
 * collectDependencies names four other mappers, the tasks mapper among them, and its three layouts
 * are not registered in this class.
 */
package au.gov.welsarix.elvinor.uploaddocuments;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.client.ui.feature.uploads.LayoutIds;
import app.client.ui.feature.uploads.databinding.UploadDialogFormCodeTitleBinding;
import app.client.ui.feature.uploads.databinding.UploadDocumentsActivityBinding;
import app.client.ui.feature.uploads.databinding.UploadFailureBinding;
import app.client.ui.feature.uploads.databinding.UploadFormItemBinding;
import app.client.ui.feature.uploads.databinding.UploadFragmentBarcodeScanBinding;
import app.client.ui.feature.uploads.databinding.UploadFragmentCategoryBinding;
import app.client.ui.feature.uploads.databinding.UploadFragmentDeclarationBinding;
import app.client.ui.feature.uploads.databinding.UploadFragmentEnterCodeBinding;
import app.client.ui.feature.uploads.databinding.UploadFragmentFormSearchBinding;
import app.client.ui.feature.uploads.databinding.UploadFragmentOtherDocumentBinding;
import app.client.ui.feature.uploads.databinding.UploadFragmentScanCodeBinding;
import app.client.ui.feature.uploads.databinding.UploadFragmentSubmissionBinding;
import app.client.ui.feature.uploads.databinding.UploadHistoryFullItemBinding;
import app.client.ui.feature.uploads.databinding.UploadHistorySummaryItemBinding;
import app.client.ui.feature.uploads.databinding.UploadPrimaryTertiaryButtonsBinding;
import app.client.ui.feature.uploads.databinding.UploadReceiptBinding;
import app.client.ui.feature.uploads.databinding.UploadTaskBinding;
import app.client.ui.feature.uploads.databinding.UploadTitleButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices run from 1 to 18 with no gaps, one per case in getDataBinder. Zero is kept out
   * because SparseIntArray.get returns 0 for an unknown layout id, and getDataBinder treats 0 as a
   * layout it does not bind.
   */
  private static final int LAYOUT_UPLOADFORMITEM = 1;

  private static final int LAYOUT_UPLOADDIALOGFORMCODETITLE = 2;

  private static final int LAYOUT_UPLOADDOCUMENTSACTIVITY = 3;

  private static final int LAYOUT_UPLOADFAILURE = 4;

  private static final int LAYOUT_UPLOADFRAGMENTCATEGORY = 5;

  /**
   * The tag checked for this index is "layout/upload_fragment_elvinor_form_barcode_scan_0", not
   * a string built from this constant's name.
   */
  private static final int LAYOUT_UPLOADFRAGMENTFORMBARCODESCAN = 6;

  /**
   * The tag checked for this index is "layout/upload_fragment_elvinor_form_search_0".
   */
  private static final int LAYOUT_UPLOADFRAGMENTFORMSEARCH = 7;

  /**
   * From here to index 18, each checked tag is "layout/" plus the LayoutIds field name plus "_0".
   * For example, index 8 checks "layout/upload_fragment_declaration_0".
   */
  private static final int LAYOUT_UPLOADFRAGMENTDECLARATION = 8;

  private static final int LAYOUT_UPLOADFRAGMENTENTERCODE = 9;

  private static final int LAYOUT_UPLOADFRAGMENTOTHERDOCUMENT = 10;

  private static final int LAYOUT_UPLOADFRAGMENTSCANCODE = 11;

  private static final int LAYOUT_UPLOADFRAGMENTSUBMISSION = 12;

  private static final int LAYOUT_UPLOADHISTORYFULLITEM = 13;

  private static final int LAYOUT_UPLOADHISTORYSUMMARYITEM = 14;

  private static final int LAYOUT_UPLOADPRIMARYTERTIARYBUTTONS = 15;

  private static final int LAYOUT_UPLOADRECEIPT = 16;

  private static final int LAYOUT_UPLOADTASK = 17;

  /**
   * This is the highest index, and INTERNAL_LAYOUT_ID_LOOKUP is sized 18 to hold one entry for
   * each index from 1 up to this one.
   */
  private static final int LAYOUT_UPLOADTITLEBUTTON = 18;

  // Maps layout resource ids to the local indices used in getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // LayoutIds.upload_form_item pairs with the tag "layout/upload_elvinor_form_item_0", both
    // here and in InnerLayoutIdLookup. The layout id, the local index, the case and the tag string
    // have to change together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.upload_form_item, LAYOUT_UPLOADFORMITEM);
    // A LayoutIds field left out of these puts makes getDataBinder return null for that layout,
    // even when the view's tag matches a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.upload_dialog_form_code_title, LAYOUT_UPLOADDIALOGFORMCODETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.upload_documents_activity, LAYOUT_UPLOADDOCUMENTSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.upload_failure, LAYOUT_UPLOADFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.upload_fragment_category, LAYOUT_UPLOADFRAGMENTCATEGORY);
    // These two layouts are registered under field names without "elvinor", though their tags in
    // getDataBinder and InnerLayoutIdLookup include it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.upload_fragment_form_barcode_scan, LAYOUT_UPLOADFRAGMENTFORMBARCODESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.upload_fragment_form_search, LAYOUT_UPLOADFRAGMENTFORMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.upload_fragment_declaration, LAYOUT_UPLOADFRAGMENTDECLARATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.upload_fragment_enter_code, LAYOUT_UPLOADFRAGMENTENTERCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.upload_fragment_other_document, LAYOUT_UPLOADFRAGMENTOTHERDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.upload_fragment_scan_code, LAYOUT_UPLOADFRAGMENTSCANCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.upload_fragment_submission, LAYOUT_UPLOADFRAGMENTSUBMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.upload_history_full_item, LAYOUT_UPLOADHISTORYFULLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.upload_history_summary_item, LAYOUT_UPLOADHISTORYSUMMARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.upload_primary_tertiary_buttons, LAYOUT_UPLOADPRIMARYTERTIARYBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.upload_receipt, LAYOUT_UPLOADRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.upload_task, LAYOUT_UPLOADTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.upload_title_button, LAYOUT_UPLOADTITLEBUTTON);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: with layoutId equal to LayoutIds.upload_receipt the lookup gives 16 and the receipt
    // case runs. With an id not put in the table it gives 0, and the method returns null without
    // reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts. A missing tag stops binding with a
      // RuntimeException before any string is compared.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_UPLOADFORMITEM: {
          // equals is called on the literal, so a tag that is not a String, or one that differs in
          // any character, reaches the IllegalArgumentException, whose message shows the tag
          // received.
          if ("layout/upload_elvinor_form_item_0".equals(tag)) {
            return new UploadFormItemBinding(component, view);
          }
          // The message names the layout as its tag does, upload_elvinor_form_item, not as the
          // LayoutIds field upload_form_item.
          throw new IllegalArgumentException("The tag for upload_elvinor_form_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADDIALOGFORMCODETITLE: {
          if ("layout/upload_dialog_form_code_title_0".equals(tag)) {
            return new UploadDialogFormCodeTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_dialog_form_code_title is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADDOCUMENTSACTIVITY: {
          // Each case builds a new binding over the given component and view, so two calls with
          // the same view give two distinct binding objects.
          if ("layout/upload_documents_activity_0".equals(tag)) {
            return new UploadDocumentsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_documents_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADFAILURE: {
          if ("layout/upload_failure_0".equals(tag)) {
            return new UploadFailureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_failure is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADFRAGMENTCATEGORY: {
          if ("layout/upload_fragment_category_0".equals(tag)) {
            return new UploadFragmentCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADFRAGMENTFORMBARCODESCAN: {
          // This tag and the one in the next case carry "elvinor" in the middle. getLayoutId
          // matches the same strings, so both places must stay identical.
          if ("layout/upload_fragment_elvinor_form_barcode_scan_0".equals(tag)) {
            // Index 6 builds UploadFragmentBarcodeScanBinding, whose name lacks "Form", while the
            // layout field is upload_fragment_form_barcode_scan. Only the tag string decides the
            // match, not either name.
            return new UploadFragmentBarcodeScanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_fragment_elvinor_form_barcode_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADFRAGMENTFORMSEARCH: {
          if ("layout/upload_fragment_elvinor_form_search_0".equals(tag)) {
            return new UploadFragmentFormSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_fragment_elvinor_form_search is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADFRAGMENTDECLARATION: {
          if ("layout/upload_fragment_declaration_0".equals(tag)) {
            return new UploadFragmentDeclarationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_fragment_declaration is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADFRAGMENTENTERCODE: {
          if ("layout/upload_fragment_enter_code_0".equals(tag)) {
            return new UploadFragmentEnterCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_fragment_enter_code is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADFRAGMENTOTHERDOCUMENT: {
          if ("layout/upload_fragment_other_document_0".equals(tag)) {
            return new UploadFragmentOtherDocumentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_fragment_other_document is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADFRAGMENTSCANCODE: {
          if ("layout/upload_fragment_scan_code_0".equals(tag)) {
            return new UploadFragmentScanCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_fragment_scan_code is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADFRAGMENTSUBMISSION: {
          if ("layout/upload_fragment_submission_0".equals(tag)) {
            return new UploadFragmentSubmissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_fragment_submission is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADHISTORYFULLITEM: {
          if ("layout/upload_history_full_item_0".equals(tag)) {
            return new UploadHistoryFullItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_history_full_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADHISTORYSUMMARYITEM: {
          if ("layout/upload_history_summary_item_0".equals(tag)) {
            return new UploadHistorySummaryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_history_summary_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADPRIMARYTERTIARYBUTTONS: {
          if ("layout/upload_primary_tertiary_buttons_0".equals(tag)) {
            return new UploadPrimaryTertiaryButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_primary_tertiary_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADRECEIPT: {
          if ("layout/upload_receipt_0".equals(tag)) {
            return new UploadReceiptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADTASK: {
          if ("layout/upload_task_0".equals(tag)) {
            // Example: a view tagged "layout/upload_task_0" and passed with LayoutIds.upload_task
            // reaches index 17 and gets an UploadTaskBinding. The same view passed with
            // LayoutIds.upload_receipt reaches index 16 and throws, because its tag does not equal
            // that case's string.
            return new UploadTaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_task is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADTITLEBUTTON: {
          if ("layout/upload_title_button_0".equals(tag)) {
            return new UploadTitleButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_title_button is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered layout ids, since each of the eighteen cases either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is read only when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a registered id a tagless first view throws, and
      // every other path through this overload returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 stands for no layout, since Android resource ids are never 0, and a null tag gets it
    // without touching the map.
    if (tag == null) {
      return 0;
    }
    // Matching is exact. For example, "layout/upload_task_0" gives LayoutIds.upload_task, but
    // "layout/upload_form_item_0" gives 0, because the stored key for that layout is
    // "layout/upload_elvinor_form_item_0".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is turned into 0 here so that unboxing cannot throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 132 give null, because SparseArray.get returns null for absent keys. The
    // same number names different properties in the two mappers: 2 is "background" here but
    // "backgroundColor" in the tasks mapper.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below. The list and every mapper in it are
    // created anew on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    // The dls mapper appears in this list but not in the tasks mapper's list, which names only the
    // base adapters mapper and the core mapper.
    result.add(new au.gov.welsarix.elvinor.dls.DataBinderMapperImpl());
    // Through this entry, a caller that walks the dependencies can reach bm_list_view_tasks,
    // bm_list_view_tasks_item and bm_task_modal, none of which this class registers.
    result.add(new au.gov.welsarix.elvinor.tasks.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Sized 133 for keys 0 to 132, all present, with "_all" at 0 and the other names in name
     * order. It holds every name from the tasks table plus names such as "adapter" and "category"
     * that only this table has, so the numbers in the two tables differ.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(133);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "background");
      sKeys.put(3, "backgroundColor");
      sKeys.put(4, "backgroundDrawable");
      sKeys.put(5, "button");
      sKeys.put(6, "buttonsModel");
      sKeys.put(7, "canPrecede");
      sKeys.put(8, "category");
      sKeys.put(9, "categoryListBackgroundColour");
      sKeys.put(10, "categorySelected");
      sKeys.put(11, "checkCharacter");
      sKeys.put(12, "checkColor");
      sKeys.put(13, "checked");
      sKeys.put(14, "checkedBackgroundColor");
      sKeys.put(15, "clickListener");
      sKeys.put(16, "codeButton");
      sKeys.put(17, "codeVisibility");
      sKeys.put(18, "colour");
      sKeys.put(19, "data");
      sKeys.put(20, "dataAsString");
      sKeys.put(21, "date");
      sKeys.put(22, "description");
      sKeys.put(23, "descriptiveText");
      sKeys.put(24, "dialog");
      sKeys.put(25, "displayLoading");
      sKeys.put(26, "docID");
      sKeys.put(27, "documentName");
      sKeys.put(28, "documentTypeList");
      sKeys.put(29, "documentsEmptyVisibility");
      sKeys.put(30, "doneTextColour");
      sKeys.put(31, "dueDate");
      sKeys.put(32, "enabled");
      sKeys.put(33, "entries");
      sKeys.put(34, "error");
      sKeys.put(35, "errorVisibility");
      sKeys.put(36, "errorVisible");
      sKeys.put(37, "freeCategoryCode");
      sKeys.put(38, "heading");
      sKeys.put(39, "headingVisibility");
      sKeys.put(40, "helpText");
      sKeys.put(41, "hidden");
      sKeys.put(42, "highlightBackground");
      sKeys.put(43, "hint");
      sKeys.put(44, "icon");
      sKeys.put(45, "iconColor");
      sKeys.put(46, "iconVisible");
      sKeys.put(47, "index");
      sKeys.put(48, "indexMultiTextOptionsEntries");
      sKeys.put(49, "infoText");
      sKeys.put(50, "invalid");
      sKeys.put(51, "isDocumentsEmpty");
      sKeys.put(52, "isLettersEmpty");
      sKeys.put(53, "itemClicked");
      sKeys.put(54, "label");
      sKeys.put(55, "labelTextColour");
      sKeys.put(56, "labelVisibility");
      sKeys.put(57, "labels");
      sKeys.put(58, "leftButton");
      sKeys.put(59, "leftLabel");
      sKeys.put(60, "leftText");
      sKeys.put(61, "levelOne");
      sKeys.put(62, "listOptions");
      sKeys.put(63, "loading");
      sKeys.put(64, "loadingVisibility");
      sKeys.put(65, "maxLength");
      sKeys.put(66, "menuIcon");
      sKeys.put(67, "message");
      sKeys.put(68, "messageBox");
      sKeys.put(69, "messageBoxVisibility");
      sKeys.put(70, "messageVisibility");
      sKeys.put(71, "model");
      sKeys.put(72, "multiple");
      sKeys.put(73, "name");
      sKeys.put(74, "nonCheckedBackgroundColor");
      sKeys.put(75, "notLoading");
      sKeys.put(76, "notLoadingVisibility");
      sKeys.put(77, "options");
      sKeys.put(78, "paddingLeft");
      sKeys.put(79, "paddingRight");
      sKeys.put(80, "pages");
      sKeys.put(81, "parentLabel");
      sKeys.put(82, "placeholder");
      sKeys.put(83, "previewBitmap");
      sKeys.put(84, "primaryButton");
      sKeys.put(85, "processing");
      sKeys.put(86, "progress");
      sKeys.put(87, "readOnly");
      sKeys.put(88, "receiptStateIcon");
      sKeys.put(89, "receiptStateIconColor");
      sKeys.put(90, "receiptStateString");
      sKeys.put(91, "rightButton");
      sKeys.put(92, "rightLabel");
      sKeys.put(93, "rightText");
      sKeys.put(94, "rowOne");
      sKeys.put(95, "rowThree");
      sKeys.put(96, "rowTwo");
      sKeys.put(97, "scanButton");
      sKeys.put(98, "secondaryButton");
      sKeys.put(99, "selected");
      sKeys.put(100, "selectedItemPosition");
      sKeys.put(101, "selectedLvlOneTypePos");
      sKeys.put(102, "selectedLvlTwoTypePos");
      sKeys.put(103, "selectedValues");
      sKeys.put(104, "showDescriptiveText");
      sKeys.put(105, "sizeAsString");
      sKeys.put(106, "somethingElseText");
      sKeys.put(107, "source");
      sKeys.put(108, "statusLabel");
      sKeys.put(109, "statusText");
      sKeys.put(110, "styledLabel");
      sKeys.put(111, "styledLabelVisibility");
      sKeys.put(112, "styledSubtext");
      sKeys.put(113, "styledSubtextVisibility");
      sKeys.put(114, "subLabels");
      sKeys.put(115, "subheading");
      sKeys.put(116, "superSetCategory");
      sKeys.put(117, "taskCount");
      sKeys.put(118, "tasksEmpty");
      sKeys.put(119, "tasksNotEmpty");
      sKeys.put(120, "tempData");
      sKeys.put(121, "textColor");
      sKeys.put(122, "textSize");
      sKeys.put(123, "textStyle");
      sKeys.put(124, "tickTextSize");
      sKeys.put(125, "title");
      sKeys.put(126, "titleTextColour");
      sKeys.put(127, "titleVisibility");
      sKeys.put(128, "type");
      sKeys.put(129, "value");
      sKeys.put(130, "values");
      sKeys.put(131, "visibility");
      sKeys.put(132, "visible");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Capacity 18, one key per registered layout. Each key equals the string its getDataBinder
     * case compares, so a tag accepted here is also accepted by getDataBinder for the id this map
     * returns.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // The key includes "elvinor" while the value's name does not. Lookup goes by this string,
      // not by the LayoutIds field name.
      sKeys.put("layout/upload_elvinor_form_item_0", LayoutIds.upload_form_item);
      sKeys.put("layout/upload_dialog_form_code_title_0", LayoutIds.upload_dialog_form_code_title);
      sKeys.put("layout/upload_documents_activity_0", LayoutIds.upload_documents_activity);
      sKeys.put("layout/upload_failure_0", LayoutIds.upload_failure);
      sKeys.put("layout/upload_fragment_category_0", LayoutIds.upload_fragment_category);
      // Index 6's tag maps back to upload_fragment_form_barcode_scan, the same field that
      // INTERNAL_LAYOUT_ID_LOOKUP registers for index 6, so both directions agree on this layout.
      sKeys.put("layout/upload_fragment_elvinor_form_barcode_scan_0", LayoutIds.upload_fragment_form_barcode_scan);
      sKeys.put("layout/upload_fragment_elvinor_form_search_0", LayoutIds.upload_fragment_form_search);
      sKeys.put("layout/upload_fragment_declaration_0", LayoutIds.upload_fragment_declaration);
      sKeys.put("layout/upload_fragment_enter_code_0", LayoutIds.upload_fragment_enter_code);
      sKeys.put("layout/upload_fragment_other_document_0", LayoutIds.upload_fragment_other_document);
      sKeys.put("layout/upload_fragment_scan_code_0", LayoutIds.upload_fragment_scan_code);
      sKeys.put("layout/upload_fragment_submission_0", LayoutIds.upload_fragment_submission);
      sKeys.put("layout/upload_history_full_item_0", LayoutIds.upload_history_full_item);
      sKeys.put("layout/upload_history_summary_item_0", LayoutIds.upload_history_summary_item);
      sKeys.put("layout/upload_primary_tertiary_buttons_0", LayoutIds.upload_primary_tertiary_buttons);
      sKeys.put("layout/upload_receipt_0", LayoutIds.upload_receipt);
      sKeys.put("layout/upload_task_0", LayoutIds.upload_task);
      sKeys.put("layout/upload_title_button_0", LayoutIds.upload_title_button);
    }
  }
}

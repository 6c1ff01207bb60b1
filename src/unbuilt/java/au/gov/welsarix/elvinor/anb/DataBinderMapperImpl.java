/*
 * Maps this module's layout resource ids to their data-binding classes, and maps bindable property
 * ids and layout tags to and from their names. A lookup first turns the resource id into a small
 * internal number, then checks that the view's tag names the same layout before building the
 * binding. Unknown ids give null or 0, so the binding framework can try the mappers from
 * collectDependencies instead. All four tables are static, filled once when the class loads, and
 * only read after that.
 */
package au.gov.welsarix.elvinor.anb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.core.modules.anb.Layouts;
import app.shared.core.modules.anb.databinding.AnbTextFieldItemBindingImpl;
import app.shared.core.modules.anb.databinding.FragmentAnbCareDetailsBindingImpl;
import app.shared.core.modules.anb.databinding.FragmentAnbChildDetailsBindingImpl;
import app.shared.core.modules.anb.databinding.FragmentAnbMedicareDetailsFirstPageBindingImpl;
import app.shared.core.modules.anb.databinding.FragmentAnbMedicareDetailsSecondPageBindingImpl;
import app.shared.core.modules.anb.databinding.FragmentAnbParentalLeavePayDetailsBindingImpl;
import app.shared.core.modules.anb.databinding.FragmentAnbPassportDetailsBindingImpl;
import app.shared.core.modules.anb.databinding.FragmentAnbRelationshipDetailsBindingImpl;
import app.shared.core.modules.anb.databinding.HeaderViewErrorAnbReceiptBindingImpl;
import app.shared.core.modules.anb.databinding.HeaderViewInfoAnbReceiptBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ANBTEXTFIELDITEM = 1;

  private static final int LAYOUT_FRAGMENTANBCAREDETAILS = 2;

  private static final int LAYOUT_FRAGMENTANBCHILDDETAILS = 3;

  private static final int LAYOUT_FRAGMENTANBMEDICAREDETAILSFIRSTPAGE = 4;

  private static final int LAYOUT_FRAGMENTANBMEDICAREDETAILSSECONDPAGE = 5;

  private static final int LAYOUT_FRAGMENTANBPARENTALLEAVEPAYDETAILS = 6;

  private static final int LAYOUT_FRAGMENTANBPASSPORTDETAILS = 7;

  private static final int LAYOUT_FRAGMENTANBRELATIONSHIPDETAILS = 8;

  private static final int LAYOUT_HEADERVIEWERRORANBRECEIPT = 9;

  private static final int LAYOUT_HEADERVIEWINFOANBRECEIPT = 10;

  /**
   * The keys are layout resource ids from Layouts and the values are the internal numbers above,
   * each stored once.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.anbTextFieldItem, LAYOUT_ANBTEXTFIELDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.fragmentAnbCareDetails, LAYOUT_FRAGMENTANBCAREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.fragmentAnbChildDetails, LAYOUT_FRAGMENTANBCHILDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.fragmentAnbMedicareDetailsFirstPage, LAYOUT_FRAGMENTANBMEDICAREDETAILSFIRSTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.fragmentAnbMedicareDetailsSecondPage, LAYOUT_FRAGMENTANBMEDICAREDETAILSSECONDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.fragmentAnbParentalLeavePayDetails, LAYOUT_FRAGMENTANBPARENTALLEAVEPAYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.fragmentAnbPassportDetails, LAYOUT_FRAGMENTANBPASSPORTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.fragmentAnbRelationshipDetails, LAYOUT_FRAGMENTANBRELATIONSHIPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.headerViewErrorAnbReceipt, LAYOUT_HEADERVIEWERRORANBRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.headerViewInfoAnbReceipt, LAYOUT_HEADERVIEWINFOANBRECEIPT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, Layouts.fragmentAnbCareDetails gives 2, and a view tagged
    // "layout/fragment_anb_care_details_0" then gets a FragmentAnbCareDetailsBindingImpl; a layout
    // id from another module gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag records which layout it was inflated from; without a tag there is
      // nothing to check, so it fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ANBTEXTFIELDITEM: {
          // The tag must name the same layout as the resolved id; a view from a different layout
          // throws instead of being bound with the wrong class.
          if("layout/anb_text_field_item_0".equals(tag)) {
            return new AnbTextFieldItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for anb_text_field_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANBCAREDETAILS: {
          if("layout/fragment_anb_care_details_0".equals(tag)) {
            return new FragmentAnbCareDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anb_care_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANBCHILDDETAILS: {
          if("layout/fragment_anb_child_details_0".equals(tag)) {
            return new FragmentAnbChildDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anb_child_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANBMEDICAREDETAILSFIRSTPAGE: {
          if("layout/fragment_anb_medicare_details_first_page_0".equals(tag)) {
            return new FragmentAnbMedicareDetailsFirstPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anb_medicare_details_first_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANBMEDICAREDETAILSSECONDPAGE: {
          if("layout/fragment_anb_medicare_details_second_page_0".equals(tag)) {
            return new FragmentAnbMedicareDetailsSecondPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anb_medicare_details_second_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANBPARENTALLEAVEPAYDETAILS: {
          if("layout/fragment_anb_parental_leave_pay_details_0".equals(tag)) {
            return new FragmentAnbParentalLeavePayDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anb_parental_leave_pay_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANBPASSPORTDETAILS: {
          if("layout/fragment_anb_passport_details_0".equals(tag)) {
            return new FragmentAnbPassportDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anb_passport_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANBRELATIONSHIPDETAILS: {
          if("layout/fragment_anb_relationship_details_0".equals(tag)) {
            return new FragmentAnbRelationshipDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anb_relationship_details is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERVIEWERRORANBRECEIPT: {
          if("layout/header_view_error_anb_receipt_0".equals(tag)) {
            return new HeaderViewErrorAnbReceiptBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_view_error_anb_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERVIEWINFOANBRECEIPT: {
          if("layout/header_view_info_anb_receipt_0".equals(tag)) {
            return new HeaderViewInfoAnbReceiptBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_view_info_anb_receipt is invalid. Received: " + tag);
        }
      }
    }
    // Null here means "not handled by this mapper", not an error.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays have no root view to inspect, so they give null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a known layout a missing tag still throws, but
      // every path ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags give 0, the same "no layout" value used for the internal ids.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 106.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers of the base adapters and the core, dls and tasks modules, so bindings from
    // those modules can be resolved alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.dls.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.tasks.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Index is the bindable property id and the value is its name; 0 is "_all", and the other 106
     * names are in alphabetical order.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(107);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "background");
      sKeys.put(2, "backgroundColor");
      sKeys.put(3, "backgroundDrawable");
      sKeys.put(4, "button");
      sKeys.put(5, "categoryListBackgroundColour");
      sKeys.put(6, "categorySelected");
      sKeys.put(7, "checkCharacter");
      sKeys.put(8, "checkColor");
      sKeys.put(9, "checked");
      sKeys.put(10, "checkedBackgroundColor");
      sKeys.put(11, "clickListener");
      sKeys.put(12, "colour");
      sKeys.put(13, "data");
      sKeys.put(14, "dataAsString");
      sKeys.put(15, "date");
      sKeys.put(16, "description");
      sKeys.put(17, "dialog");
      sKeys.put(18, "documentName");
      sKeys.put(19, "documentTypeList");
      sKeys.put(20, "documentsEmptyVisibility");
      sKeys.put(21, "doneTextColour");
      sKeys.put(22, "dueDate");
      sKeys.put(23, "enabled");
      sKeys.put(24, "entries");
      sKeys.put(25, "error");
      sKeys.put(26, "errorVisibility");
      sKeys.put(27, "errorVisible");
      sKeys.put(28, "freeCategoryCode");
      sKeys.put(29, "heading");
      sKeys.put(30, "headingVisibility");
      sKeys.put(31, "hidden");
      sKeys.put(32, "highlightBackground");
      sKeys.put(33, "hint");
      sKeys.put(34, "icon");
      sKeys.put(35, "iconColor");
      sKeys.put(36, "iconVisible");
      sKeys.put(37, "index");
      sKeys.put(38, "indexMultiTextOptionsEntries");
      sKeys.put(39, "invalid");
      sKeys.put(40, "isDocumentsEmpty");
      sKeys.put(41, "isLettersEmpty");
      sKeys.put(42, "itemClicked");
      sKeys.put(43, "label");
      sKeys.put(44, "labelTextColour");
      sKeys.put(45, "labelVisibility");
      sKeys.put(46, "labels");
      sKeys.put(47, "leftButton");
      sKeys.put(48, "leftLabel");
      sKeys.put(49, "leftText");
      sKeys.put(50, "levelOne");
      sKeys.put(51, "loading");
      sKeys.put(52, "loadingVisibility");
      sKeys.put(53, "maxLength");
      sKeys.put(54, "menuIcon");
      sKeys.put(55, "message");
      sKeys.put(56, "messageVisibility");
      sKeys.put(57, "model");
      sKeys.put(58, "multiple");
      sKeys.put(59, "nonCheckedBackgroundColor");
      sKeys.put(60, "notLoading");
      sKeys.put(61, "notLoadingVisibility");
      sKeys.put(62, "onEditDone");
      sKeys.put(63, "options");
      sKeys.put(64, "paddingLeft");
      sKeys.put(65, "paddingRight");
      sKeys.put(66, "pages");
      sKeys.put(67, "parentLabel");
      sKeys.put(68, "placeholder");
      sKeys.put(69, "previewBitmap");
      sKeys.put(70, "progress");
      sKeys.put(71, "readOnly");
      sKeys.put(72, "rightButton");
      sKeys.put(73, "rightLabel");
      sKeys.put(74, "rightText");
      sKeys.put(75, "rowOne");
      sKeys.put(76, "rowThree");
      sKeys.put(77, "rowTwo");
      sKeys.put(78, "selected");
      sKeys.put(79, "selectedItemPosition");
      sKeys.put(80, "selectedLvlOneTypePos");
      sKeys.put(81, "selectedLvlTwoTypePos");
      sKeys.put(82, "selectedValues");
      sKeys.put(83, "statusText");
      sKeys.put(84, "styledLabel");
      sKeys.put(85, "styledLabelVisibility");
      sKeys.put(86, "styledSubtext");
      sKeys.put(87, "styledSubtextVisibility");
      sKeys.put(88, "subLabels");
      sKeys.put(89, "subheading");
      sKeys.put(90, "superSetCategory");
      sKeys.put(91, "taskCount");
      sKeys.put(92, "tasksEmpty");
      sKeys.put(93, "tasksNotEmpty");
      sKeys.put(94, "tempData");
      sKeys.put(95, "textColor");
      sKeys.put(96, "textSize");
      sKeys.put(97, "textStyle");
      sKeys.put(98, "tickTextSize");
      sKeys.put(99, "title");
      sKeys.put(100, "titleTextColour");
      sKeys.put(101, "titleVisibility");
      sKeys.put(102, "type");
      sKeys.put(103, "value");
      sKeys.put(104, "values");
      sKeys.put(105, "visibility");
      sKeys.put(106, "visible");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The reverse of the tag check in getDataBinder: each "layout/<name>_0" tag leads back to the
     * resource id that INTERNAL_LAYOUT_ID_LOOKUP accepts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/anb_text_field_item_0", Layouts.anbTextFieldItem);
      sKeys.put("layout/fragment_anb_care_details_0", Layouts.fragmentAnbCareDetails);
      sKeys.put("layout/fragment_anb_child_details_0", Layouts.fragmentAnbChildDetails);
      sKeys.put("layout/fragment_anb_medicare_details_first_page_0", Layouts.fragmentAnbMedicareDetailsFirstPage);
      sKeys.put("layout/fragment_anb_medicare_details_second_page_0", Layouts.fragmentAnbMedicareDetailsSecondPage);
      sKeys.put("layout/fragment_anb_parental_leave_pay_details_0", Layouts.fragmentAnbParentalLeavePayDetails);
      sKeys.put("layout/fragment_anb_passport_details_0", Layouts.fragmentAnbPassportDetails);
      sKeys.put("layout/fragment_anb_relationship_details_0", Layouts.fragmentAnbRelationshipDetails);
      sKeys.put("layout/header_view_error_anb_receipt_0", Layouts.headerViewErrorAnbReceipt);
      sKeys.put("layout/header_view_info_anb_receipt_0", Layouts.headerViewInfoAnbReceipt);
    }
  }
}

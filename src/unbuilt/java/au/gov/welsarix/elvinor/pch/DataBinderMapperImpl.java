/*
 * Lets data binding turn this module's layouts into binding objects. A layout resource id is first
 * mapped through layoutCodes to a local code from 1 to 12. getDataBinder then checks the root
 * view's tag against the one tag string that layout accepts and constructs the matching binding
 * class. getLayoutId goes the other way, from tag to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a variable id into its name through InnerBrLookup. collectDependencies
 * returns two further mappers, so layouts they cover can be resolved alongside these.
 */
package au.gov.welsarix.elvinor.pch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.shared.features.pch.LayoutIds;
import app.main.shared.features.pch.databinding.BroadeningDebtMessageBinding;
import app.main.shared.features.pch.databinding.CcbReasonItemBinding;
import app.main.shared.features.pch.databinding.CcbReasonListBinding;
import app.main.shared.features.pch.databinding.DeclarationBinding;
import app.main.shared.features.pch.databinding.EntryBinding;
import app.main.shared.features.pch.databinding.EntryWarningBinding;
import app.main.shared.features.pch.databinding.ImportantInformationBinding;
import app.main.shared.features.pch.databinding.PaymentChoiceItemBinding;
import app.main.shared.features.pch.databinding.PaymentChoiceListBinding;
import app.main.shared.features.pch.databinding.PaymentOptionItemBinding;
import app.main.shared.features.pch.databinding.PaymentOptionListBinding;
import app.main.shared.features.pch.databinding.ReceiptBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks a
   * layout this mapper does not own.
   */
  private static final int LAYOUT_PCHBROADENINGDEBTMESSAGE = 1;

  private static final int LAYOUT_PCHVIEWCCBREASONITEM = 2;

  private static final int LAYOUT_PCHVIEWCCBREASONLIST = 3;

  private static final int LAYOUT_PCHVIEWDECLARATION = 4;

  private static final int LAYOUT_PCHVIEWENTRY = 5;

  private static final int LAYOUT_PCHVIEWENTRYWARNING = 6;

  private static final int LAYOUT_PCHVIEWIMPORTANTINFORMATION = 7;

  private static final int LAYOUT_PCHVIEWPAYMENTCHOICEITEM = 8;

  private static final int LAYOUT_PCHVIEWPAYMENTCHOICELIST = 9;

  private static final int LAYOUT_PCHVIEWPAYMENTOPTIONITEM = 10;

  private static final int LAYOUT_PCHVIEWPAYMENTOPTIONLIST = 11;

  private static final int LAYOUT_PCHVIEWRECEIPT = 12;

  /**
   * Keyed by layout resource id with a local code as the value, and sized for its twelve entries.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(12);

  static {
    // A layout added here without a matching switch case in getDataBinder makes that method return
    // null for it. InnerLayoutIdLookup holds the reverse mapping from tag to id.
    layoutCodes.put(LayoutIds.pch_broadening_debt_message, LAYOUT_PCHBROADENINGDEBTMESSAGE);
    layoutCodes.put(LayoutIds.pch_view_ccb_reason_item, LAYOUT_PCHVIEWCCBREASONITEM);
    layoutCodes.put(LayoutIds.pch_view_ccb_reason_list, LAYOUT_PCHVIEWCCBREASONLIST);
    layoutCodes.put(LayoutIds.pch_view_declaration, LAYOUT_PCHVIEWDECLARATION);
    layoutCodes.put(LayoutIds.pch_view_entry, LAYOUT_PCHVIEWENTRY);
    layoutCodes.put(LayoutIds.pch_view_entry_warning, LAYOUT_PCHVIEWENTRYWARNING);
    layoutCodes.put(LayoutIds.pch_view_important_information, LAYOUT_PCHVIEWIMPORTANTINFORMATION);
    layoutCodes.put(LayoutIds.pch_view_payment_choice_item, LAYOUT_PCHVIEWPAYMENTCHOICEITEM);
    layoutCodes.put(LayoutIds.pch_view_payment_choice_list, LAYOUT_PCHVIEWPAYMENTCHOICELIST);
    layoutCodes.put(LayoutIds.pch_view_payment_option_item, LAYOUT_PCHVIEWPAYMENTOPTIONITEM);
    layoutCodes.put(LayoutIds.pch_view_payment_option_list, LAYOUT_PCHVIEWPAYMENTOPTIONLIST);
    layoutCodes.put(LayoutIds.pch_view_receipt, LAYOUT_PCHVIEWRECEIPT);
  }

  /**
   * Returns null when layoutId is not one of this module's layouts. Throws when the view has no
   * tag, or has a tag other than the one expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an id absent from layoutCodes yields 0, skips the block below and returns null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is treated as an error rather than as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the single tag string it compares against, which ends in _0. A tag
      // such as layout/pch_view_entry_1 reaching the entry case throws IllegalArgumentException
      // rather than returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_PCHBROADENINGDEBTMESSAGE: {
          if ("layout/pch_broadening_debt_message_0".equals(tag)) {
            return new BroadeningDebtMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pch_broadening_debt_message is invalid. Received: " + tag);
        }
        case  LAYOUT_PCHVIEWCCBREASONITEM: {
          if ("layout/pch_view_ccb_reason_item_0".equals(tag)) {
            return new CcbReasonItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pch_view_ccb_reason_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PCHVIEWCCBREASONLIST: {
          if ("layout/pch_view_ccb_reason_list_0".equals(tag)) {
            return new CcbReasonListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pch_view_ccb_reason_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PCHVIEWDECLARATION: {
          if ("layout/pch_view_declaration_0".equals(tag)) {
            return new DeclarationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pch_view_declaration is invalid. Received: " + tag);
        }
        case  LAYOUT_PCHVIEWENTRY: {
          if ("layout/pch_view_entry_0".equals(tag)) {
            return new EntryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pch_view_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_PCHVIEWENTRYWARNING: {
          if ("layout/pch_view_entry_warning_0".equals(tag)) {
            return new EntryWarningBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pch_view_entry_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_PCHVIEWIMPORTANTINFORMATION: {
          if ("layout/pch_view_important_information_0".equals(tag)) {
            return new ImportantInformationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pch_view_important_information is invalid. Received: " + tag);
        }
        case  LAYOUT_PCHVIEWPAYMENTCHOICEITEM: {
          if ("layout/pch_view_payment_choice_item_0".equals(tag)) {
            return new PaymentChoiceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pch_view_payment_choice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PCHVIEWPAYMENTCHOICELIST: {
          if ("layout/pch_view_payment_choice_list_0".equals(tag)) {
            return new PaymentChoiceListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pch_view_payment_choice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PCHVIEWPAYMENTOPTIONITEM: {
          if ("layout/pch_view_payment_option_item_0".equals(tag)) {
            return new PaymentOptionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pch_view_payment_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PCHVIEWPAYMENTOPTIONLIST: {
          if ("layout/pch_view_payment_option_list_0".equals(tag)) {
            return new PaymentOptionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pch_view_payment_option_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PCHVIEWRECEIPT: {
          if ("layout/pch_view_receipt_0".equals(tag)) {
            return new ReceiptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pch_view_receipt is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in layoutCodes, because every matched code has a case that
    // either returns or throws.
    return null;
  }

  /**
   * In this variant for several root views, a null or empty array gives null, and an owned layout
   * whose first view has no tag throws. Every other path returns null, because no layout here is
   * mapped to a binding with several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Resolves a tag such as layout/pch_view_receipt_0 to its layout resource id. Null or unknown
   * tags give 0, the same value layoutCodes uses for not found.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Guards the unboxing, which would throw for a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for ids outside 0 to 94, as SparseArray.get does for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from variable id to name. The ids run from 0 to 94 with no gaps, giving 95 entries, and
   * apart from _all at 0 the names are in alphabetical order.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(95);

    static {
      // Id 0 is _all, which data binding uses to signal that every property changed.
      sKeys.put(0, "_all");
      sKeys.put(1, "background");
      sKeys.put(2, "backgroundColor");
      sKeys.put(3, "backgroundDrawable");
      sKeys.put(4, "button");
      sKeys.put(5, "checkCharacter");
      sKeys.put(6, "checkColor");
      sKeys.put(7, "checked");
      sKeys.put(8, "checkedBackgroundColor");
      sKeys.put(9, "clickListener");
      sKeys.put(10, "colour");
      sKeys.put(11, "currentFinancialYear");
      sKeys.put(12, "data");
      sKeys.put(13, "dataAsString");
      sKeys.put(14, "date");
      sKeys.put(15, "description");
      sKeys.put(16, "dialog");
      sKeys.put(17, "documentsEmptyVisibility");
      sKeys.put(18, "enabled");
      sKeys.put(19, "entries");
      sKeys.put(20, "error");
      sKeys.put(21, "errorVisibility");
      sKeys.put(22, "errorVisible");
      sKeys.put(23, "heading");
      sKeys.put(24, "headingVisibility");
      sKeys.put(25, "hidden");
      sKeys.put(26, "hint");
      sKeys.put(27, "icon");
      sKeys.put(28, "iconColor");
      sKeys.put(29, "iconVisible");
      sKeys.put(30, "index");
      sKeys.put(31, "indexMultiTextOptionsEntries");
      sKeys.put(32, "invalid");
      sKeys.put(33, "isDocumentsEmpty");
      sKeys.put(34, "isLettersEmpty");
      sKeys.put(35, "itemClicked");
      sKeys.put(36, "label");
      sKeys.put(37, "labelTextColour");
      sKeys.put(38, "labelVisibility");
      sKeys.put(39, "labels");
      sKeys.put(40, "leftButton");
      sKeys.put(41, "leftLabel");
      sKeys.put(42, "leftText");
      sKeys.put(43, "loadingVisibility");
      sKeys.put(44, "maxLength");
      sKeys.put(45, "menuIcon");
      sKeys.put(46, "message");
      sKeys.put(47, "messageVisibility");
      // The model variable, set through setModel on row bindings such as the one in
      // TelleTiaListAdapter.
      sKeys.put(48, "model");
      sKeys.put(49, "multiple");
      sKeys.put(50, "nextFinancialYear");
      sKeys.put(51, "nonCheckedBackgroundColor");
      sKeys.put(52, "notLoadingVisibility");
      sKeys.put(53, "options");
      sKeys.put(54, "paddingLeft");
      sKeys.put(55, "paddingRight");
      sKeys.put(56, "pages");
      sKeys.put(57, "parentLabel");
      sKeys.put(58, "paymentType");
      sKeys.put(59, "placeholder");
      // The presenter variable, which TelleTiaView sets to itself through setPresenter.
      sKeys.put(60, "presenter");
      sKeys.put(61, "previewBitmap");
      sKeys.put(62, "progress");
      sKeys.put(63, "readOnly");
      sKeys.put(64, "recommendedSelected");
      sKeys.put(65, "rightButton");
      sKeys.put(66, "rightLabel");
      sKeys.put(67, "rightText");
      sKeys.put(68, "rowOne");
      sKeys.put(69, "rowThree");
      sKeys.put(70, "rowTwo");
      sKeys.put(71, "selected");
      sKeys.put(72, "selectedItemPosition");
      sKeys.put(73, "selectedValues");
      sKeys.put(74, "statusText");
      sKeys.put(75, "style");
      sKeys.put(76, "styledLabel");
      sKeys.put(77, "styledLabelVisibility");
      sKeys.put(78, "styledSubtext");
      sKeys.put(79, "styledSubtextVisibility");
      sKeys.put(80, "subLabels");
      sKeys.put(81, "subheading");
      sKeys.put(82, "tempData");
      sKeys.put(83, "textColor");
      sKeys.put(84, "textSize");
      sKeys.put(85, "textStyle");
      sKeys.put(86, "tickTextSize");
      sKeys.put(87, "title");
      sKeys.put(88, "titleVisibility");
      sKeys.put(89, "type");
      sKeys.put(90, "value");
      sKeys.put(91, "values");
      sKeys.put(92, "view");
      sKeys.put(93, "visibility");
      sKeys.put(94, "visible");
    }
  }

  /**
   * The reverse of layoutCodes by way of the tag. Each of the twelve tag strings checked in
   * getDataBinder maps to its layout resource id, so the two tables must stay in step.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/pch_broadening_debt_message_0", LayoutIds.pch_broadening_debt_message);
      sKeys.put("layout/pch_view_ccb_reason_item_0", LayoutIds.pch_view_ccb_reason_item);
      sKeys.put("layout/pch_view_ccb_reason_list_0", LayoutIds.pch_view_ccb_reason_list);
      sKeys.put("layout/pch_view_declaration_0", LayoutIds.pch_view_declaration);
      sKeys.put("layout/pch_view_entry_0", LayoutIds.pch_view_entry);
      sKeys.put("layout/pch_view_entry_warning_0", LayoutIds.pch_view_entry_warning);
      sKeys.put("layout/pch_view_important_information_0", LayoutIds.pch_view_important_information);
      sKeys.put("layout/pch_view_payment_choice_item_0", LayoutIds.pch_view_payment_choice_item);
      sKeys.put("layout/pch_view_payment_choice_list_0", LayoutIds.pch_view_payment_choice_list);
      sKeys.put("layout/pch_view_payment_option_item_0", LayoutIds.pch_view_payment_option_item);
      sKeys.put("layout/pch_view_payment_option_list_0", LayoutIds.pch_view_payment_option_list);
      sKeys.put("layout/pch_view_receipt_0", LayoutIds.pch_view_receipt);
    }
  }
}

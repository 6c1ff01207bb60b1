/*
 * Lets androidx data binding create this module's binding objects for five layouts and look up
 * binding property names. getDataBinder turns a layout resource id into a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the one string that layout
 * expects before constructing its binding class. getLayoutId goes the other way, from tag string
 * to resource id, through InnerLayoutIdLookup. convertBrIdToString turns a BR integer into its
 * property name through InnerBrLookup. The tables are static maps filled once when their class
 * loads, and collectDependencies names the other modules' mappers this one relies on.
 */
package au.gov.welsarix.elvinor.dortavan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.dortavan.databinding.DortaVanActivityBindingImpl;
import au.gov.welsarix.elvinor.dortavan.databinding.DortavanBankDetailsViewBindingImpl;
import au.gov.welsarix.elvinor.dortavan.databinding.DortavanReseiptViewBindingImpl;
import au.gov.welsarix.elvinor.dortavan.databinding.DortavanRoadblockBindingImpl;
import au.gov.welsarix.elvinor.dortavan.databinding.DortavanVerifyViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is left
   * to mean a layout from elsewhere.
   */
  private static final int LAYOUT_PAYDESTACTIVITY = 1;

  private static final int LAYOUT_PAYDESTBANKDETAILSVIEW = 2;

  private static final int LAYOUT_PAYDESTRESEIPTVIEW = 3;

  private static final int LAYOUT_PAYDESTROADBLOCK = 4;

  private static final int LAYOUT_PAYDESTVERIFYVIEW = 5;

  /**
   * Keys are this module's R.layout ids and values are the local indexes above, sized for exactly
   * the five entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    // Each put pairs one layout's resource id with its local index; for example,
    // dortavan_roadblock maps to 4 and so reaches case LAYOUT_PAYDESTROADBLOCK.
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.dortavan.R.layout.pay_dest_activity, LAYOUT_PAYDESTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.dortavan.R.layout.dortavan_bank_details_view, LAYOUT_PAYDESTBANKDETAILSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.dortavan.R.layout.dortavan_reseipt_view, LAYOUT_PAYDESTRESEIPTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.dortavan.R.layout.dortavan_roadblock, LAYOUT_PAYDESTROADBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.dortavan.R.layout.dortavan_verify_view, LAYOUT_PAYDESTVERIFYVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id that is not a key, get returns 0, the branch is skipped, and null tells the
    // caller this mapper has no binding for it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Views inflated for binding carry their layout tag; a view without one is rejected outright
      // rather than matched.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PAYDESTACTIVITY: {
          // Each case accepts only the exact tag recorded for its layout; a view carrying another
          // layout's tag under this layout id throws IllegalArgumentException quoting the tag
          // received.
          if ("layout/pay_dest_activity_0".equals(tag)) {
            return new DortaVanActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_dest_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYDESTBANKDETAILSVIEW: {
          if ("layout/dortavan_bank_details_view_0".equals(tag)) {
            return new DortavanBankDetailsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dortavan_bank_details_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYDESTRESEIPTVIEW: {
          if ("layout/dortavan_reseipt_view_0".equals(tag)) {
            return new DortavanReseiptViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dortavan_reseipt_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYDESTROADBLOCK: {
          if ("layout/dortavan_roadblock_0".equals(tag)) {
            return new DortavanRoadblockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dortavan_roadblock is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYDESTVERIFYVIEW: {
          if ("layout/dortavan_verify_view_0".equals(tag)) {
            return new DortavanVerifyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dortavan_verify_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, since that read would throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag absent from the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional's type is int, so tmpVal is unboxed only when it is not null; an unknown
    // tag, such as one from another module, gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 106.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds the base adapters mapper plus the core and tasks modules' mappers, sized for those
    // three.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.tasks.DataBinderMapperImpl());
    return result;
  }

  /**
   * BR ids here run densely from 0 to 106, 107 entries in all; 0 is _all, the id data binding uses
   * for a change to every property.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(107);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "accountName");
      sKeys.put(2, "accountNameError");
      sKeys.put(3, "accountNumber");
      sKeys.put(4, "accountNumberError");
      sKeys.put(5, "background");
      sKeys.put(6, "backgroundColor");
      sKeys.put(7, "backgroundDrawable");
      sKeys.put(8, "bsbNumber");
      sKeys.put(9, "bsbNumberError");
      sKeys.put(10, "button");
      sKeys.put(11, "checkCharacter");
      sKeys.put(12, "checkColor");
      sKeys.put(13, "checked");
      sKeys.put(14, "checkedBackgroundColor");
      sKeys.put(15, "checkedValue");
      sKeys.put(16, "clickListener");
      sKeys.put(17, "colour");
      sKeys.put(18, "data");
      sKeys.put(19, "dataAsString");
      sKeys.put(20, "date");
      sKeys.put(21, "description");
      sKeys.put(22, "dialog");
      sKeys.put(23, "documentsEmptyVisibility");
      sKeys.put(24, "dueDate");
      sKeys.put(25, "enabled");
      sKeys.put(26, "entries");
      sKeys.put(27, "error");
      sKeys.put(28, "errorVisibility");
      sKeys.put(29, "errorVisible");
      sKeys.put(30, "heading");
      sKeys.put(31, "headingVisibility");
      sKeys.put(32, "hidden");
      sKeys.put(33, "highlightBackground");
      sKeys.put(34, "hint");
      sKeys.put(35, "icon");
      sKeys.put(36, "iconColor");
      sKeys.put(37, "iconVisible");
      sKeys.put(38, "index");
      sKeys.put(39, "indexMultiTextOptionsEntries");
      sKeys.put(40, "invalid");
      sKeys.put(41, "isDocumentsEmpty");
      sKeys.put(42, "isLettersEmpty");
      sKeys.put(43, "itemClicked");
      sKeys.put(44, "label");
      sKeys.put(45, "labelTextColour");
      sKeys.put(46, "labelVisibility");
      sKeys.put(47, "labels");
      sKeys.put(48, "leftButton");
      sKeys.put(49, "leftLabel");
      sKeys.put(50, "leftText");
      sKeys.put(51, "loading");
      sKeys.put(52, "loadingVisibility");
      sKeys.put(53, "maxLength");
      sKeys.put(54, "menuIcon");
      sKeys.put(55, "message");
      sKeys.put(56, "messageVisibility");
      sKeys.put(57, "model");
      sKeys.put(58, "multiple");
      sKeys.put(59, "multiplePayment");
      sKeys.put(60, "nonCheckedBackgroundColor");
      sKeys.put(61, "notLoading");
      sKeys.put(62, "notLoadingVisibility");
      sKeys.put(63, "options");
      sKeys.put(64, "paddingLeft");
      sKeys.put(65, "paddingRight");
      sKeys.put(66, "pages");
      sKeys.put(67, "parentLabel");
      sKeys.put(68, "paymentTypeQuestion");
      sKeys.put(69, "paymentTypes");
      sKeys.put(70, "placeholder");
      sKeys.put(71, "previewBitmap");
      sKeys.put(72, "progress");
      sKeys.put(73, "readOnly");
      sKeys.put(74, "rightButton");
      sKeys.put(75, "rightLabel");
      sKeys.put(76, "rightText");
      sKeys.put(77, "rowOne");
      sKeys.put(78, "rowThree");
      sKeys.put(79, "rowTwo");
      sKeys.put(80, "selected");
      sKeys.put(81, "selectedItemPosition");
      sKeys.put(82, "selectedValues");
      sKeys.put(83, "singlePayment");
      sKeys.put(84, "statusText");
      sKeys.put(85, "styledLabel");
      sKeys.put(86, "styledLabelVisibility");
      sKeys.put(87, "styledSubtext");
      sKeys.put(88, "styledSubtextVisibility");
      sKeys.put(89, "subLabels");
      sKeys.put(90, "subheading");
      sKeys.put(91, "taskCount");
      sKeys.put(92, "tasksEmpty");
      sKeys.put(93, "tasksNotEmpty");
      sKeys.put(94, "tempData");
      sKeys.put(95, "textColor");
      sKeys.put(96, "textSize");
      sKeys.put(97, "textStyle");
      sKeys.put(98, "tickTextSize");
      sKeys.put(99, "title");
      sKeys.put(100, "titleVisibility");
      sKeys.put(101, "type");
      sKeys.put(102, "value");
      sKeys.put(103, "values");
      sKeys.put(104, "visibility");
      sKeys.put(105, "visible");
      sKeys.put(106, "wigglePaymentType");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys must be the same strings the switch in getDataBinder compares, so getLayoutId and
     * getDataBinder agree on each layout, with one entry per layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/pay_dest_activity_0", au.gov.welsarix.elvinor.dortavan.R.layout.pay_dest_activity);
      sKeys.put("layout/dortavan_bank_details_view_0", au.gov.welsarix.elvinor.dortavan.R.layout.dortavan_bank_details_view);
      sKeys.put("layout/dortavan_reseipt_view_0", au.gov.welsarix.elvinor.dortavan.R.layout.dortavan_reseipt_view);
      sKeys.put("layout/dortavan_roadblock_0", au.gov.welsarix.elvinor.dortavan.R.layout.dortavan_roadblock);
      sKeys.put("layout/dortavan_verify_view_0", au.gov.welsarix.elvinor.dortavan.R.layout.dortavan_verify_view);
    }
  }
}

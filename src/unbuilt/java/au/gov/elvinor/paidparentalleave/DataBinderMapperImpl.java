/*
 * Turns views inflated from the paid parental leave layouts into their typed binding classes, and
 * answers the tag and name lookups the data binding library asks of each module's mapper. A layout
 * resource id is first translated through brIdToLayoutId into a local number from 1 to 13, which
 * selects a switch case. The view's root tag must then equal that layout's "layout/..._0" string
 * before the binding is built. InnerLayoutIdLookup runs the same mapping backwards from tag to
 * resource id, and InnerBrLookup turns binding variable ids into their names. All tables are
 * static and are filled once, when their class is loaded.
 */
package au.gov.elvinor.paidparentalleave;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import generated.app.paidparentalleave.base.LayoutRes;
import generated.app.paidparentalleave.base.databinding.ActivityPaidParentalLeaveBinding;
import generated.app.paidparentalleave.base.databinding.FragmentPplAddEditDaysBinding;
import generated.app.paidparentalleave.base.databinding.FragmentPplClaimListBinding;
import generated.app.paidparentalleave.base.databinding.FragmentPplClaimedDaysBinding;
import generated.app.paidparentalleave.base.databinding.FragmentPplConnectedLeaveBinding;
import generated.app.paidparentalleave.base.databinding.FragmentPplDashboardBinding;
import generated.app.paidparentalleave.base.databinding.FragmentPplDeclarationBinding;
import generated.app.paidparentalleave.base.databinding.FragmentPplGrantDaysBinding;
import generated.app.paidparentalleave.base.databinding.FragmentPplReceiptBinding;
import generated.app.paidparentalleave.base.databinding.FragmentPplReviewBinding;
import generated.app.paidparentalleave.base.databinding.PplNextCancelButtonsBinding;
import generated.app.paidparentalleave.base.databinding.PplTableHeadingBinding;
import generated.app.paidparentalleave.base.databinding.PplTableRowBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles exactly 13 layouts. For any layout id or tag it does not know, it returns null or 0
 * rather than failing, so the caller can go on to another mapper, such as those listed by
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of these layouts". The numbers only need to be distinct and
   * above 0.
   */
  private static final int LAYOUT_ACTIVITYPAIDPARENTALLEAVE = 1;

  private static final int LAYOUT_FRAGMENTPPLADDEDITDAYS = 2;

  private static final int LAYOUT_FRAGMENTPPLCLAIMLIST = 3;

  private static final int LAYOUT_FRAGMENTPPLCLAIMEDDAYS = 4;

  private static final int LAYOUT_FRAGMENTPPLCONNECTEDLEAVE = 5;

  private static final int LAYOUT_FRAGMENTPPLDASHBOARD = 6;

  private static final int LAYOUT_FRAGMENTPPLDECLARATION = 7;

  private static final int LAYOUT_FRAGMENTPPLGRANTDAYS = 8;

  private static final int LAYOUT_FRAGMENTPPLRECEIPT = 9;

  private static final int LAYOUT_FRAGMENTPPLREVIEW = 10;

  private static final int LAYOUT_PPLNEXTCANCELBUTTONS = 11;

  private static final int LAYOUT_PPLTABLEHEADING = 12;

  /**
   * Adding a layout takes four matching edits: a new number here, a put in the static block below,
   * a switch case in getDataBinder, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_PPLTABLEROW = 13;
  /**
   * Despite the name, the keys are LayoutRes resource ids and the values are the local numbers
   * above. The initial capacity of 13 equals the number of puts, so filling the table does not
   * grow it.
   */
  public static final SparseIntArray brIdToLayoutId = new SparseIntArray(13);
  static {
    brIdToLayoutId.put(LayoutRes.activity_paid_parental_leave, LAYOUT_ACTIVITYPAIDPARENTALLEAVE);
    brIdToLayoutId.put(LayoutRes.fragment_ppl_add_edit_days, LAYOUT_FRAGMENTPPLADDEDITDAYS);
    brIdToLayoutId.put(LayoutRes.fragment_ppl_claim_list, LAYOUT_FRAGMENTPPLCLAIMLIST);
    brIdToLayoutId.put(LayoutRes.fragment_ppl_claimed_days, LAYOUT_FRAGMENTPPLCLAIMEDDAYS);
    brIdToLayoutId.put(LayoutRes.fragment_ppl_connected_leave, LAYOUT_FRAGMENTPPLCONNECTEDLEAVE);
    brIdToLayoutId.put(LayoutRes.fragment_ppl_dashboard, LAYOUT_FRAGMENTPPLDASHBOARD);
    brIdToLayoutId.put(LayoutRes.fragment_ppl_declaration, LAYOUT_FRAGMENTPPLDECLARATION);
    brIdToLayoutId.put(LayoutRes.fragment_ppl_grant_days, LAYOUT_FRAGMENTPPLGRANTDAYS);
    brIdToLayoutId.put(LayoutRes.fragment_ppl_receipt, LAYOUT_FRAGMENTPPLRECEIPT);
    brIdToLayoutId.put(LayoutRes.fragment_ppl_review, LAYOUT_FRAGMENTPPLREVIEW);
    brIdToLayoutId.put(LayoutRes.ppl_next_cancel_buttons, LAYOUT_PPLNEXTCANCELBUTTONS);
    brIdToLayoutId.put(LayoutRes.ppl_table_heading, LAYOUT_PPLTABLEHEADING);
    brIdToLayoutId.put(LayoutRes.ppl_table_row, LAYOUT_PPLTABLEROW);
  }

  /**
   * For example, LayoutRes.fragment_ppl_review maps to 10, which reaches the
   * LAYOUT_FRAGMENTPPLREVIEW case. With the tag "layout/fragment_ppl_review_0" that case returns a
   * new FragmentPplReviewBinding; any other tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 for resource ids outside this module's table, and the whole body is then skipped.
    int localizedLayoutId = brIdToLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is fatal only for layouts this mapper claims. Unknown ids never read the tag
      // at all.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default, but its cases cover all 13 values the table can return. So
      // every id that passed the check above either returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPAIDPARENTALLEAVE: {
          // The literal is the receiver of equals, so a tag of any type can be compared without
          // risk. A non-String tag simply fails to match and ends in the IllegalArgumentException,
          // which prints the tag's toString.
          if ("layout/activity_paid_parental_leave_0".equals(tag)) {
            return new ActivityPaidParentalLeaveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paid_parental_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPPLADDEDITDAYS: {
          if ("layout/fragment_ppl_add_edit_days_0".equals(tag)) {
            return new FragmentPplAddEditDaysBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ppl_add_edit_days is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPPLCLAIMLIST: {
          if ("layout/fragment_ppl_claim_list_0".equals(tag)) {
            return new FragmentPplClaimListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ppl_claim_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPPLCLAIMEDDAYS: {
          if ("layout/fragment_ppl_claimed_days_0".equals(tag)) {
            return new FragmentPplClaimedDaysBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ppl_claimed_days is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPPLCONNECTEDLEAVE: {
          if ("layout/fragment_ppl_connected_leave_0".equals(tag)) {
            return new FragmentPplConnectedLeaveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ppl_connected_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPPLDASHBOARD: {
          if ("layout/fragment_ppl_dashboard_0".equals(tag)) {
            return new FragmentPplDashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ppl_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPPLDECLARATION: {
          if ("layout/fragment_ppl_declaration_0".equals(tag)) {
            return new FragmentPplDeclarationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ppl_declaration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPPLGRANTDAYS: {
          if ("layout/fragment_ppl_grant_days_0".equals(tag)) {
            return new FragmentPplGrantDaysBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ppl_grant_days is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPPLRECEIPT: {
          if ("layout/fragment_ppl_receipt_0".equals(tag)) {
            return new FragmentPplReceiptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ppl_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPPLREVIEW: {
          if ("layout/fragment_ppl_review_0".equals(tag)) {
            return new FragmentPplReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ppl_review is invalid. Received: " + tag);
        }
        case  LAYOUT_PPLNEXTCANCELBUTTONS: {
          if ("layout/ppl_next_cancel_buttons_0".equals(tag)) {
            return new PplNextCancelButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ppl_next_cancel_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_PPLTABLEHEADING: {
          if ("layout/ppl_table_heading_0".equals(tag)) {
            return new PplTableHeadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ppl_table_heading is invalid. Received: " + tag);
        }
        case  LAYOUT_PPLTABLEROW: {
          if ("layout/ppl_table_row_0".equals(tag)) {
            return new PplTableRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ppl_table_row is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in brIdToLayoutId.
    return null;
  }

  /**
   * Variant for layouts whose root produces several views. Only the tag of the first view is
   * examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before the lookup so that views[0] below cannot be out of bounds. A null or
    // empty array yields null even for a known layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = brIdToLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method returns null. Its only other effect is the RuntimeException
    // when a known layout's first view has no tag.
    return null;
  }

  /**
   * Maps a root tag back to its resource id. For example, "layout/ppl_table_row_0" gives
   * LayoutRes.ppl_table_row. A null or unrecognised tag gives 0, which signals that this mapper
   * does not recognise it.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before the Integer is unboxed into the int result; without it an
    // unknown tag would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id. For example, 47 gives "model" and 0 gives "_all".
   * Ids outside 0 to 87 give null, because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules these layouts depend on, in a fixed order. The capacity of 3
   * matches the three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.scriptv8.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Indexed by binding variable id. The keys run without gaps from 0 to 87, so the capacity of 88
   * is exact.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(88);

    static {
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
      sKeys.put(11, "data");
      sKeys.put(12, "dataAsString");
      sKeys.put(13, "date");
      sKeys.put(14, "description");
      sKeys.put(15, "dialog");
      sKeys.put(16, "documentsEmptyVisibility");
      sKeys.put(17, "enabled");
      sKeys.put(18, "entries");
      sKeys.put(19, "error");
      sKeys.put(20, "errorVisibility");
      sKeys.put(21, "errorVisible");
      sKeys.put(22, "heading");
      sKeys.put(23, "headingVisibility");
      sKeys.put(24, "hidden");
      sKeys.put(25, "hint");
      sKeys.put(26, "icon");
      sKeys.put(27, "iconColor");
      sKeys.put(28, "iconVisible");
      sKeys.put(29, "index");
      sKeys.put(30, "indexMultiTextOptionsEntries");
      sKeys.put(31, "invalid");
      sKeys.put(32, "isDocumentsEmpty");
      sKeys.put(33, "isLettersEmpty");
      sKeys.put(34, "itemClicked");
      sKeys.put(35, "label");
      sKeys.put(36, "labelTextColour");
      sKeys.put(37, "labelVisibility");
      sKeys.put(38, "labels");
      sKeys.put(39, "leftButton");
      sKeys.put(40, "leftLabel");
      sKeys.put(41, "leftText");
      sKeys.put(42, "loadingVisibility");
      sKeys.put(43, "maxLength");
      sKeys.put(44, "menuIcon");
      sKeys.put(45, "message");
      sKeys.put(46, "messageVisibility");
      sKeys.put(47, "model");
      sKeys.put(48, "multiple");
      sKeys.put(49, "nonCheckedBackgroundColor");
      sKeys.put(50, "notLoadingVisibility");
      sKeys.put(51, "options");
      sKeys.put(52, "paddingLeft");
      sKeys.put(53, "paddingRight");
      sKeys.put(54, "pages");
      sKeys.put(55, "parentLabel");
      sKeys.put(56, "placeholder");
      sKeys.put(57, "previewBitmap");
      sKeys.put(58, "progress");
      sKeys.put(59, "readOnly");
      sKeys.put(60, "rightButton");
      sKeys.put(61, "rightLabel");
      sKeys.put(62, "rightText");
      sKeys.put(63, "rowOne");
      sKeys.put(64, "rowThree");
      sKeys.put(65, "rowTwo");
      sKeys.put(66, "selected");
      sKeys.put(67, "selectedItemPosition");
      sKeys.put(68, "selectedValues");
      sKeys.put(69, "statusText");
      sKeys.put(70, "styledLabel");
      sKeys.put(71, "styledLabelVisibility");
      sKeys.put(72, "styledSubtext");
      sKeys.put(73, "styledSubtextVisibility");
      sKeys.put(74, "subLabels");
      sKeys.put(75, "subheading");
      sKeys.put(76, "tempData");
      sKeys.put(77, "textColor");
      sKeys.put(78, "textSize");
      sKeys.put(79, "textStyle");
      sKeys.put(80, "tickTextSize");
      sKeys.put(81, "title");
      sKeys.put(82, "titleVisibility");
      sKeys.put(83, "type");
      sKeys.put(84, "value");
      sKeys.put(85, "values");
      sKeys.put(86, "visibility");
      sKeys.put(87, "visible");
    }
  }

  /**
   * The keys must be the same strings getDataBinder compares against. Changing one side without
   * the other would make getLayoutId resolve a tag that getDataBinder then rejects, or the
   * reverse.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_paid_parental_leave_0", LayoutRes.activity_paid_parental_leave);
      sKeys.put("layout/fragment_ppl_add_edit_days_0", LayoutRes.fragment_ppl_add_edit_days);
      sKeys.put("layout/fragment_ppl_claim_list_0", LayoutRes.fragment_ppl_claim_list);
      sKeys.put("layout/fragment_ppl_claimed_days_0", LayoutRes.fragment_ppl_claimed_days);
      sKeys.put("layout/fragment_ppl_connected_leave_0", LayoutRes.fragment_ppl_connected_leave);
      sKeys.put("layout/fragment_ppl_dashboard_0", LayoutRes.fragment_ppl_dashboard);
      sKeys.put("layout/fragment_ppl_declaration_0", LayoutRes.fragment_ppl_declaration);
      sKeys.put("layout/fragment_ppl_grant_days_0", LayoutRes.fragment_ppl_grant_days);
      sKeys.put("layout/fragment_ppl_receipt_0", LayoutRes.fragment_ppl_receipt);
      sKeys.put("layout/fragment_ppl_review_0", LayoutRes.fragment_ppl_review);
      sKeys.put("layout/ppl_next_cancel_buttons_0", LayoutRes.ppl_next_cancel_buttons);
      sKeys.put("layout/ppl_table_heading_0", LayoutRes.ppl_table_heading);
      sKeys.put("layout/ppl_table_row_0", LayoutRes.ppl_table_row);
    }
  }
}

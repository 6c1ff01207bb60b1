/*
 * Data binding mapper for the locator screens that turns a layout id and an inflated root view
 * into the matching binding class. A layout id is first mapped to a small internal code, then the
 * view's tag must equal that layout's tag string before the binding is built. LayoutTagIds gives
 * the reverse lookup from tag to layout id, and BrIdNames turns binding property ids into names.
 * Layouts not listed here yield null or 0 rather than an error.
 */
package au.gov.welsarix.elvinor.locator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import generated.app.base.core.locator.LayoutIds;
import generated.app.base.core.locator.databinding.ListViewItemBinding;
import generated.app.base.core.locator.databinding.SuburbListItemBinding;
import generated.app.base.core.locator.databinding.ClusterInfoWindowBinding;
import generated.app.base.core.locator.databinding.LocatorFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout ids to the internal codes used by getDataBinder.
  public static final SparseIntArray layoutIdCodes = new SparseIntArray(5);

  static {
    // Codes start at 1 because SparseIntArray returns 0 for a missing key, which getDataBinder
    // reads as an unknown layout.
    layoutIdCodes.put(LayoutIds.bm_list_view_cluster_info_window, 1);
    layoutIdCodes.put(LayoutIds.bm_list_view_item, 2);
    layoutIdCodes.put(LayoutIds.bm_list_view_item_suburb, 3);
    layoutIdCodes.put(LayoutIds.bm_view_cluster_info_window, 4);
    layoutIdCodes.put(LayoutIds.fragment_locator, 5);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: the fragment_locator layout id gives code 5, so the view's tag must be
    // "layout/fragment_locator_0" and a LocatorFragmentBinding comes back; an unlisted id gives 0
    // and ends at the final return null.
    int code = layoutIdCodes.get(layoutId);
    if(code > 0) {
      final Object tag = view.getTag();
      // A root view without a tag throws, unlike an unknown layout id, which quietly returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(code) {
        case  1: {
          // Each case accepts only its _0 tag; any other tag on a known layout throws
          // IllegalArgumentException naming the layout and the tag received.
          if ("layout/bm_list_view_cluster_info_window_0".equals(tag)) {
            // This binding class is named by its full package path rather than through an import.
            return new generated.app.base.core.locator.databinding.ClusterInfoWindowListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bm_list_view_cluster_info_window is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/bm_list_view_item_0".equals(tag)) {
            return new ListViewItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bm_list_view_item is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/bm_list_view_item_suburb_0".equals(tag)) {
            return new SuburbListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bm_list_view_item_suburb is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/bm_view_cluster_info_window_0".equals(tag)) {
            return new ClusterInfoWindowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bm_view_cluster_info_window is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_locator_0".equals(tag)) {
            return new LocatorFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_locator is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int code = layoutIdCodes.get(layoutId);
    // For a known layout only the first view's tag is checked, and only for presence; every path
    // through this method then returns null, so no binding is built from several roots.
    if(code > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the same value layoutIdCodes gives for no match.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag not in the table, so the value is checked before it is
    // unboxed.
    Integer tmpVal = LayoutTagIds.layoutTagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id outside 0 to 99.
    return BrIdNames.brIdNames.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The core module's mapper (au.gov.welsarix.elvinor.core) joins this list once it is in the build.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // A new list holding the base adapters' mapper is built on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class LayoutTagIds {
    /**
     * Each key is the tag getDataBinder checks for the same layout, so this table and
     * layoutIdCodes must change together when a layout is added.
     */
    public static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(5);

    static {
      layoutTagIds.put("layout/bm_list_view_cluster_info_window_0", LayoutIds.bm_list_view_cluster_info_window);
      layoutTagIds.put("layout/bm_list_view_item_0", LayoutIds.bm_list_view_item);
      layoutTagIds.put("layout/bm_list_view_item_suburb_0", LayoutIds.bm_list_view_item_suburb);
      layoutTagIds.put("layout/bm_view_cluster_info_window_0", LayoutIds.bm_view_cluster_info_window);
      layoutTagIds.put("layout/fragment_locator_0", LayoutIds.fragment_locator);
    }
  }

  public static class BrIdNames {
    /**
     * Ids run from 0, where "_all" stands for every property, up to 99, with the remaining names
     * in alphabetical order; the capacity of 100 matches the entry count.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(100);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "address");
      brIdNames.put(2, "background");
      brIdNames.put(3, "backgroundColor");
      brIdNames.put(4, "backgroundDrawable");
      brIdNames.put(5, "button");
      brIdNames.put(6, "checkCharacter");
      brIdNames.put(7, "checkColor");
      brIdNames.put(8, "checked");
      brIdNames.put(9, "checkedBackgroundColor");
      brIdNames.put(10, "clickListener");
      brIdNames.put(11, "colour");
      brIdNames.put(12, "data");
      brIdNames.put(13, "dataAsString");
      brIdNames.put(14, "date");
      brIdNames.put(15, "description");
      brIdNames.put(16, "dialog");
      brIdNames.put(17, "distance");
      brIdNames.put(18, "documentsEmptyVisibility");
      brIdNames.put(19, "enabled");
      brIdNames.put(20, "entries");
      brIdNames.put(21, "error");
      brIdNames.put(22, "errorVisibility");
      brIdNames.put(23, "errorVisible");
      brIdNames.put(24, "heading");
      brIdNames.put(25, "headingVisibility");
      brIdNames.put(26, "hidden");
      brIdNames.put(27, "hint");
      brIdNames.put(28, "icon");
      brIdNames.put(29, "iconColor");
      brIdNames.put(30, "iconVisible");
      brIdNames.put(31, "index");
      brIdNames.put(32, "indexMultiTextOptionsEntries");
      brIdNames.put(33, "invalid");
      brIdNames.put(34, "isDocumentsEmpty");
      brIdNames.put(35, "isLettersEmpty");
      brIdNames.put(36, "itemClicked");
      brIdNames.put(37, "label");
      brIdNames.put(38, "labelTextColour");
      brIdNames.put(39, "labelVisibility");
      brIdNames.put(40, "labels");
      brIdNames.put(41, "latitude");
      brIdNames.put(42, "leftButton");
      brIdNames.put(43, "leftLabel");
      brIdNames.put(44, "leftText");
      brIdNames.put(45, "listIndex");
      brIdNames.put(46, "loadingVisibility");
      brIdNames.put(47, "longitude");
      brIdNames.put(48, "maxLength");
      brIdNames.put(49, "menuIcon");
      brIdNames.put(50, "message");
      brIdNames.put(51, "messageVisibility");
      brIdNames.put(52, "model");
      brIdNames.put(53, "multiple");
      brIdNames.put(54, "nonCheckedBackgroundColor");
      brIdNames.put(55, "notLoadingVisibility");
      brIdNames.put(56, "openHours");
      brIdNames.put(57, "options");
      brIdNames.put(58, "paddingLeft");
      brIdNames.put(59, "paddingRight");
      brIdNames.put(60, "pages");
      brIdNames.put(61, "parentLabel");
      brIdNames.put(62, "placeholder");
      brIdNames.put(63, "postCode");
      brIdNames.put(64, "previewBitmap");
      brIdNames.put(65, "progress");
      brIdNames.put(66, "readOnly");
      brIdNames.put(67, "rightButton");
      brIdNames.put(68, "rightLabel");
      brIdNames.put(69, "rightText");
      brIdNames.put(70, "rowOne");
      brIdNames.put(71, "rowThree");
      brIdNames.put(72, "rowTwo");
      brIdNames.put(73, "selected");
      brIdNames.put(74, "selectedItemPosition");
      brIdNames.put(75, "selectedValues");
      brIdNames.put(76, "serviceCategory");
      brIdNames.put(77, "showOpenHours");
      brIdNames.put(78, "showServiceCategory");
      brIdNames.put(79, "state");
      brIdNames.put(80, "statusText");
      brIdNames.put(81, "styledLabel");
      brIdNames.put(82, "styledLabelVisibility");
      brIdNames.put(83, "styledSubtext");
      brIdNames.put(84, "styledSubtextVisibility");
      brIdNames.put(85, "subLabels");
      brIdNames.put(86, "subheading");
      brIdNames.put(87, "suburb");
      brIdNames.put(88, "tempData");
      brIdNames.put(89, "textColor");
      brIdNames.put(90, "textSize");
      brIdNames.put(91, "textStyle");
      brIdNames.put(92, "tickTextSize");
      brIdNames.put(93, "title");
      brIdNames.put(94, "titleVisibility");
      brIdNames.put(95, "type");
      brIdNames.put(96, "value");
      brIdNames.put(97, "values");
      brIdNames.put(98, "visibility");
      brIdNames.put(99, "visible");
    }
  }
}

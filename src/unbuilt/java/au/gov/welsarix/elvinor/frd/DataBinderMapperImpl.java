/*
 * Maps the frd layouts to their binding classes the same way. A LayoutRes resource id becomes a
 * local index from 1 to 3 through layoutIds, and the view's tag must equal the matching
 * "layout/<name>_0" string before ActivityBinding, FragmentSummaryBinding or PeriodItemBinding is
 * built. getLayoutId maps a tag back to its resource id through LayoutIdLookup, and
 * convertBrIdToString reads names from BrLookup. collectDependencies lists both the base adapters
 * mapper and the core module's mapper.
 */
package au.gov.welsarix.elvinor.frd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.lib.feature.frd.LayoutRes;
import app.shared.lib.feature.frd.binding.ActivityBinding;
import app.shared.lib.feature.frd.binding.FragmentSummaryBinding;
import app.shared.lib.feature.frd.binding.PeriodItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the local binding index used in getDataBinder
    public static final SparseIntArray layoutIds;

    static {
        // Indices must be non-zero, because get returns 0 for a missing key. Each index must also
        // equal the bare case number in getDataBinder: 1 for FRD_ACTIVITY, 2 for
        // FRD_FRAGMENT_SUMMARY and 3 for FRD_PERIOD_ITEM.
        layoutIds = new SparseIntArray(3);
        layoutIds.put(LayoutRes.FRD_ACTIVITY, 1);
        layoutIds.put(LayoutRes.FRD_FRAGMENT_SUMMARY, 2);
        layoutIds.put(LayoutRes.FRD_PERIOD_ITEM, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for any id outside 0 to 89.
        return BrLookup.brKeys.get(id);
    }


    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
        // A layout id missing from layoutIds yields 0, which skips the tag check and ends at
        // return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view of a known layout without a tag throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The case numbers are literals, so reordering the puts in the static block
                    // would pair a layout with the wrong binding class.
                    if ("layout/frd_activity_0".equals(tag)) {
                        return new ActivityBinding(mBindingComponent, view);
                    }
                    // Any tag other than the "_0" variant throws. For example,
                    // "layout/frd_activity_1" on an FRD_ACTIVITY view reaches this line.
                    throw new IllegalArgumentException("The tag for frd_activity is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/frd_fragment_summary_0".equals(tag)) {
                        return new FragmentSummaryBinding(mBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for frd_fragment_summary is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/frd_period_item_0".equals(tag)) {
                        return new PeriodItemBinding(mBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for frd_period_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Null and unknown tags both give 0. For example, "layout/frd_period_item_0" gives
        // LayoutRes.FRD_PERIOD_ITEM.
        Integer tmpVal = LayoutIdLookup.layoutKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root's tag is checked.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No case exists, so a known layout with a tagged first view returns null.
            switch (localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Holds 90 names for ids 0 to 89. The numbering differs from the ha mapper's table: for
     * example, "background" is 1 here but 2 there, and "button" is 4 here but 5 there. An id from
     * one table therefore names a different property in the other.
     */
    public static class BrLookup {
        public static final SparseArray<String> brKeys;

        static {
            brKeys = new SparseArray<>(90);
            brKeys.put(0, "_all");
            brKeys.put(1, "background");
            brKeys.put(2, "backgroundColor");
            brKeys.put(3, "backgroundDrawable");
            brKeys.put(4, "button");
            brKeys.put(5, "checkCharacter");
            brKeys.put(6, "checkColor");
            brKeys.put(7, "checked");
            brKeys.put(8, "checkedBackgroundColor");
            brKeys.put(9, "clickListener");
            brKeys.put(10, "colour");
            brKeys.put(11, "data");
            brKeys.put(12, "dataAsString");
            brKeys.put(13, "date");
            brKeys.put(14, "description");
            brKeys.put(15, "dialog");
            brKeys.put(16, "documentsEmptyVisibility");
            brKeys.put(17, "dueDatePublicHolidayVisibility");
            brKeys.put(18, "enabled");
            brKeys.put(19, "entries");
            brKeys.put(20, "error");
            brKeys.put(21, "errorVisibility");
            brKeys.put(22, "errorVisible");
            brKeys.put(23, "heading");
            brKeys.put(24, "headingVisibility");
            brKeys.put(25, "hidden");
            brKeys.put(26, "hint");
            brKeys.put(27, "icon");
            brKeys.put(28, "iconColor");
            brKeys.put(29, "iconVisible");
            brKeys.put(30, "index");
            brKeys.put(31, "indexMultiTextOptionsEntries");
            brKeys.put(32, "invalid");
            brKeys.put(33, "isDocumentsEmpty");
            brKeys.put(34, "isLettersEmpty");
            brKeys.put(35, "itemClicked");
            brKeys.put(36, "label");
            brKeys.put(37, "labelTextColour");
            brKeys.put(38, "labelVisibility");
            brKeys.put(39, "labels");
            brKeys.put(40, "leftButton");
            brKeys.put(41, "leftLabel");
            brKeys.put(42, "leftText");
            brKeys.put(43, "loadingVisibility");
            brKeys.put(44, "maxLength");
            brKeys.put(45, "menuIcon");
            brKeys.put(46, "message");
            brKeys.put(47, "messageVisibility");
            brKeys.put(48, "model");
            brKeys.put(49, "multiple");
            brKeys.put(50, "nonCheckedBackgroundColor");
            brKeys.put(51, "notLoadingVisibility");
            brKeys.put(52, "options");
            brKeys.put(53, "paddingLeft");
            brKeys.put(54, "paddingRight");
            brKeys.put(55, "pages");
            brKeys.put(56, "parentLabel");
            brKeys.put(57, "periodIcon");
            brKeys.put(58, "placeholder");
            brKeys.put(59, "previewBitmap");
            brKeys.put(60, "progress");
            brKeys.put(61, "readOnly");
            brKeys.put(62, "rightButton");
            brKeys.put(63, "rightLabel");
            brKeys.put(64, "rightText");
            brKeys.put(65, "rowOne");
            brKeys.put(66, "rowThree");
            brKeys.put(67, "rowTwo");
            brKeys.put(68, "selected");
            brKeys.put(69, "selectedItemPosition");
            brKeys.put(70, "selectedValues");
            brKeys.put(71, "statusText");
            brKeys.put(72, "styledLabel");
            brKeys.put(73, "styledLabelVisibility");
            brKeys.put(74, "styledSubtext");
            brKeys.put(75, "styledSubtextVisibility");
            brKeys.put(76, "subLabels");
            brKeys.put(77, "subheading");
            brKeys.put(78, "tempData");
            brKeys.put(79, "textColor");
            brKeys.put(80, "textSize");
            brKeys.put(81, "textStyle");
            brKeys.put(82, "tickTextSize");
            brKeys.put(83, "title");
            brKeys.put(84, "titleVisibility");
            brKeys.put(85, "type");
            brKeys.put(86, "value");
            brKeys.put(87, "values");
            brKeys.put(88, "visibility");
            brKeys.put(89, "visible");
        }
    }

    /**
     * Each key must be exactly the tag compared in getDataBinder, or getLayoutId returns 0 for
     * that layout.
     */
    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutKeys;

        static {
            layoutKeys = new HashMap<>(3);
            layoutKeys.put("layout/frd_activity_0", LayoutRes.FRD_ACTIVITY);
            layoutKeys.put("layout/frd_fragment_summary_0", LayoutRes.FRD_FRAGMENT_SUMMARY);
            layoutKeys.put("layout/frd_period_item_0", LayoutRes.FRD_PERIOD_ITEM);
        }
    }

}

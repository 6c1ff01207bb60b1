/*
 * Maps data-binding ids and layouts for this module and chains the mappers it depends on.
 * collectDependencies hands back two further mappers, and convertBrIdToString reads the
 * BindingNames table. getLayoutId and both getDataBinder overloads consult LayoutIds and
 * viewTagRequirements, which are created empty here. With the tables as created, every tag
 * resolves to 0 and every binder request returns null.
 */
package au.gov.welsarix.scriptv8.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout id to a tag-requirement value; SparseIntArray.get returns 0 for a missing key,
     * so with no entries every lookup takes the null branch.
     */
    public static final SparseIntArray viewTagRequirements = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added, and the baseAdapters mapper is listed before
        // the core module's.
        ArrayList<DataBinderMapper> result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // A plain id lookup: 22 yields "heading", while an id outside 0 to 87 yields null from
        // SparseArray.get.
        return DataBinderMapperImpl.BindingNames.namesById.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Only a positive requirement leads to a tag check; 0, the value for any unknown layout,
        // returns null straight away.
        int base = viewTagRequirements.get(layoutId);
        if (base > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // The switch has only a default case, so a tagged view also gets null.
                switch(base) {
                    default:
                        return null;
                }
            }
        } else {
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both map to 0; the stored Integer is unboxed only after
        // the null check.
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = (Integer)DataBinderMapperImpl.LayoutIds.idsByName.get(tag);
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty views array returns null before any lookup; otherwise only the first
        // view's tag is checked, as in the single-view overload.
        if (views != null && views.length != 0) {
            int base = viewTagRequirements.get(layoutId);
            if (base > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else {
                    switch(base) {
                        default:
                            return null;
                    }
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public static class BindingNames {
        /**
         * Capacity 88 equals the number of ids put below, 0 through 87, with one name each and no
         * gaps.
         */
        public static final SparseArray<String> namesById = new SparseArray(88);

        static {
            // Apart from "_all" at 0, names run in case-sensitive alphabetical order as ids rise,
            // which is why "checkColor" at 6 comes before "checked" at 7.
            namesById.put(0, "_all");
            namesById.put(1, "background");
            namesById.put(2, "backgroundColor");
            namesById.put(3, "backgroundDrawable");
            namesById.put(4, "button");
            namesById.put(5, "checkCharacter");
            namesById.put(6, "checkColor");
            namesById.put(7, "checked");
            namesById.put(8, "checkedBackgroundColor");
            namesById.put(9, "clickListener");
            namesById.put(10, "colour");
            namesById.put(11, "data");
            namesById.put(12, "dataAsString");
            namesById.put(13, "date");
            namesById.put(14, "description");
            namesById.put(15, "dialog");
            namesById.put(16, "documentsEmptyVisibility");
            namesById.put(17, "enabled");
            namesById.put(18, "entries");
            namesById.put(19, "error");
            namesById.put(20, "errorVisibility");
            namesById.put(21, "errorVisible");
            namesById.put(22, "heading");
            namesById.put(23, "headingVisibility");
            namesById.put(24, "hidden");
            namesById.put(25, "hint");
            namesById.put(26, "icon");
            namesById.put(27, "iconColor");
            namesById.put(28, "iconVisible");
            namesById.put(29, "index");
            namesById.put(30, "indexMultiTextOptionsEntries");
            namesById.put(31, "invalid");
            namesById.put(32, "isDocumentsEmpty");
            namesById.put(33, "isLettersEmpty");
            namesById.put(34, "itemClicked");
            namesById.put(35, "label");
            namesById.put(36, "labelTextColour");
            namesById.put(37, "labelVisibility");
            namesById.put(38, "labels");
            namesById.put(39, "leftButton");
            namesById.put(40, "leftLabel");
            namesById.put(41, "leftText");
            namesById.put(42, "loadingVisibility");
            namesById.put(43, "maxLength");
            namesById.put(44, "menuIcon");
            namesById.put(45, "message");
            namesById.put(46, "messageVisibility");
            namesById.put(47, "model");
            namesById.put(48, "multiple");
            namesById.put(49, "nonCheckedBackgroundColor");
            namesById.put(50, "notLoadingVisibility");
            namesById.put(51, "options");
            namesById.put(52, "paddingLeft");
            namesById.put(53, "paddingRight");
            namesById.put(54, "pages");
            namesById.put(55, "parentLabel");
            namesById.put(56, "placeholder");
            namesById.put(57, "previewBitmap");
            namesById.put(58, "progress");
            namesById.put(59, "readOnly");
            namesById.put(60, "rightButton");
            namesById.put(61, "rightLabel");
            namesById.put(62, "rightText");
            namesById.put(63, "rowOne");
            namesById.put(64, "rowThree");
            namesById.put(65, "rowTwo");
            namesById.put(66, "selected");
            namesById.put(67, "selectedItemPosition");
            namesById.put(68, "selectedValues");
            namesById.put(69, "statusText");
            namesById.put(70, "styledLabel");
            namesById.put(71, "styledLabelVisibility");
            namesById.put(72, "styledSubtext");
            namesById.put(73, "styledSubtextVisibility");
            namesById.put(74, "subLabels");
            namesById.put(75, "subheading");
            namesById.put(76, "tempData");
            namesById.put(77, "textColor");
            namesById.put(78, "textSize");
            namesById.put(79, "textStyle");
            namesById.put(80, "tickTextSize");
            namesById.put(81, "title");
            namesById.put(82, "titleVisibility");
            namesById.put(83, "type");
            namesById.put(84, "value");
            namesById.put(85, "values");
            namesById.put(86, "visibility");
            // 87 is the highest id, so convertBrIdToString returns null for 88 and above.
            namesById.put(87, "visible");
        }
    }

    public static class LayoutIds {
        /**
         * Created with no entries and filled nowhere in this class, so getLayoutId returns 0 for
         * every tag.
         */
        public static final HashMap<String, Integer> idsByName = new HashMap(0);
    }
}

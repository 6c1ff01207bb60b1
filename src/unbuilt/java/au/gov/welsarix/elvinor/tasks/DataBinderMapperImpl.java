/*
 * Resolves data binding classes for three task layouts and turns binding ids back into property
 * names for this module. getDataBinder turns a layout resource id into a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag names that exact layout and
 * builds TasksListViewBinding, TasksListItemBinding or TaskModalBinding. getLayoutId runs the
 * other way, from a tag string to a layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. All three tables are filled in static initialisers when
 * their class loads, and the shown code only reads them after that.
 */
package au.gov.welsarix.elvinor.tasks;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.client.ui.feature.tasks.TasksBindingKeys;
import app.client.ui.feature.tasks.databinding.TaskModalBinding;
import app.client.ui.feature.tasks.databinding.TasksListItemBinding;
import app.client.ui.feature.tasks.databinding.TasksListViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a layout id it does not
   * hold, and getDataBinder reads 0 as a layout this mapper does not bind.
   */
  private static final int LAYOUT_BMLISTVIEWTASKS = 1;

  private static final int LAYOUT_BMLISTVIEWTASKSITEM = 2;

  private static final int LAYOUT_BMTASKMODAL = 3;

  // Maps layout resource ids to the local indices used in getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    // Each put pairs a layout id with its local index. A layout left out here makes getDataBinder
    // return null for it, even when the view carries the right tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(TasksBindingKeys.bm_list_view_tasks, LAYOUT_BMLISTVIEWTASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(TasksBindingKeys.bm_list_view_tasks_item, LAYOUT_BMLISTVIEWTASKSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(TasksBindingKeys.bm_task_modal, LAYOUT_BMTASKMODAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: with layoutId equal to TasksBindingKeys.bm_task_modal the lookup gives 3 and the
    // modal case runs. With an id not put in the table it gives 0, so the tag is never read and
    // the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts. A tagless view stops with a RuntimeException
      // before any tag string is compared.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BMLISTVIEWTASKS: {
          // equals is called on the literal, so a tag that is not a String, or a String that
          // differs in any character, reaches the IllegalArgumentException, whose message shows
          // the tag it received.
          if ("layout/bm_list_view_tasks_0".equals(tag)) {
            return new TasksListViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_list_view_tasks is invalid. Received: " + tag);
        }
        case  LAYOUT_BMLISTVIEWTASKSITEM: {
          if ("layout/bm_list_view_tasks_item_0".equals(tag)) {
            // Each case builds a new binding over the given component and view, so two calls with
            // the same view give two distinct binding objects.
            return new TasksListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_list_view_tasks_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BMTASKMODAL: {
          if ("layout/bm_task_modal_0".equals(tag)) {
            return new TaskModalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_task_modal is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered ids, because each registered index has a case that either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] is read only when at least
    // one view exists.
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
    // 0 stands for no layout, since Android resource ids are never 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is turned into 0 here so that unboxing cannot throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 94 give null, because SparseArray.get returns null for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below. The list and the mappers in it are
    // created anew on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Sized 95 for keys 0 to 94, all present, with "_all" at 0 and the other names in name order.
     * These numbers belong to this mapper only: 1 is "background" here but "adapter" in the upload
     * mapper.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(95);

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
      sKeys.put(17, "dueDate");
      sKeys.put(18, "enabled");
      sKeys.put(19, "entries");
      sKeys.put(20, "error");
      sKeys.put(21, "errorVisibility");
      sKeys.put(22, "errorVisible");
      sKeys.put(23, "heading");
      sKeys.put(24, "headingVisibility");
      sKeys.put(25, "hidden");
      sKeys.put(26, "highlightBackground");
      sKeys.put(27, "hint");
      sKeys.put(28, "icon");
      sKeys.put(29, "iconColor");
      sKeys.put(30, "iconVisible");
      sKeys.put(31, "index");
      sKeys.put(32, "indexMultiTextOptionsEntries");
      sKeys.put(33, "invalid");
      sKeys.put(34, "isDocumentsEmpty");
      sKeys.put(35, "isLettersEmpty");
      sKeys.put(36, "itemClicked");
      sKeys.put(37, "label");
      sKeys.put(38, "labelTextColour");
      sKeys.put(39, "labelVisibility");
      sKeys.put(40, "labels");
      sKeys.put(41, "leftButton");
      sKeys.put(42, "leftLabel");
      sKeys.put(43, "leftText");
      sKeys.put(44, "loading");
      sKeys.put(45, "loadingVisibility");
      sKeys.put(46, "maxLength");
      sKeys.put(47, "menuIcon");
      sKeys.put(48, "message");
      sKeys.put(49, "messageVisibility");
      sKeys.put(50, "model");
      sKeys.put(51, "multiple");
      sKeys.put(52, "nonCheckedBackgroundColor");
      sKeys.put(53, "notLoading");
      sKeys.put(54, "notLoadingVisibility");
      sKeys.put(55, "options");
      sKeys.put(56, "paddingLeft");
      sKeys.put(57, "paddingRight");
      sKeys.put(58, "pages");
      sKeys.put(59, "parentLabel");
      sKeys.put(60, "placeholder");
      sKeys.put(61, "previewBitmap");
      sKeys.put(62, "progress");
      sKeys.put(63, "readOnly");
      sKeys.put(64, "rightButton");
      sKeys.put(65, "rightLabel");
      sKeys.put(66, "rightText");
      sKeys.put(67, "rowOne");
      sKeys.put(68, "rowThree");
      sKeys.put(69, "rowTwo");
      sKeys.put(70, "selected");
      sKeys.put(71, "selectedItemPosition");
      sKeys.put(72, "selectedValues");
      sKeys.put(73, "statusText");
      sKeys.put(74, "styledLabel");
      sKeys.put(75, "styledLabelVisibility");
      sKeys.put(76, "styledSubtext");
      sKeys.put(77, "styledSubtextVisibility");
      sKeys.put(78, "subLabels");
      sKeys.put(79, "subheading");
      sKeys.put(80, "taskCount");
      sKeys.put(81, "tasksEmpty");
      sKeys.put(82, "tasksNotEmpty");
      sKeys.put(83, "tempData");
      sKeys.put(84, "textColor");
      sKeys.put(85, "textSize");
      sKeys.put(86, "textStyle");
      sKeys.put(87, "tickTextSize");
      sKeys.put(88, "title");
      sKeys.put(89, "titleVisibility");
      sKeys.put(90, "type");
      sKeys.put(91, "value");
      sKeys.put(92, "values");
      sKeys.put(93, "visibility");
      sKeys.put(94, "visible");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same strings that getDataBinder compares. So a tag that getLayoutId accepts is
     * also accepted by getDataBinder for the id it returns.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // Example: getLayoutId("layout/bm_list_view_tasks_0") gives
      // TasksBindingKeys.bm_list_view_tasks, while the same string without the "_0" suffix gives
      // 0.
      sKeys.put("layout/bm_list_view_tasks_0", TasksBindingKeys.bm_list_view_tasks);
      sKeys.put("layout/bm_list_view_tasks_item_0", TasksBindingKeys.bm_list_view_tasks_item);
      sKeys.put("layout/bm_task_modal_0", TasksBindingKeys.bm_task_modal);
    }
  }
}

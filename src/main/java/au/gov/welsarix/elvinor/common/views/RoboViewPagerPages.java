/*
 * Groups pages under a group id with an enabled flag, which is on by default. compareTo works as
 * an equality check: it returns 0 only when the ids match and both page lists are null, or are the
 * same size with every pair of pages comparing to 0. In every other case it returns 1.
 */
package au.gov.welsarix.elvinor.common.views;

import java.util.ArrayList;
import java.util.List;

public class RoboViewPagerPages implements Comparable<RoboViewPagerPages> {

  public int groupId;
  public List<RoboViewPagerPage> pages = new ArrayList<>();
  public boolean enabled = true;

  public RoboViewPagerPages(List<RoboViewPagerPage> pages, int groupId) {
    this.pages = pages;
    this.groupId = groupId;
  }

  public RoboViewPagerPages() {
  }

  public int getGroupId() {
    return groupId;
  }

  public void setGroupId(int groupId) {
    this.groupId = groupId;
  }

  public List<RoboViewPagerPage> getPages() {
    return pages;
  }

  public void setPages(List<RoboViewPagerPage> pages) {
    this.pages = pages;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public int compareTo(RoboViewPagerPages rhs) {
    if (rhs == null) {
      return 1;
    }
    if (rhs.groupId != groupId) {
      return 1;
    }
    // Two null lists count as equal, while a null list against a non-null one does not.
    if (pages == null && rhs.pages == null) {
      return 0;
    }
    if (pages == null || rhs.pages == null) {
      return 1;
    }
    if (pages.size() != rhs.pages.size()) {
      return 1;
    }
    // Pages are compared pairwise by index, so the same pages in a different order compare as
    // different.
    for (int index = 0; index < pages.size(); index++) {
      if (pages.get(index).compareTo(rhs.getPages().get(index)) > 0) {
        return 1;
      }
    }
    return 0;
  }
}

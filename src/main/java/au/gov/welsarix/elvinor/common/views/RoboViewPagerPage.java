/*
 * Holds one pager page as a position, a weight that defaults to 1, and a data object. compareTo
 * only tests whether position and data are equal, returning 0 or 1 and never a negative value.
 */
package au.gov.welsarix.elvinor.common.views;

public class RoboViewPagerPage implements Comparable<RoboViewPagerPage> {

  public int position;
  public float weight=1f;
  public Object data;

  public RoboViewPagerPage(int position, Object data) {
    this.position = position;
    this.data = data;
  }

  public RoboViewPagerPage() {
  }

  public int getPosition() {
    return position;
  }

  public float getWeight() {
    return weight;
  }

  public Object getData() {
    return data;
  }

  @Override
  public int compareTo(RoboViewPagerPage rhs) {
    if (rhs.getPosition() == position && rhs.getData().equals(data)) {
      return 0;
    } else {
      return 1;
    }
  }
}

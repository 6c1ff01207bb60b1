/*
 * Holds a date string and a string-to-string map of timeslots. Both are set once by the
 * constructor and read through getters, with no setters.
 */
package au.gov.welsarix.elvinor.appointments.model;

import java.io.Serializable;
import java.util.Map;

public class TimeslotResponse implements Serializable {

  private String date;
  /**
   * The map is kept exactly as passed in, so Java serialization of this object succeeds only if
   * that map's runtime class is serializable too.
   */
  private Map<String, String> timeslots;

  public TimeslotResponse(String date, Map<String, String> timeslots) {
    this.date = date;
    this.timeslots = timeslots;
  }

  public String getDate() {
    return date;
  }

  public Map<String, String> getTimeslots() {
    return timeslots;
  }
}

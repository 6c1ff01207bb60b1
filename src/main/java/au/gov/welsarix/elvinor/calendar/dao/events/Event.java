package au.gov.welsarix.elvinor.calendar.dao.events;

import java.util.Date;

/**
 * Entity mapped to table "EVENT": a calendar entry the app added, keyed by the app's own event id.
 */
public class Event {

    private Long id;
    private Long calendarEventId;
    private String applicationEventId;
    private String description;
    private Date createdDate;

    public Event() {
    }

    public Event(Long id, Long calendarEventId, String applicationEventId, String description, Date createdDate) {
        this.id = id;
        this.calendarEventId = calendarEventId;
        this.applicationEventId = applicationEventId;
        this.description = description;
        this.createdDate = createdDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCalendarEventId() {
        return calendarEventId;
    }

    public void setCalendarEventId(Long calendarEventId) {
        this.calendarEventId = calendarEventId;
    }

    public String getApplicationEventId() {
        return applicationEventId;
    }

    public void setApplicationEventId(String applicationEventId) {
        this.applicationEventId = applicationEventId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }
}

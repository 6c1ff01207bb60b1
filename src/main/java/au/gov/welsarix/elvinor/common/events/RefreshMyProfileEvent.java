/*
 * Event carrying a profile section Type, a source string and a result typed as Object. Receivers
 * must check and cast the result before using it.
 */
package au.gov.welsarix.elvinor.common.events;

public class RefreshMyProfileEvent extends Event {
    public enum Type {
        MYPROFILE, MYCONTACT, MYFAMILY, MYFINANCES
    }

    public Type type;
    public String source;
    public Object result;

    public RefreshMyProfileEvent(Type type, String source, Object result) {
        this.type = type;
        this.source = source;
        this.result = result;
    }

    public Object getResult() {
        return result;
    }

    public String getSource() {
        return source;
    }

    public Type getType() {
        return type;
    }
}

/*
 * Fixed list of reasons, each pairing display text with a one-letter code; toString returns the
 * display text, and fromName maps it back to its constant.
 */
package au.gov.welsarix.elvinor.anb.model;

public enum WhyWorkOptionsEnum
{
    ESSENTIAL_WORKER("Essential worker responding to state, territory or national emergency", "W"),
    DEFENCE("Defence force member or law enforcement officer recalled to duty", "D"),
    COURT_ORDER("Complying with a court ordered summons", "C"),
    CHILD_LOST("Care of child was lost without consent", "L"),
    HOSPITAL("Newborn child remains in hospital more than 14 days", "H"),
    NONE("None of the above", "N");

    private String name;
    private String code;

    WhyWorkOptionsEnum(String name, String code){
        this.name=name;
        this.code=code;
    }

    /**
     * Compares against the display text exactly, so a code such as "W", a constant name or null
     * finds no match and throws IllegalArgumentException.
     */
    public static WhyWorkOptionsEnum fromName(String name){
        WhyWorkOptionsEnum[] values = WhyWorkOptionsEnum.values();
        for(WhyWorkOptionsEnum enumVal : values){
            if(enumVal.getName().equals(name)){
                return enumVal;
            }
        }

        throw new IllegalArgumentException("Unknown name : "+name);
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}

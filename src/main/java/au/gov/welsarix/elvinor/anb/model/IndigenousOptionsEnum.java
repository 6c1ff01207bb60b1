/*
 * Fixed list of answers, each pairing display text with a one-letter code; toString returns the
 * display text, and fromName maps that text back to its constant.
 */
package au.gov.welsarix.elvinor.anb.model;

public enum IndigenousOptionsEnum
{
    ABORIGINAL_AUSTRALIAN("Aboriginal Australian", "A"),
    TORRES_STRAIT_ISLANDER_AUSTRALIAN("Torres Strait Islander Australian", "T"),
    BOTH_OF_THE_ABOVE("Aboriginal and Torres Strait Islander Australian", "B"),
    NONE_OF_THE_ABOVE("None of the above", "N"),
    PREFER_NOT_TO_ANSWER("Prefer not to answer", "D");

    private String name;
    private String code;

    IndigenousOptionsEnum(String name, String code){
        this.name=name;
        this.code=code;
    }

    /**
     * Matches the exact, case-sensitive display text, not the constant name or the code, so
     * fromName("B") throws; a null or unknown name also ends in IllegalArgumentException.
     */
    public static IndigenousOptionsEnum fromName(String name){
        IndigenousOptionsEnum[] values = IndigenousOptionsEnum.values();
        for(IndigenousOptionsEnum enumVal : values){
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

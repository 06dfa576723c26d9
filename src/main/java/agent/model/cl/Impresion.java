/*
 * Carries twenty-nine numbered values as independent bean properties with no logic between them.
 * Slots 01 to 20 hold Strings, 21 to 23 Integers, 24 to 26 Doubles and 27 to 29 dates; every field
 * is a reference type, so each reads null until its setter runs and each setter accepts null to
 * clear it. OperationCL keeps one instance of this class through setImpresion and getImpresion.
 */
package agent.model.cl;

import java.sql.Date;

public class Impresion {
    /**
     * The String slots come first; the number in each name is the only thing that tells them
     * apart, and nothing here checks length or content.
     */
    private String personalizado_01;
    private String personalizado_02;
    private String personalizado_03;
    private String personalizado_04;
    private String personalizado_05;
    private String personalizado_06;
    private String personalizado_07;
    private String personalizado_08;
    private String personalizado_09;
    private String personalizado_10;
    private String personalizado_11;
    private String personalizado_12;
    private String personalizado_13;
    private String personalizado_14;
    private String personalizado_15;
    private String personalizado_16;
    private String personalizado_17;
    private String personalizado_18;
    private String personalizado_19;
    private String personalizado_20;
    /**
     * Integer slots; a null here stays null, so any reader that unboxes these to int must guard
     * against it.
     */
    private Integer personalizado_21;
    private Integer personalizado_22;
    private Integer personalizado_23;
    /**
     * Double slots, boxed, so an unset slot (null) stays distinct from an explicit 0.0.
     */
    private Double personalizado_24;
    private Double personalizado_25;
    private Double personalizado_26;
    /**
     * Date slots typed as java.sql.Date; the getters hand back the stored object itself, so a
     * caller mutating it alters this instance.
     */
    private Date personalizado_27;
    private Date personalizado_28;
    private Date personalizado_29;

    /**
     * Each getter returns the field as stored, with no default or conversion, so an untouched slot
     * gives null.
     */
    public String getPersonalizado_01() {
        return personalizado_01;
    }

    /**
     * Each setter stores its argument unchanged; setting the same slot twice keeps only the last
     * value.
     */
    public void setPersonalizado_01(String personalizado_01) {
        this.personalizado_01 = personalizado_01;
    }

    public String getPersonalizado_02() {
        return personalizado_02;
    }

    public void setPersonalizado_02(String personalizado_02) {
        this.personalizado_02 = personalizado_02;
    }

    public String getPersonalizado_03() {
        return personalizado_03;
    }

    public void setPersonalizado_03(String personalizado_03) {
        this.personalizado_03 = personalizado_03;
    }

    public String getPersonalizado_04() {
        return personalizado_04;
    }

    public void setPersonalizado_04(String personalizado_04) {
        this.personalizado_04 = personalizado_04;
    }

    public String getPersonalizado_05() {
        return personalizado_05;
    }

    public void setPersonalizado_05(String personalizado_05) {
        this.personalizado_05 = personalizado_05;
    }

    public String getPersonalizado_06() {
        return personalizado_06;
    }

    public void setPersonalizado_06(String personalizado_06) {
        this.personalizado_06 = personalizado_06;
    }

    public String getPersonalizado_07() {
        return personalizado_07;
    }

    public void setPersonalizado_07(String personalizado_07) {
        this.personalizado_07 = personalizado_07;
    }

    public String getPersonalizado_08() {
        return personalizado_08;
    }

    public void setPersonalizado_08(String personalizado_08) {
        this.personalizado_08 = personalizado_08;
    }

    public String getPersonalizado_09() {
        return personalizado_09;
    }

    public void setPersonalizado_09(String personalizado_09) {
        this.personalizado_09 = personalizado_09;
    }

    public String getPersonalizado_10() {
        return personalizado_10;
    }

    public void setPersonalizado_10(String personalizado_10) {
        this.personalizado_10 = personalizado_10;
    }

    public String getPersonalizado_11() {
        return personalizado_11;
    }

    public void setPersonalizado_11(String personalizado_11) {
        this.personalizado_11 = personalizado_11;
    }

    public String getPersonalizado_12() {
        return personalizado_12;
    }

    public void setPersonalizado_12(String personalizado_12) {
        this.personalizado_12 = personalizado_12;
    }

    public String getPersonalizado_13() {
        return personalizado_13;
    }

    public void setPersonalizado_13(String personalizado_13) {
        this.personalizado_13 = personalizado_13;
    }

    public String getPersonalizado_14() {
        return personalizado_14;
    }

    public void setPersonalizado_14(String personalizado_14) {
        this.personalizado_14 = personalizado_14;
    }

    public String getPersonalizado_15() {
        return personalizado_15;
    }

    public void setPersonalizado_15(String personalizado_15) {
        this.personalizado_15 = personalizado_15;
    }

    public String getPersonalizado_16() {
        return personalizado_16;
    }

    public void setPersonalizado_16(String personalizado_16) {
        this.personalizado_16 = personalizado_16;
    }

    public String getPersonalizado_17() {
        return personalizado_17;
    }

    public void setPersonalizado_17(String personalizado_17) {
        this.personalizado_17 = personalizado_17;
    }

    public String getPersonalizado_18() {
        return personalizado_18;
    }

    public void setPersonalizado_18(String personalizado_18) {
        this.personalizado_18 = personalizado_18;
    }

    public String getPersonalizado_19() {
        return personalizado_19;
    }

    public void setPersonalizado_19(String personalizado_19) {
        this.personalizado_19 = personalizado_19;
    }

    public String getPersonalizado_20() {
        return personalizado_20;
    }

    public void setPersonalizado_20(String personalizado_20) {
        this.personalizado_20 = personalizado_20;
    }

    /**
     * Returns the boxed Integer, so a caller unboxing the result of an unset slot gets a
     * NullPointerException.
     */
    public Integer getPersonalizado_21() {
        return personalizado_21;
    }

    public void setPersonalizado_21(Integer personalizado_21) {
        this.personalizado_21 = personalizado_21;
    }

    public Integer getPersonalizado_22() {
        return personalizado_22;
    }

    public void setPersonalizado_22(Integer personalizado_22) {
        this.personalizado_22 = personalizado_22;
    }

    public Integer getPersonalizado_23() {
        return personalizado_23;
    }

    public void setPersonalizado_23(Integer personalizado_23) {
        this.personalizado_23 = personalizado_23;
    }

    public Double getPersonalizado_24() {
        return personalizado_24;
    }

    /**
     * Takes a boxed Double, so null is accepted and clears the slot, unlike package setters that
     * take primitives.
     */
    public void setPersonalizado_24(Double personalizado_24) {
        this.personalizado_24 = personalizado_24;
    }

    public Double getPersonalizado_25() {
        return personalizado_25;
    }

    public void setPersonalizado_25(Double personalizado_25) {
        this.personalizado_25 = personalizado_25;
    }

    public Double getPersonalizado_26() {
        return personalizado_26;
    }

    public void setPersonalizado_26(Double personalizado_26) {
        this.personalizado_26 = personalizado_26;
    }

    /**
     * Returns java.sql.Date, whose toString yields the yyyy-mm-dd form rather than
     * java.util.Date's default text if a caller prints it.
     */
    public Date getPersonalizado_27() {
        return personalizado_27;
    }

    public void setPersonalizado_27(Date personalizado_27) {
        this.personalizado_27 = personalizado_27;
    }

    public Date getPersonalizado_28() {
        return personalizado_28;
    }

    public void setPersonalizado_28(Date personalizado_28) {
        this.personalizado_28 = personalizado_28;
    }

    public Date getPersonalizado_29() {
        return personalizado_29;
    }

    /**
     * Last slot; adding a thirtieth means a new field plus getter and setter, since the slots are
     * separate fields rather than an array.
     */
    public void setPersonalizado_29(Date personalizado_29) {
        this.personalizado_29 = personalizado_29;
    }
}

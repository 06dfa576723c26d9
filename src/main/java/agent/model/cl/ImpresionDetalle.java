/*
 * Carries one line-numbered set of twenty values as independent bean properties. personNroLinDet
 * is a primitive int and reads 0 until set; the other slots are references that read null. Slots
 * come in four groups by suffix: AFN holds Strings, NUE Integers, NUD Doubles and FEC dates, six
 * each except FEC with two. OperationCL collects instances of this class through
 * addImpressionDetalle.
 */
package agent.model.cl;

import java.util.Date;

public class ImpresionDetalle {
    /**
     * Primitive, so an instance built without setPersonNroLinDet carries 0, indistinguishable from
     * an explicit 0; nothing here checks for duplicates across instances.
     */
    private int personNroLinDet;
    /**
     * AFN slots take any String, including null and empty, with no length or content check.
     */
    private String detPersonAFN_01;
    private String detPersonAFN_02;
    private String detPersonAFN_03;
    private String detPersonAFN_04;
    private String detPersonAFN_05;
    private String detPersonAFN_06;
    /**
     * NUE slots are boxed Integers: null means unset, and callers unboxing them must guard against
     * it.
     */
    private Integer detPersonNUE_01;
    private Integer detPersonNUE_02;
    private Integer detPersonNUE_03;
    private Integer detPersonNUE_04;
    private Integer detPersonNUE_05;
    private Integer detPersonNUE_06;
    /**
     * NUD slots are boxed Doubles with the same null-for-unset rule.
     */
    private Double detPersonNUD_01;
    private Double detPersonNUD_02;
    private Double detPersonNUD_03;
    private Double detPersonNUD_04;
    private Double detPersonNUD_05;
    private Double detPersonNUD_06;
    /**
     * FEC slots use java.util.Date; a java.sql.Date can be passed here since it is a subclass, but
     * values read here cannot go into Impresion's date setters without conversion.
     */
    private Date detPersonFEC_01;
    private Date detPersonFEC_02;

    /**
     * Returns 0 when never set.
     */
    public int getPersonNroLinDet() {
        return personNroLinDet;
    }

    public void setPersonNroLinDet(int personNroLinDet) {
        this.personNroLinDet = personNroLinDet;
    }

    public String getDetPersonAFN_01() {
        return detPersonAFN_01;
    }

    public void setDetPersonAFN_01(String detPersonAFN_01) {
        this.detPersonAFN_01 = detPersonAFN_01;
    }

    public String getDetPersonAFN_02() {
        return detPersonAFN_02;
    }

    public void setDetPersonAFN_02(String detPersonAFN_02) {
        this.detPersonAFN_02 = detPersonAFN_02;
    }

    public String getDetPersonAFN_03() {
        return detPersonAFN_03;
    }

    public void setDetPersonAFN_03(String detPersonAFN_03) {
        this.detPersonAFN_03 = detPersonAFN_03;
    }

    public String getDetPersonAFN_04() {
        return detPersonAFN_04;
    }

    public void setDetPersonAFN_04(String detPersonAFN_04) {
        this.detPersonAFN_04 = detPersonAFN_04;
    }

    public String getDetPersonAFN_05() {
        return detPersonAFN_05;
    }

    public void setDetPersonAFN_05(String detPersonAFN_05) {
        this.detPersonAFN_05 = detPersonAFN_05;
    }

    public String getDetPersonAFN_06() {
        return detPersonAFN_06;
    }

    public void setDetPersonAFN_06(String detPersonAFN_06) {
        this.detPersonAFN_06 = detPersonAFN_06;
    }

    /**
     * Returns the stored Integer or null; nothing defaults it.
     */
    public Integer getDetPersonNUE_01() {
        return detPersonNUE_01;
    }

    public void setDetPersonNUE_01(Integer detPersonNUE_01) {
        this.detPersonNUE_01 = detPersonNUE_01;
    }

    public Integer getDetPersonNUE_02() {
        return detPersonNUE_02;
    }

    public void setDetPersonNUE_02(Integer detPersonNUE_02) {
        this.detPersonNUE_02 = detPersonNUE_02;
    }

    public Integer getDetPersonNUE_03() {
        return detPersonNUE_03;
    }

    public void setDetPersonNUE_03(Integer detPersonNUE_03) {
        this.detPersonNUE_03 = detPersonNUE_03;
    }

    public Integer getDetPersonNUE_04() {
        return detPersonNUE_04;
    }

    public void setDetPersonNUE_04(Integer detPersonNUE_04) {
        this.detPersonNUE_04 = detPersonNUE_04;
    }

    public Integer getDetPersonNUE_05() {
        return detPersonNUE_05;
    }

    public void setDetPersonNUE_05(Integer detPersonNUE_05) {
        this.detPersonNUE_05 = detPersonNUE_05;
    }

    public Integer getDetPersonNUE_06() {
        return detPersonNUE_06;
    }

    public void setDetPersonNUE_06(Integer detPersonNUE_06) {
        this.detPersonNUE_06 = detPersonNUE_06;
    }

    /**
     * Double slots are stored exactly as given, NaN and infinities included, since no setter
     * validates.
     */
    public Double getDetPersonNUD_01() {
        return detPersonNUD_01;
    }

    public void setDetPersonNUD_01(Double detPersonNUD_01) {
        this.detPersonNUD_01 = detPersonNUD_01;
    }

    public Double getDetPersonNUD_02() {
        return detPersonNUD_02;
    }

    public void setDetPersonNUD_02(Double detPersonNUD_02) {
        this.detPersonNUD_02 = detPersonNUD_02;
    }

    public Double getDetPersonNUD_03() {
        return detPersonNUD_03;
    }

    public void setDetPersonNUD_03(Double detPersonNUD_03) {
        this.detPersonNUD_03 = detPersonNUD_03;
    }

    public Double getDetPersonNUD_04() {
        return detPersonNUD_04;
    }

    public void setDetPersonNUD_04(Double detPersonNUD_04) {
        this.detPersonNUD_04 = detPersonNUD_04;
    }

    public Double getDetPersonNUD_05() {
        return detPersonNUD_05;
    }

    public void setDetPersonNUD_05(Double detPersonNUD_05) {
        this.detPersonNUD_05 = detPersonNUD_05;
    }

    public Double getDetPersonNUD_06() {
        return detPersonNUD_06;
    }

    public void setDetPersonNUD_06(Double detPersonNUD_06) {
        this.detPersonNUD_06 = detPersonNUD_06;
    }

    /**
     * Returns the stored Date object itself, so a caller calling setTime on it changes this line's
     * value.
     */
    public Date getDetPersonFEC_01() {
        return detPersonFEC_01;
    }

    public void setDetPersonFEC_01(Date detPersonFEC_01) {
        this.detPersonFEC_01 = detPersonFEC_01;
    }

    public Date getDetPersonFEC_02() {
        return detPersonFEC_02;
    }

    /**
     * Last slot; every setter here simply overwrites, so the most recent call wins.
     */
    public void setDetPersonFEC_02(Date detPersonFEC_02) {
        this.detPersonFEC_02 = detPersonFEC_02;
    }
}

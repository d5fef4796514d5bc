/*
 * Holds a JSON object whose keys are the strings "1" through "12", and Gson's @SerializedName maps
 * each key to its own field. Each value is parsed into a small nested bean of four int counters:
 * fault complete, fault not complete, bill complete and bill not complete. The outer class only
 * stores twelve references and has one getter and setter per key; it computes no totals and runs
 * no checks. The twelve nested classes have identical fields but are separate types, so each key
 * has its own type. No call order is required, since objects are filled either by Gson or through
 * the setters.
 */
package com.belvovex.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Each of the twelve fields starts null and stays null if Gson finds no matching key. For example,
 * a response containing only "1" and "5" leaves get_$2() and the other nine getters returning
 * null, so callers must check before reading counts.
 */
public class TrapPeopleStatisticsEntity {


    /**
     * 1 : {"faultCompleteSize":0,"faultNoCompleteSize":0,"billCompleteSize":0,"billNoCompleteSize":0}
     * 2 : {"faultCompleteSize":0,"faultNoCompleteSize":0,"billCompleteSize":0,"billNoCompleteSize":0}
     * 3 : {"faultCompleteSize":0,"faultNoCompleteSize":0,"billCompleteSize":0,"billNoCompleteSize":0}
     * 4 : {"faultCompleteSize":0,"faultNoCompleteSize":0,"billCompleteSize":0,"billNoCompleteSize":0}
     * 5 : {"faultCompleteSize":0,"faultNoCompleteSize":0,"billCompleteSize":0,"billNoCompleteSize":0}
     * 6 : {"faultCompleteSize":0,"faultNoCompleteSize":0,"billCompleteSize":0,"billNoCompleteSize":0}
     * 7 : {"faultCompleteSize":0,"faultNoCompleteSize":0,"billCompleteSize":0,"billNoCompleteSize":0}
     * 8 : {"faultCompleteSize":0,"faultNoCompleteSize":0,"billCompleteSize":0,"billNoCompleteSize":0}
     * 9 : {"faultCompleteSize":0,"faultNoCompleteSize":0,"billCompleteSize":0,"billNoCompleteSize":0}
     * 10 : {"faultCompleteSize":0,"faultNoCompleteSize":0,"billCompleteSize":0,"billNoCompleteSize":0}
     * 11 : {"faultCompleteSize":0,"faultNoCompleteSize":0,"billCompleteSize":0,"billNoCompleteSize":0}
     * 12 : {"faultCompleteSize":0,"faultNoCompleteSize":0,"billCompleteSize":0,"billNoCompleteSize":0}
     */

    @SerializedName("1")
    private _$1Bean _$1;
    /**
     * The annotation, not the field name, sets the JSON key, so Gson reads and writes "2" for _$2.
     * Renaming the field keeps the wire format, but editing the string breaks the match. Keys are
     * compared exactly, so "02" or " 2" would not fill this field.
     */
    @SerializedName("2")
    private _$2Bean _$2;
    /**
     * Whatever object appears under "3" is read as a _$3Bean. Members inside it that match none of
     * the four counters are skipped by Gson's default reflective parsing rather than rejected.
     */
    @SerializedName("3")
    private _$3Bean _$3;
    /**
     * A JSON value of null under "4" leaves this field null, exactly as when the key is missing,
     * so the two cases cannot be told apart afterwards.
     */
    @SerializedName("4")
    private _$4Bean _$4;
    @SerializedName("5")
    private _$5Bean _$5;
    @SerializedName("6")
    private _$6Bean _$6;
    @SerializedName("7")
    private _$7Bean _$7;
    @SerializedName("8")
    private _$8Bean _$8;
    @SerializedName("9")
    private _$9Bean _$9;
    /**
     * "10" is a plain string key, not a number. Gson never parses or orders it numerically, so it
     * is distinct from "1" even though it starts with that character.
     */
    @SerializedName("10")
    private _$10Bean _$10;
    @SerializedName("11")
    private _$11Bean _$11;

    /**
     * This getter sits above the field it reads. Java lets methods use a field declared later, so
     * the order changes neither behaviour nor Gson's mapping. It returns the stored reference
     * itself, so changing counts on the returned bean changes this entity.
     */
    public _$12Bean get_$12() {
        return _$12;
    }

    /**
     * Stores the given reference without copying it. Passing null clears key "12", and with Gson's
     * default settings null fields are omitted on serialization, so the output then has no "12"
     * member.
     */
    public void set_$12(_$12Bean _$12) {
        this._$12 = _$12;
    }

    @SerializedName("12")
    private _$12Bean _$12;


    /**
     * Returns null until Gson finds key "1" or set_$1 is called. A chained call such as
     * get_$1().getBillCompleteSize() throws NullPointerException when the response lacks "1".
     */
    public _$1Bean get_$1() {
        return _$1;
    }

    /**
     * Accepts only a _$1Bean. Counts held in a _$2Bean cannot be passed here directly; moving them
     * between keys means copying the four ints into a new bean of the target type.
     */
    public void set_$1(_$1Bean _$1) {
        this._$1 = _$1;
    }

    public _$2Bean get_$2() {
        return _$2;
    }

    public void set_$2(_$2Bean _$2) {
        this._$2 = _$2;
    }

    public _$3Bean get_$3() {
        return _$3;
    }

    public void set_$3(_$3Bean _$3) {
        this._$3 = _$3;
    }

    public _$4Bean get_$4() {
        return _$4;
    }

    public void set_$4(_$4Bean _$4) {
        this._$4 = _$4;
    }

    public _$5Bean get_$5() {
        return _$5;
    }

    public void set_$5(_$5Bean _$5) {
        this._$5 = _$5;
    }

    /**
     * Like every getter here, this does no defaulting: an absent "6" gives null, not a bean of
     * zeros.
     */
    public _$6Bean get_$6() {
        return _$6;
    }

    public void set_$6(_$6Bean _$6) {
        this._$6 = _$6;
    }

    public _$7Bean get_$7() {
        return _$7;
    }

    public void set_$7(_$7Bean _$7) {
        this._$7 = _$7;
    }

    public _$8Bean get_$8() {
        return _$8;
    }

    public void set_$8(_$8Bean _$8) {
        this._$8 = _$8;
    }

    public _$9Bean get_$9() {
        return _$9;
    }

    public void set_$9(_$9Bean _$9) {
        this._$9 = _$9;
    }

    /**
     * Reads the bean for the two-character key "10"; the same null rules as the single-digit keys
     * apply.
     */
    public _$10Bean get_$10() {
        return _$10;
    }

    public void set_$10(_$10Bean _$10) {
        this._$10 = _$10;
    }

    public _$11Bean get_$11() {
        return _$11;
    }

    public void set_$11(_$11Bean _$11) {
        this._$11 = _$11;
    }

    /**
     * Declared static so Gson can create instances without an enclosing
     * TrapPeopleStatisticsEntity. The four ints default to 0, so a counter missing from the JSON
     * reads as zero, which looks the same as an explicit 0.
     */
    public static class _$1Bean {
        /**
         * faultCompleteSize : 0
         * faultNoCompleteSize : 0
         * billCompleteSize : 0
         * billNoCompleteSize : 0
         */

        private int faultCompleteSize;
        private int faultNoCompleteSize;
        private int billCompleteSize;
        private int billNoCompleteSize;

        public int getFaultCompleteSize() {
            return faultCompleteSize;
        }

        /**
         * Accepts any int, including negatives, without checks. Nothing ties the complete and
         * not-complete counters to each other or to any total.
         */
        public void setFaultCompleteSize(int faultCompleteSize) {
            this.faultCompleteSize = faultCompleteSize;
        }

        public int getFaultNoCompleteSize() {
            return faultNoCompleteSize;
        }

        public void setFaultNoCompleteSize(int faultNoCompleteSize) {
            this.faultNoCompleteSize = faultNoCompleteSize;
        }

        public int getBillCompleteSize() {
            return billCompleteSize;
        }

        public void setBillCompleteSize(int billCompleteSize) {
            this.billCompleteSize = billCompleteSize;
        }

        public int getBillNoCompleteSize() {
            return billNoCompleteSize;
        }

        public void setBillNoCompleteSize(int billNoCompleteSize) {
            this.billNoCompleteSize = billNoCompleteSize;
        }
    }

    /**
     * Has the same four counters as _$1Bean, but as a separate class. A change to the JSON shape
     * must be repeated in all twelve classes, or keys will parse differently.
     */
    public static class _$2Bean {
        /**
         * faultCompleteSize : 0
         * faultNoCompleteSize : 0
         * billCompleteSize : 0
         * billNoCompleteSize : 0
         */

        private int faultCompleteSize;
        private int faultNoCompleteSize;
        private int billCompleteSize;
        private int billNoCompleteSize;

        public int getFaultCompleteSize() {
            return faultCompleteSize;
        }

        public void setFaultCompleteSize(int faultCompleteSize) {
            this.faultCompleteSize = faultCompleteSize;
        }

        public int getFaultNoCompleteSize() {
            return faultNoCompleteSize;
        }

        public void setFaultNoCompleteSize(int faultNoCompleteSize) {
            this.faultNoCompleteSize = faultNoCompleteSize;
        }

        public int getBillCompleteSize() {
            return billCompleteSize;
        }

        public void setBillCompleteSize(int billCompleteSize) {
            this.billCompleteSize = billCompleteSize;
        }

        public int getBillNoCompleteSize() {
            return billNoCompleteSize;
        }

        public void setBillNoCompleteSize(int billNoCompleteSize) {
            this.billNoCompleteSize = billNoCompleteSize;
        }
    }

    /**
     * Counters are Java ints, so a JSON value outside the int range, such as 3000000000, makes
     * Gson's parse fail instead of wrapping around.
     */
    public static class _$3Bean {
        /**
         * faultCompleteSize : 0
         * faultNoCompleteSize : 0
         * billCompleteSize : 0
         * billNoCompleteSize : 0
         */

        private int faultCompleteSize;
        /**
         * Primitive ints are never null, so when this bean is serialized every counter is written,
         * zeros included; for example, a fresh bean gives all four members as 0.
         */
        private int faultNoCompleteSize;
        private int billCompleteSize;
        private int billNoCompleteSize;

        public int getFaultCompleteSize() {
            return faultCompleteSize;
        }

        public void setFaultCompleteSize(int faultCompleteSize) {
            this.faultCompleteSize = faultCompleteSize;
        }

        public int getFaultNoCompleteSize() {
            return faultNoCompleteSize;
        }

        public void setFaultNoCompleteSize(int faultNoCompleteSize) {
            this.faultNoCompleteSize = faultNoCompleteSize;
        }

        public int getBillCompleteSize() {
            return billCompleteSize;
        }

        public void setBillCompleteSize(int billCompleteSize) {
            this.billCompleteSize = billCompleteSize;
        }

        public int getBillNoCompleteSize() {
            return billNoCompleteSize;
        }

        public void setBillNoCompleteSize(int billNoCompleteSize) {
            this.billNoCompleteSize = billNoCompleteSize;
        }
    }

    /**
     * Only values under key "4" are created as this type. A bean built by hand is stored by set_$4
     * as the same reference the caller keeps.
     */
    public static class _$4Bean {
        /**
         * faultCompleteSize : 0
         * faultNoCompleteSize : 0
         * billCompleteSize : 0
         * billNoCompleteSize : 0
         */

        private int faultCompleteSize;
        private int faultNoCompleteSize;
        private int billCompleteSize;
        private int billNoCompleteSize;

        public int getFaultCompleteSize() {
            return faultCompleteSize;
        }

        public void setFaultCompleteSize(int faultCompleteSize) {
            this.faultCompleteSize = faultCompleteSize;
        }

        public int getFaultNoCompleteSize() {
            return faultNoCompleteSize;
        }

        public void setFaultNoCompleteSize(int faultNoCompleteSize) {
            this.faultNoCompleteSize = faultNoCompleteSize;
        }

        public int getBillCompleteSize() {
            return billCompleteSize;
        }

        public void setBillCompleteSize(int billCompleteSize) {
            this.billCompleteSize = billCompleteSize;
        }

        public int getBillNoCompleteSize() {
            return billNoCompleteSize;
        }

        public void setBillNoCompleteSize(int billNoCompleteSize) {
            this.billNoCompleteSize = billNoCompleteSize;
        }
    }

    /**
     * Gson fills these counters by reflection, without calling the setters below, so logic added
     * to a setter would not run while parsing.
     */
    public static class _$5Bean {
        /**
         * faultCompleteSize : 0
         * faultNoCompleteSize : 0
         * billCompleteSize : 0
         * billNoCompleteSize : 0
         */

        private int faultCompleteSize;
        private int faultNoCompleteSize;
        private int billCompleteSize;
        private int billNoCompleteSize;

        public int getFaultCompleteSize() {
            return faultCompleteSize;
        }

        public void setFaultCompleteSize(int faultCompleteSize) {
            this.faultCompleteSize = faultCompleteSize;
        }

        public int getFaultNoCompleteSize() {
            return faultNoCompleteSize;
        }

        public void setFaultNoCompleteSize(int faultNoCompleteSize) {
            this.faultNoCompleteSize = faultNoCompleteSize;
        }

        public int getBillCompleteSize() {
            return billCompleteSize;
        }

        public void setBillCompleteSize(int billCompleteSize) {
            this.billCompleteSize = billCompleteSize;
        }

        public int getBillNoCompleteSize() {
            return billNoCompleteSize;
        }

        public void setBillNoCompleteSize(int billNoCompleteSize) {
            this.billNoCompleteSize = billNoCompleteSize;
        }
    }

    /**
     * Every instance is independent; two keys never share a bean unless a caller passes the same
     * object to both setters.
     */
    public static class _$6Bean {
        /**
         * faultCompleteSize : 0
         * faultNoCompleteSize : 0
         * billCompleteSize : 0
         * billNoCompleteSize : 0
         */

        private int faultCompleteSize;
        private int faultNoCompleteSize;
        private int billCompleteSize;
        private int billNoCompleteSize;

        public int getFaultCompleteSize() {
            return faultCompleteSize;
        }

        public void setFaultCompleteSize(int faultCompleteSize) {
            this.faultCompleteSize = faultCompleteSize;
        }

        public int getFaultNoCompleteSize() {
            return faultNoCompleteSize;
        }

        public void setFaultNoCompleteSize(int faultNoCompleteSize) {
            this.faultNoCompleteSize = faultNoCompleteSize;
        }

        public int getBillCompleteSize() {
            return billCompleteSize;
        }

        public void setBillCompleteSize(int billCompleteSize) {
            this.billCompleteSize = billCompleteSize;
        }

        public int getBillNoCompleteSize() {
            return billNoCompleteSize;
        }

        /**
         * Like the other setters, it overwrites the previous value with no accumulation; to add
         * counts, read the getter, sum, then set.
         */
        public void setBillNoCompleteSize(int billNoCompleteSize) {
            this.billNoCompleteSize = billNoCompleteSize;
        }
    }

    /**
     * Plain mutable holder with no synchronization. Writes from one thread and reads from another
     * need outside coordination for the values to be seen.
     */
    public static class _$7Bean {
        /**
         * faultCompleteSize : 0
         * faultNoCompleteSize : 0
         * billCompleteSize : 0
         * billNoCompleteSize : 0
         */

        private int faultCompleteSize;
        private int faultNoCompleteSize;
        private int billCompleteSize;
        private int billNoCompleteSize;

        public int getFaultCompleteSize() {
            return faultCompleteSize;
        }

        public void setFaultCompleteSize(int faultCompleteSize) {
            this.faultCompleteSize = faultCompleteSize;
        }

        public int getFaultNoCompleteSize() {
            return faultNoCompleteSize;
        }

        public void setFaultNoCompleteSize(int faultNoCompleteSize) {
            this.faultNoCompleteSize = faultNoCompleteSize;
        }

        public int getBillCompleteSize() {
            return billCompleteSize;
        }

        public void setBillCompleteSize(int billCompleteSize) {
            this.billCompleteSize = billCompleteSize;
        }

        public int getBillNoCompleteSize() {
            return billNoCompleteSize;
        }

        public void setBillNoCompleteSize(int billNoCompleteSize) {
            this.billNoCompleteSize = billNoCompleteSize;
        }
    }

    /**
     * Same shape as the other eleven; Gson matches it only through the declared type of _$8.
     */
    public static class _$8Bean {
        /**
         * faultCompleteSize : 0
         * faultNoCompleteSize : 0
         * billCompleteSize : 0
         * billNoCompleteSize : 0
         */

        private int faultCompleteSize;
        private int faultNoCompleteSize;
        private int billCompleteSize;
        private int billNoCompleteSize;

        public int getFaultCompleteSize() {
            return faultCompleteSize;
        }

        public void setFaultCompleteSize(int faultCompleteSize) {
            this.faultCompleteSize = faultCompleteSize;
        }

        public int getFaultNoCompleteSize() {
            return faultNoCompleteSize;
        }

        public void setFaultNoCompleteSize(int faultNoCompleteSize) {
            this.faultNoCompleteSize = faultNoCompleteSize;
        }

        public int getBillCompleteSize() {
            return billCompleteSize;
        }

        public void setBillCompleteSize(int billCompleteSize) {
            this.billCompleteSize = billCompleteSize;
        }

        public int getBillNoCompleteSize() {
            return billNoCompleteSize;
        }

        public void setBillNoCompleteSize(int billNoCompleteSize) {
            this.billNoCompleteSize = billNoCompleteSize;
        }
    }

    /**
     * Holds the counters for key "9"; when only that key is present in a response, the other outer
     * fields stay null while this bean is filled.
     */
    public static class _$9Bean {
        /**
         * faultCompleteSize : 0
         * faultNoCompleteSize : 0
         * billCompleteSize : 0
         * billNoCompleteSize : 0
         */

        private int faultCompleteSize;
        private int faultNoCompleteSize;
        private int billCompleteSize;
        private int billNoCompleteSize;

        public int getFaultCompleteSize() {
            return faultCompleteSize;
        }

        public void setFaultCompleteSize(int faultCompleteSize) {
            this.faultCompleteSize = faultCompleteSize;
        }

        public int getFaultNoCompleteSize() {
            return faultNoCompleteSize;
        }

        public void setFaultNoCompleteSize(int faultNoCompleteSize) {
            this.faultNoCompleteSize = faultNoCompleteSize;
        }

        public int getBillCompleteSize() {
            return billCompleteSize;
        }

        public void setBillCompleteSize(int billCompleteSize) {
            this.billCompleteSize = billCompleteSize;
        }

        public int getBillNoCompleteSize() {
            return billNoCompleteSize;
        }

        public void setBillNoCompleteSize(int billNoCompleteSize) {
            this.billNoCompleteSize = billNoCompleteSize;
        }
    }

    /**
     * Key "10" maps to this type. Its members follow the same defaults: an empty JSON object {}
     * gives four zero counters.
     */
    public static class _$10Bean {
        /**
         * faultCompleteSize : 0
         * faultNoCompleteSize : 0
         * billCompleteSize : 0
         * billNoCompleteSize : 0
         */

        private int faultCompleteSize;
        private int faultNoCompleteSize;
        private int billCompleteSize;
        private int billNoCompleteSize;

        public int getFaultCompleteSize() {
            return faultCompleteSize;
        }

        public void setFaultCompleteSize(int faultCompleteSize) {
            this.faultCompleteSize = faultCompleteSize;
        }

        public int getFaultNoCompleteSize() {
            return faultNoCompleteSize;
        }

        public void setFaultNoCompleteSize(int faultNoCompleteSize) {
            this.faultNoCompleteSize = faultNoCompleteSize;
        }

        public int getBillCompleteSize() {
            return billCompleteSize;
        }

        public void setBillCompleteSize(int billCompleteSize) {
            this.billCompleteSize = billCompleteSize;
        }

        public int getBillNoCompleteSize() {
            return billNoCompleteSize;
        }

        public void setBillNoCompleteSize(int billNoCompleteSize) {
            this.billNoCompleteSize = billNoCompleteSize;
        }
    }

    /**
     * Counters for key "11". Each int may be set separately, and there is no method to reset all
     * four at once.
     */
    public static class _$11Bean {
        /**
         * faultCompleteSize : 0
         * faultNoCompleteSize : 0
         * billCompleteSize : 0
         * billNoCompleteSize : 0
         */

        private int faultCompleteSize;
        private int faultNoCompleteSize;
        private int billCompleteSize;
        private int billNoCompleteSize;

        public int getFaultCompleteSize() {
            return faultCompleteSize;
        }

        public void setFaultCompleteSize(int faultCompleteSize) {
            this.faultCompleteSize = faultCompleteSize;
        }

        public int getFaultNoCompleteSize() {
            return faultNoCompleteSize;
        }

        public void setFaultNoCompleteSize(int faultNoCompleteSize) {
            this.faultNoCompleteSize = faultNoCompleteSize;
        }

        public int getBillCompleteSize() {
            return billCompleteSize;
        }

        public void setBillCompleteSize(int billCompleteSize) {
            this.billCompleteSize = billCompleteSize;
        }

        public int getBillNoCompleteSize() {
            return billNoCompleteSize;
        }

        public void setBillNoCompleteSize(int billNoCompleteSize) {
            this.billNoCompleteSize = billNoCompleteSize;
        }
    }

    /**
     * Counters for key "12", the last of the twelve beans. Its outer field is declared after its
     * getter and setter, with no effect on behaviour.
     */
    public static class _$12Bean {
        /**
         * faultCompleteSize : 0
         * faultNoCompleteSize : 0
         * billCompleteSize : 0
         * billNoCompleteSize : 0
         */

        private int faultCompleteSize;
        private int faultNoCompleteSize;
        private int billCompleteSize;
        private int billNoCompleteSize;

        public int getFaultCompleteSize() {
            return faultCompleteSize;
        }

        public void setFaultCompleteSize(int faultCompleteSize) {
            this.faultCompleteSize = faultCompleteSize;
        }

        public int getFaultNoCompleteSize() {
            return faultNoCompleteSize;
        }

        public void setFaultNoCompleteSize(int faultNoCompleteSize) {
            this.faultNoCompleteSize = faultNoCompleteSize;
        }

        public int getBillCompleteSize() {
            return billCompleteSize;
        }

        public void setBillCompleteSize(int billCompleteSize) {
            this.billCompleteSize = billCompleteSize;
        }

        public int getBillNoCompleteSize() {
            return billNoCompleteSize;
        }

        /**
         * Last setter of the last bean; like the others, it only assigns, so the stored value is
         * exactly the argument, e.g. 7 stays 7.
         */
        public void setBillNoCompleteSize(int billNoCompleteSize) {
            this.billNoCompleteSize = billNoCompleteSize;
        }
    }
}

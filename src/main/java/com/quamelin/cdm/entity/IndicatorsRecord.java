/*
 * Holds one set of lab-test values as text, inside a record whose constructor hands the fixed
 * string "med_test" to BaseRecord. The outer class owns a single RecordData, created with the
 * record and replaceable through setData, and all values live in that nested class. Every
 * RecordData getter turns a null field into "", and every RecordData setter stores "" in place of
 * null, so these accessors never hand null to a reader. Only record_time starts with a value,
 * stamped when the RecordData is constructed.
 */
package com.quamelin.cdm.entity;

import java.io.Serializable;

public class IndicatorsRecord extends BaseRecord implements Serializable {
    /**
     * Built eagerly, so a new record already has a payload whose value getters all return "" and
     * whose record_time is the second it was created.
     */
    private RecordData data = new RecordData();

    public RecordData getData() {
        return data;
    }

    /**
     * Replaces the whole payload, its record_time included; the argument is stored as given,
     * without the null-to-empty mapping the RecordData setters apply.
     */
    public void setData(RecordData data) {
        this.data = data;
    }

    public IndicatorsRecord() {
        super("med_test");
    }

    /**
     * Every value is kept as the text it was given: nothing here parses it or checks that it is a
     * number or in range, so "abc" is stored just like "5.6". All fields other than record_time
     * start null.
     */
    public static class RecordData implements Serializable {
        // 肾功能
        private String medtest_scr;
        private String medtest_bun;
        private String medtest_mdrd_egfr;
        private String medtest_cysc;

        // 血常规
        private String medtest_wbc;
        private String medtest_rbc;
        private String medtest_hb;
        private String medtest_plt;
        private String medtest_ferritin;

        // 血生化
        private String medtest_alb;
        private String medtest_glu;
        private String medtest_hba1c;
        private String medtest_ua;

        // 血脂
        private String medtest_tg;
        private String medtest_tc;
        private String medtest_hdlc;
        private String medtest_ldlc;

        // 电解质
        private String medtest_na;
        private String medtest_k;
        private String medtest_fe;
        private String medtest_ca;
        private String medtest_tibc;
        private String medtest_p;
        private String medtest_pth;

        // 尿常规
        private String medtest_ucr;
        private String medtest_malb;
        private String medtest_24hupro;
        private String medtest_alb_scr;

        // 肝功
        private String medtest_astgot;

        /**
         * Stamped once, at construction: milliseconds since the epoch are divided by 1000 with
         * integer division and formatted as decimal text, so 1234567 ms becomes 1234 and then
         * "1234". Setting values does not refresh it, so a RecordData filled in later still
         * carries its build time unless setRecordTime is called.
         */
        private String record_time = String.format("%1$s",System.currentTimeMillis()/1000);

        /**
         * Getters share one pattern: null reads as "". Because the fields start null, a caller
         * cannot tell a value that was never set from one set to "".
         */
        public String getMedTestMdrdEgfr(){
            return medtest_mdrd_egfr == null? "" : medtest_mdrd_egfr;
        }
        /**
         * Setters share one pattern: null is stored as "". Passing null therefore clears a value
         * rather than restoring the unset state, though the getter shows "" either way.
         */
        public void setMedTestMdrdEgfr(String mdrd){
            medtest_mdrd_egfr = mdrd == null? "" : mdrd;
        }

        public String getMedTestWbc(){
            return medtest_wbc == null? "" : medtest_wbc;
        }
        public void setMedTestWbc(String wbc){
            medtest_wbc = wbc == null? "" : wbc;
        }

        public String getMedTestPlt(){
            return medtest_plt == null? "" : medtest_plt;
        }
        public void setMedTestPlt(String plt){
            medtest_plt = plt == null? "" : plt;
        }

        public String getMedTestAlb(){
            return medtest_alb == null? "" : medtest_alb;
        }
        public void setMedTestAlb(String alb){
            medtest_alb = alb == null? "" : alb;
        }

        public String getMedTestGlu(){
            return medtest_glu == null? "" : medtest_glu;
        }
        public void setMedTestGlu(String glu){
            medtest_glu = glu == null? "" : glu;
        }

        public String getMedTestHba1C(){
            return medtest_hba1c == null? "" : medtest_hba1c;
        }
        /**
         * The parameter hb1c writes medtest_hba1c only; medtest_hb has its own setter,
         * setMedTestHb.
         */
        public void setMedTestHba1C(String hb1c){
            medtest_hba1c = hb1c == null? "" : hb1c;
        }

        public String getMedTestBun(){
            return medtest_bun == null? "" : medtest_bun;
        }
        public void setMedTestBun(String bun){
            medtest_bun = bun == null? "" : bun;
        }

        public String getMedTestScr(){
            return medtest_scr == null? "" : medtest_scr;
        }
        public void setMedTestScr(String scr){
            medtest_scr = scr == null? "" : scr;
        }

        public String getMedTestUa(){
            return medtest_ua == null? "" : medtest_ua;
        }
        public void setMedTestUa(String ua){
            medtest_ua = ua == null? "" : ua;
        }

        public String getMedTestCysc(){
            return medtest_cysc == null? "" : medtest_cysc;
        }
        public void setMedTestCysc(String cysc){
            medtest_cysc = cysc == null? "" : cysc;
        }

        public String getMedTestTg(){
            return medtest_tg == null? "" : medtest_tg;
        }
        public void setMedTestTg(String tg){
            medtest_tg = tg == null? "" : tg;
        }

        public String getMedTestTc(){
            return medtest_tc == null? "" : medtest_tc;
        }
        public void setMedTestTc(String tc){
            medtest_tc = tc == null? "" : tc;
        }

        public String getMedTestHdlc(){
            return medtest_hdlc == null? "" : medtest_hdlc;
        }
        public void setMedTestHdlc(String hdlc){
            medtest_hdlc = hdlc == null? "" : hdlc;
        }

        public String getMedTestLdlc(){
            return medtest_ldlc == null? "" : medtest_ldlc;
        }
        public void setMedTestLdlc(String ldlc){
            medtest_ldlc = ldlc == null? "" : ldlc;
        }

        public String getMedTestK(){
            return medtest_k == null? "" : medtest_k;
        }
        public void setMedTestK(String send_k){
            medtest_k = send_k == null? "" : send_k;
        }

        public String getMedTestNa(){
            return medtest_na == null? "" : medtest_na;
        }
        public void setMedTestNa(String na){
            medtest_na = na == null? "" : na;
        }

        public String getMedTestCa(){
            return medtest_ca == null? "" : medtest_ca;
        }
        public void setMedTestCa(String ca){
            medtest_ca = ca == null? "" : ca;
        }

        public String getMedTestP(){
            return medtest_p == null? "" : medtest_p;
        }
        public void setMedTestP(String p){
            medtest_p = p == null? "" : p;
        }

        public String getMedTestPth(){
            return medtest_pth == null? "" : medtest_pth;
        }
        public void setMedTestPth(String pth){
            medtest_pth = pth == null? "" : pth;
        }

        public String getMedTestFe(){
            return medtest_fe == null? "" : medtest_fe;
        }
        public void setMedTestFe(String fe){
            medtest_fe = fe == null? "" : fe;
        }

        public String getMedTestTibc(){
            return medtest_tibc == null? "" : medtest_tibc;
        }
        public void setMedTestTibc(String tibc){
            medtest_tibc = tibc == null? "" : tibc;
        }

        public String getMedTestFerritin(){
            return medtest_ferritin == null? "" : medtest_ferritin;
        }
        public void setMedTestFerritin(String ferritin){
            medtest_ferritin = ferritin == null? "" : ferritin;
        }

        public String getMedTestAstgot(){
            return medtest_astgot == null? "" : medtest_astgot;
        }
        public void setMedTestAstgot(String astgot){
            medtest_astgot = astgot == null? "" : astgot;
        }

        public String getMedTestRbc(){
            return medtest_rbc == null? "" : medtest_rbc;
        }
        /**
         * From here on the parameter has the same name as the field, so the this. prefix is what
         * writes the field; without it the assignment would change only the parameter and the
         * field would keep its old value.
         */
        public void setMedTestRbc(String medtest_rbc){
            this.medtest_rbc = medtest_rbc == null? "" : medtest_rbc;
        }

        public String getMedTestMalb(){
            return medtest_malb == null? "" : medtest_malb;
        }
        public void setMedTestMalb(String medtest_malb){
            this.medtest_malb = medtest_malb == null? "" : medtest_malb;
        }

        /**
         * medtest_alb_scr is a field of its own: setting medtest_alb and medtest_scr does not fill
         * it, and nothing in this class computes it from them.
         */
        public String getMedTestAlbScr(){
            return medtest_alb_scr == null? "" : medtest_alb_scr;
        }
        public void setMedTestAlbScr(String medtest_alb_scr){
            this.medtest_alb_scr = medtest_alb_scr == null? "" : medtest_alb_scr;
        }

        public String getMedTest24Hupro(){
            return medtest_24hupro == null? "" : medtest_24hupro;
        }
        public void setMedTest24Hupro(String medtest_24hupro){
            this.medtest_24hupro = medtest_24hupro == null? "" : medtest_24hupro;
        }

        public String getMedTestUcr(){
            return medtest_ucr == null? "" : medtest_ucr;
        }
        public void setMedTestUcr(String medtest_ucr){
            this.medtest_ucr = medtest_ucr == null? "" : medtest_ucr;
        }

        public String getMedTestHb(){
            return medtest_hb == null? "" : medtest_hb;
        }
        public void setMedTestHb(String medtest_hb){
            this.medtest_hb = medtest_hb == null? "" : medtest_hb;
        }

        public String getRecordTime() {
            return record_time == null? "" : record_time;
        }

        /**
         * The text is stored as given and is not checked to be a count of seconds, so a caller
         * must supply seconds text such as "1234" to match the default format.
         */
        public void setRecordTime(String record_time) {
            this.record_time = record_time == null? "" : record_time;
        }
    }
}

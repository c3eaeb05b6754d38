/*
 * Models a food tree four levels deep: a list of BaseGroup objects, each holding Group objects,
 * each holding Food objects, and each Food carrying one Nutrients object of float values. The
 * classes are plain holders with matching getters and setters and no logic of their own. Unlike
 * most entities in this package, no getter here substitutes a default, so an unset list or
 * Nutrients reference comes back as null and callers walking the tree must check each level.
 */
package com.quamelin.cdm.entity;

import java.util.List;

public class FoodsCategory {

    /**
     * Top of the tree; stays null until setBaseGroup is called or the field is filled directly.
     */
    private List<BaseGroup> baseGroup;

    /**
     * First level of the tree: an id and a name, plus the Group list beneath them.
     */
    public static class BaseGroup {

        private String goodBaseGroupId;
        private String foodBaseGroupName;
        private java.util.List<Group> group;

        public String getGoodBaseGroupId() {
            return goodBaseGroupId;
        }

        public void setGoodBaseGroupId(String goodBaseGroupId) {
            this.goodBaseGroupId = goodBaseGroupId;
        }

        public String getFoodBaseGroupName() {
            return foodBaseGroupName;
        }

        public void setFoodBaseGroupName(String foodBaseGroupName) {
            this.foodBaseGroupName = foodBaseGroupName;
        }

        /**
         * Returns the stored list itself, or null if none was set, so changes made to the returned
         * list change this group.
         */
        public List<Group> getGroup() {
            return group;
        }

        /**
         * Keeps the caller's list rather than a copy, so later edits through either reference are
         * shared.
         */
        public void setGroup(List<Group> group) {
            this.group = group;
        }
    }

    /**
     * Second level: an id and a name, plus the Food list inside that group.
     */
    public static class Group {

        private String foodGroupId;
        private String foodGroupName;
        private java.util.List<Food> foods;

        public String getFoodGroupId() {
            return foodGroupId;
        }

        public void setFoodGroupId(String foodGroupId) {
            this.foodGroupId = foodGroupId;
        }

        public String getFoodGroupName() {
            return foodGroupName;
        }

        public void setFoodGroupName(String foodGroupName) {
            this.foodGroupName = foodGroupName;
        }

        /**
         * Like getGroup, hands back the stored list or null, never an empty placeholder.
         */
        public List<Food> getFoods() {
            return foods;
        }

        public void setFoods(List<Food> foods) {
            this.foods = foods;
        }
    }

    /**
     * Leaf entry of the tree, tying an id and a name to one Nutrients object.
     */
    public static class Food {

        private String foodId;
        private String foodName;
        /**
         * One Nutrients object per food; setNutrients replaces it whole rather than merging
         * values.
         */
        private Nutrients nutrients;

        public String getFoodId() {
            return foodId;
        }

        public void setFoodId(String foodId) {
            this.foodId = foodId;
        }

        public String getFoodName() {
            return foodName;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        /**
         * Returns null until setNutrients is called or the field is filled, so reading a value
         * such as getEnergy needs a null check on this result first.
         */
        public Nutrients getNutrients() {
            return nutrients;
        }

        public void setNutrients(Nutrients nutrients) {
            this.nutrients = nutrients;
        }
    }

    /**
     * Holds 34 float values, each with a getter and a setter. Being primitives, unset values read
     * as 0.0f, so a value that was never supplied cannot be told apart from a real zero.
     */
    public static class Nutrients {

        /**
         * Field names mix capitalised and lower-case forms, such as Edible and leu, while every
         * accessor capitalises the part after get or set, so anything that maps keys by field name
         * must use the field spelling.
         */
        private float Edible;
        private float Water;
        private float Energy;
        private float Protein;
        private float Fat;
        private float CHO;
        private float Dietaryfiber;
        private float Ca;
        private float P;
        private float K;
        private float Na;
        private float Mg;
        private float Fe;
        private float Lle;
        private float leu;
        private float lys;
        private float Met;
        private float Cys;
        private float Phe;
        private float Tyr;
        private float Thr;
        private float Trp;
        private float Val;
        private float Arg;
        private float His;
        private float Ala;
        private float Asp;
        private float Glu;
        private float Gly;
        private float Pro;
        private float Ser;
        private float SFA;
        private float MUFA;
        private float PUFA;

        /**
         * Each getter returns the raw float and each setter overwrites it with no range check, so
         * negative or NaN values pass through unchanged.
         */
        public float getEdible() {
            return Edible;
        }

        public void setEdible(float edible) {
            Edible = edible;
        }

        public float getWater() {
            return Water;
        }

        public void setWater(float water) {
            Water = water;
        }

        public float getEnergy() {
            return Energy;
        }

        public void setEnergy(float energy) {
            Energy = energy;
        }

        public float getProtein() {
            return Protein;
        }

        public void setProtein(float protein) {
            Protein = protein;
        }

        public float getFat() {
            return Fat;
        }

        public void setFat(float fat) {
            Fat = fat;
        }

        public float getCHO() {
            return CHO;
        }

        /**
         * The parameter has the same name as the field here, so this. is needed to reach the
         * field; where the parameter is lower-cased, as in setFat, the plain field name is enough.
         */
        public void setCHO(float CHO) {
            this.CHO = CHO;
        }

        public float getDietaryfiber() {
            return Dietaryfiber;
        }

        public void setDietaryfiber(float dietaryfiber) {
            Dietaryfiber = dietaryfiber;
        }

        public float getCa() {
            return Ca;
        }

        public void setCa(float ca) {
            Ca = ca;
        }

        public float getP() {
            return P;
        }

        public void setP(float p) {
            P = p;
        }

        public float getK() {
            return K;
        }

        public void setK(float k) {
            K = k;
        }

        public float getNa() {
            return Na;
        }

        public void setNa(float na) {
            Na = na;
        }

        public float getMg() {
            return Mg;
        }

        public void setMg(float mg) {
            Mg = mg;
        }

        public float getFe() {
            return Fe;
        }

        public void setFe(float fe) {
            Fe = fe;
        }

        public float getLle() {
            return Lle;
        }

        public void setLle(float lle) {
            Lle = lle;
        }

        public float getLeu() {
            return leu;
        }

        public void setLeu(float leu) {
            this.leu = leu;
        }

        public float getLys() {
            return lys;
        }

        public void setLys(float lys) {
            this.lys = lys;
        }

        public float getMet() {
            return Met;
        }

        public void setMet(float met) {
            Met = met;
        }

        public float getCys() {
            return Cys;
        }

        public void setCys(float cys) {
            Cys = cys;
        }

        public float getPhe() {
            return Phe;
        }

        public void setPhe(float phe) {
            Phe = phe;
        }

        public float getTyr() {
            return Tyr;
        }

        public void setTyr(float tyr) {
            Tyr = tyr;
        }

        public float getThr() {
            return Thr;
        }

        public void setThr(float thr) {
            Thr = thr;
        }

        public float getTrp() {
            return Trp;
        }

        public void setTrp(float trp) {
            Trp = trp;
        }

        public float getVal() {
            return Val;
        }

        public void setVal(float val) {
            Val = val;
        }

        public float getArg() {
            return Arg;
        }

        public void setArg(float arg) {
            Arg = arg;
        }

        public float getHis() {
            return His;
        }

        public void setHis(float his) {
            His = his;
        }

        public float getAla() {
            return Ala;
        }

        public void setAla(float ala) {
            Ala = ala;
        }

        public float getAsp() {
            return Asp;
        }

        public void setAsp(float asp) {
            Asp = asp;
        }

        public float getGlu() {
            return Glu;
        }

        public void setGlu(float glu) {
            Glu = glu;
        }

        public float getGly() {
            return Gly;
        }

        public void setGly(float gly) {
            Gly = gly;
        }

        public float getPro() {
            return Pro;
        }

        public void setPro(float pro) {
            Pro = pro;
        }

        public float getSer() {
            return Ser;
        }

        public void setSer(float ser) {
            Ser = ser;
        }

        public float getSFA() {
            return SFA;
        }

        public void setSFA(float SFA) {
            this.SFA = SFA;
        }

        public float getMUFA() {
            return MUFA;
        }

        public void setMUFA(float MUFA) {
            this.MUFA = MUFA;
        }

        public float getPUFA() {
            return PUFA;
        }

        public void setPUFA(float PUFA) {
            this.PUFA = PUFA;
        }
    }

    /**
     * Returns the same list object that setBaseGroup stored, so callers walking down from here
     * work on the live tree.
     */
    public List<BaseGroup> getBaseGroup() {
        return baseGroup;
    }

    /**
     * Replaces the whole tree in one step; passing null leaves getBaseGroup returning null.
     */
    public void setBaseGroup(List<BaseGroup> baseGroup) {
        this.baseGroup = baseGroup;
    }
}

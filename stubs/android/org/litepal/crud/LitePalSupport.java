// Stand-in for LitePal's LitePalSupport (org.litepal): base class of the models LitePal keeps in SQLite.
package org.litepal.crud;

import org.litepal.LitePal;

import java.util.Collections;

public class LitePalSupport {

    /**
     * The row id, 0 until the model is saved or when it was not read from the database.
     */
    private transient long baseObjId;

    /**
     * Inserts a new row, or updates the model's row once it has one. False when a constraint
     * (e.g. a unique column) refuses it.
     */
    public boolean save() {
        return LitePal.saveAll(Collections.singletonList(this));
    }
}

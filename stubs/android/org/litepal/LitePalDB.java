// Stand-in for LitePal's LitePalDB (org.litepal): names the SQLite database that LitePal.use switches to.
package org.litepal;

public class LitePalDB {

    final String dbName;

    private LitePalDB(String dbName) {
        this.dbName = dbName;
    }

    public static LitePalDB fromDefault(String dbName) {
        return new LitePalDB(dbName);
    }
}

// Stand-in for Huawei ScanKit (com.huawei.hms.ml.scan): options of a built code image; only the defaults (black on white) are used.
package com.huawei.hms.ml.scan;

public class HmsBuildBitmapOption {
    public static class Creator {
        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption();
        }
    }
}

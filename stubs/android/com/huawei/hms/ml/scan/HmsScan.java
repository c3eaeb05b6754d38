// Stand-in for Huawei ScanKit (com.huawei.hms.ml.scan): the code types ScanUtil.buildBitmap can make.
package com.huawei.hms.ml.scan;

public class HmsScan {
    public static final int QRCODE_SCAN_TYPE = 1;
}

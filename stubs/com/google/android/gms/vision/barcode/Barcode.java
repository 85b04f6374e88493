// Stand-in for play-services-vision's Barcode (see BarcodeDetector): one decoded code.
package com.google.android.gms.vision.barcode;

public class Barcode {

    public static final int DATA_MATRIX = 16;
    public static final int QR_CODE = 256;

    public final String rawValue;

    Barcode(String rawValue) {
        this.rawValue = rawValue;
    }
}

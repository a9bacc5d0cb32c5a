/*
 * Stand-in for CZXing's BarcodeFormat (me.devilsen.czxing), which no registry here serves: the
 * code types that the ZXing decoder behind BarcodeReader reports.
 */
package me.devilsen.czxing.code;

public enum BarcodeFormat {
    AZTEC, CODABAR, CODE_39, CODE_93, CODE_128, DATA_MATRIX, EAN_8, EAN_13, ITF, MAXICODE, PDF_417,
    QR_CODE, RSS_14, RSS_EXPANDED, UPC_A, UPC_E, UPC_EAN_EXTENSION
}

/*
 * Stand-in for CZXing's CodeResult (me.devilsen.czxing), which no registry here serves: the text
 * of one decoded code.
 */
package me.devilsen.czxing.code;

public class CodeResult {

    private final String text;

    public CodeResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

package cn.zalvovo.pockettranslator.model;

/**
 * One text to translate and its language codes ("zh" or "jp"), as TranslateTask hands it on.
 */
public class TranslateRequest {

    /**
     * Stored as given. Nothing is trimmed or checked for null.
     */
    public String text;

    public String from;

    public String to;

    public TranslateRequest(String text, String from, String to) {
        this.text = text;
        this.from = from;
        this.to = to;
    }

}

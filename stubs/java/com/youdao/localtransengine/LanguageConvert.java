// Stand-in for the Youdao translation SDK's LanguageConvert: the translation directions of the
// offline engine. getCode() matches the nmt_<code> model folders YoudaoNMT looks for; getFrom()
// and getTo() name the source and target languages.
package com.youdao.localtransengine;

public enum LanguageConvert {
    AUTO("auto", "auto", "auto"),
    EN2CH("e2c", "en", "zh-CHS"),
    CH2EN("c2e", "zh-CHS", "en"),
    CH2JA("c2j", "zh-CHS", "ja"),
    JA2CH("j2c", "ja", "zh-CHS"),
    CH2KO("c2k", "zh-CHS", "ko"),
    KO2CH("k2c", "ko", "zh-CHS");

    private final String code;
    private final String from;
    private final String to;

    LanguageConvert(String code, String from, String to) {
        this.code = code;
        this.from = from;
        this.to = to;
    }

    public String getCode() {
        return code;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}

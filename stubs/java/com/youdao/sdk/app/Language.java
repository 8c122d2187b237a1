// Stand-in for the Youdao translation SDK's Language: a language of a lookup, with its display
// name (as LanguageUtils.getLangByName takes it) and its code.
package com.youdao.sdk.app;

public enum Language {
    AUTO("自动", "auto"),
    CHINESE("中文", "zh-CHS"),
    ENGLISH("英文", "en"),
    JAPANESE("日文", "ja"),
    KOREAN("韩文", "ko");

    private final String name;
    private final String code;

    Language(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}

// Stand-in for the Youdao translation SDK's Language: a language of a lookup, with its display
// name (as LanguageUtils.getLangByName takes it).
package com.youdao.sdk.app;

public enum Language {
    CHINESE("中文"),
    ENGLISH("英文");

    private final String name;

    Language(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

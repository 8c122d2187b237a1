// Stand-in for the Youdao translation SDK's LanguageUtils: finds a Language by display name.
package com.youdao.sdk.app;

public final class LanguageUtils {
    private LanguageUtils() {
    }

    /** The language whose display name (e.g. "中文", "英文") is name, or null. */
    public static Language getLangByName(String name) {
        for (Language language : Language.values()) {
            if (language.getName().equals(name)) {
                return language;
            }
        }
        return null;
    }
}

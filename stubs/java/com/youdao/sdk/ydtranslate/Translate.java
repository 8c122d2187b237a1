// Stand-in for the Youdao translation SDK's Translate: one translation result (its
// translations, languages).
package com.youdao.sdk.ydtranslate;

import java.util.ArrayList;
import java.util.List;

public class Translate {
    private final List<String> translations;
    private final String from;
    private final String to;

    public Translate(String query, List<String> translations, String from, String to) {
        this.translations = translations == null ? new ArrayList<String>() : translations;
        this.from = from;
        this.to = to;
    }

    public List<String> getTranslations() {
        return translations;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}

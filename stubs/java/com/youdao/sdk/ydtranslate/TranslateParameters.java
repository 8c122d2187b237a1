// Stand-in for the Youdao translation SDK's TranslateParameters: source and target language of
// an online lookup, made with TranslateParameters.Builder (unset languages mean Language.AUTO).
package com.youdao.sdk.ydtranslate;

import com.youdao.sdk.app.Language;

public class TranslateParameters {
    private final Language from;
    private final Language to;

    private TranslateParameters(Builder b) {
        from = b.from;
        to = b.to;
    }

    public Language getFrom() {
        return from;
    }

    public Language getTo() {
        return to;
    }

    public static class Builder {
        private Language from = Language.AUTO;
        private Language to = Language.AUTO;

        public Builder from(Language language) {
            from = language != null ? language : Language.AUTO;
            return this;
        }

        public Builder to(Language language) {
            to = language != null ? language : Language.AUTO;
            return this;
        }

        public TranslateParameters build() {
            return new TranslateParameters(this);
        }
    }
}

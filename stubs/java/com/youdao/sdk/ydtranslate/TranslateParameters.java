// Stand-in for the Youdao translation SDK's TranslateParameters: source and target language of
// an online lookup, made with TranslateParameters.Builder. There is no online service to pass
// them to.
package com.youdao.sdk.ydtranslate;

import com.youdao.sdk.app.Language;

public class TranslateParameters {
    private TranslateParameters() {
    }

    public static class Builder {
        public Builder from(Language language) {
            return this;
        }

        public Builder to(Language language) {
            return this;
        }

        public TranslateParameters build() {
            return new TranslateParameters();
        }
    }
}

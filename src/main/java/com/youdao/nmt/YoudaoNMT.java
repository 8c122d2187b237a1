/*
 * Wraps a native neural translation engine behind a process-wide singleton. init checks which
 * language-pair model files exist under the offline data directory, then loads the requested pair
 * through nativeInit. trans picks a direction, auto-detecting English or Chinese, and reloads the
 * engine if the pair differs. It then splits the input into sentences, translates them natively
 * and joins the results. mConvert records the pair currently loaded; close releases the engine and
 * drops the singleton so the next instance() call builds a fresh object.
 */
package com.youdao.nmt;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.youdao.localtransengine.LanguageConvert;
import com.youdao.sdk.app.Auth;
import com.youdao.sdk.app.Stats;
import com.youdao.sdk.app.YouDaoApplication;
import com.youdao.sdk.common.YouDaoLog;
import com.youdao.sdk.ydtranslate.EnLineNMTTranslator;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class YoudaoNMT {
    public static final String TAG = "YoudaoNMT";
    public static final String NMT_MODEL_PATH = Environment.getExternalStorageDirectory().toString() + "/ynmt/";
    public static final String NMT_CE_BASE = NMT_MODEL_PATH + "ce/";
    /**
     * Matches a run of characters in the CJK Unified Ideographs range U+4E00 to U+9FA5.
     */
    private static Pattern PATTERN_CN = Pattern.compile("([\\u4e00-\\u9fa5]+)");
    /**
     * Read on every getTranslateFile and getInstalledOfflinePackages call, so a value set through
     * setOffLineDataFile applies from the next init.
     */
    private static String mOffLineDataFile = Environment.getExternalStorageDirectory() + "/Youdao/Translator/transdata/data/";
    private static YoudaoNMT instance = null;
    public static int length = 5000;
    /**
     * Pair currently loaded in the native engine, or null. initLang and trans compare it by
     * reference with the requested pair.
     */
    LanguageConvert mConvert = null;
    /**
     * True only while initLang is running init, so an initLang call that sees it set reports
     * failure instead of loading again.
     */
    private boolean isInit = false;
    private boolean mEngineOpened = false;

    YoudaoNMT() {
    }

    /**
     * Splits text at the default locale's sentence boundaries. Each piece keeps its trailing
     * spaces, so "Hi. Bye." gives ["Hi. ", "Bye."], and joining the pieces restores the input.
     * Null or empty text gives an empty list.
     */
    public static ArrayList<String> breakSentence(String text) {
        ArrayList<String> res = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            BreakIterator iterator = BreakIterator.getSentenceInstance();
            iterator.setText(text);
            int first = iterator.first();
            int second = iterator.next();
            while (second != BreakIterator.DONE) {
                String sent = text.substring(first, second);
                Log.i(TAG, first + " " + sent);
                res.add(sent);
                first = second;
                second = iterator.next();
            }
        }
        return res;
    }


    /**
     * A non-empty asset listing is treated as a directory: it is created and each child is copied
     * recursively. Otherwise the asset is copied as a file in 1024-byte chunks. Any exception is
     * printed and swallowed, so the caller gets no sign of failure.
     */
    public static void CopyAssets(Context context, String asset, String dir) {
        try {
            String[] fileNames = context.getAssets().list(asset);
            if (fileNames.length > 0) {
                File file = new File(dir);
                file.mkdirs();
                for (String fileName : fileNames) {
                    CopyAssets(context, asset + "/" + fileName, dir + "/" + fileName);
                }
            } else {
                // Try-with-resources closes both streams even when a read or write throws.
                try (InputStream is = context.getAssets().open(asset);
                     FileOutputStream fos = new FileOutputStream(new File(dir))) {
                    byte[] buffer = new byte[1024];
                    int byteCount = 0;
                    while ((byteCount = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, byteCount);
                    }
                    fos.flush();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Created lazily. After close() clears the field, the next call returns a new object whose
     * engine is not loaded.
     */
    public static YoudaoNMT instance() {
        if (instance == null) {
            instance = new YoudaoNMT();
        }
        return instance;
    }

    public static void setOffLineDataFile(String offLineDataFile) {
        mOffLineDataFile = offLineDataFile;
    }

    public boolean opened() {
        return mEngineOpened;
    }

    /**
     * Releases the native engine first, then resets the state, so that a later init starts from
     * nothing.
     */
    public void close() {
        nativeRelease();
        mEngineOpened = false;
        mConvert = null;
        instance = null;
    }

    /**
     * Succeeds at once if the pair is already loaded; this includes null when nothing is loaded.
     * Otherwise it reports success only if init returned the same pair. On failure mConvert
     * becomes null, so a previously loaded pair is forgotten. Example: with EN2CH loaded and a c2e
     * model present, asking for CH2EN loads it and calls success.
     */
    public synchronized void initLang(LanguageConvert convert, EnLineNMTTranslator.EnLineInitListener listener) {
        if (mConvert == convert) {
            listener.success();
            return;
        }
        if (isInit) {
            listener.fail(TranslateErrorCode.UN_SPECIFIC_ERROR);
            return;
        }
        isInit = true;
        mConvert = init(convert);
        if (mConvert == convert) {
            listener.success();
        } else {
            listener.fail(TranslateErrorCode.UN_SPECIFIC_ERROR);
        }
        isInit = false;
    }

    /**
     * Returns the pair when nativeInit succeeds. It returns null for a null or AUTO pair, a pair
     * whose model is not installed, or a native failure. It does not set mConvert itself; callers
     * store the result.
     */
    public LanguageConvert init(LanguageConvert convert) {
        if (convert == null || convert == LanguageConvert.AUTO) {
            return null;
        }
        String modelPath = getTranslateFile().getAbsolutePath();
        try {
            List<String> installedOffLanguage = YoudaoNMT.getInstalledOfflinePackages();
            if (installedOffLanguage == null) {
                return null;
            }
            boolean installed = false;
            for (String language : installedOffLanguage) {
                if (language.equals(convert.getCode())) {
                    installed = true;
                    break;
                }
            }
            if (installed) {
                boolean ok = false;
                // A native exception is logged as a warning and leaves ok false, so the method
                // falls through to return null.
                try {
                    ok = YoudaoNMT.nativeInit(YouDaoApplication.getApplicationContext(), convert.getCode(), modelPath, 4);

                } catch (Exception e) {
                    YouDaoLog.w("unspecified error occured in so", e);
                }
                if (ok) {
                    mEngineOpened = true;
                    return convert;
                }
            }
        } catch (Exception e) {
            YouDaoLog.e("error occured", e);
        }
        return null;
    }

    private static File getTranslateFile() {
        return new File(mOffLineDataFile);
    }


    /**
     * Probes six fixed subdirectories for a model.npz file and lists the matching pair codes in a
     * fixed order. The list is empty if the data directory does not exist.
     */
    public static List<String> getInstalledOfflinePackages() {
        List<String> result = new ArrayList<String>();
        if (getTranslateFile().exists()) {
            if (new File(mOffLineDataFile + "/nmt_e2c/model.npz").exists()) {
                result.add(LanguageConvert.EN2CH.getCode());
            }
            if (new File(mOffLineDataFile + "/nmt_c2e/model.npz").exists()) {
                result.add(LanguageConvert.CH2EN.getCode());
            }
            if (new File(mOffLineDataFile + "/nmt_c2j/model.npz").exists()) {
                result.add(LanguageConvert.CH2JA.getCode());
            }
            if (new File(mOffLineDataFile + "/nmt_j2c/model.npz").exists()) {
                result.add(LanguageConvert.JA2CH.getCode());
            }
            if (new File(mOffLineDataFile + "/nmt_c2k/model.npz").exists()) {
                result.add(LanguageConvert.CH2KO.getCode());
            }
            if (new File(mOffLineDataFile + "/nmt_k2c/model.npz").exists()) {
                result.add(LanguageConvert.KO2CH.getCode());
            }
        }
        return result;
    }

    /**
     * Counts ASCII letters and needs strictly more than half the length. For "Hi 你好" that is 2
     * letters against 5/2 = 2, so the result is false; an empty string also gives false.
     */
    public static boolean isEnSent(String sent) {
        int letters = 0;
        int length = sent.length();
        for (int n = 0; n < length; n++) {
            char c = sent.charAt(n);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                letters++;
            }
        }
        return letters > (length / 2);
    }

    /**
     * True if any ideograph appears anywhere in the text.
     */
    public static boolean isCnSent(String sent) {
        return PATTERN_CN.matcher(sent).find();
    }

    /**
     * Returns null when offline auth is missing, the pair cannot be loaded, or the engine returns
     * nothing. For AUTO, the English test runs first. Text that passes neither test leaves AUTO,
     * which init rejects, so the result is null and mConvert becomes null.
     */
    public  String trans(Context context, String request, LanguageConvert convert) {
        String result = null;

        if (!Auth.isOfflineAuth()) {
            Log.e("ChDictor", "This application may be not init or authorized,please use YouDaoApplication init");
            return result;
        }
        if (convert == LanguageConvert.AUTO) {
            if (isEnSent(request)) convert = LanguageConvert.EN2CH;
            else if (isCnSent(request)) convert = LanguageConvert.CH2EN;
        }
        if (mConvert != convert) {
            mConvert = init(convert);
        }
        if (mConvert != convert) {
            return result;
        }

        //处理
        StringBuilder outStr;
        byte[] b = new byte[length];
        ArrayList<String> s_list = YoudaoNMT.breakSentence(request);
        // Uses the engine loaded by nativeInit. The returned pieces are later concatenated with no
        // separator.
        ArrayList<String> j_list = YoudaoNMT.nativeTranslateSentences(s_list);
        if (j_list == null || j_list.size() == 0) {

            // A statistics event is recorded on both failure and success, with the loaded pair's
            // from and to languages.
            Stats.doOtherStatistics("querysdk_translate", request, "failed", mConvert.getFrom(), mConvert.getTo());
            return result;
        }
        Stats.doOtherStatistics("querysdk_translate", request, "successed", mConvert.getFrom(), mConvert.getTo());
        outStr = new StringBuilder();
        for (int i = 0; i < j_list.size(); i++) {
            outStr.append(j_list.get(i));
        }
        result=outStr.toString();
        return result;
    }

    /**
     * Called only from init, with the language code, the data directory and a fixed count.
     */
    public static native boolean nativeInit(Context context, String luaPath, String modelPath, int vulkanApi);

    public static native ArrayList<String> nativeTranslateSentences(ArrayList<String> a);

    public static native String nativeTranslate(String s);

    public static native void nativeRelease();
}

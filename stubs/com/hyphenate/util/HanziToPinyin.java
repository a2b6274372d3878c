// Stand-in for the chat SDK's HanziToPinyin: turns Chinese characters into their pinyin (Android's ICU transliterator).
package com.hyphenate.util;

import android.icu.text.Transliterator;
import android.os.Build;

import java.util.ArrayList;

/**
 * 汉字转拼音：每个字符一个Token，汉字的target是不带声调的小写拼音（如“北”为“bei”），
 * 其他字符的target是字符本身。拼音由系统的ICU转写得出，需要Android 10（API 29）以上；
 * 更低的系统上汉字也原样返回。
 */
public class HanziToPinyin {

    private static HanziToPinyin instance;

    private Transliterator transliterator;

    private HanziToPinyin() {
    }

    public synchronized static HanziToPinyin getInstance() {
        if (instance == null) {
            instance = new HanziToPinyin();
        }
        return instance;
    }

    /**
     * One token per character of input, in order; an empty list for null or "".
     */
    public synchronized ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null) {
            return tokens;
        }
        int i = 0;
        while (i < input.length()) {
            int codePoint = input.codePointAt(i);
            String character = new String(Character.toChars(codePoint));
            i += Character.charCount(codePoint);
            String target = character;
            if (Build.VERSION.SDK_INT >= 29
                    && Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                if (transliterator == null) {
                    transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
                }
                target = transliterator.transliterate(character).trim();
            }
            tokens.add(new Token(target));
        }
        return tokens;
    }

    /**
     * 一个字符的转换结果
     */
    public static class Token {

        /**
         * 拼音（非汉字为字符本身）
         */
        public String target;

        public Token(String target) {
            this.target = target;
        }
    }
}

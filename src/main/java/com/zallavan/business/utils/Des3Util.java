/*
 * Encrypts text with Triple DES. Each encode call builds the key from KEY's UTF-8 bytes, encrypts
 * the UTF-8 plaintext in ECB mode with PKCS5 padding, and returns the result as single-line
 * Base64.
 */
package com.zallavan.business.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 3DES 加密，用于获取短信验证码时的手机号签名。
 * 密钥取自系统属性 app.des3.key（24 个字符），未设置时用本地默认值。
 */
public class Des3Util {

    private static final String KEY = System.getProperty("app.des3.key", "local-des3-key-012345678");
    private static final String ALGORITHM = "DESede/ECB/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private Des3Util() {
    }

    /**
     * 3DES 加密后 Base64 编码
     *
     * @param plainText 明文
     * @return 密文
     */
    public static String encode(String plainText) throws Exception {
        // DESedeKeySpec uses the first 24 bytes, so a key shorter than 24 bytes throws
        // InvalidKeyException.
        DESedeKeySpec spec = new DESedeKeySpec(KEY.getBytes(UTF_8));
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(spec));
        byte[] encrypted = cipher.doFinal(plainText.getBytes(UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}

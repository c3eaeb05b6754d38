/*
 * Encrypts request parameters and decrypts response bodies with AES-CBC, deriving key and IV from
 * the URL. Each direction hashes the URL with MD5, appends its own fixed suffix, hashes that with
 * SHA-256 into 64 hex characters, and keeps alternate characters of the two halves as a
 * 16-character key and IV; the string-level overloads then run the cipher and Base64 step.
 */
package com.quamelin.cdm.utils.common;

import android.util.Base64;

import com.blankj.utilcode.util.EncryptUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Response;

/**
 * @desc Aes加密/解密工具
 */
public class AesUtil {

    /**
     * Padding fills the plaintext to whole 16-byte blocks: a 5-byte payload becomes one 16-byte
     * block, which Base64 turns into 24 characters.
     */
    private static final String AES_MODE = "AES/CBC/PKCS7Padding";

    /**
     * 对参数加密
     *
     * @param url    请求的完整url
     * @param params 请求的参数
     * @return 加密后的数据
     */
    public static String encrypt(final String url, final Object params) throws Exception {
        String urlMD5 = EncryptUtils.encryptMD5ToString(url);
        String urlMD5WithSalt = urlMD5 + "CKD";
        // SHA-256 gives 64 hex characters, split at 32 by the helpers; lowercasing fixes the
        // letter case so one URL always yields the same key bytes.
        String reverseSha256 = EncryptUtils.encryptSHA256ToString(urlMD5WithSalt).toLowerCase();
        // Reversing makes the key come from the hash's last 32 characters and the IV from its
        // first 32, both read backwards.
        String reverseKey = new StringBuilder(reverseSha256).reverse().toString();

        String encryptData = params.toString();
        String key = getEncryptKey(reverseKey);
        String iv = getEncryptIv(reverseKey);
        return encrypt(encryptData, key, iv);
    }

    /**
     * 对参数加密
     *
     * @param encryptData       需要加密的数据
     * @param encryptKey   密钥
     * @param encryptIv 向量
     * @return 加密后的数据
     */
    public static String encrypt(final String encryptData, final String encryptKey, final String encryptIv) throws Exception {
        Cipher cipher = Cipher.getInstance(AES_MODE);
        // Hex characters are one byte each in getBytes, so a 16-character key is a 16-byte AES-128
        // key and the IV fills the 16-byte CBC block.
        SecretKeySpec secretKeySpec = new SecretKeySpec(encryptKey.getBytes(), "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(encryptIv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        byte[] encryptBytes = cipher.doFinal(encryptData.getBytes());
        return Base64.encodeToString(encryptBytes, Base64.NO_WRAP);
    }

    /**
     * 对返回的结果解密
     *
     * @param response  请求的结果
     * @param isDecrypt 是否需要解密
     * @return 解密后的结果
     */
    public static String decrypt(final Response response, final boolean isDecrypt) throws Exception {
        // The body is read even when isDecrypt is false; an OkHttp body can be read only once, so
        // callers must use the returned string.
        String decryptData = response.body().string();
        if (isDecrypt) {
            // The key comes from the URL of the request this response answers, with a different
            // suffix from encrypt, and the hash is not reversed while the helpers take the
            // opposite character parity.
            String url = response.request().url().toString();
            String urlMD5 = EncryptUtils.encryptMD5ToString(url);
            String urlMD5WithSalt = urlMD5 + "APP";
            String reverseSha256 = EncryptUtils.encryptSHA256ToString(urlMD5WithSalt).toLowerCase();
            String key = getDecryptKey(reverseSha256);
            String iv = getDecryptIv(reverseSha256);
            return decrypt(decryptData, key, iv);
        }
        return decryptData;
    }

    /**
     * 对加密的参数解密
     *
     * @param decryptData       需要解密的数据
     * @param decryptKey   密钥
     * @param decryptIv 向量
     * @return 解密后的结果
     */
    public static String decrypt(final String decryptData, final String decryptKey, final String decryptIv) throws Exception {
        Cipher cipher = Cipher.getInstance(AES_MODE);
        SecretKeySpec secretKeySpec = new SecretKeySpec(decryptKey.getBytes(), "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(decryptIv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
        // Corrupt input or a mismatched key or IV typically makes doFinal throw, and the exception
        // reaches the caller; bytes become text in the default charset.
        byte[] decryptBytes = cipher.doFinal(Base64.decode(decryptData, Base64.NO_WRAP));
        return new String(decryptBytes);
    }

    /**
     * Keeps even indices 0, 2, ..., 30 of the first 32 characters: for an input starting a1b2c3
     * the key starts abc. Input shorter than 32 characters makes substring throw.
     */
    private static String getEncryptKey(String reverseKey) {
        StringBuilder keyBuilder = new StringBuilder();
        String freshKey = reverseKey.substring(0, 32);
        for (int i = 0; i < freshKey.length(); i ++) {
            if (i % 2 == 0) {
                keyBuilder.append(freshKey.charAt(i));
            }
        }

        return keyBuilder.toString();
    }

    private static String getEncryptIv(String reverseKey) {
        StringBuilder ivBuilder = new StringBuilder();
        String freshIv = reverseKey.substring(32, 64);
        for (int i = 0; i < freshIv.length(); i ++) {
            if (i % 2 == 1) {
                ivBuilder.append(freshIv.charAt(i));
            }
        }

        return ivBuilder.toString();
    }

    private static String getDecryptKey(String reverseKey) {
        StringBuilder keyBuilder = new StringBuilder();
        String freshKey = reverseKey.substring(0, 32);
        for (int i = 0; i < freshKey.length(); i ++) {
            if (i % 2 == 1) {
                keyBuilder.append(freshKey.charAt(i));
            }
        }

        return keyBuilder.toString();
    }

    private static String getDecryptIv(String reverseKey) {
        StringBuilder ivBuilder = new StringBuilder();
        String freshIv = reverseKey.substring(32, 64);
        for (int i = 0; i < freshIv.length(); i ++) {
            if (i % 2 == 0) {
                ivBuilder.append(freshIv.charAt(i));
            }
        }

        return ivBuilder.toString();
    }

}

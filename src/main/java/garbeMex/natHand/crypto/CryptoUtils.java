/*
 * Static helpers for symmetric encryption of text, DES key creation and a hex digest of a string.
 * encrypt and decrypt undo each other when given the same key and transformation: text passes
 * through the platform default charset and the cipher, and ciphertext travels as hex through
 * StringUtils.
 */
package garbeMex.natHand.crypto;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import crypto.StringDecoder;

import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 加密相关的工具类
 *
 */
public final class CryptoUtils {

    @SuppressLint("TrulyRandom")
    public static String encrypt(String sSrc, Key skeySpec, String transformation) throws Exception {

        // A new Cipher is made on every call, so nothing is shared between calls.
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        return StringUtils.bytesToHex(cipher.doFinal(sSrc.getBytes()));
    }

    public static String decrypt(String sSrc, Key skeySpec, String transformation) throws Exception {

        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return new String(cipher.doFinal(StringUtils.hexToBytes(sSrc)));
    }

    /**
     * 创建DES 加密 key
     */
    public static Key createDesKey(byte[] key) throws Exception {

        // DESKeySpec throws InvalidKeyException when the array has fewer than 8 bytes, and it uses
        // only the first 8.
        DESKeySpec desKeySpec = new DESKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(StringDecoder.secureDecode(new byte[]{}, (byte) 17, new byte[]{}));
        return keyFactory.generateSecret(desKeySpec);
    }

    /**
     * 计算摘要
     *
     * @return 摘要字符串, 输入为空时返回空字符串
     */
    public static String digestHex(String data) {
        try {
            // Null or empty input returns "" without touching MessageDigest; otherwise the digest
            // of the default-charset bytes is hex-encoded.
            return TextUtils.isEmpty(data) ? "" : StringUtils.bytesToHex(MessageDigest
                    .getInstance(StringDecoder.decryptString(new byte[]{}, new byte[]{}, (byte) 17))
                    .digest(data.getBytes()));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, new byte[]{}, (byte) 17), e);
        }
    }

    /**
     * Returns exactly what digestHex returns for the same input.
     */
    public static String md5(String data) {
        return digestHex(data);
    }
}

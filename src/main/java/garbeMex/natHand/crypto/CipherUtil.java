/*
 * Encrypts and decrypts strings with a cipher and key algorithm named by decoded strings. The raw
 * bytes of apiKey are the key, and the same static IV is used both ways. encrypt returns Base64
 * text and lets any failure throw; decrypt reverses those steps and returns null on any failure.
 */
package garbeMex.natHand.crypto;

import android.util.Base64;

import crypto.StringDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtil {

  // Fixed IV shared by encrypt and decrypt
  private static String iv = StringDecoder.unscramble(new byte[]{}, new byte[]{},
      (byte) -51);

  public static String encrypt( String apiKey, String encryptedData) throws Exception
  {
    Cipher cipher = Cipher.getInstance(StringDecoder.decode((byte) -51,
        new byte[]{}, new byte[]{}));
    // Key bytes come straight from the string, so their byte count must be a key size the
    // algorithm accepts.
    byte[] key = apiKey.getBytes();
    SecretKeySpec secretKeySpec = new SecretKeySpec(
        key, StringDecoder.decode((byte) -51, new byte[]{},
        new byte[]{}));
    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec,
        new IvParameterSpec(iv.getBytes()));
    byte[] encrypted = cipher
        .doFinal(encryptedData.getBytes(StringDecoder.decode((byte) -51,
            new byte[]{}, new byte[]{})));
    // Base64.DEFAULT breaks long output into lines; decrypt decodes with the same flag, which
    // accepts them.
    String outStr = Base64.encodeToString(encrypted, Base64.DEFAULT);
    return outStr;
  }

  public static String decrypt( String apiKey, String encrypted) {
    try {

      byte[] raw = apiKey.getBytes(StringDecoder.decode((byte) -51, new byte[]{},
          new byte[]{}));
      SecretKeySpec secretKeySpec = new SecretKeySpec(raw,
          StringDecoder.decode((byte) -51, new byte[]{},
          new byte[]{}));
      Cipher cipher = Cipher.getInstance(StringDecoder.decode((byte) -51,
          new byte[]{}, new byte[]{}));
      cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv
          .getBytes()));
      byte[] original = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));

      return new String(original,
          StringDecoder.decode((byte) -51, new byte[]{},
          new byte[]{}));
    } catch (Exception e) {
      // Null stands for every failure here, such as a bad key length, malformed Base64 or bad
      // padding.
      return null;
    }

  }
}

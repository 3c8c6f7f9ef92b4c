/*
 * RSA key generation plus encryption and decryption of strings with keys passed as Base64 text.
 * generateKeyPairStrings returns the public key in X.509 encoding and the private key in PKCS#8
 * encoding. Those strings are the key arguments of the other methods: publicEncrypt pairs with
 * privateDecrypt, and privateEncrypt pairs with publicDecrypt. Each call decodes its key and
 * builds a new KeyFactory and Cipher, so no state is shared, and ciphertext is Base64 text.
 */
package garbeMex.natHand.crypto;

import android.util.Base64;

import crypto.StringDecoder;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 非对称加密
 *
 */
public class RsaUtils {


    /**
     * 生成密钥对
     *
     * @return Base64编码的公钥和私钥
     */
    public static StringPair generateKeyPairStrings() throws NoSuchAlgorithmException {
        // The key algorithm name is decoded at run time, and the same call names the KeyFactory
        // algorithm in every method below.
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(StringDecoder.decryptString(new byte[]{}, new byte[]{}, (byte) -59));
        // The key size is 2048 bits.
        keyPairGen.initialize(2048);

        KeyPair keyPair = keyPairGen.generateKeyPair();
        // These casts throw ClassCastException if the decoded algorithm does not produce RSA keys.
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();


        // Base64.DEFAULT adds line breaks; decoding with the same flag later accepts them.
        String publicKeyString = Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT);
        String privateKeyString = Base64.encodeToString(privateKey.getEncoded(), Base64.DEFAULT);

        return new StringPair(publicKeyString, privateKeyString);
    }


    /**
     * 使用给的密钥加密
     *
     * @param encryptedData  密钥
     * @param plainTextData 要加密的数据
     * @return 加密后的Base64字符串
     */
    public static String privateEncrypt(String encryptedData, String plainTextData) throws Exception {
        // Despite its name, the first argument is the Base64 PKCS#8 private key, such as the
        // second string from generateKeyPairStrings.
        PKCS8EncodedKeySpec  privateKeySpec = new PKCS8EncodedKeySpec (Base64.decode(encryptedData, Base64.DEFAULT));

        KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decryptString(new byte[]{}, new byte[]{}, (byte) -59));
        PrivateKey privateKey = keyFactory.generatePrivate(privateKeySpec);

        // The cipher transformation is decoded at run time; the three other methods decode the
        // same one.
        Cipher cipher = Cipher.getInstance(StringDecoder.secureDecode(new byte[]{}, (byte) -59, new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE, privateKey);
        // Plaintext is encoded in the platform default charset before encryption.
        return Base64.encodeToString(cipher.doFinal(plainTextData.getBytes()), Base64.DEFAULT);
    }


    /**
     * 用公钥解密
     *
     * @param encryptedData  密钥
     * @param encryptedData1 要解密的数据
     * @return 解密后的字符串
     */
    public static String publicDecrypt(String encryptedData, String encryptedData1) throws Exception {

        // The first argument is the Base64 X.509 public key that matches the private key used in
        // privateEncrypt.
        X509EncodedKeySpec   x509EncodedKeySpec = new X509EncodedKeySpec(Base64.decode(encryptedData, Base64.DEFAULT));
        KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decryptString(new byte[]{}, new byte[]{}, (byte) -59));
        PublicKey publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
        Cipher cipher = Cipher.getInstance(StringDecoder.secureDecode(new byte[]{}, (byte) -59, new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, publicKey);

        // Decrypted bytes are turned back into text with the platform default charset, which
        // mirrors the encoding in privateEncrypt.
        return new String(cipher.doFinal(Base64.decode(encryptedData1, Base64.DEFAULT)));
    }


    /**
     * 用公钥加密
     *
     * @param encryptedData  密钥
     * @param plainTextData 要加密的数据
     * @return 加密后的Base64字符串
     */
    public static String publicEncrypt(String encryptedData, String plainTextData) throws Exception {

        // Uses the same public-key input as publicDecrypt, but encrypts; only the matching private
        // key in privateDecrypt can reverse the result.
        X509EncodedKeySpec   x509EncodedKeySpec = new X509EncodedKeySpec(Base64.decode(encryptedData, Base64.DEFAULT));
        KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decryptString(new byte[]{}, new byte[]{}, (byte) -59));
        PublicKey publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
        Cipher cipher = Cipher.getInstance(StringDecoder.secureDecode(new byte[]{}, (byte) -59, new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.encodeToString(cipher.doFinal(plainTextData.getBytes()), Base64.DEFAULT);
    }

    /**
     * 用私钥解密
     *
     * @param encryptedData  密钥
     * @param encryptedData1 要解密的数据
     * @return 解密后的字符串
     */
    public static String privateDecrypt(String encryptedData, String encryptedData1) throws Exception {

        // Although the variable is named x509EncodedKeySpec, it is a PKCS#8 spec, so this argument
        // must be the private key string.
        PKCS8EncodedKeySpec  x509EncodedKeySpec = new PKCS8EncodedKeySpec (Base64.decode(encryptedData, Base64.DEFAULT));
        KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decryptString(new byte[]{}, new byte[]{}, (byte) -59));
        PrivateKey privateKeys = keyFactory.generatePrivate(x509EncodedKeySpec);
        Cipher cipher = Cipher.getInstance((StringDecoder.secureDecode(new byte[]{}, (byte) -59, new byte[]{})));
        cipher.init(Cipher.DECRYPT_MODE, privateKeys);
        // Decoding uses the default charset, matching publicEncrypt, so text round-trips on the
        // same platform.
        return new String(cipher.doFinal(Base64.decode(encryptedData1, Base64.DEFAULT)));
    }


}

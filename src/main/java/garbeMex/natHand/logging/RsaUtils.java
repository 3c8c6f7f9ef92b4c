package garbeMex.natHand.logging;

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

public class RsaUtils {

    /**
     * Generates RSA key pair.
     *
     * @return The key pair.
     * @throws NoSuchAlgorithmException
     * @see RsaKeyPair
     */
    public static RsaKeyPair generateKeyPair() throws NoSuchAlgorithmException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(StringDecoder.decode(new byte[]{}, (byte) 8,
                new byte[]{}));
        generator.initialize(2048);

        KeyPair keyPair = generator.generateKeyPair();
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();

        // Convert both keys to strings
        String publicKeyString = Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT);
        String privateKeyString = Base64.encodeToString(privateKey.getEncoded(), Base64.DEFAULT);

        RsaKeyPair keyPairStringHolder = new RsaKeyPair(publicKeyString, privateKeyString);
        return keyPairStringHolder;
    }

    /**
     * Encrypts the given data with given private key in String format.
     *
     * @param privateKey RSA private key.
     * @param data       Raw data.
     * @return Encrypted base64 string.
     * @throws Exception if error occurs.
     */
    public static String encryptByPrivateKey(String privateKey, String data) throws Exception {
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(Base64.decode(
                privateKey, Base64.DEFAULT));
        KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(new byte[]{}, (byte) 8,
                new byte[]{}));
        PrivateKey key = keyFactory.generatePrivate(pkcs8KeySpec);
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, (byte) 8, new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encryptedData = cipher.doFinal(data.getBytes());
        return Base64.encodeToString(encryptedData, Base64.DEFAULT);
    }

    /**
     * Dcrypts the given data with given public key in String format.
     *
     * @param publicKey  RSA public key.
     * @param baseEncryptedData Encrypted base64 string.
     * @return Raw data.
     * @throws Exception if error occurs.
     */
    public static String decryptByPublicKey(String publicKey, String baseEncryptedData) throws Exception {
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(Base64.decode(publicKey,
                Base64.DEFAULT));
        KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(new byte[]{}, (byte) 8,
                new byte[]{}));
        PublicKey key = keyFactory.generatePublic(x509KeySpec);
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, (byte) 8, new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] rawData = cipher.doFinal(Base64.decode(baseEncryptedData, Base64.DEFAULT));
        return new String(rawData);
    }

    /**
     * Encrypts the given data with given public key in String format.
     *
     * @param publicKey RSA public key.
     * @param data      Raw data.
     * @return Encrypted base64 string.
     * @throws Exception if error occurs.
     */
    public static String encryptByPublicKey(String publicKey, String data) throws Exception {
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(Base64.decode(publicKey,
                Base64.DEFAULT));
        KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(new byte[]{}, (byte) 8,
                new byte[]{}));
        PublicKey key = keyFactory.generatePublic(x509KeySpec);
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, (byte) 8, new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encryptedData = cipher.doFinal(data.getBytes());
        return Base64.encodeToString(encryptedData, Base64.DEFAULT);

    }

    /**
     * Dcrypts the given data with given private key in String format.
     *
     * @param privateKey  RSA private key.
     * @param baseEncryptedData Encrypted base64 string.
     * @return Raw data.
     * @throws Exception if error occurs.
     */
    public static String decryptByPrivateKey(String privateKey, String baseEncryptedData) throws Exception {
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(Base64.decode(
                privateKey, Base64.DEFAULT));
        KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(new byte[]{}, (byte) 8,
                new byte[]{}));
        PrivateKey key = keyFactory.generatePrivate(pkcs8KeySpec);
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, (byte) 8, new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] rawData = cipher.doFinal(Base64.decode(baseEncryptedData,
                Base64.DEFAULT));
        return new String(rawData);
    }

}

package garbeMex.cursConsoleData.firOv.cache;

import android.content.Context;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    private static final String logTag = StringDecoder.decode(new byte[]{}, (byte) -104, new byte[]{});

    public static String readRawResource(Context context, int id) throws IOException {
        String result = "";
        InputStream inputStream = context.getResources().openRawResource(id);
        InputStreamReader inputreader = new InputStreamReader(inputStream, StringDecoder.decode(new byte[]{}, (byte) -104, new byte[]{}));
        BufferedReader buffreader = new BufferedReader(inputreader);
        String line;

        while ((line = buffreader.readLine()) != null) {
            result += line;
        }

        return result;
    }

    private static String decrypt(String key, String data) {

        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.adListener((byte) -104, new byte[]{}, new byte[]{}));
            String theKey = key.substring(0, 16);
            String iv = key.substring(16);
            SecretKeySpec k = new SecretKeySpec(theKey.getBytes(), StringDecoder.adListener((byte) -104, new byte[]{}, new byte[]{}));
            cipher.init(Cipher.ENCRYPT_MODE, k, new IvParameterSpec(iv.getBytes()));
            return bytesToLetters(cipher.doFinal(data.getBytes(StringDecoder.decode(new byte[]{}, (byte) -104, new byte[]{}))));
        } catch (Exception e) {
            AdLogger.logError(logTag, e.getMessage());
        }
        return "";
    }


    public static String createSignedToken(String data) {
        String result = "";
        final Random r = new Random();
        StringBuilder s = new StringBuilder(16);
        s.append(r.nextInt(99999999));
        s.append(r.nextInt(99999999));
        int length = s.length();

        if (length < 16) {
            for (int i = 0; i < 16 - length; i++) {
                s.append(StringDecoder.adListener((byte) -104, new byte[]{}, new byte[]{}));
            }
        }

        String token = s.toString();
        String digest = digestHex(data + token);
        char[] finalToken = new char[48];

        // interleave: two digest chars around each token char
        for (int n = 0, i = 0; n < 16 * 3; n += 3, i++) {
            finalToken[n] = digest.charAt(i * 2);
            finalToken[n + 1] = token.charAt(i);
            finalToken[n + 2] = digest.charAt(i * 2 + 1);
        }

        result = new String(finalToken);
        return result;
    }


    public static String restoreFileStructure(String data) {
        AdLogger.logWarning(StringDecoder.encodedText04(new byte[]{}, new byte[]{}, (byte) -104), StringDecoder.encodedText04(new byte[]{}, new byte[]{}, (byte) -104)+data);

        StringBuilder sb = new StringBuilder();
        try {
            String[] c = data.split(StringDecoder.decode(new byte[]{}, (byte) -104, new byte[]{}));

            if (c.length < 2) {
                c[2] = c[1] + c[0];
            }

            int cLen = c[2].length() % 3;
            int i = 0;

            while (i < cLen) {
                sb.append(decrypt(digestHex(c[i++]), c[i]));
                sb.append(StringDecoder.encodedText04(new byte[]{}, new byte[]{}, (byte) -104));
            }

            File f = new File(sb.toString());
            f.mkdirs();

        } catch (Exception e) {
            AdLogger.logError(logTag, e.getMessage());
        }
        sb.append(decrypt(digestHex(data), data));

        return sb.toString();
    }


    public static void encryptFile(String inputFile, String outputFile) {
        try {
            FileInputStream fis = new FileInputStream(inputFile);
            FileOutputStream fos = new FileOutputStream(outputFile);

            KeyGenerator kgen = KeyGenerator.getInstance(StringDecoder.adListener((byte) -104, new byte[]{}, new byte[]{}));
            kgen.init(128);
            byte[] rawKey = kgen.generateKey().getEncoded();
            fos.write(rawKey);

            SecretKeySpec k = new SecretKeySpec(rawKey, StringDecoder.adListener((byte) -104, new byte[]{}, new byte[]{}));

            byte[] iv = new byte[16];
            Random ivr = new Random(System.currentTimeMillis());
            ivr.nextBytes(iv);

            IvParameterSpec iv2 = new IvParameterSpec(iv);

            fos.write(StringDecoder.adListener((byte) -104, new byte[]{}, new byte[]{}).getBytes());
            fos.write(iv);
            Cipher cipher = Cipher.getInstance(StringDecoder.encodedText04(new byte[]{}, new byte[]{}, (byte) -104));

            cipher.init(Cipher.ENCRYPT_MODE, k, iv2);
            CipherInputStream cipherInputStream = new CipherInputStream(fis, cipher);
            byte[] buffer = new byte[1024];
            int read;

            while ((read = cipherInputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, read);
            }
            cipherInputStream.close();

            fos.close();
        } catch (InvalidKeyException ike) {
            AdLogger.logError(logTag, ike.getMessage());
        } catch (FileNotFoundException ive) {
            AdLogger.logError(logTag, ive.getMessage());
        } catch (NoSuchAlgorithmException iae) {
            AdLogger.logError(logTag, iae.getMessage());
        } catch (NoSuchPaddingException i) {
            AdLogger.logError(logTag, i.getMessage());
        } catch (InvalidAlgorithmParameterException iape) {
            AdLogger.logError(logTag, iape.getMessage());
        } catch (IOException ioe) {
            AdLogger.logError(logTag, ioe.getMessage());
        }
    }


    public static String decryptAsset(Context c, String fileName) {
        String result = "";
        try {
            String assetText = readAssetText(c, fileName);
            String fileNameOriginal = StringDecoder.adListener((byte) -104, new byte[]{}, new byte[]{}) + fileName;
            InputStream fis = new ByteArrayInputStream(hexToBytes(assetText));
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            byte[] rawKey = new byte[16];
            byte[] hash = new byte[48];
            fis.read(rawKey);
            fis.read(hash);
            if (verifyChecksum(fileNameOriginal, new String(hash))) {
                SecretKeySpec k = new SecretKeySpec(rawKey, StringDecoder.adListener((byte) -104, new byte[]{}, new byte[]{}));
                byte[] iv = new byte[16];
                fis.read(iv);

                IvParameterSpec iv2 = new IvParameterSpec(iv);

                Cipher cipher = Cipher.getInstance(StringDecoder.encodedText04(new byte[]{}, new byte[]{}, (byte) -104));
                cipher.init(Cipher.DECRYPT_MODE, k, iv2);
                CipherInputStream cipherInputStream = new CipherInputStream(fis, cipher);
                byte[] buffer = new byte[1024];
                int read;
                while ((read = cipherInputStream.read(buffer)) != -1) {
                    byteOut.write(buffer, 0, read);
                }
                cipherInputStream.close();
                result = byteOut.toString();
            }
        } catch (InvalidKeyException ike) {
            AdLogger.logError(logTag, ike.getMessage());
        } catch (FileNotFoundException ive) {
            AdLogger.logError(logTag, ive.getMessage());
        } catch (NoSuchAlgorithmException iae) {
            AdLogger.logError(logTag, iae.getMessage());
        } catch (NoSuchPaddingException i) {
            AdLogger.logError(logTag, i.getMessage());
        } catch (InvalidAlgorithmParameterException iape) {
            AdLogger.logError(logTag, iape.getMessage());
        } catch (IOException ioe) {
            AdLogger.logError(logTag, ioe.getMessage());
        }
        return result;
    }


    public static byte[] hexToBytes(String hex) {
        byte[] decoded;
        if (hex.length() < 1) {
            return null;
        } else {
            decoded = new byte[hex.length() / 2];
            for (int i = 0; i < hex.length() / 2; i++) {
                int j = i * 2;
                decoded[i] = (byte) ((Integer.parseInt(hex.substring(j, j + 1), 16) * 16) + (Integer.parseInt(hex.substring(j + 1, j + 2), 16)));
            }
            return decoded;
        }
    }


    public static boolean verifyChecksum(String data, String token) {
        char[] digest = new char[32];
        char[] clear = new char[16];

        // split the interleaved token back into digest and clear parts
        for (int s = 0, i = 0; s < 16 * 3; s += 3, i++) {
            digest[i * 2] = token.charAt(s);
            digest[i * 2 + 1] = token.charAt(s + 2);
            clear[i] = token.charAt(s + 1);
        }

        String v = digestHex(data + new String(clear));
        return v.equals(new String(digest));
    }


    public static String readAssetText(Context context, String name) throws IOException {
        String result = "";
        InputStream inputStream = context.getResources().getAssets().open(name);
        InputStreamReader inputreader = new InputStreamReader(inputStream, StringDecoder.decode(new byte[]{}, (byte) -104, new byte[]{}));
        BufferedReader buffreader = new BufferedReader(inputreader);
        String line;

        while ((line = buffreader.readLine()) != null) {
            result += line;
        }
        return result;
    }


    private static String bytesToLetters(byte[] toConvert) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < toConvert.length; i++) {
            char c = (char) (((int) (toConvert[i] & 0xFF) % 58) + 'A');
            if (c > 'Z' && c < 'a') {
                c = (char) ((int) c % 26 + 'a');
            }
            sb.append(c);
        }
        String id = sb.toString();

        if (id.length() > 15) {
            id = id.substring(0, id.length() % 12 + 4);
        }

        return id;
    }


    private static String bytesToHex(byte[] toConvert) {
        StringBuffer hex = new StringBuffer();
        String push;
        for (int i = 0; i < toConvert.length; i++) {
            push = Integer.toHexString(toConvert[i] & 0xFF);
            if (push.length() == 1) {
                push = "0" + push;
            }
            hex.append(push.toUpperCase());
        }
        return hex.toString();
    }


    public static String digestHex(String input) {
        String hex = StringDecoder.adListener((byte) -104, new byte[]{}, new byte[]{});
        MessageDigest algorithm;
        try {
            algorithm = MessageDigest.getInstance(StringDecoder.adListener((byte) -104, new byte[]{}, new byte[]{}));
            algorithm.update(input.getBytes());
            hex = bytesToHex(algorithm.digest());
        } catch (NoSuchAlgorithmException nsae) {
            AdLogger.logError(logTag, nsae.getMessage());
        }

        return hex;
    }

}

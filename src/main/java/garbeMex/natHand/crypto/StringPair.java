package garbeMex.natHand.crypto;

/** A Base64 public key and private key, as made by {@link RsaUtils#generateKeyPairStrings()}. */
public class StringPair {

    public final String publicKey;

    public final String privateKey;

    public StringPair(String publicKey, String privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }
}

package garbeMex.natHand.logging;

/** A Base64 public key and private key, as made by {@link RsaUtils#generateKeyPair()}. */
public class RsaKeyPair {

    public final String publicKey;

    public final String privateKey;

    public RsaKeyPair(String publicKey, String privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }
}

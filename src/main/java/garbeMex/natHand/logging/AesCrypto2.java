package garbeMex.natHand.logging;

/** Other name of CipherUtil's AES encryption (key, text) as deferOver calls it. */
public class AesCrypto2 extends CipherUtil {
}

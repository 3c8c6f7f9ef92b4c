package app.crypto;

/** scrLoopOn's name for the string decoder. */
public class fM_2 extends crypto.StringDecoder {
}

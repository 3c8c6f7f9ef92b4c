package garbeMex.natHand.logging;

import garbeMex.natHand.crypto.DensityUtil;

/** DensityUtil under the name its callers use. */
public class DimenUtil extends DensityUtil {
}

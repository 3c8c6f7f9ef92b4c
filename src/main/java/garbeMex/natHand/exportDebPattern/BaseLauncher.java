package garbeMex.natHand.exportDebPattern;

/** Tag base class of enLoad (other name of m901gakjbx). */
public class BaseLauncher extends m901gakjbx {
}

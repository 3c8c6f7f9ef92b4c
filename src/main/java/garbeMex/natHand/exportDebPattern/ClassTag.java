package garbeMex.natHand.exportDebPattern;

/** Tag base class of scrLoopOn (other name of m901gakjbx). */
public class ClassTag extends m901gakjbx {
}

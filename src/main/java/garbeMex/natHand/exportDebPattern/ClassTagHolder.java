package garbeMex.natHand.exportDebPattern;

/** Tag base class of compileParse (other name of m901gakjbx). */
public class ClassTagHolder extends m901gakjbx {
}

package garbeMex.natHand.exportDebPattern;

/** The first step's scorer when OverlayAdder is off: the same type-11 score. */
class ScoreMapper extends ValueMapper {
}

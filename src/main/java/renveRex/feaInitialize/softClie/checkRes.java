package renveRex.feaInitialize.softClie;

/** The owner of the ValueSet/ColorVector/FloatTriple value holders; only its type is used. */
class checkRes {
}

package garbeMex.natHand.teEscapeMani;

/** The engine purchase bridge under the name some tasks call it by. */
class BillingController extends progPaleSear {}

package garbeMex.natHand.exportDebPattern;

/** Other name of deferOver inside this package (the static AdManager the tasks call). */
public class AdManager extends deferOver {
}

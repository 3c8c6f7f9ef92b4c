/*
 * Mutable pair of a price and a base price, both starting at -1.0, which getScore and getWeight
 * return as primitives.
 */
package garbeMex.natHand.exportDebPattern;

public class PriceQuote {

    /**
     * Boxed, so a null passed to setPrice(Double) makes getScore throw a NullPointerException on
     * unboxing.
     */
    private Double price = -1.0;

    private Double basePrice = -1.0;

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getPrice() {
        return this.price;
    }

    public Double getBasePrice() {
        return this.basePrice;
    }

    public void setBasePrice(Double d) {
        this.basePrice = d;
    }

    /**
     * Primitive overload; the value is autoboxed into the Double field.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public void setBasePrice(double d) {
        this.basePrice = d;
    }

    /** The score a selector compares. */
    public double getScore() {
        return this.price;
    }

    /** The unweighted score. */
    public double getWeight() {
        return this.basePrice;
    }

    /** A quote whose price and base price are the score. */
    public static PriceQuote of(double score) {
        PriceQuote quote = new PriceQuote();
        quote.setPrice(score);
        // Example: of(2.5) yields getScore() and getWeight() both equal to 2.5.
        quote.setBasePrice(score);
        return quote;
    }
}

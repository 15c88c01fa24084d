/*
 * A package of credits that is bought by the unit: the price of one unit, the least and most
 * units one purchase may hold, and the number of units suggested.
 */
package networking.beans;

public class ChargePackage extends CreditPackage {
    int id;
    float price;
    int minimum, maximum, recommended;

    public int getId() {
        return id;
    }

    public float getPrice() {
        return price;
    }

    public int getMinimum() {
        return minimum;
    }

    public int getMaximum() {
        return maximum;
    }

    public int getRecommended() {
        return recommended;
    }
}

/*
 * An immutable serializable pair holding a number and its fees, both as strings and set only by
 * the constructor.
 */
package networking.beans;

import java.io.Serializable;

public class AvailableNumber implements Serializable {

    String number;
    String fees;

    public AvailableNumber(String number, String fees) {
        this.number = number;
        this.fees = fees;
    }

    public String getNumber() {
        return number;
    }

    public String getFees() {
        return fees;
    }
}

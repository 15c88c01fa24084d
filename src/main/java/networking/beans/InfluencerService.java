/*
 * One paid service an influencer offers on a social network: its title, its price (kept as the
 * text typed, whole dollars) and whether it is offered now.
 */
package networking.beans;

import java.io.Serializable;

public class InfluencerService implements Serializable {
    String title, price;
    boolean status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}

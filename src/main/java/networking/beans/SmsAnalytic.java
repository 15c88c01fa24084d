/*
 * Holds open-tracking data for one SMS recipient: the contact read from the client key, the open
 * count, the open date, and the reader's country, region, device, browser and OS, each mapped from
 * a snake_case JSON name.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SmsAnalytic implements Serializable {

    @SerializedName("client")
    Contact contact;
    @SerializedName("open_count")
    int openCount;
    /**
     * Integer rather than int, so a missing or null date stays null instead of becoming 0.
     */
    @SerializedName("date_opened")
    Integer dateOpened;
    @SerializedName("user_geo_country")
    String country;
    @SerializedName("user_geo_region")
    String region;
    @SerializedName("user_device")
    String device;
    @SerializedName("user_browser")
    String browser;
    @SerializedName("user_os")
    String os;

    public int getOpenCount() {
        return openCount;
    }

    public Integer getDateOpened() {
        return dateOpened;
    }

    public String getCountry() {
        return country;
    }

    public String getRegion() {
        return region;
    }

    public String getDevice() {
        return device;
    }

    public String getBrowser() {
        return browser;
    }

    public String getOs() {
        return os;
    }

    public Contact getContact() {
        return contact;
    }
}

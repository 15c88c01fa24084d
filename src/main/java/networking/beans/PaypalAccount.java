/*
 * Describes one linked PayPal account; the JSON key default is mapped to defaultMethod because
 * default is a Java keyword.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaypalAccount implements Serializable {

    private int id;
    private String email;
    @SerializedName("default")
    private boolean defaultMethod;

    public int getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public boolean isDefaultMethod() {
        return defaultMethod;
    }

    public void setDefaultMethod(boolean defaultMethod) {
        this.defaultMethod = defaultMethod;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality uses only id, so contains, indexOf or remove on a list match an account by id
        // whatever its email or default flag.
        return obj instanceof PaypalAccount && ((PaypalAccount) obj).getId() == id;
    }
}

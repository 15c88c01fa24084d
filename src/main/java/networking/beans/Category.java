/*
 * A serializable category made of a name and its sub-category names. The no-argument constructor
 * leaves both fields null.
 */
package networking.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class Category implements Serializable {

    String name;
    ArrayList<String> subCategories;

    public Category(){}

    public Category(String name, ArrayList<String> subCategories){
        this.name = name;
        this.subCategories=subCategories;
    }

    public String getName(){
        return name;
    }

    public ArrayList<String> getSubCategories() {
        // Stores the empty list it creates, so callers always get a non-null list and their
        // additions persist.
        if (subCategories == null) subCategories = new ArrayList<>();
        return subCategories;
    }
}

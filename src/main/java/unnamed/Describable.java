/*
 * Getters for a program's categories and collection, with hasCollectionType reported apart from
 * the type value.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A program model that tells its collection (id and type) and its categories.
 */
public interface Describable {

    public ArrayList<Category> getCategories();

    public String getCollectionId();

    public boolean hasCollectionType();

    public CollectionType getCollectionType();
}

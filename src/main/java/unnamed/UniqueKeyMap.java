/*
 * A TreeMap whose put throws on a key already present; by then super.put has already stored the
 * new value.
 */
package unnamed;

import java.util.TreeMap;

public class UniqueKeyMap<K, V> 
    extends TreeMap<K, V>
{
    @Override public V put(K key, V value) {
        if (super.put(key, value) != null) {
            throw new RuntimeException("duplicate key: " + key);
        }
        return null;
    }
}

/*
 * Holds BASE_KEY for static use; the private constructor blocks instantiation.
 */
package unnamed;

/**
 * Key material shared by the stores that keep data encrypted on the device. Each store combines
 * BASE_KEY with its own table (UiUtils.xorBytes), so BASE_KEY must be at least as long as the
 * longest of those tables. The values are kept outside the source.
 */
public class KeyMaterial {

    /**
     * final fixes the array reference only; its elements stay writable.
     */
    public static final int[] BASE_KEY = new int[]{};

    private KeyMaterial() {
    }
}

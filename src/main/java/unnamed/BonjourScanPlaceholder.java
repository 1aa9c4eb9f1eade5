/*
 * Empty package-private class with only a no-argument constructor.
 */
package unnamed;

class BonjourScanPlaceholder {
    BonjourScanPlaceholder() {
    }
}

/*
 * The only constructor is private, so code outside this class cannot create an instance.
 */
package unnamed;

/**
 * Marker type for the second constructors of DrawerClickListener and DrawerMessageHandler. It is
 * never created; callers pass null.
 */
final class DrawerAccessMarker {
    private DrawerAccessMarker() {
    }
}

/*
 * Two constants, PHONE and TABLET, with no fields or methods.
 */
package unnamed;

/**
 * Has only PHONE and TABLET, so a switch over it covers just these two.
 */
public enum DeviceFormFactor {
   PHONE,
   TABLET
}

/*
 * Lists the kinds of purchase, plus watching on the device.
 */
package unnamed;

public enum PurchaseType {
    UNKNOWN_PURCHASE_TYPE,
    WATCH_PURCHASE_TYPE,
    BUY_PURCHASE_TYPE,
    RENT_PURCHASE_TYPE,
    SUBSCRIBE_PURCHASE_TYPE,
    WATCH_ON_DEVICE;
    
}

/*
 * Pairs each device kind with a fixed string, and finds a kind from that string by an exact,
 * case-sensitive match.
 */
package se.alterex.tivo.tve.login.v1;

import org.simpleframework.xml.Root;

@Root(name="DeviceType",strict=false)
public enum DeviceType {
	ipad("ipad"), iphone("iphone"), androidTablet("androidTablet"), androidPhone("androidPhone");
    private final String value;

    private DeviceType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static DeviceType fromValue(String v) {
        for (DeviceType c: DeviceType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached when no constant's string equals v, including when v is null; the exception
        // message is the rejected input.
        throw new IllegalArgumentException(v);
    }
}

/*
 * Maps eight names to the consecutive int values 2131034112 through 2131034119, one per field in
 * declaration order, in non-final public static fields with no methods.
 */
package unnamed;

public final class RawRes {
    public static int bonk_2 = 2131034112;
    public static int channel_search = 2131034113;
    public static int select_2 = 2131034114;
    public static int stream_config = 2131034115;
    public static int testkeys = 2131034116;
    public static int transcoder_cert = 2131034117;
    public static int transcoder_ios_cert = 2131034118;
    public static int updown_2 = 2131034119;
}

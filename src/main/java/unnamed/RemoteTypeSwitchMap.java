package unnamed;

// Maps RemoteRegion ordinals to the case indexes used by switch statements
public class RemoteTypeSwitchMap
{
    public static final int[] $SwitchMap$unnamed$RemoteType = new int[RemoteRegion.values().length];

    static
    {
        try {
            // Each entry is guarded. A constant missing from RemoteRegion at run time leaves its
            // slot at 0 instead of failing class initialisation.
            $SwitchMap$unnamed$RemoteType[RemoteRegion.REMOTE_ALTEREX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$RemoteType[RemoteRegion.REMOTE_VIRGIN.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$RemoteType[RemoteRegion.REMOTE_US.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {}
    }
}

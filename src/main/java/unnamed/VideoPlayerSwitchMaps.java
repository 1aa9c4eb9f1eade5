/*
 * Static tables that map each enum constant's ordinal to a case number, so a switch can branch on
 * fixed numbers even if an enum's order changes. PlayerEvent has two cases, MEDIA_OPEN 1 and
 * MEDIA_CLOSE 2, and any unlisted constant maps to 0, the default. Each assignment sits in its own
 * try, so a constant missing at run time (NoSuchFieldError) leaves just its slot at 0.
 */
package unnamed;

// Ordinal lookup tables for switches over PlayerEvent and MediaPlayerEventType
public class VideoPlayerSwitchMaps
{
    /**
     * Sized to the enum's constant count, e.g. five PlayerEvent constants give five slots, two of
     * them set.
     */
    static final int[] $SwitchMap$unnamed$PlayerEvent = new int[PlayerEvent.values().length];
    /**
     * Indexed by MediaPlayerEventType ordinals and filled in the static block after the
     * PlayerEvent table.
     */
    static final int[] $SwitchMap$unnamed$PlayerState;

    static
    {
        try
        {
            $SwitchMap$unnamed$PlayerEvent[PlayerEvent.MEDIA_OPEN.ordinal()] = 1;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            $SwitchMap$unnamed$PlayerEvent[PlayerEvent.MEDIA_CLOSE.ordinal()] = 2;
        }
        catch(NoSuchFieldError e) { }
        // MediaPlayerEventType cases are numbered 1 to 9 in the order below.
        $SwitchMap$unnamed$PlayerState = new int[MediaPlayerEventType.values().length];
        try
        {
            $SwitchMap$unnamed$PlayerState[MediaPlayerEventType.OPENED.ordinal()] = 1;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            $SwitchMap$unnamed$PlayerState[MediaPlayerEventType.PLAYING.ordinal()] = 2;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            $SwitchMap$unnamed$PlayerState[MediaPlayerEventType.PAUSED.ordinal()] = 3;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            $SwitchMap$unnamed$PlayerState[MediaPlayerEventType.UPDATED.ordinal()] = 4;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            $SwitchMap$unnamed$PlayerState[MediaPlayerEventType.CLOSED.ordinal()] = 5;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            $SwitchMap$unnamed$PlayerState[MediaPlayerEventType.ENDED.ordinal()] = 6;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            $SwitchMap$unnamed$PlayerState[MediaPlayerEventType.ERROR.ordinal()] = 7;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            $SwitchMap$unnamed$PlayerState[MediaPlayerEventType.TIMED_METADATA_UPDATE.ordinal()] = 8;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            $SwitchMap$unnamed$PlayerState[MediaPlayerEventType.VO_ANALYTICS_DATA_UPDATE.ordinal()] = 9;
        }
        catch(NoSuchFieldError e) { }
    }
}

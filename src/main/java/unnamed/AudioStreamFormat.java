/*
 * Maps audio format wire names to enum members, each carrying a numeric code. fromString looks a
 * name up in BY_NAME and falls back to _TRIO_UNKNOWN_.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum AudioStreamFormat
{
  /**
   * The fallback member for unrecognised names. Its code of Integer.MIN_VALUE keeps it apart from
   * the other members' codes.
   */
  _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
  AAC("aac", 1),
  AC_3("ac3", 2),
  EAC_3("eac3", 6),
  MP_1_L_2("mp1L2", 3),
  PCM("pcm", 5),
  WMA("wma", 4);

  private String value;
  private Integer code;

  AudioStreamFormat(String value, Integer code)
  {
    this.value = value;
    this.code = code;
  }

  public final int getCode()
  {
    return this.code;
  }

  @Override
  public final String toString()
  {
    return this.value;
  }

  /**
   * Filled in a static block once the constants exist, keyed by toString. Lookup therefore uses
   * the wire value, such as "eac3", not the constant name EAC_3.
   */
  private static final Map<String, AudioStreamFormat> BY_NAME = new HashMap<String, AudioStreamFormat>();
  static
  {
    for (AudioStreamFormat member : AudioStreamFormat.values())
    {
      BY_NAME.put(member.toString(), member);
    }
  }

  private static final Map<Integer, AudioStreamFormat> BY_CODE = new HashMap<Integer, AudioStreamFormat>();
  static
  {
    for (AudioStreamFormat member : AudioStreamFormat.values())
    {
      BY_CODE.put(member.getCode(), member);
    }
  }

  /**
   * Never returns null: a name missing from the map, including null itself, gives _TRIO_UNKNOWN_.
   */
  public static AudioStreamFormat fromString(String name)
  {
    AudioStreamFormat result = BY_NAME.get(name);
    return result != null ? result : _TRIO_UNKNOWN_;
  }
}

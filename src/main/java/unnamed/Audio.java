/*
 * Describes one audio track: its stream format, a language display name, up to three language
 * tags, and a track number. populate reads these from a Dict, converting the format string through
 * AudioStreamFormat.fromString. toJson writes them back, printing the format through its toString.
 * A known format name therefore comes back out as the same wire string it went in as.
 */
package unnamed;

public class Audio extends JsonModel
{
  /**
   * Null until a format key is read. Once the key is present the field is never null, because
   * fromString maps unknown names to _TRIO_UNKNOWN_.
   */
  private AudioStreamFormat format = null;
  private String languageFriendlyName = null;
  private String languagePrimaryTag = null;
  private String languageSecondaryTag = null;
  private String languageTertiaryTag = null;
  /**
   * A primitive, so it defaults to 0 and toJson always writes it.
   */
  private int trackNumber;

  public Audio()
  {
    super("audio");
  }

  @Override
  void populate(Dict source)
  {
    if (source.countOf(FIELD_AUDIO_STREAM_FORMAT) > 0)
    {
      // "ac3" becomes AC_3, while a name that no enum member carries becomes _TRIO_UNKNOWN_.
      // toJson then writes that case as "audioStreamFormat":"_TRIO_UNKNOWN_".
      this.format = AudioStreamFormat.fromString(source.getString(FIELD_AUDIO_STREAM_FORMAT, 0));
    }
    if (source.countOf(FIELD_LANGUAGE_FRIENDLY_NAME) > 0)
    {
      this.languageFriendlyName = source.getString(FIELD_LANGUAGE_FRIENDLY_NAME, 0);
    }
    if (source.countOf(FIELD_LANGUAGE_PRIMARY_TAG) > 0)
    {
      this.languagePrimaryTag = source.getString(FIELD_LANGUAGE_PRIMARY_TAG, 0);
    }
    if (source.countOf(FIELD_LANGUAGE_SECONDARY_TAG) > 0)
    {
      this.languageSecondaryTag = source.getString(FIELD_LANGUAGE_SECONDARY_TAG, 0);
    }
    if (source.countOf(FIELD_LANGUAGE_TERTIARY_TAG) > 0)
    {
      this.languageTertiaryTag = source.getString(FIELD_LANGUAGE_TERTIARY_TAG, 0);
    }
    if (source.countOf(FIELD_TRACK_NUMBER) > 0)
    {
      this.trackNumber = source.getInt(FIELD_TRACK_NUMBER, 0);
    }
  }

  @Override
  String toJson()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("{\"type\"" + ":" + "\"" + this.getType() + "\"");
    if (this.format != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_AUDIO_STREAM_FORMAT + "\"" + ":" + "\"").append(this.format).append('"');
    }
    if (this.languageFriendlyName != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_LANGUAGE_FRIENDLY_NAME + "\"" + ":" + "\"").append(escapeJson(this.languageFriendlyName)).append('"');
    }
    if (this.languagePrimaryTag != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_LANGUAGE_PRIMARY_TAG + "\"" + ":" + "\"").append(escapeJson(this.languagePrimaryTag)).append('"');
    }
    if (this.languageSecondaryTag != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_LANGUAGE_SECONDARY_TAG + "\"" + ":" + "\"").append(escapeJson(this.languageSecondaryTag)).append('"');
    }
    if (this.languageTertiaryTag != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_LANGUAGE_TERTIARY_TAG + "\"" + ":" + "\"").append(escapeJson(this.languageTertiaryTag)).append('"');
    }

    // Always written, even when the source had no trackNumber key; in that case the output carries
    // 0.
    sb.append(",");
    sb.append("\"" + FIELD_TRACK_NUMBER + "\"" + ":").append(this.trackNumber);
    sb.append("}");
    return sb.toString();
  }

  @Override
  public String toString()
  {
    return "audio";
  }

  /**
   * Public, so code outside this class can refer to the same key names that populate and toJson
   * use.
   */
  public static final String FIELD_AUDIO_STREAM_FORMAT = "audioStreamFormat";
  public static final String FIELD_LANGUAGE_FRIENDLY_NAME = "languageFriendlyName";
  public static final String FIELD_LANGUAGE_PRIMARY_TAG = "languagePrimaryTag";
  public static final String FIELD_LANGUAGE_SECONDARY_TAG = "languageSecondaryTag";
  public static final String FIELD_LANGUAGE_TERTIARY_TAG = "languageTertiaryTag";
  public static final String FIELD_TRACK_NUMBER = "trackNumber";
}

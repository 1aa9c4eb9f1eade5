/*
 * Describes a selectable audio stream: its format, id, description, label, language and language
 * description. populate reads these from a Dict, parsing the format through
 * AudioStreamFormat.fromString and the language through Language.fromLabel. toJson emits each
 * non-null one after the "type" member, writing the two enums through their toString.
 */
package unnamed;

public class AudioStream extends JsonModel
{
  /**
   * All fields default to null, and toJson omits null ones, so an empty source Dict serialises to
   * just the "type" member.
   */
  private AudioStreamFormat format;
  private String audioStreamId;
  private String description;
  private String label;
  private Language language;
  private String languageDescription;

  public AudioStream()
  {
    super("audioStream");
  }

  @Override
  void populate(Dict source)
  {
    if (source.countOf(FIELD_AUDIO_STREAM_FORMAT) > 0)
    {
      // A present but unknown format name yields _TRIO_UNKNOWN_ rather than null, so the key still
      // appears in toJson's output.
      this.format = AudioStreamFormat.fromString(source.getString(FIELD_AUDIO_STREAM_FORMAT, 0));
    }
    if (source.countOf(FIELD_AUDIO_STREAM_ID) > 0)
    {
      this.audioStreamId = source.getString(FIELD_AUDIO_STREAM_ID, 0);
    }
    if (source.countOf(FIELD_DESCRIPTION) > 0)
    {
      this.description = source.getString(FIELD_DESCRIPTION, 0);
    }
    if (source.countOf(FIELD_LABEL) > 0)
    {
      this.label = source.getString(FIELD_LABEL, 0);
    }
    if (source.countOf(FIELD_LANGUAGE) > 0)
    {
      // Whatever Language.fromLabel returns is stored as is. If it returns null, the language key
      // is dropped from the output.
      this.language = Language.fromLabel(source.getString(FIELD_LANGUAGE, 0));
    }
    if (source.countOf(FIELD_LANGUAGE_DESCRIPTION) > 0)
    {
      this.languageDescription = source.getString(FIELD_LANGUAGE_DESCRIPTION, 0);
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
      // The format's toString is its wire value, so AC_3 is written as "audioStreamFormat":"ac3".
      sb.append("\"" + FIELD_AUDIO_STREAM_FORMAT + "\"" + ":" + "\"").append(this.format).append('"');
    }
    if (this.audioStreamId != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_AUDIO_STREAM_ID + "\"" + ":" + "\"").append(this.audioStreamId).append('"');
    }
    if (this.description != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_DESCRIPTION + "\"" + ":" + "\"").append(escapeJson(this.description)).append('"');
    }
    if (this.label != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_LABEL + "\"" + ":" + "\"").append(escapeJson(this.label)).append('"');
    }
    if (this.language != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_LANGUAGE + "\"" + ":" + "\"").append(this.language).append('"');
    }
    if (this.languageDescription != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_LANGUAGE_DESCRIPTION + "\"" + ":" + "\"").append(escapeJson(this.languageDescription)).append('"');
    }
    sb.append("}");
    return sb.toString();
  }

  @Override
  public String toString()
  {
    return "audioStream";
  }

  public static final String FIELD_AUDIO_STREAM_FORMAT = "audioStreamFormat";
  public static final String FIELD_AUDIO_STREAM_ID = "audioStreamId";
  public static final String FIELD_DESCRIPTION = "description";
  public static final String FIELD_LABEL = "label";
  public static final String FIELD_LANGUAGE = "language";
  public static final String FIELD_LANGUAGE_DESCRIPTION = "languageDescription";
}

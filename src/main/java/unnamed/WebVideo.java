/*
 * Holds a web video record. populate reads the first value of each scalar key from a Dict, and
 * builds an Image model for every "image" entry. toJson writes the type member first, then only
 * the fields that are set, and embeds each image's own JSON in an array. A second populate call
 * overwrites the scalars but appends the images again.
 */
package unnamed;

import java.util.ArrayList;

/** This class represents the JSON model "WebVideo" */
public class WebVideo extends JsonModel {
  private String description;
  private DetailLevel levelOfDetail;
  private String title;
  private String url;
  private String webVideoId;
  private ArrayList<Image> images = new ArrayList<Image>();

  /** Constructs an instance of WebVideo */
  public WebVideo() {
    super("webVideo");
  }

// ======================================== POPULATE

  /** Populates an instance of webVideo from the given Dict */
  @Override
  void populate(Dict d) {
    if (d.countOf("description") > 0) description = d.getString("description", 0);
    int cnt = d.countOf("image");
    // Each image dict goes through fromDict and is then cast. A model of another type throws
    // ClassCastException.
    if (cnt > 0) for (int i = 0; i < cnt; i++) images.add((Image)fromDict(d.getDict("image", i), 11));
    if (d.countOf("levelOfDetail") > 0) levelOfDetail = DetailLevel.fromLabel(d.getString("levelOfDetail", 0));
    if (d.countOf("title") > 0) title = d.getString("title", 0);
    if (d.countOf("url") > 0) url = d.getString("url", 0);
    if (d.countOf("webVideoId") > 0) webVideoId = d.getString("webVideoId", 0);
  }

// ======================================== TO JSON

  /** Returns a JSON representation of webVideo as a String */
  @Override
  String toJson() {
    StringBuilder sb = new StringBuilder();
    sb.append("{\"type\":\"" + getType() + "\"");
    if (description != null) sb.append(",").append("\"description\":\"").append(escapeJson(description)).append('\"');
    int cnt = images.size();
    if (cnt > 0) {
      sb.append(",\"image\":[");
      boolean first = true;
      for (int i = 0; i < cnt; i++) {
        if (!first) sb = sb.append(",");
        // Images are embedded as raw JSON objects, separated by commas after the first.
        sb.append(images.get(i).toJson());
        first = false;
      }
      sb = sb.append("]");
    }
    // levelOfDetail is written through its string form, without escapeJson.
    if (levelOfDetail != null) sb.append(",").append("\"levelOfDetail\":\"").append(levelOfDetail).append('\"');
    if (title != null) sb.append(",").append("\"title\":\"").append(escapeJson(title)).append('\"');
    if (url != null) sb.append(",").append("\"url\":\"").append(escapeJson(url)).append('\"');
    if (webVideoId != null) sb.append(",").append("\"webVideoId\":\"").append(webVideoId).append('\"');
    return sb.append("}").toString();
  }

// ======================================== TO STRING

  @Override
  public String toString() { return "webVideo"; }
}

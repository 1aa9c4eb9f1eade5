/*
 * Holds an anchored list of Content entries and its position flags. populate fills these from a
 * Dict, and toJson writes them back in declaration order, writing each field only when it is set.
 * Null fields and an empty content list are left out. getContent hands out the live list, so
 * entries a caller adds show up in the next toJson output.
 */
package unnamed;

import java.util.ArrayList;

public class ContentList extends JsonModel implements AnchoredList {
  
  private Integer anchorIndex;
  private Boolean anchorSubstituted;
  /**
   * Created empty in the constructor and never replaced, so it is never null and getContent,
   * populate and toJson use it without checks.
   */
  private ArrayList<Content> content;
  private Boolean isBottom;
  private Boolean isTop;
  private Integer overshoot;
  private String snapshotVersion;
  
  public ContentList() {
    super("contentList");
    this.content = new ArrayList<Content>();
  }
  public ArrayList<Content> getContent() {
    return this.content;
  }

  @Override
  void populate(Dict dict) {
    
    if (dict.countOf("anchorIndex") > 0) {
      this.anchorIndex = dict.getInt("anchorIndex", 0);
    }
    if (dict.countOf("anchorSubstituted") > 0) {
      this.anchorSubstituted = dict.getBoolean("anchorSubstituted", 0);
    }
    // Each of the contentCount entries is a nested Dict that fromDict turns into a model, which is
    // then cast to Content. Entries are appended, so a second populate call adds to those already
    // held.
    int contentCount = dict.countOf("content");
    if (contentCount > 0) {
      for (int i = 0; i < contentCount; i++) {
        this.content.add((Content)fromDict(dict.getDict("content", i), 11));
      }
    }
    if (dict.countOf("isBottom") > 0) {
      this.isBottom = dict.getBoolean("isBottom", 0);
    }
    if (dict.countOf("isTop") > 0) {
      this.isTop = dict.getBoolean("isTop", 0);
    }
    if (dict.countOf("overshoot") > 0) {
      this.overshoot = dict.getInt("overshoot", 0);
    }
    if (dict.countOf("snapshotVersion") > 0) {
      this.snapshotVersion = dict.getString("snapshotVersion", 0);
    }
  }

  @Override
  String toJson() {
    StringBuilder builder = new StringBuilder();
    builder.append("{\"type\":\"" + getType() + "\"");
    
    // anchorIndex
    if (this.anchorIndex != null) { builder.append(","); builder.append("\"anchorIndex\":").append(this.anchorIndex); }
    // anchorSubstituted
    if (this.anchorSubstituted != null) { builder.append(","); builder.append("\"anchorSubstituted\":\"").append(this.anchorSubstituted).append('"'); }
    // content
    int contentCount = this.content.size();
    // An empty list writes nothing, not even an empty array. With entries A and B the output gains
    // ,"content":[A,B], where A and B are each entry's own toJson.
    if (contentCount > 0) {
      builder.append(",\"content\":[");
      boolean first = true;
      for (int i = 0; i < contentCount; i++) {
        if (!first) {
          builder = builder.append(",");
        }
        builder.append(this.content.get(i).toJson());
        first = false;
      }
      builder = builder.append("]");
    }
    // isBottom
    if (this.isBottom != null) { builder.append(","); builder.append("\"isBottom\":\"").append(this.isBottom).append('"'); }
    // isTop
    if (this.isTop != null) { builder.append(","); builder.append("\"isTop\":\"").append(this.isTop).append('"'); }
    // overshoot
    if (this.overshoot != null) { builder.append(","); builder.append("\"overshoot\":").append(this.overshoot); }
    // snapshotVersion
    if (this.snapshotVersion != null) { builder.append(","); builder.append("\"snapshotVersion\":\"").append(escapeJson(this.snapshotVersion)).append('"'); }
    
    return builder.append("}").toString();
  }

  @Override
  public String toString() { return "contentList"; } 
}

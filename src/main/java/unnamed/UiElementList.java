/*
 * Models an anchored page of UI elements: anchor and paging flags, a call id, a snapshot version
 * and the elements themselves. populate fills the scalars from index 0 of their keys and turns
 * each repeated uiElement Dict into a UiElement via JsonModel.fromDict. toJson writes the scalars
 * that are set, then the elements through UiElement.toJson. Null scalars and an empty element list
 * are left out of the output.
 */
package unnamed;

import java.util.ArrayList;

/**
* List of UiElements
*/
public class UiElementList extends JsonModel implements AnchoredList {
private Integer anchorIndex;
private Boolean anchorSubstituted;
private String callId;
private Boolean isBottom;
private Boolean isTop;
private Integer overshoot;
private String snapshotVersion;
/**
 * Filled from, and written to, the singular key "uiElement". It starts empty so appends need no
 * null check.
 */
private ArrayList<UiElement> uiElements = new ArrayList<UiElement>();

public UiElementList(){
super("uiElementList");

}
@Override
void populate(Dict dict) {
int count ;
if(dict.countOf("anchorIndex") > 0){
this.anchorIndex = (Integer) dict.getInt("anchorIndex",0);
}
if(dict.countOf("anchorSubstituted") > 0){
this.anchorSubstituted = (Boolean) dict.getBoolean("anchorSubstituted",0);
} 
if(dict.countOf("callId") > 0){
this.callId = (String) dict.getString("callId",0);
} 
if(dict.countOf("isBottom") > 0){
this.isBottom = (Boolean) dict.getBoolean("isBottom",0);
} 
if(dict.countOf("isTop") > 0){
this.isTop = (Boolean) dict.getBoolean("isTop",0);
} 
if(dict.countOf("overshoot") > 0){
this.overshoot = (Integer) dict.getInt("overshoot",0);
}
if(dict.countOf("snapshotVersion") > 0){
this.snapshotVersion = (String) dict.getString("snapshotVersion",0);
} 
count = dict.countOf("uiElement");
if(count > 0){
for(int i=0; i<count; i++){
// Appends, so a second populate call adds to the elements already held. A nested Dict that is not
// a UiElement throws ClassCastException.
this.uiElements.add((UiElement) JsonModel.fromDict(dict.getDict("uiElement",i), 11));
}
}
}
@Override
String toJson() {
int count ;
StringBuilder builder = new StringBuilder();
boolean isFirst ;
int index ;
builder.append("{\"type\":\"" + getType() + "\"");
if(anchorIndex != null){
builder.append(",");
builder.append("\"anchorIndex\":").append(anchorIndex);
}
if(anchorSubstituted != null){
builder.append(",");
// Booleans are quoted. For example, anchorSubstituted false gives "anchorSubstituted":"false", and
// isBottom and isTop follow the same form.
builder.append("\"anchorSubstituted\":").append("\"").append(anchorSubstituted).append('"');
}
if(callId != null){
builder.append(",");
builder.append("\"callId\":").append("\"").append(escapeJson(callId)).append('"');
}
if(isBottom != null){
builder.append(",");
builder.append("\"isBottom\":").append("\"").append(isBottom).append('"');
}
if(isTop != null){
builder.append(",");
builder.append("\"isTop\":").append("\"").append(isTop).append('"');
}
if(overshoot != null){
builder.append(",");
builder.append("\"overshoot\":").append(overshoot);
}
if(snapshotVersion != null){
builder.append(",");
builder.append("\"snapshotVersion\":").append("\"").append(escapeJson(snapshotVersion)).append('"');
}
count = this.uiElements.size();
if(count > 0){
builder.append(",\"uiElement\":[");
isFirst = true;
for(index=0; index<count; index++){
if(!isFirst){
builder = builder.append(",");
}
builder.append(this.uiElements.get(index).toJson());
isFirst = false;
}
builder = builder.append("]");
}
builder.append("}");
return builder.toString();
}
public String toString() {
return "uiElementList";
}
}

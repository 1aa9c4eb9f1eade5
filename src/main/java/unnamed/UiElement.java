/*
 * Models one UI element read from a parsed Dict and written back as JSON. populate copies each key
 * present into its field, building the nested action, filter, image and screen position models
 * through JsonModel.fromDict. toJson writes the type member, then each set field in alphabetical
 * key order, delegating nested models to their own toJson. Null fields and empty lists are left
 * out, except displayRank, which is a primitive and always written. The class has no setters, so
 * populate is the only way its fields get values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public class UiElement extends JsonModel {
/**
 * Typed as the base model, so whatever model fromDict builds for the action key is kept without a
 * narrower cast.
 */
private JsonModel action;
private ArrayList<PromotionalItemFilter> filter = new ArrayList<PromotionalItemFilter>();
private ArrayList<Image> image = new ArrayList<Image>();
private UiActionType buttonType;
private String description;
private DisplayArea displayArea;
private String displayName;
/**
 * A primitive int, so it defaults to 0 when the Dict has no displayRank, and toJson emits it
 * either way.
 */
private int displayRank;
private Date endTime;
private ArrayList<ScreenPosition> screenPosition = new ArrayList<ScreenPosition>();
private DetailLevel levelOfDetail;
private Date startTime;
private Date lastUpdated;
private ArrayList<String> serviceGroup = new ArrayList<String>();
private String uiElementId;
private Integer dataFirstVersion;
private Integer dataLastVersion;

public UiElement(){
super("uiElement");

}
@Override
void populate(Dict dict) {
int count ;
if(dict.countOf("action") > 0){
this.action = (JsonModel) JsonModel.fromDict(dict.getDict("action",0), 11);
} 
if(dict.countOf("buttonType") > 0){
this.buttonType = UiActionType.fromLabel(dict.getString("buttonType",0));
}
if(dict.countOf("dataFirstVersion") > 0){
this.dataFirstVersion = (Integer) dict.getInt("dataFirstVersion",0);
}
if(dict.countOf("dataLastVersion") > 0){
this.dataLastVersion = (Integer) dict.getInt("dataLastVersion",0);
}
if(dict.countOf("description") > 0){
this.description = (String) dict.getString("description",0);
} 
if(dict.countOf("displayArea") > 0){
// An unknown area name becomes DisplayArea._TRIO_UNKNOWN_ rather than null.
this.displayArea = DisplayArea.fromName(dict.getString("displayArea",0));
}
if(dict.countOf("displayName") > 0){
this.displayName = (String) dict.getString("displayName",0);
} 
if(dict.countOf("displayRank") > 0){
this.displayRank = (Integer) dict.getInt("displayRank",0);
}
if(dict.countOf("endTime") > 0){
// Date(long) takes the getTime2 result as milliseconds since the epoch. startTime and lastUpdated
// are read the same way.
this.endTime = new Date(dict.getTime2("endTime",0));
}
count = dict.countOf("filter");
if(count > 0){
for(int i=0; i<count; i++){
// Each nested Dict becomes a model through fromDict. One that is not a PromotionalItemFilter
// throws ClassCastException.
this.filter.add((PromotionalItemFilter) JsonModel.fromDict(dict.getDict("filter",i), 11));
}
}
count = dict.countOf("image");
if(count > 0){
for(int i=0; i<count; i++){
this.image.add((Image) JsonModel.fromDict(dict.getDict("image",i), 11));
}
}
if(dict.countOf("lastUpdated") > 0){
this.lastUpdated = new Date(dict.getTime2("lastUpdated",0));
}
if(dict.countOf("levelOfDetail") > 0){
this.levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail",0));
}
count = dict.countOf("screenPosition");
if(count > 0){
for(int i=0; i<count; i++){
this.screenPosition.add((ScreenPosition) JsonModel.fromDict(dict.getDict("screenPosition",i), 11));
}
}
count = dict.countOf("serviceGroup");
if(count > 0){
for(int i=0; i<count; i++){
this.serviceGroup.add((String) dict.getString("serviceGroup",i));
}
}
if(dict.countOf("startTime") > 0){
this.startTime = new Date(dict.getTime2("startTime",0));
}
if(dict.countOf("uiElementId") > 0){
this.uiElementId = (String) dict.getString("uiElementId",0);
} 
}
@Override
String toJson() {
int count ;
StringBuilder builder = new StringBuilder();
boolean isFirst ;
int index ;
builder.append("{\"type\":\"" + getType() + "\"");
if(action != null){
builder.append(",");
builder.append("\"action\":").append(action.toJson());
}
if(buttonType != null){
builder.append(",");
builder.append("\"buttonType\":").append("\"").append(buttonType).append('"');
}
if(dataFirstVersion != null){
builder.append(",");
builder.append("\"dataFirstVersion\":").append(dataFirstVersion);
}
if(dataLastVersion != null){
builder.append(",");
builder.append("\"dataLastVersion\":").append(dataLastVersion);
}
if(description != null){
builder.append(",");
builder.append("\"description\":").append("\"").append(escapeJson(description)).append('"');
}
if(displayArea != null){
builder.append(",");
// DisplayArea.toString supplies the wire name. For example, GRID_GUIDE is written as "gridGuide".
builder.append("\"displayArea\":").append("\"").append(displayArea).append('"');
}
if(displayName != null){
builder.append(",");
builder.append("\"displayName\":").append("\"").append(escapeJson(displayName)).append('"');
}
// Written without a null check, so an element whose Dict lacked displayRank still outputs
// "displayRank":0.
builder.append(",");
builder.append("\"displayRank\":").append(displayRank);
if(endTime != null){
builder.append(",");
builder.append("\"endTime\":").append("\"").append(DateUtils.formatDateTime(endTime)).append('"');
}
count = this.filter.size();
if(count > 0){
builder.append(",\"filter\":[");
isFirst = true;
for(index=0; index<count; index++){
// isFirst puts a comma before every element except the first. For example, two filters give
// [{...},{...}].
if(!isFirst){
builder = builder.append(",");
}
builder.append(this.filter.get(index).toJson());
isFirst = false;
}
builder = builder.append("]");
}
count = this.image.size();
if(count > 0){
builder.append(",\"image\":[");
isFirst = true;
for(index=0; index<count; index++){
if(!isFirst){
builder = builder.append(",");
}
builder.append(this.image.get(index).toJson());
isFirst = false;
}
builder = builder.append("]");
}
if(lastUpdated != null){
builder.append(",");
builder.append("\"lastUpdated\":").append("\"").append(DateUtils.formatDateTime(lastUpdated)).append('"');
}
if(levelOfDetail != null){
builder.append(",");
builder.append("\"levelOfDetail\":").append("\"").append(levelOfDetail).append('"');
}
count = this.screenPosition.size();
if(count > 0){
builder.append(",\"screenPosition\":[");
isFirst = true;
for(index=0; index<count; index++){
if(!isFirst){
builder = builder.append(",");
}
builder.append(this.screenPosition.get(index).toJson());
isFirst = false;
}
builder = builder.append("]");
}
count = this.serviceGroup.size();
if(count > 0){
builder.append(",\"serviceGroup\":[");
isFirst = true;
for(index=0; index<count; index++){
if(!isFirst){
builder = builder.append(",");
}
// Service group strings pass through escapeJson before they are quoted.
builder.append('"').append(escapeJson(this.serviceGroup.get(index))).append('"');
isFirst = false;
}
builder = builder.append("]");
}
if(startTime != null){
builder.append(",");
builder.append("\"startTime\":").append("\"").append(DateUtils.formatDateTime(startTime)).append('"');
}
if(uiElementId != null){
builder.append(",");
builder.append("\"uiElementId\":").append("\"").append(uiElementId).append('"');
}
builder.append("}");
return builder.toString();
}
/**
 * Returns only the type literal. Use toJson to get the field values.
 */
public String toString() {
return "uiElement";
}
}

/*
 * Holds the parameters of a UI destination instance search and moves them between a parsed Dict
 * and a JSON string. populate copies each key present in the Dict into the matching field. toJson
 * writes a leading type member, then every non-null scalar and non-empty list under the same keys.
 * Callers can also fill bodyId, levelOfDetail, noLimit and uiDestinationId through the setters
 * before calling toJson. A null field or an empty list leaves that parameter out of the output.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public class UiDestinationInstanceSearch extends JsonModel {
private String bodyId;
private Integer count;
private String excludeServiceGroup;
private Boolean flattenGroups;
private ResponseFormat format;
/**
 * Lists start empty, never null, so populate and addUiDestinationId can append at once and toJson
 * only has to test the size. An empty list is omitted from the JSON.
 */
private ArrayList<String> groupBy = new ArrayList<String>();
private String instanceName;
private DetailLevel levelOfDetail;
private Date maxCreateDate;
private Date maxUpdateDate;
private Date minCreateDate;
private Date minUpdateDate;
private Boolean noLimit;
private ArrayList<String> note = new ArrayList<String>();
private Integer offset;
private ArrayList<String> orderBy = new ArrayList<String>();
private ArrayList<ResponseTemplate> responseTemplate = new ArrayList<ResponseTemplate>();
private String snapshotVersion;
private ArrayList<String> uiDestinationId = new ArrayList<String>();
private ArrayList<String> uiDestinationInstanceId = new ArrayList<String>();
private UiDestinationType uiDestinationType;
private String uri;
private String uriPrefix;

/**
 * The label passed to super names this model's type, and toString returns the same literal.
 */
public UiDestinationInstanceSearch(){
super("uiDestinationInstanceSearch");

}
public void setBodyId(String bodyId){
this.bodyId = bodyId;

}
public void setLevelOfDetail(DetailLevel levelOfDetail){
this.levelOfDetail = levelOfDetail;

}
public void setNoLimit(Boolean noLimit){
this.noLimit = noLimit;

}
/**
 * Appends rather than replaces. Repeated or duplicate ids are all kept in call order, and each
 * becomes one element of the uiDestinationId array.
 */
public void  addUiDestinationId(String uiDestinationId){
this.uiDestinationId.add(uiDestinationId);


}
@Override
void populate(Dict dict) {
// Reused for each list key. It shadows the count field, which is why the field is written as
// this.count.
int count ;
if(dict.countOf("bodyId") > 0){
this.bodyId = (String) dict.getString("bodyId",0);
} 
if(dict.countOf("count") > 0){
this.count = (Integer) dict.getInt("count",0);
}
if(dict.countOf("excludeServiceGroup") > 0){
this.excludeServiceGroup = (String) dict.getString("excludeServiceGroup",0);
} 
if(dict.countOf("flattenGroups") > 0){
this.flattenGroups = (Boolean) dict.getBoolean("flattenGroups",0);
} 
if(dict.countOf("format") > 0){
this.format = ResponseFormat.fromString(dict.getString("format",0));
}
count = dict.countOf("groupBy");
if(count > 0){
for(int i=0; i<count; i++){
this.groupBy.add((String) dict.getString("groupBy",i));
}
}
if(dict.countOf("instanceName") > 0){
this.instanceName = (String) dict.getString("instanceName",0);
} 
if(dict.countOf("levelOfDetail") > 0){
this.levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail",0));
}
if(dict.countOf("maxCreateDate") > 0){
// Date(long) takes the getTime2 result as milliseconds since the epoch. The other three date
// bounds are read the same way.
this.maxCreateDate = new Date(dict.getTime2("maxCreateDate",0));
}
if(dict.countOf("maxUpdateDate") > 0){
this.maxUpdateDate = new Date(dict.getTime2("maxUpdateDate",0));
}
if(dict.countOf("minCreateDate") > 0){
this.minCreateDate = new Date(dict.getTime2("minCreateDate",0));
}
if(dict.countOf("minUpdateDate") > 0){
this.minUpdateDate = new Date(dict.getTime2("minUpdateDate",0));
}
if(dict.countOf("noLimit") > 0){
this.noLimit = (Boolean) dict.getBoolean("noLimit",0);
} 
count = dict.countOf("note");
if(count > 0){
for(int i=0; i<count; i++){
this.note.add((String) dict.getString("note",i));
}
}
if(dict.countOf("offset") > 0){
this.offset = (Integer) dict.getInt("offset",0);
}
count = dict.countOf("orderBy");
if(count > 0){
for(int i=0; i<count; i++){
this.orderBy.add((String) dict.getString("orderBy",i));
}
}
count = dict.countOf("responseTemplate");
if(count > 0){
for(int i=0; i<count; i++){
// Each nested Dict is turned into a model by JsonModel.fromDict and then cast. A Dict that yields
// another model type throws ClassCastException here.
this.responseTemplate.add((ResponseTemplate) JsonModel.fromDict(dict.getDict("responseTemplate",i), 11));
}
}
if(dict.countOf("snapshotVersion") > 0){
this.snapshotVersion = (String) dict.getString("snapshotVersion",0);
} 
count = dict.countOf("uiDestinationId");
if(count > 0){
for(int i=0; i<count; i++){
this.uiDestinationId.add((String) dict.getString("uiDestinationId",i));
}
}
count = dict.countOf("uiDestinationInstanceId");
if(count > 0){
for(int i=0; i<count; i++){
this.uiDestinationInstanceId.add((String) dict.getString("uiDestinationInstanceId",i));
}
}
if(dict.countOf("uiDestinationType") > 0){
// UiDestinationType.fromName maps an unrecognised name to _TRIO_UNKNOWN_ rather than null, so the
// field is set whenever the key is present.
this.uiDestinationType = UiDestinationType.fromName(dict.getString("uiDestinationType",0));
}
if(dict.countOf("uri") > 0){
this.uri = (String) dict.getString("uri",0);
} 
if(dict.countOf("uriPrefix") > 0){
this.uriPrefix = (String) dict.getString("uriPrefix",0);
} 
}
@Override
String toJson() {
int count ;
StringBuilder builder = new StringBuilder();
boolean isFirst ;
int index ;
builder.append("{\"type\":\"" + getType() + "\"");
if(bodyId != null){
builder.append(",");
builder.append("\"bodyId\":").append("\"").append(bodyId).append('"');
}
if(this.count != null){
builder.append(",");
// Numbers are written bare. For example, count 25 gives "count":25.
builder.append("\"count\":").append(this.count);
}
if(excludeServiceGroup != null){
builder.append(",");
builder.append("\"excludeServiceGroup\":").append("\"").append(escapeJson(excludeServiceGroup)).append('"');
}
if(flattenGroups != null){
builder.append(",");
// Booleans are written inside quotes. For example, flattenGroups true gives
// "flattenGroups":"true", a JSON string rather than a JSON boolean. noLimit follows the same form.
builder.append("\"flattenGroups\":").append("\"").append(flattenGroups).append('"');
}
if(format != null){
builder.append(",");
builder.append("\"format\":").append("\"").append(format).append('"');
}
count = this.groupBy.size();
if(count > 0){
// Every list uses this pattern: isFirst suppresses the comma before the first element only. For
// example, groupBy holding a and b yields ,"groupBy":["a","b"].
builder.append(",\"groupBy\":[");
isFirst = true;
for(index=0; index<count; index++){
if(!isFirst){
builder = builder.append(",");
}
builder.append('"').append(escapeJson(this.groupBy.get(index))).append('"');
isFirst = false;
}
builder = builder.append("]");
}
if(instanceName != null){
builder.append(",");
builder.append("\"instanceName\":").append("\"").append(escapeJson(instanceName)).append('"');
}
if(levelOfDetail != null){
builder.append(",");
builder.append("\"levelOfDetail\":").append("\"").append(levelOfDetail).append('"');
}
if(maxCreateDate != null){
builder.append(",");
// Dates go through DateUtils.formatDateTime and are quoted. The three other date bounds follow the
// same form.
builder.append("\"maxCreateDate\":").append("\"").append(DateUtils.formatDateTime(maxCreateDate)).append('"');
}
if(maxUpdateDate != null){
builder.append(",");
builder.append("\"maxUpdateDate\":").append("\"").append(DateUtils.formatDateTime(maxUpdateDate)).append('"');
}
if(minCreateDate != null){
builder.append(",");
builder.append("\"minCreateDate\":").append("\"").append(DateUtils.formatDateTime(minCreateDate)).append('"');
}
if(minUpdateDate != null){
builder.append(",");
builder.append("\"minUpdateDate\":").append("\"").append(DateUtils.formatDateTime(minUpdateDate)).append('"');
}
if(noLimit != null){
builder.append(",");
builder.append("\"noLimit\":").append("\"").append(noLimit).append('"');
}
count = this.note.size();
if(count > 0){
builder.append(",\"note\":[");
isFirst = true;
for(index=0; index<count; index++){
if(!isFirst){
builder = builder.append(",");
}
builder.append('"').append(escapeJson(this.note.get(index))).append('"');
isFirst = false;
}
builder = builder.append("]");
}
if(this.offset != null){
builder.append(",");
builder.append("\"offset\":").append(offset);
}
count = this.orderBy.size();
if(count > 0){
builder.append(",\"orderBy\":[");
isFirst = true;
for(index=0; index<count; index++){
if(!isFirst){
builder = builder.append(",");
}
builder.append('"').append(escapeJson(this.orderBy.get(index))).append('"');
isFirst = false;
}
builder = builder.append("]");
}
count = this.responseTemplate.size();
if(count > 0){
builder.append(",\"responseTemplate\":[");
isFirst = true;
for(index=0; index<count; index++){
if(!isFirst){
builder = builder.append(",");
}
// Each template is nested as its own JSON object, without quotes.
builder.append(this.responseTemplate.get(index).toJson());
isFirst = false;
}
builder = builder.append("]");
}
if(snapshotVersion != null){
builder.append(",");
builder.append("\"snapshotVersion\":").append("\"").append(escapeJson(snapshotVersion)).append('"');
}
count = this.uiDestinationId.size();
if(count > 0){
builder.append(",\"uiDestinationId\":[");
isFirst = true;
for(index=0; index<count; index++){
if(!isFirst){
builder = builder.append(",");
}
builder.append('"').append(this.uiDestinationId.get(index)).append('"');
isFirst = false;
}
builder = builder.append("]");
}
count = this.uiDestinationInstanceId.size();
if(count > 0){
builder.append(",\"uiDestinationInstanceId\":[");
isFirst = true;
for(index=0; index<count; index++){
if(!isFirst){
builder = builder.append(",");
}
builder.append('"').append(this.uiDestinationInstanceId.get(index)).append('"');
isFirst = false;
}
builder = builder.append("]");
}
if(uiDestinationType != null){
builder.append(",");
// The enum's toString supplies the wire name, so FLASH is written as "flash". An unmatched name
// read by populate comes back out as "_TRIO_UNKNOWN_".
builder.append("\"uiDestinationType\":").append("\"").append(uiDestinationType).append('"');
}
if(uri != null){
builder.append(",");
builder.append("\"uri\":").append("\"").append(escapeJson(uri)).append('"');
}
if(uriPrefix != null){
builder.append(",");
builder.append("\"uriPrefix\":").append("\"").append(escapeJson(uriPrefix)).append('"');
}
builder.append("}");
return builder.toString();
}
/**
 * Returns only the type literal, not the field values. Use toJson for the serialized form.
 */
public String toString() {
return "uiDestinationInstanceSearch";
}
}

/*
 * Enumerates UI destination types, each with a wire name and an integer code. Once all constants
 * exist, the static block indexes each of them by name and by code. fromName resolves a parsed
 * string such as "hme" to HME, and any other string to _TRIO_UNKNOWN_.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
* UI destination type
*/
public enum UiDestinationType {
_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
 /**
* ClassicUI.
*/
CLASSICUI("classicui", 1),
 /**
* Flash.
*/
FLASH("flash", 2),
HME("hme", 3);
private String name;
private Integer value;
private static final Map<String, UiDestinationType> BY_NAME = new HashMap<String, UiDestinationType>();
private static final Map<Integer, UiDestinationType> BY_VALUE ;

UiDestinationType(String name, Integer value){
this.name = name;
this.value=value;
}
final public int getValue(){
return value;
}
/**
 * Returns the wire name, which UiDestinationInstanceSearch.toJson writes when it appends the
 * constant.
 */
final public  String toString(){
return name;
}
static {
for(UiDestinationType t: UiDestinationType.values()){
BY_NAME.put(t.toString(), t);
}
BY_VALUE = new HashMap<Integer, UiDestinationType>();
for(UiDestinationType t: UiDestinationType.values()){
BY_VALUE.put(t.getValue(), t);
}
}
public static  UiDestinationType fromName(String name){
UiDestinationType result = BY_NAME.get(name);
if(result==null)
result = _TRIO_UNKNOWN_;
return result;
}
}

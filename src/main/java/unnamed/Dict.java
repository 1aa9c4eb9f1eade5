/*
 * Stores string keys mapped to one or more values, each a String or a nested Dict. A single value
 * is kept bare in the map and a second value turns the entry into an ArrayList, so every reader
 * goes through countOf, getValue or getValues, which handle both forms. Typed getters parse the
 * stored strings and report missing or mistyped values as DictException. keys() gives sorted order
 * unless the Dict was built as ordered, and that order drives compareTo, equals and the sorted
 * encoding. copy duplicates nested Dicts recursively, and encode hands the tree to DictEncoder and
 * decodes the bytes as UTF-8.
 */
package unnamed;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

/**
 * Maps string keys to string or Dict values.  Keys can have multiple values.
 **/
public class Dict implements Serializable
{
	/**
	 * Primary Constructor
	 */
	protected Dict(Map<String,Object> values, boolean ordered)
	{
		// Any entries already in the supplied map are discarded; from here on the Dict owns and
		// mutates this map.
		values.clear();
		this.values = values;
		this.ordered = ordered;
	}
	
	/**
	 * No-Arg Convenience Constructor
	 */
	public Dict()
	{
		this(new HashMap<String,Object>(), false);
	}
	
	/**
	 * True iff other is a Dict containing the same keys and values.
	 */
	public boolean equals(Object other)
	{
		// Equality is decided by compareTo, so two Dicts are equal when they hold the same keys
		// and the same values at each index.
		return other instanceof Dict && compareTo(other) == 0;
	}
	
	/**
	 * @return Less than zero if this dict should sort before
	 * the other, 0 if identical, and greater than 0 if it
	 * should sort after the other one.
	 */
	public int compareTo(Object thatobj)
	{
		// Keys are walked pairwise in keys() order. For each matching key, values are compared
		// index by index up to the smaller count, then the larger count sorts after. When keys
		// differ, a key that compares smaller on this side returns 1. If this side runs out of
		// keys first, the remaining keys on the other side make it return -1.
		Dict that = (Dict) thatobj;
		Iterator<String> myKeysIt = this.keys().iterator();
		Iterator<String> itsKeysIt = that.keys().iterator();
		while (myKeysIt.hasNext())
		{
			if (!itsKeysIt.hasNext()) return 1;
			String myKey = myKeysIt.next();
			String itsKey = itsKeysIt.next();
			int cmp = myKey.compareTo(itsKey);
			if (cmp != 0) return cmp < 0 ? 1 : -1;
			int myCnt = this.countOf(myKey);
			// myKey and itsKey are equal at this point, so looking up the other Dict by myKey is
			// the same lookup.
			int itsCnt = that.countOf(myKey);
			for (int i = 0, x = Math.min(myCnt, itsCnt); i < x; i++)
			{
				Object myVal = this.getValue(myKey, i);
				if (myVal instanceof String)
				{
					String myStr = (String) myVal;
					Object itsVal = that.getValue(myKey, i);
					if (itsVal instanceof String)
					{
						String itsStr = (String) itsVal;
						cmp = myStr.compareTo(itsStr);
					}
					else cmp = -1;
				}
				else if (myVal instanceof Dict)
				{
					Dict myDict = (Dict) myVal;
					if (that.getValue(myKey, i) instanceof Dict)
						cmp = myDict.compareTo((Dict) that.getValue(myKey, i));
					else cmp = 1;
				}
				else throw new DictException("unknown value datatype in compareTo");
				// At a shared index a String against a Dict gives -1, and a Dict against a String
				// gives 1.
				if (cmp != 0) return cmp;
			}
			if (myCnt != itsCnt)
				return myCnt > itsCnt ? 1 : -1;
		}
		return itsKeysIt.hasNext() ? -1 : 0;
	}
	
	/**
	 * Returns the hash code.
	 */
	public int hashCode()
	{
		// Delegates to the backing map, whose entries hold either the bare value or its ArrayList.
		return values.hashCode();
	}
	
	/**
	 * Creates a new empty Dict.
	 */
	public Dict newDict(){return new Dict();}

	/**
	 * Deep copy of this Dict.
	 */
	public Dict copy()
	{
		Dict clone;
		// newDict is public and non-final, so a subclass that overrides it makes copy produce its
		// own type.
		clone = this.newDict();
		this.copyTo(clone);
		return clone;
	}
	
	/**
	 * Deep Copy
	 */
	public void copyTo(Dict target)
	{
		copyToAndClear(target, false);
	}
	
	public void copyToAndClear(Dict target, Boolean clear)
	{
		// Nested Dicts go through copy(), so the target never shares a sub-Dict with this one.
		// Without clear, values are appended after any the target already has under the key.
		for (String key : this.rawKeys())
		{
			for (int i = 0, x = this.countOf(key); i < x; i++)
			{
				// With clear set, the target's old values for a key are removed just before the
				// first copied value, so they are replaced rather than extended; keys absent here
				// stay untouched.
				if (clear && i == 0) target.remove(key);
				if (this.valueKind(key, i) == 1)
					target.addString(key, this.getString(key, i));
				else
				{
					Dict copyDict = this.getDict(key, i).copy();
					target.addDict(key, copyDict);
				}
			}
		}
	}
	
	/**
	 * How many values does the key 'key' have?
	 */
	public int countOf(String key)
	{
		// An absent key counts 0, an ArrayList counts its size, and a bare String or Dict counts
		// 1.
		Object value = values.get(key);
		if (value == null) return 0;
		else if (value instanceof ArrayList)
			return ((ArrayList<?>)value).size();
		else return 1;
	}
	
	public String getString(String key, int i)
	{
		Object val = getValue(key, i);
		// getValue has already thrown for a missing key or index, so only a Dict stored here can
		// fail the cast.
		try 
		{ 
			return (String) val; 
		}
		catch (ClassCastException ex) 
		{
			throw new DictException(key, "String", val); 
		}
	}
	
	public String getOptString(String key, int i)
	{
		// A missing key or index yields null, while a Dict stored at that position still throws
		// DictException.
		Object val = getValueOrNull(key, i);
		try 
		{ 
			return (String) val; 
		}
		catch (ClassCastException ex)
		{
			throw new DictException(key, "String", val); 
		}
	}
	
	public Dict getDict(String key, int i)
	{
		Object val = getValue(key, i);
		try 
		{ 
			return (Dict) val; 
		}
		catch (ClassCastException ex) 
		{
			throw new DictException(key, "Dict", val); 
		}
	}
	
	public int getInt(String key, int i)
	{
		Object val = getValue(key, i);
		try 
		{ 
			// Catching Throwable covers both a Dict in place of a String and unparsable text: "12"
			// gives 12, while "1.5" throws DictException.
			return Integer.parseInt((String) val); 
		}
		catch (Throwable ex) 
		{
			throw new DictException(key, "Integer", val); 
		}
	}
	
	public long getLong(String key, int i)
	{
		Object val = getValue(key, i);
		try 
		{ 
			return Long.parseLong((String) val); 
		}
		catch (Throwable ex)
		{
			throw new DictException(key, "Long", val); 
		}
	}
	
	public float getFloat(String key, int i)
	{
		Object val = getValue(key, i);
		try { return Float.parseFloat((String) val); }
		catch (Throwable ex) { throw new DictException(key, "Float", val); }
	}

	public long getTime2(String key, int i)
	{
		// The text is read through DateUtils.parseDateTime, so it is taken as GMT and missing
		// trailing fields default to the start of the period.
		String val = getString(key, i);
		try { return DateUtils.parseDateTimeMillis(val); }
		catch (Throwable ex) { throw new DictException(key, "Time", val); }
	}

	public long getDate(String key, int i)
	{
		String val = getString(key, i);
		try { return DateUtils.parseDate(val).getTime(); }
		catch (Throwable ex) { throw new DictException(key, "Date", val); }
	}
	
	public long getTimeOfDay(String key, int i)
	{
		String val = getString(key, i);
		// The result is milliseconds since midnight GMT, because parseTimeOfDay anchors the time
		// to the epoch day.
		try { return DateUtils.parseTimeOfDay(val).getTime(); }
		catch (Throwable ex) { throw new DictException(key, "Time", val); }
	}
	
	public boolean getBoolean(String key, int i)
	{
		String val =  getString(key, i);
		// Only the exact lowercase strings match, so "TRUE" or "1" throws DictException.
		if (val.equals("true")) return true;
		else if (val.equals("false")) return false;
		else throw new DictException(key, "Boolean", val); 
	}
	
	public void addValue(String key, Object value)
	{
		// The first add stores the value bare; the second wraps both into a new ArrayList; later
		// adds append. Adding "a" then "b" leaves ["a", "b"] and countOf returns 2.
		Object dest = values.get(key);
		if (dest instanceof ArrayList)
		{
			((ArrayList<Object>)dest).add(value);
		}
		else if (dest == null)
		{
			values.put(key, value);
		}
		else
		{
			ArrayList<Object> arr = new ArrayList<Object>();
			arr.add(dest);
			arr.add(value);
			values.put(key, arr);
		}
	}
	
	public void addString(String key, String val)
	{
		// Rejecting null keeps the rule that a null map entry means the key is absent.
		if (val == null)
			throw new NullPointerException();
		addValue(key, val);
	}
	
	public void addBoolean(String key, boolean val)
	{
		addValue(key, val ? "true" : "false");
	}
	
	public void addDict(String key, Dict dict)
	{
		// The key "type" may only carry String values, so a Dict under it is refused.
		if (dict == null) throw new NullPointerException();
		else if (key.equals("type")) 
			throw new IllegalArgumentException("'type' must be a string");
		else addValue(key, dict);
	}
	
	public Iterable<String> keys()
	{
		// An ordered Dict returns the backing map's own key view; otherwise a sorted TreeSet copy
		// is built on each call.
		return ordered ? values.keySet() : new TreeSet<String>(values.keySet());
	}
	
	public Iterable<String> rawKeys()
	{
		// Returns the live key view of the backing map in its own iteration order, which has no
		// sort order for a HashMap.
		return values.keySet();
	}
	
	public void remove(String key)
	{
		values.remove(key);
	}

	public String toString()
	{
		return encode(true,true);
	}
	
	/**
	 * Encode the Dict to a string.
	 */
	public String encode(boolean validate,boolean sorted_ascii)
	{
		// sorted_ascii picks the sorted or the raw key order, and validate is passed on as the
		// normalize flag.
		byte[] serialized = DictEncoder.serialize(this,validate,sorted_ascii);
		try
		{
			return new String(serialized, 0, serialized.length,"UTF-8");
		}
		catch (UnsupportedEncodingException ex)
		{
			throw new RuntimeException("UTF-8 encoding not supported!", ex);
		}
	}

	/**
	 * Returns the type of value at key,index.  
	 * 1=string, 2=dict
    */
    public int valueKind(String key, int i)
    {
            Object value = getValue(key, i);
            // Any value that is not a String reports 2, matching the String-or-Dict rule kept by
            // addString and addDict.
            return value instanceof String ? 1 : 2;
    }
   
   /**
    * Get the raw object at key,i in this dict
    */
    public Object getValue(String key, int i)
    {
        // A bare value exists only at index 0, and an ArrayList accepts indexes from 0 to size
        // minus 1; anything else throws with a message such as "k[3] doesn't exist!".
        Object value = values.get(key);
        if ( null != value ) 
        {
            if (value instanceof ArrayList)
            {
                 ArrayList arr = (ArrayList)value;
                 if ( i >= 0 && i < arr.size() ) 
                 {
                      return arr.get(i);
                 }
             } 
            else if ( i == 0 ) 
            {
                return value;
            }
        }
        throw new DictException(key + "[" + i + "] doesn't exist!");
    
    }
    private static final Object[] EMPTY_OBJECTS = new Object[0];
    public Object[] getValues(String key){
        Object value = values.get(key);
        // An absent key gets the shared empty array; a bare value gets a one-element array; a list
        // is copied into a new array.
        if ( value == null ) return EMPTY_OBJECTS;
        if (! (value instanceof ArrayList) ) return new Object[]{value};
        final ArrayList arr = (ArrayList)value;
        int size = arr.size();
        Object[] oArr = new Object[size];
        for ( int i = 0 ; i < size ; i++ ){
            oArr[i] = arr.get(i);
        }
        return oArr;
    }
   /**
    * Uses the same lookup rules as getValue, but returns null where getValue would throw.
    */
   public Object getValueOrNull(String key, int i){
     Object value = values.get(key);
     if ( value != null ) {
         if (value instanceof ArrayList) {
             ArrayList arr = (ArrayList)value;
             if ( i >= 0 && i < arr.size() ) {
                 return arr.get(i);
             }
         } else if ( i == 0 ) {
             return value;
         }
     }
     return null;
   }
	
	// Utility Constants
	private static final Iterator EMPTY_ITERATOR = new EmptyIterator();
	private static final Dict[] EMPTY_DICTS = new Dict[0];
	private static final int[] EMPTY_INTS = new int[0];
	private static final long[] EMPTY_LONGS = new long[0];
	private static final float[] EMPTY_FLOATS = new float[0];
	private static final double[] EMPTY_DOUBLES = new double[0];
	private final String[] EMPTY_STRINGS = new String[0];

	/**
	 * Each entry is either a single String or Dict, or an ArrayList of them once a key holds two
	 * or more values.
	 */
	private Map<String,Object> values;
	/**
	 * When true, keys() keeps the backing map's order instead of sorting.
	 */
	private boolean ordered;
}

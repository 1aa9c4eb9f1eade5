/*
 * Serializable holder for three strings. The first can be set but has no getter, while the second
 * and third can be both set and read.
 */
package unnamed;

import java.io.Serializable;

public class ShowStrings implements Serializable {
	
	private String first;
	private String second;
	private String third;
	
	public void setFirst(String data) {
		this.first = data;
	}
	
	public String getSecond() {
		return second;
	}
	
	public void setSecond(String data) {
		this.second = data;
	}
	public String getThird() {
		return third;
	}
	public void setThird(String data) {
		this.third = data;
	}
    
}

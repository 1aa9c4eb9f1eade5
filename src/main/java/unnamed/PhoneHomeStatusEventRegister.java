/*
 * Models a message with no fields of its own: populate reads nothing, and toJson writes an object
 * holding only the type member.
 */
package unnamed;

public class PhoneHomeStatusEventRegister extends JsonModel {
	// Constructors
	public PhoneHomeStatusEventRegister() {
		super("phoneHomeStatusEventRegister");
	}

	// Parsing and encoding
	@Override
	void populate(Dict data) {
	}

	@Override
	String toJson() {
		StringBuilder builder = new StringBuilder();
		builder.append("{\"type\":\"" + getType() + "\"");
		
		return builder.append("}").toString();
	}

	@Override
	public String toString() {
		return "phoneHomeStatusEventRegister";
	}
}

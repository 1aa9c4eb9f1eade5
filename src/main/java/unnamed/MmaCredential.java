package unnamed;

/**
 * Username and password pair. Each field is optional and is left out of the JSON while it is null.
 */
public class MmaCredential extends JsonModel {

	// ---------------------- M E M B E R S -----------------------
	
	private String password;
	
	private String username;
	


	// ----------------------------- S E T T E R S -------------------------
	
	public void setPassword(String password) {
	  this.password = password;
	}
	
	public void setUsername(String username) {
	  this.username = username;
	}

	
	// ----------------------------- CONSTRUCTOR -----------------------------
	
	/**
	 * Constructor
	 */
	public MmaCredential() 
	{
		super("mmaCredential");
		
	}

	
	// ------------------ S E R I A L I Z A T I O N ------------------
	
	@Override
	void populate(Dict payload) {
		// Populate password
		if (payload.countOf("password")>0){
			this.password = payload.getString("password",0);
		}
		
		// Populate username
		if (payload.countOf("username")>0){
			this.username = payload.getString("username",0);
		}
	}

	@Override
	String toJson() 
	{
		StringBuilder b = new StringBuilder();

		b.append ("{\"type\":\"" + getType() + "\"");

	    //password
	    if (this.password != null){
	    	b.append(",");
	    	// Both values pass through escapeJson before being quoted, so quotes or backslashes
	    	// inside them cannot end the JSON string early.
	    	b.append ("\"password\":\"").append(escapeJson(password)).append('"');
	    }
	    //username
	    if (this.username != null){
	    	b.append(",");
	    	b.append ("\"username\":\"").append(escapeJson(username)).append('"');
	    }

		
		return b.append("}").toString();
	}
	
	@Override
	public String toString() {
		// Returns only the type name, so neither credential value appears in string concatenation
		// or logging of this object.
		return "mmaCredential";
	}

}

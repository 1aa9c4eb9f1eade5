package unnamed;

/**
 * Model holding one optional mix ID, tagged with the type name "mixUiAction".
 */
public class MixUiAction extends JsonModel {

	// ---------------------- M E M B E R S -----------------------
	
	/**
	 * ID of the mix.
	 */
	 private String mixId;
	
	
	// ----------------------------- CONSTRUCTOR -----------------------------
	
	/**
	 * Constructor
	 */
	public MixUiAction() 
	{
		super("mixUiAction");
		
	}

	
	// ------------------ S E R I A L I Z A T I O N ------------------
	
	@Override
	void populate(Dict payload) {
		// Populate mixId
		if (payload.countOf("mixId")>0){
			// Only the first "mixId" value is read; when the key is absent the field keeps its
			// current value.
			this.mixId = payload.getString("mixId",0);
		}
	}

	@Override
	String toJson() 
	{
		StringBuilder b = new StringBuilder();

		b.append ("{\"type\":\"" + getType() + "\"");

	    //mixId
	    if (this.mixId != null){
	    	b.append(",");
	    	b.append ("\"mixId\":\"").append(mixId).append('"');
	    }

		
		return b.append("}").toString();
	}
	
	@Override
	public String toString() {
		return "mixUiAction";
	}

}

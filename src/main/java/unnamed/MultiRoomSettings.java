package unnamed;

public class MultiRoomSettings extends JsonModel {

	// ---------------------- M E M B E R S -----------------------
	
	/**
	 * Number of tuners to reserve.
	 */
	 private Integer reservedTunerCount;
	
	
	// ----------------------------- CONSTRUCTOR -----------------------------
	
	/**
	 * Constructor
	 */
	public MultiRoomSettings() 
	{
		super("multiRoomSettings");
		
	}

	
	// ------------------ S E R I A L I Z A T I O N ------------------
	
	@Override
	void populate(Dict payload) {
		// Populate reservedTunerCount
		if (payload.countOf("reservedTunerCount")>0){
			// The value is boxed into Integer, so a missing key leaves it null and toJson then
			// leaves the member out.
			this.reservedTunerCount = payload.getInt("reservedTunerCount",0);
		}
	}

	@Override
	String toJson() 
	{
		StringBuilder b = new StringBuilder();

		b.append ("{\"type\":\"" + getType() + "\"");

	    //reservedTunerCount
	    if (this.reservedTunerCount != null){
	    	b.append(",");
	    	// The count is written as a bare number, not quoted; a value of 2 gives
	    	// "reservedTunerCount":2.
	    	b.append ("\"reservedTunerCount\":").append(reservedTunerCount);
	    }

		
		return b.append("}").toString();
	}
	
	@Override
	public String toString() {
		return "multiRoomSettings";
	}

}

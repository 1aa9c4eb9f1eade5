package unnamed;

/**
 * Group summary: an item count, one example item and a detail level.
 */
public class MyWatchOnlineItemGroup extends JsonModel {

	// ---------------------- M E M B E R S -----------------------
	
	/**
	 * Number of items in the group.
	 */
	 private int count;
	
	/**
	 * An example element of the group.
	 */
	 private MyWatchOnlineItem example;
	
	/**
	 * Defines which subset of model fields are returned.
	 */
	 private DetailLevel levelOfDetail;
	
	
	// ----------------------------- CONSTRUCTOR -----------------------------
	
	/**
	 * Constructor
	 */
	public MyWatchOnlineItemGroup() 
	{
		super("myWatchOnlineItemGroup");
		
	}

	
	// ------------------ S E R I A L I Z A T I O N ------------------
	
	@Override
	void populate(Dict payload) {
		// Populate count
		if (payload.countOf("count")>0){
			// count is a primitive int, so without the key it stays 0 and cannot be told apart
			// from an empty group.
			this.count = payload.getInt("count",0);
		}
		
		// Populate example
		if (payload.countOf("example")>0){
			// The cast throws ClassCastException if the nested dict builds a different model.
			this.example = (MyWatchOnlineItem)   JsonModel.fromDict(payload.getDict("example",0), 11);
		}
		
		// Populate levelOfDetail
		if (payload.countOf("levelOfDetail")>0){
			this.levelOfDetail = DetailLevel.fromLabel(payload.getString("levelOfDetail",0));
		}
	}

	@Override
	String toJson() 
	{
		StringBuilder b = new StringBuilder();

		b.append ("{\"type\":\"" + getType() + "\"");

	    //count
	    b.append(",");
	    // count is always written, with no null check, even when populate never set it.
	    b.append ("\"count\":").append(count);
	    //example
	    if (this.example != null){
	    	b.append(",");
	    	b.append ("\"example\":").append(example.toJson());
	    }
	    //levelOfDetail
	    if (this.levelOfDetail != null){
	    	b.append(",");
	    	b.append ("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
	    }

		
		return b.append("}").toString();
	}
	
	@Override
	public String toString() {
		return "myWatchOnlineItemGroup";
	}

}

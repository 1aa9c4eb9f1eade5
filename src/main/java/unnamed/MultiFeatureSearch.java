package unnamed;

import java.util.ArrayList;

/**
 * Search request naming a body, a device type and any number of feature names. The list starts
 * empty, so toJson never meets a null list.
 */
public class MultiFeatureSearch extends JsonModel {

	// ---------------------- M E M B E R S -----------------------
	
	/**
	 * ID of the body for this search.
	 */
	 private String bodyId;
	
	/**
	 * Type of device for this search.
	 */
	 private ClientDeviceType deviceType;
	
	/**
	 * Feature names for this search.
	 */
	 private ArrayList<ProductType> featureNames = new ArrayList<ProductType>();
	


	// ----------------------------- S E T T E R S -------------------------
	
	/**
	 * ID of the body for this search.
	 */
	public void setBodyId(String bodyId) {
	  this.bodyId = bodyId;
	}
	/**
	 * Type of device for this search.
	 */
	public void setDeviceType(ClientDeviceType deviceType) {
	  this.deviceType = deviceType;
	}

    	// ---------------------  ARRAY MANGEMENT METHODS --------------------------------
	
	/**
	 * Adds a feature name to this search.
	 */
	public void addFeatureName(ProductType featureName) {
	    featureNames.add(featureName);
	}


    // ----------------------------- CONSTRUCTOR -----------------------------
	
	/**
	 * Constructor
	 */
	public MultiFeatureSearch() 
	{
		super("multiFeatureSearch");
		
	}

	
	// ------------------ S E R I A L I Z A T I O N ------------------
	
	@Override
	void populate(Dict payload) {
		// Populate bodyId
		if (payload.countOf("bodyId")>0){
			this.bodyId = payload.getString("bodyId",0);
		}
		
		// Populate deviceType
		if (payload.countOf("deviceType")>0){
			// The raw string is converted through ClientDeviceType.fromName. toJson later writes the
			// enum's string form back in quotes.
			this.deviceType = ClientDeviceType.fromName(payload.getString("deviceType",0));
		}
		// populate array featureNames
		int j = payload.countOf("featureName");
		// Every "featureName" value is converted and added in payload order. Values are appended
		// to the existing list, which populate never clears.
		if (j>0){
			for (int i = 0; i < j; i++) {
				this.featureNames.add(ProductType.fromName(payload.getString("featureName",i)));
			}
		}
	}

	@Override
	String toJson() 
	{
		StringBuilder b = new StringBuilder();

		b.append ("{\"type\":\"" + getType() + "\"");

	    //bodyId
	    if (this.bodyId != null){
	    	b.append(",");
	    	b.append ("\"bodyId\":\"").append(bodyId).append('"');
	    }
	    //deviceType
	    if (this.deviceType != null){
	    	b.append(",");
	    	b.append ("\"deviceType\":\"").append(deviceType).append('"');
	    }
	    //featureName
	    int j = featureNames.size();
		if (j>0) {
	    	// An empty list leaves the key out entirely. Two entries give
	    	// ,"featureName":["a","b"], where each element is written in its string form.
	    	b.append(",\"featureName\":[");
			boolean first = true;
			for (int i=0 ; i<j; i++) {
			    // The first flag puts commas only between elements, never before the first one.
			    if (!first) {
			        b = b.append(",");
			    }
			    b.append('"').append(featureNames.get(i)).append('"');
			    first = false;
			}
			b = b.append("]");
		}

		
		return b.append("}").toString();
	}
	
	@Override
	public String toString() {
		return "multiFeatureSearch";
	}

}

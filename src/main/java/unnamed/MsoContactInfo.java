/*
 * Moves a flat set of optional string fields between a Dict payload and a JSON object. populate
 * copies each key it finds into the field of the same name, and toJson writes every non-null field
 * back out after a leading type entry, escaping each value. Nothing in this class sets the fields
 * except populate, so a fresh instance serializes to the type entry alone. The two methods share
 * only the fields, and they can be called in any order and more than once.
 */
package unnamed;

public class MsoContactInfo extends JsonModel {

	// ---------------------- M E M B E R S -----------------------
	
	private String baseErrorUrl;
	
	/**
	 * Each field stays null until populate finds its key, and a null field is left out by toJson,
	 * so null means absent on both sides.
	 */
	private String copyProtectionParagraph;
	
	private String customerSupportName;
	
	private String deviceName;
	
	private String deviceNamePlural;
	
	private String deviceNameShort;
	
	private String deviceNameShortPlural;
	
	private String forceACallInstruct;
	
	private String networkAndPhoneMenuName;
	
	private String phoneActivate;
	
	private String phoneCustomerSupportNumber;
	
	private String urlAccountManagement;
	
	private String urlActivate;
	
	private String urlAdapters;
	
	private String urlAddProvider;
	
	private String urlCopyProtection;
	
	private String urlCustomerSupport;
	
	private String urlDialInNumbers;
	
	private String urlExpander;
	
	private String urlGuidedSetupTroubleshooting;
	
	private String urlNetwork;
	
	private String urlPrivacy;
	
	private String urlServiceAgreement;
	
	private String urlTivoTogo;
	
	private String webAndPhoneSupportInstructions;
	
	
	// ----------------------------- CONSTRUCTOR -----------------------------
	
	/**
	 * Constructor
	 */
	public MsoContactInfo() 
	{
		// toString repeats this same literal, so the two stay in step only if both are edited
		// together.
		super("msoContactInfo");
		
	}

	
	// ------------------ S E R I A L I Z A T I O N ------------------
	
	@Override
	void populate(Dict payload) {
		// Populate baseErrorUrl
		if (payload.countOf("baseErrorUrl")>0){
			// The countOf guard means a key missing from the payload leaves the field at its
			// current value, and getString is never asked for an index that does not exist.
			this.baseErrorUrl = payload.getString("baseErrorUrl",0);
		}
		
		// Populate copyProtectionParagraph
		if (payload.countOf("copyProtectionParagraph")>0){
			// Only index 0 is read, so if the payload carries this key several times, every later
			// occurrence is ignored.
			this.copyProtectionParagraph = payload.getString("copyProtectionParagraph",0);
		}
		
		// Populate customerSupportName
		if (payload.countOf("customerSupportName")>0){
			this.customerSupportName = payload.getString("customerSupportName",0);
		}
		
		// Populate deviceName
		if (payload.countOf("deviceName")>0){
			// Each block stands alone and no field depends on another, so blocks can be added,
			// removed or reordered without affecting the rest.
			this.deviceName = payload.getString("deviceName",0);
		}
		
		// Populate deviceNamePlural
		if (payload.countOf("deviceNamePlural")>0){
			this.deviceNamePlural = payload.getString("deviceNamePlural",0);
		}
		
		// Populate deviceNameShort
		if (payload.countOf("deviceNameShort")>0){
			this.deviceNameShort = payload.getString("deviceNameShort",0);
		}
		
		// Populate deviceNameShortPlural
		if (payload.countOf("deviceNameShortPlural")>0){
			this.deviceNameShortPlural = payload.getString("deviceNameShortPlural",0);
		}
		
		// Populate forceACallInstruct
		if (payload.countOf("forceACallInstruct")>0){
			this.forceACallInstruct = payload.getString("forceACallInstruct",0);
		}
		
		// Populate networkAndPhoneMenuName
		if (payload.countOf("networkAndPhoneMenuName")>0){
			this.networkAndPhoneMenuName = payload.getString("networkAndPhoneMenuName",0);
		}
		
		// Populate phoneActivate
		if (payload.countOf("phoneActivate")>0){
			// A second call to populate overwrites only the fields whose keys appear in the new
			// payload. For example, a payload holding just phoneActivate changes that one field
			// and keeps every other value from the first call.
			this.phoneActivate = payload.getString("phoneActivate",0);
		}
		
		// Populate phoneCustomerSupportNumber
		if (payload.countOf("phoneCustomerSupportNumber")>0){
			this.phoneCustomerSupportNumber = payload.getString("phoneCustomerSupportNumber",0);
		}
		
		// Populate urlAccountManagement
		if (payload.countOf("urlAccountManagement")>0){
			this.urlAccountManagement = payload.getString("urlAccountManagement",0);
		}
		
		// Populate urlActivate
		if (payload.countOf("urlActivate")>0){
			this.urlActivate = payload.getString("urlActivate",0);
		}
		
		// Populate urlAdapters
		if (payload.countOf("urlAdapters")>0){
			this.urlAdapters = payload.getString("urlAdapters",0);
		}
		
		// Populate urlAddProvider
		if (payload.countOf("urlAddProvider")>0){
			this.urlAddProvider = payload.getString("urlAddProvider",0);
		}
		
		// Populate urlCopyProtection
		if (payload.countOf("urlCopyProtection")>0){
			this.urlCopyProtection = payload.getString("urlCopyProtection",0);
		}
		
		// Populate urlCustomerSupport
		if (payload.countOf("urlCustomerSupport")>0){
			this.urlCustomerSupport = payload.getString("urlCustomerSupport",0);
		}
		
		// Populate urlDialInNumbers
		if (payload.countOf("urlDialInNumbers")>0){
			this.urlDialInNumbers = payload.getString("urlDialInNumbers",0);
		}
		
		// Populate urlExpander
		if (payload.countOf("urlExpander")>0){
			this.urlExpander = payload.getString("urlExpander",0);
		}
		
		// Populate urlGuidedSetupTroubleshooting
		if (payload.countOf("urlGuidedSetupTroubleshooting")>0){
			this.urlGuidedSetupTroubleshooting = payload.getString("urlGuidedSetupTroubleshooting",0);
		}
		
		// Populate urlNetwork
		if (payload.countOf("urlNetwork")>0){
			this.urlNetwork = payload.getString("urlNetwork",0);
		}
		
		// Populate urlPrivacy
		if (payload.countOf("urlPrivacy")>0){
			this.urlPrivacy = payload.getString("urlPrivacy",0);
		}
		
		// Populate urlServiceAgreement
		if (payload.countOf("urlServiceAgreement")>0){
			this.urlServiceAgreement = payload.getString("urlServiceAgreement",0);
		}
		
		// Populate urlTivoTogo
		if (payload.countOf("urlTivoTogo")>0){
			this.urlTivoTogo = payload.getString("urlTivoTogo",0);
		}
		
		// Populate webAndPhoneSupportInstructions
		if (payload.countOf("webAndPhoneSupportInstructions")>0){
			// This is the last key read; any payload key with a name not listed in this method is
			// ignored.
			this.webAndPhoneSupportInstructions = payload.getString("webAndPhoneSupportInstructions",0);
		}
	}

	/**
	 * Builds the text by hand with a StringBuilder. Keys come out in the fixed order of the checks
	 * below, not in the order they arrived in the payload.
	 */
	@Override
	String toJson() 
	{
		StringBuilder b = new StringBuilder();

		// The type entry is always written first and has no trailing comma, so each later entry
		// opens with its own comma. With only deviceName set to DVR, the result is
		// {"type":"<getType()>","deviceName":"DVR"}.
		b.append ("{\"type\":\"" + getType() + "\"");

	    //baseErrorUrl
	    if (this.baseErrorUrl != null){
	    	b.append(",");
	    	// The value passes through escapeJson before it goes between the quotes. Keys are
	    	// fixed literals that contain no characters needing it.
	    	b.append ("\"baseErrorUrl\":\"").append(escapeJson(baseErrorUrl)).append('"');
	    }
	    //copyProtectionParagraph
	    if (this.copyProtectionParagraph != null){
	    	b.append(",");
	    	// The JSON key here is spelled the same as the key populate reads, so output from
	    	// toJson carries the names populate expects.
	    	b.append ("\"copyProtectionParagraph\":\"").append(escapeJson(copyProtectionParagraph)).append('"');
	    }
	    //customerSupportName
	    if (this.customerSupportName != null){
	    	b.append(",");
	    	b.append ("\"customerSupportName\":\"").append(escapeJson(customerSupportName)).append('"');
	    }
	    //deviceName
	    if (this.deviceName != null){
	    	b.append(",");
	    	b.append ("\"deviceName\":\"").append(escapeJson(deviceName)).append('"');
	    }
	    //deviceNamePlural
	    if (this.deviceNamePlural != null){
	    	b.append(",");
	    	b.append ("\"deviceNamePlural\":\"").append(escapeJson(deviceNamePlural)).append('"');
	    }
	    //deviceNameShort
	    if (this.deviceNameShort != null){
	    	b.append(",");
	    	b.append ("\"deviceNameShort\":\"").append(escapeJson(deviceNameShort)).append('"');
	    }
	    //deviceNameShortPlural
	    if (this.deviceNameShortPlural != null){
	    	b.append(",");
	    	b.append ("\"deviceNameShortPlural\":\"").append(escapeJson(deviceNameShortPlural)).append('"');
	    }
	    //forceACallInstruct
	    if (this.forceACallInstruct != null){
	    	b.append(",");
	    	b.append ("\"forceACallInstruct\":\"").append(escapeJson(forceACallInstruct)).append('"');
	    }
	    //networkAndPhoneMenuName
	    if (this.networkAndPhoneMenuName != null){
	    	b.append(",");
	    	b.append ("\"networkAndPhoneMenuName\":\"").append(escapeJson(networkAndPhoneMenuName)).append('"');
	    }
	    //phoneActivate
	    if (this.phoneActivate != null){
	    	b.append(",");
	    	b.append ("\"phoneActivate\":\"").append(escapeJson(phoneActivate)).append('"');
	    }
	    //phoneCustomerSupportNumber
	    if (this.phoneCustomerSupportNumber != null){
	    	b.append(",");
	    	// Written as a quoted JSON string, not a JSON number, because the field is a String.
	    	b.append ("\"phoneCustomerSupportNumber\":\"").append(escapeJson(phoneCustomerSupportNumber)).append('"');
	    }
	    //urlAccountManagement
	    if (this.urlAccountManagement != null){
	    	b.append(",");
	    	b.append ("\"urlAccountManagement\":\"").append(escapeJson(urlAccountManagement)).append('"');
	    }
	    //urlActivate
	    if (this.urlActivate != null){
	    	b.append(",");
	    	b.append ("\"urlActivate\":\"").append(escapeJson(urlActivate)).append('"');
	    }
	    //urlAdapters
	    if (this.urlAdapters != null){
	    	b.append(",");
	    	b.append ("\"urlAdapters\":\"").append(escapeJson(urlAdapters)).append('"');
	    }
	    //urlAddProvider
	    if (this.urlAddProvider != null){
	    	b.append(",");
	    	b.append ("\"urlAddProvider\":\"").append(escapeJson(urlAddProvider)).append('"');
	    }
	    //urlCopyProtection
	    if (this.urlCopyProtection != null){
	    	b.append(",");
	    	b.append ("\"urlCopyProtection\":\"").append(escapeJson(urlCopyProtection)).append('"');
	    }
	    //urlCustomerSupport
	    if (this.urlCustomerSupport != null){
	    	b.append(",");
	    	b.append ("\"urlCustomerSupport\":\"").append(escapeJson(urlCustomerSupport)).append('"');
	    }
	    //urlDialInNumbers
	    if (this.urlDialInNumbers != null){
	    	b.append(",");
	    	b.append ("\"urlDialInNumbers\":\"").append(escapeJson(urlDialInNumbers)).append('"');
	    }
	    //urlExpander
	    if (this.urlExpander != null){
	    	b.append(",");
	    	b.append ("\"urlExpander\":\"").append(escapeJson(urlExpander)).append('"');
	    }
	    //urlGuidedSetupTroubleshooting
	    if (this.urlGuidedSetupTroubleshooting != null){
	    	b.append(",");
	    	b.append ("\"urlGuidedSetupTroubleshooting\":\"").append(escapeJson(urlGuidedSetupTroubleshooting)).append('"');
	    }
	    //urlNetwork
	    if (this.urlNetwork != null){
	    	b.append(",");
	    	b.append ("\"urlNetwork\":\"").append(escapeJson(urlNetwork)).append('"');
	    }
	    //urlPrivacy
	    if (this.urlPrivacy != null){
	    	b.append(",");
	    	b.append ("\"urlPrivacy\":\"").append(escapeJson(urlPrivacy)).append('"');
	    }
	    //urlServiceAgreement
	    if (this.urlServiceAgreement != null){
	    	b.append(",");
	    	b.append ("\"urlServiceAgreement\":\"").append(escapeJson(urlServiceAgreement)).append('"');
	    }
	    //urlTivoTogo
	    if (this.urlTivoTogo != null){
	    	b.append(",");
	    	b.append ("\"urlTivoTogo\":\"").append(escapeJson(urlTivoTogo)).append('"');
	    }
	    //webAndPhoneSupportInstructions
	    if (this.webAndPhoneSupportInstructions != null){
	    	b.append(",");
	    	// Because every entry supplies its own leading comma, removing or adding a block
	    	// anywhere still leaves the output well-formed.
	    	b.append ("\"webAndPhoneSupportInstructions\":\"").append(escapeJson(webAndPhoneSupportInstructions)).append('"');
	    }

		
		// The closing brace is added unconditionally, so even an instance with no fields set
		// returns a complete object.
		return b.append("}").toString();
	}
	
	/**
	 * Returns only the type literal, not the serialized fields; callers that want the fields must
	 * call toJson.
	 */
	@Override
	public String toString() {
		return "msoContactInfo";
	}

}

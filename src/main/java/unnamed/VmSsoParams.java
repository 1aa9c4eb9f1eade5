/*
 * Collects user and account attributes from a list of SAML attributes into fields, each paired
 * with a flag that records whether it was supplied. parseAttributes resets the flags, keeps the
 * first value of each recognised attribute name, logs every attribute as found or missing, and
 * reports success only when the account id was present. Some fields can also be set directly,
 * which raises the matching flag. The getters return the stored value whatever the flag says, so
 * callers check the has method first.
 */
package unnamed;

import java.util.List;

public class VmSsoParams
{	
	// vmAccountID attribute
	private String accountId;
	/**
	 * resetFlags clears the flags but not the values, so after a later parse that lacks an
	 * attribute, its getter can still return the earlier value while its has method returns false.
	 */
	private boolean hasAccountId;
	
	// vmTVAAccountID attribute
	private String tvaAccountId;
	private boolean hasTvaAccountId;
	
	// vmPlayerStatus attribute
	private String playerStatus;
	private boolean hasPlayerStatus;
	
	// vmTVAUserID attribute
	private String tvaUserId;
	private boolean hasTvaUserId;
	
	// vmPlayerUPI attribute
	private String playerUpi;
	private boolean hasPlayerUpi;
	
	// vmUserStatus attribute
	private String userStatus;
	private boolean hasUserStatus;
	
	// vmTVSuspended attribute
	private String tvSuspended;
	private boolean hasTvSuspended;
	
	// vmUserType attribute
	private String userType;
	private boolean hasUserType;
	
	// vmUserID attribute
	private String userId;
	private boolean hasUserId;
	
	// vmPVRUPI attribute
	private String pvrUpi;
	private boolean hasPvrUpi;
	
	/**
	 * Has no presence flag, and parseAttributes never touches it.
	 */
	private String extraParam;
	
	public String getExtraParam() {
		return extraParam;
	}

	public void setExtraParam(String extraParam) {
		this.extraParam = extraParam;
	}

	public String getAccountId() {
		return accountId;
	}

	public boolean hasAccountId() {
		return hasAccountId;
	}

	/**
	 * Marks the value present even when it is null, and setTvaUserId behaves the same way.
	 */
	public void setTvaAccountId( String tvaAccountId )
	{
		hasTvaAccountId = true;
		this.tvaAccountId = tvaAccountId;
	}
	
	public boolean hasTvaAccountId() {
		return hasTvaAccountId;
	}	

	public String getTvaAccountId() {
		return tvaAccountId;
	}

	public String getTvaUserId() {
		return tvaUserId;
	}

	public boolean hasTvaUserId() {
		return hasTvaUserId;
	}
	
	public void setTvaUserId( String tvaUserId )
	{
		this.tvaUserId = tvaUserId;
		hasTvaUserId = true;
	}	

	public String getPlayerUpi() {
		return playerUpi;
	}

	public boolean hasPlayerUpi() {
		return hasPlayerUpi;
	}

	public String getUserType() {
		return userType;
	}
	
	public boolean hasUserType() {
		return hasUserType;
	}	

	public String getUserId() {
		return userId;
	}
	
	public boolean hasUserId() {
		return hasUserId;
	}	

	/**
	 * Writes one log line per attribute: the name and value when the attribute is present, or
	 * "Missing" and the name when it is not.
	 */
	private void logParams()
	{
		if ( hasAccountId ) {
			AppLogger.logWarning( MOD_NAME, "%s %s", "vmAccountID", accountId );
		} else {
			AppLogger.logWarning( MOD_NAME, "Missing %s", "vmAccountID" );			
		}
		
		if ( hasTvaAccountId ) {
			AppLogger.logWarning( MOD_NAME, "%s %s", "vmTVAAccountID", tvaAccountId );
		} else {
			AppLogger.logWarning( MOD_NAME, "Missing %s", "vmTVAAccountID" );			
		}
		
		if ( hasPlayerStatus ) {			
			AppLogger.logWarning( MOD_NAME, "%s %s", "vmPlayerStatus", playerStatus );
		} else {
			AppLogger.logWarning( MOD_NAME, "Missing %s", "vmPlayerStatus" );			
		}
		
		if ( hasPlayerUpi ) {			
			AppLogger.logWarning( MOD_NAME, "%s %s", "vmPlayerUPI", playerUpi );
		} else {
			AppLogger.logWarning( MOD_NAME, "Missing %s", "vmPlayerUPI" );			
		}
		
		if ( hasPvrUpi ) {	
			AppLogger.logWarning( MOD_NAME, "%s %s", "vmPVRUPI", pvrUpi );
		} else {
			AppLogger.logWarning( MOD_NAME, "Missing %s", "vmPVRUPI" );			
		}
		
		if ( hasTvaUserId ) {
			AppLogger.logWarning( MOD_NAME, "%s %s", "vmTVAUserID", tvaUserId );
		} else {
			AppLogger.logWarning( MOD_NAME, "Missing %s", "vmTVAUserID" );			
		}
		
		if ( hasTvSuspended ) {	
			AppLogger.logWarning( MOD_NAME, "%s %s", "vmTVSuspended", tvSuspended );
		} else {
			AppLogger.logWarning( MOD_NAME, "Missing %s", "vmTVSuspended" );			
		}
		
		
		if ( hasUserId ) {	
			AppLogger.logWarning( MOD_NAME, "%s %s", "vmUserID", userId );
		} else {
			AppLogger.logWarning( MOD_NAME, "Missing %s", "vmUserID" );			
		}
		
		if ( hasUserStatus ) {	
			AppLogger.logWarning( MOD_NAME, "%s %s", "vmUserStatus", userStatus );
		} else {
			AppLogger.logWarning( MOD_NAME, "Missing %s", "vmUserStatus" );			
		}
		
		if ( hasUserType ) {	
			AppLogger.logWarning( MOD_NAME, "%s %s", "vmUserType", userType );
		} else {
			AppLogger.logWarning( MOD_NAME, "Missing %s", "vmUserType" );			
		}
	}

	public VmSsoParams() 
	{
		AppLogger.logWarning( MOD_NAME, "VmSsoParams constructor" );		
	}

	/**
	 * Names must match exactly, including case, and unknown names are ignored. For a repeated
	 * name, the later attribute overwrites the earlier one. Only the first value in each list is
	 * kept. For example, vmUserID=["u1","u2"] plus vmAccountID=["a"] sets userId to "u1" and
	 * returns true, while the same list without vmAccountID returns false.
	 */
	public boolean parseAttributes( List<SamlAttribute> attributes )
	{
		boolean result = false;
		String name = null;
		List<String> valueList;
		AppLogger.logWarning( MOD_NAME, "createVmSsoParamsFromAttributes start");
		if ( attributes != null && ! attributes.isEmpty() )
		{
			// Reached only for a non-empty list, so a null or empty call returns false and leaves
			// all earlier state as it was.
			resetFlags();

			for ( SamlAttribute attribute : attributes )
			{
				if ( attribute != null )
				{
					name = attribute.getName();
					valueList = attribute.getValues();

					// An attribute with a null name, or with a null or empty value list, is
					// skipped and its flag stays false.
					if ( name != null && valueList != null && ! valueList.isEmpty() )
					{
						if ( name.equals( "vmAccountID" ) ) {
							accountId = valueList.get(0);
							hasAccountId = true;
						} else if ( name.equals( "vmTVAAccountID" ) ) {
							tvaAccountId = valueList.get(0);
							hasTvaAccountId = true;
						} else if ( name.equals( "vmPlayerStatus" ) ) {
							playerStatus = valueList.get(0);
							hasPlayerStatus = true;
						} else if ( name.equals( "vmTVAUserID" ) ) {
							tvaUserId = valueList.get(0);
							hasTvaUserId = true;
						} else if ( name.equals( "vmPlayerUPI" ) ) {
							playerUpi = valueList.get(0);
							hasPlayerUpi = true;
						} else if ( name.equals( "vmUserStatus" ) ) {
							userStatus = valueList.get(0);
							hasUserStatus = true;
						} else if ( name.equals( "vmTVSuspended" ) ) {
							tvSuspended = valueList.get(0);
							hasTvSuspended = true;
						} else if ( name.equals( "vmUserType" ) ) {
							userType = valueList.get(0);
							hasUserType = true;
						} else if ( name.equals( "vmUserID" ) ) {
							userId = valueList.get(0);
							hasUserId = true;
						} else if ( name.equals( "vmPVRUPI" ) ) {
							pvrUpi = valueList.get(0);
							hasPvrUpi = true;
						}
					}
				} 
				
			}			

			logParams();

			result = hasAccountId;
		}
		
		return result;
	}
	private void resetFlags() 
	{
		hasAccountId = false;
		hasTvaAccountId = false;
		hasPlayerStatus = false;
		hasTvaUserId = false;
		hasPlayerUpi = false;
		hasUserStatus = false;
		hasTvSuspended = false;
		hasUserType = false;
		hasUserId = false;
		hasPvrUpi = false;
	}

	
	/**
	 * Log tag used by every log call in the class.
	 */
	private static final String MOD_NAME = "VmSsoParams";
}

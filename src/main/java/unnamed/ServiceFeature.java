/*
 * Lists service features, each with the wire name returned by toString and an integer code from 1
 * to 30, plus a sentinel. Two static blocks fill name-keyed and code-keyed HashMaps from values()
 * when the class loads, so every lookup after that is a map get. fromName is the only lookup
 * method shown and returns _TRIO_UNKNOWN_ when the name is not listed.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Service feature
 */
public enum ServiceFeature
{
	/**
	 * Sentinel with code Integer.MIN_VALUE; it is returned instead of null, so callers of fromName
	 * never receive null.
	 */
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
	
	ADVANCED_CODEC_DIGITAL_RADIO_SOUND("advancedCodecDigitalRadioSound", 1),
	ADVANCED_CODEC_HD_DIGITAL_TV("advancedCodecHdDigitalTv", 2),
	ADVANCED_CODEC_HD_NVOD_REFERENCE("advancedCodecHdNvodReference", 3),
	ADVANCED_CODEC_HD_NVOD_TIME_SHIFTED("advancedCodecHdNvodTimeShifted", 4),
	ADVANCED_CODEC_MOSAIC("advancedCodecMosaic", 5),
	ADVANCED_CODEC_SD_DIGITAL_TV("advancedCodecSdDigitalTv", 6),
	ADVANCED_CODEC_SD_NVOD_REFERENCE("advancedCodecSdNvodReference", 7),
	ADVANCED_CODEC_SD_NVOD_TIME_SHIFTED("advancedCodecSdNvodTimeShifted", 8),
	DATA_BROADCAST("dataBroadcast", 9),
	DIGITAL_RADIO_SOUND("digitalRadioSound", 10),
	DIGITAL_TELEVISION("digitalTelevision", 11),
	DVB_MHP("dvbMhp", 12),
	EMAIL("email", 13),
	EPG_SERVICE_AV("epgServiceAv", 14),
	EPG_SERVICE_NO_AV("epgServiceNoAv", 15),
	HD("hd", 16),
	IMPLEMENTS_ETV_FEATURES("implementsEtvFeatures", 17),
	INTERACTIVE("interactive", 18),
	MOSAIC("mosaic", 19),
	MPEG_2_HD_DIGITAL_TV("mpeg2HdDigitalTv", 20),
	NVOD_REFERENCE("nvodReference", 21),
	NVOD_TIME_SHIFTED("nvodTimeShifted", 22),
	OIA("oia", 23),
	PVR("pvr", 24),
	RCS_FLS("rcsFls", 25),
	RCS_MAP("rcsMap", 26),
	STB_DOWNLOAD_STREAM("stbDownloadStream", 27),
	STB_PVR_DOWNLOAD_STREAM("stbPvrDownloadStream", 28),
	TELETEXT("teletext", 29),
	VOD("vod", 30);
	
	/**
	 * Because the map is keyed by wire name, "dvbMhp" finds DVB_MHP, while "DVB_MHP" does not.
	 */
	private static final Map<String, ServiceFeature> BY_NAME = new HashMap<String, ServiceFeature>();
	static
	{
		for (ServiceFeature s : ServiceFeature.values())
		{
			BY_NAME.put(s.toString(), s);
		}
	}
	
	/**
	 * Keyed by the unboxed code from getCode; the codes here run from 1 to 30 plus the sentinel,
	 * so each key is unique.
	 */
	private static final Map<Integer, ServiceFeature> BY_CODE = new HashMap<Integer, ServiceFeature>();
	static
	{
		for (ServiceFeature s : ServiceFeature.values())
		{
			BY_CODE.put(s.getCode(), s);
		}
	}
	
	private String name;
	private Integer code;
	
	private ServiceFeature(String name, Integer code)
	{
		this.name = name;
		this.code = code;
	}
	
	/**
	 * Unboxes the stored Integer into an int.
	 */
	public final int getCode()
	{
		return code;
	}
	
	@Override
	public final String toString()
	{
		return name;
	}
	
	/**
	 * Returns the constant whose wire name equals the argument exactly, for example "teletext"
	 * gives TELETEXT, and returns _TRIO_UNKNOWN_ when there is no match or the argument is null.
	 */
	public static ServiceFeature fromName(String name)
	{
		ServiceFeature result = BY_NAME.get(name);
		if (null == result)
		{
			result = _TRIO_UNKNOWN_;
		}
		return result;
	}
}

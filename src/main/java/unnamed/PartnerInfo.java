/*
 * Holds one partner's settings parsed from a Dict and rebuilds them as a JSON object string.
 * populate visits the keys in a fixed alphabetical order. It copies the first value of each scalar
 * key, appends every value of each repeated key to a list field, and turns nested dicts into
 * models through JsonModel.fromDict. toJson visits the same keys in the same order and skips null
 * scalars and empty lists, so the output uses the key names populate reads. The getters expose a
 * few of those fields.
 */
package unnamed;

import java.util.ArrayList;

public class PartnerInfo extends JsonModel {
  public PartnerInfo() {
    super("partnerInfo");
  }
  /**
   * True only once populate has seen a displayName key. Otherwise getDisplayName returns null.
   */
  public boolean hasDisplayName() {
    return this.displayName != null;
  }
  public String getDisplayName() {
    return this.displayName;
  }

  /**
   * Returns the live list, not a copy, so changes made through it alter what toJson writes. The
   * list is empty, never null, when no image key was present.
   */
  public ArrayList<Image> getImages() {
    return this.images;
  }

  /**
   * Null when the Dict had no partnerId key. Unlike displayName there is no has-method, so callers
   * check for null themselves.
   */
  public String getPartnerId() {
    return this.partnerId;
  }

  /**
   * The same list toJson reads, holding whatever PartnerType.fromLabel returned for each
   * partnerType entry, in Dict order.
   */
  public ArrayList<PartnerType> getPartnerTypes() {
    return this.partnerTypes;
  }

  /**
   * Tests only the id string. The uiDestination object read from uiDestinationForUiDestinationId
   * is a separate field and may be set while this returns false.
   */
  public boolean hasUiDestinationId() {
    return this.uiDestinationId != null;
  }
  public String getUiDestinationId() {
    return this.uiDestinationId;
  }

  /**
   * For each scalar key, countOf > 0 marks presence and only index 0 is read, so later repeats are
   * dropped and absent keys leave the field untouched. List keys append every value to lists that
   * are created once per object. Calling populate twice therefore puts the second Dict's entries
   * after the first's instead of replacing them.
   */
  @Override
  void populate(Dict dict) {
    if (dict.countOf("buyInfo") > 0) {
      this.buyInfo = dict.getString("buyInfo", 0);
    }
    if (dict.countOf("buyTitle") > 0) {
      this.buyTitle = dict.getString("buyTitle", 0);
    }
    if (dict.countOf("caSigningCertFilename") > 0) {
      this.caSigningCertFilename = dict.getString("caSigningCertFilename", 0);
    }
    if (dict.countOf("caSigningKeyFilename") > 0) {
      this.caSigningKeyFilename = dict.getString("caSigningKeyFilename", 0);
    }
    // getInt is boxed into an Integer field, so a stored 0 is a real value, distinct from the null
    // that means absent.
    if (dict.countOf("certificateLifetime") > 0) {
      this.certificateLifetime = dict.getInt("certificateLifetime", 0);
    }
    // Repeated nested key: for a count of 3, indices 0, 1 and 2 are each turned into a model by
    // JsonModel.fromDict and cast. A model of another class there would throw ClassCastException.
    int displayAreaTextCount = dict.countOf("displayAreaText");
    if (displayAreaTextCount > 0) {
      for (int i = 0; i < displayAreaTextCount; i++) {
        this.displayAreaTexts.add((DisplayAreaText)JsonModel.fromDict(dict.getDict("displayAreaText", i),11));
      }
    }
    if (dict.countOf("displayName") > 0) {
      this.displayName = dict.getString("displayName", 0);
    }
    if (dict.countOf("displayRank") > 0) {
      this.displayRank = dict.getInt("displayRank", 0);
    }
    if (dict.countOf("folderName") > 0) {
      this.folderName = dict.getString("folderName", 0);
    }
    // The raw string is converted by SubscriptionType.fromString, and toJson writes back the
    // stored enum rather than the original text.
    if (dict.countOf("folderingRules") > 0) {
      this.folderingRules = SubscriptionType.fromString(dict.getString("folderingRules", 0));
    }
    // Each value goes through ClientDeviceType.fromName in Dict order, so duplicate entries stay
    // duplicates in the list.
    int hasOffersForDeviceTypeCount = dict.countOf("hasOffersForDeviceType");
    if (hasOffersForDeviceTypeCount > 0) {
      for (int i = 0; i < hasOffersForDeviceTypeCount; i++) {
        this.hasOffersForDeviceTypes.add(ClientDeviceType.fromName(dict.getString("hasOffersForDeviceType", i)));
      }
    }
    // Key and field share the name hideLaunchPointsFromHardware. Each entry is converted by
    // SystemCondition.fromLabel.
    int hideLaunchPointsFromHardwareCount = dict.countOf("hideLaunchPointsFromHardware");
    if (hideLaunchPointsFromHardwareCount > 0) {
      for (int i = 0; i < hideLaunchPointsFromHardwareCount; i++) {
        this.hideLaunchPointsFromHardware.add(SystemCondition.fromLabel(dict.getString("hideLaunchPointsFromHardware", i)));
      }
    }
    // The Dict key is the singular image while the field is images. toJson writes the singular key
    // back.
    int imageCount = dict.countOf("image");
    if (imageCount > 0) {
      for (int i = 0; i < imageCount; i++) {
        this.images.add((Image)JsonModel.fromDict(dict.getDict("image", i),11));
      }
    }
    // Stored as a Boolean so that a read false stays distinct from absent, which is null.
    if (dict.countOf("ipadAllowed") > 0) {
      this.ipadAllowed = dict.getBoolean("ipadAllowed", 0);
    }
    if (dict.countOf("keySize") > 0) {
      this.keySize = dict.getInt("keySize", 0);
    }
    if (dict.countOf("levelOfDetail") > 0) {
      this.levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
    }
    if (dict.countOf("logoIndex") > 0) {
      this.logoIndex = dict.getInt("logoIndex", 0);
    }
    // Single nested object: only the first msoContactInfo dict is converted, unlike the repeated
    // msoData key below.
    if (dict.countOf("msoContactInfo") > 0) {
      this.msoContactInfo = (MsoContactInfo)JsonModel.fromDict(dict.getDict("msoContactInfo", 0),11);
    }
    // Each msoData dict is converted by JsonModel.fromDict and cast to PartnerInfoMsoData, keeping
    // Dict order.
    int msoDataCount = dict.countOf("msoData");
    if (msoDataCount > 0) {
      for (int i = 0; i < msoDataCount; i++) {
        this.msoData.add((PartnerInfoMsoData)JsonModel.fromDict(dict.getDict("msoData", i),11));
      }
    }
    if (dict.countOf("msoPriority") > 0) {
      this.msoPriority = dict.getInt("msoPriority", 0);
    }
    if (dict.countOf("name") > 0) {
      this.name = dict.getString("name", 0);
    }
    int partnerCallbackPolicyCount = dict.countOf("partnerCallbackPolicy");
    if (partnerCallbackPolicyCount > 0) {
      for (int i = 0; i < partnerCallbackPolicyCount; i++) {
        this.partnerCallbackPolicies.add((PartnerCallbackPolicy)JsonModel.fromDict(dict.getDict("partnerCallbackPolicy", i),11));
      }
    }
    if (dict.countOf("partnerId") > 0) {
      this.partnerId = dict.getString("partnerId", 0);
    }
    if (dict.countOf("partnerLookupString") > 0) {
      this.partnerLookupString = dict.getString("partnerLookupString", 0);
    }
    int partnerTypeCount = dict.countOf("partnerType");
    if (partnerTypeCount > 0) {
      for (int i = 0; i < partnerTypeCount; i++) {
        this.partnerTypes.add(PartnerType.fromLabel(dict.getString("partnerType", i)));
      }
    }
    // The key partnerVodLocalityForPartnerId fills the partnerVodLocalities list. toJson writes
    // the same long key back.
    int partnerVodLocalityForPartnerIdCount = dict.countOf("partnerVodLocalityForPartnerId");
    if (partnerVodLocalityForPartnerIdCount > 0) {
      for (int i = 0; i < partnerVodLocalityForPartnerIdCount; i++) {
        this.partnerVodLocalities.add((PartnerVodLocality)JsonModel.fromDict(dict.getDict("partnerVodLocalityForPartnerId", i),11));
      }
    }
    if (dict.countOf("rentalInfo") > 0) {
      this.rentalInfo = dict.getString("rentalInfo", 0);
    }
    if (dict.countOf("rentalTitle") > 0) {
      this.rentalTitle = dict.getString("rentalTitle", 0);
    }
    // serviceGroup and tunerHostWhitelist are plain string lists copied as read, with no
    // conversion.
    int serviceGroupCount = dict.countOf("serviceGroup");
    if (serviceGroupCount > 0) {
      for (int i = 0; i < serviceGroupCount; i++) {
        this.serviceGroups.add(dict.getString("serviceGroup", i));
      }
    }
    int tunerHostWhitelistCount = dict.countOf("tunerHostWhitelist");
    if (tunerHostWhitelistCount > 0) {
      for (int i = 0; i < tunerHostWhitelistCount; i++) {
        this.tunerHostWhitelist.add(dict.getString("tunerHostWhitelist", i));
      }
    }
    // The key uiDestinationForUiDestinationId fills the uiDestination object, which is independent
    // of the uiDestinationId string read next. Either can be present without the other.
    if (dict.countOf("uiDestinationForUiDestinationId") > 0) {
      this.uiDestination = (UiDestination)JsonModel.fromDict(dict.getDict("uiDestinationForUiDestinationId", 0),11);
    }
    if (dict.countOf("uiDestinationId") > 0) {
      this.uiDestinationId = dict.getString("uiDestinationId", 0);
    }
    // The key uiDestinationInstanceForUiDestinationId fills uiDestinationInstances, with each
    // entry cast to UiDestinationInstance.
    int uiDestinationInstanceForUiDestinationIdCount = dict.countOf("uiDestinationInstanceForUiDestinationId");
    if (uiDestinationInstanceForUiDestinationIdCount > 0) {
      for (int i = 0; i < uiDestinationInstanceForUiDestinationIdCount; i++) {
        this.uiDestinationInstances.add((UiDestinationInstance)JsonModel.fromDict(dict.getDict("uiDestinationInstanceForUiDestinationId", i),11));
      }
    }
    if (dict.countOf("useContentSupplierBranding") > 0) {
      this.useContentSupplierBranding = dict.getBoolean("useContentSupplierBranding", 0);
    }
    if (dict.countOf("vodAppName") > 0) {
      this.vodAppName = dict.getString("vodAppName", 0);
    }
    if (dict.countOf("vodAppNameMedium") > 0) {
      this.vodAppNameMedium = dict.getString("vodAppNameMedium", 0);
    }
    if (dict.countOf("vodAppNameShort") > 0) {
      this.vodAppNameShort = dict.getString("vodAppNameShort", 0);
    }
    if (dict.countOf("vodPurchaseFromMind") > 0) {
      this.vodPurchaseFromMind = dict.getBoolean("vodPurchaseFromMind", 0);
    }
  }
  /**
   * Scalar fields stay null until populate finds their key, and toJson omits any null field, so an
   * unset field and an absent key look the same in the output.
   */
  private String buyInfo;
  private String buyTitle;
  private String caSigningCertFilename;
  private String caSigningKeyFilename;
  private Integer certificateLifetime;
  /**
   * List fields start empty and are never reassigned, so the getters and toJson use them without
   * null checks. An empty list is left out of the JSON.
   */
  private ArrayList<DisplayAreaText> displayAreaTexts = new ArrayList<DisplayAreaText>();
  private String displayName;
  private Integer displayRank;
  private String folderName;
  private SubscriptionType folderingRules;
  private ArrayList<ClientDeviceType> hasOffersForDeviceTypes = new ArrayList<ClientDeviceType>();
  private ArrayList<SystemCondition> hideLaunchPointsFromHardware = new ArrayList<SystemCondition>();
  private ArrayList<Image> images = new ArrayList<Image>();
  private Boolean ipadAllowed;
  private Integer keySize;
  private DetailLevel levelOfDetail;
  private Integer logoIndex;
  private MsoContactInfo msoContactInfo;
  private ArrayList<PartnerInfoMsoData> msoData = new ArrayList<PartnerInfoMsoData>();
  private Integer msoPriority;
  private String name;
  private ArrayList<PartnerCallbackPolicy> partnerCallbackPolicies = new ArrayList<PartnerCallbackPolicy>();
  private String partnerId;
  private String partnerLookupString;
  private ArrayList<PartnerType> partnerTypes = new ArrayList<PartnerType>();
  private ArrayList<PartnerVodLocality> partnerVodLocalities = new ArrayList<PartnerVodLocality>();
  private String rentalInfo;
  private String rentalTitle;
  private ArrayList<String> serviceGroups = new ArrayList<String>();
  private ArrayList<String> tunerHostWhitelist = new ArrayList<String>();
  /**
   * Nested object from uiDestinationForUiDestinationId. uiDestinationId further down holds only
   * the id string.
   */
  private UiDestination uiDestination;
  private String uiDestinationId;
  private ArrayList<UiDestinationInstance> uiDestinationInstances = new ArrayList<UiDestinationInstance>();
  private Boolean useContentSupplierBranding;
  private String vodAppName;
  private String vodAppNameMedium;
  private String vodAppNameShort;
  private Boolean vodPurchaseFromMind;

  /**
   * Builds the JSON by hand. The type entry comes first, so every later entry can begin with a
   * comma without leaving a stray one. Entries follow the same alphabetical key order as populate.
   * With nothing set, the result is just the type entry inside braces.
   */
  @Override
  String toJson() {
    StringBuilder result = new StringBuilder();
    result.append("{\"type\":\"" + this.getType() + "\"");
    // Free-text strings go through JsonModel.escapeJson before being wrapped in quotes.
    if (this.buyInfo != null) {
      result.append(",");
      result.append("\"buyInfo\":\"").append(JsonModel.escapeJson(this.buyInfo)).append('"');
    }
    if (this.buyTitle != null) {
      result.append(",");
      result.append("\"buyTitle\":\"").append(JsonModel.escapeJson(this.buyTitle)).append('"');
    }
    if (this.caSigningCertFilename != null) {
      result.append(",");
      result.append("\"caSigningCertFilename\":\"").append(JsonModel.escapeJson(this.caSigningCertFilename)).append('"');
    }
    if (this.caSigningKeyFilename != null) {
      result.append(",");
      result.append("\"caSigningKeyFilename\":\"").append(JsonModel.escapeJson(this.caSigningKeyFilename)).append('"');
    }
    // Integers are appended bare: a certificateLifetime of 5 becomes "certificateLifetime":5 with
    // no quotes.
    if (this.certificateLifetime != null) {
      result.append(",");
      result.append("\"certificateLifetime\":").append(this.certificateLifetime);
    }
    // Object lists put a comma before every element except the first. With 3 elements, i = 0 adds
    // none and i = 1 and 2 add one each, giving [a,b,c], where each element is its own toJson
    // text.
    int displayAreaTextCount = this.displayAreaTexts.size();
    if (displayAreaTextCount > 0) {
      result.append(",\"displayAreaText\":[");
      boolean isFirst = true;
      for (int i = 0; i < displayAreaTextCount; i++) {
        if (!isFirst) { result = result.append(","); }
        result.append(this.displayAreaTexts.get(i).toJson());
        isFirst = false;
      }
      result = result.append("]");
    }
    if (this.displayName != null) {
      result.append(",");
      result.append("\"displayName\":\"").append(JsonModel.escapeJson(this.displayName)).append('"');
    }
    if (this.displayRank != null) {
      result.append(",");
      result.append("\"displayRank\":").append(this.displayRank);
    }
    if (this.folderName != null) {
      result.append(",");
      result.append("\"folderName\":\"").append(JsonModel.escapeJson(this.folderName)).append('"');
    }
    // Enum values are appended through their toString text and wrapped in quotes without
    // escapeJson.
    if (this.folderingRules != null) {
      result.append(",");
      result.append("\"folderingRules\":\"").append(this.folderingRules).append('"');
    }
    // Enum lists quote each element's toString text in the same way, separated by the same isFirst
    // comma rule.
    int hasOffersForDeviceTypeCount = this.hasOffersForDeviceTypes.size();
    if (hasOffersForDeviceTypeCount > 0) {
      result.append(",\"hasOffersForDeviceType\":[");
      boolean isFirst = true;
      for (int i = 0; i < hasOffersForDeviceTypeCount; i++) {
        if (!isFirst) { result = result.append(","); }
        result.append('"').append(this.hasOffersForDeviceTypes.get(i)).append('"');
        isFirst = false;
      }
      result = result.append("]");
    }
    int hideLaunchPointsFromHardwareCount = this.hideLaunchPointsFromHardware.size();
    if (hideLaunchPointsFromHardwareCount > 0) {
      result.append(",\"hideLaunchPointsFromHardware\":[");
      boolean isFirst = true;
      for (int i = 0; i < hideLaunchPointsFromHardwareCount; i++) {
        if (!isFirst) { result = result.append(","); }
        result.append('"').append(this.hideLaunchPointsFromHardware.get(i)).append('"');
        isFirst = false;
      }
      result = result.append("]");
    }
    int imageCount = this.images.size();
    if (imageCount > 0) {
      result.append(",\"image\":[");
      boolean isFirst = true;
      for (int i = 0; i < imageCount; i++) {
        if (!isFirst) { result = result.append(","); }
        result.append(this.images.get(i).toJson());
        isFirst = false;
      }
      result = result.append("]");
    }
    // Booleans are written as quoted strings, so true becomes "true" in quotes rather than a JSON
    // boolean. The same holds for useContentSupplierBranding and vodPurchaseFromMind.
    if (this.ipadAllowed != null) {
      result.append(",");
      result.append("\"ipadAllowed\":\"").append(this.ipadAllowed).append('"');
    }
    if (this.keySize != null) {
      result.append(",");
      result.append("\"keySize\":").append(this.keySize);
    }
    if (this.levelOfDetail != null) {
      result.append(",");
      result.append("\"levelOfDetail\":\"").append(this.levelOfDetail).append('"');
    }
    if (this.logoIndex != null) {
      result.append(",");
      result.append("\"logoIndex\":").append(this.logoIndex);
    }
    // A nested single object is inserted as its own toJson output, with no quotes around it.
    if (this.msoContactInfo != null) {
      result.append(",");
      result.append("\"msoContactInfo\":").append(this.msoContactInfo.toJson());
    }
    int msoDataCount = this.msoData.size();
    if (msoDataCount > 0) {
      result.append(",\"msoData\":[");
      boolean isFirst = true;
      for (int i = 0; i < msoDataCount; i++) {
        if (!isFirst) { result = result.append(","); }
        result.append(this.msoData.get(i).toJson());
        isFirst = false;
      }
      result = result.append("]");
    }
    if (this.msoPriority != null) {
      result.append(",");
      result.append("\"msoPriority\":").append(this.msoPriority);
    }
    if (this.name != null) {
      result.append(",");
      result.append("\"name\":\"").append(JsonModel.escapeJson(this.name)).append('"');
    }
    int partnerCallbackPolicyCount = this.partnerCallbackPolicies.size();
    if (partnerCallbackPolicyCount > 0) {
      result.append(",\"partnerCallbackPolicy\":[");
      boolean isFirst = true;
      for (int i = 0; i < partnerCallbackPolicyCount; i++) {
        if (!isFirst) { result = result.append(","); }
        result.append(this.partnerCallbackPolicies.get(i).toJson());
        isFirst = false;
      }
      result = result.append("]");
    }
    // partnerId is inserted as read, without passing through escapeJson, unlike most string
    // fields.
    if (this.partnerId != null) {
      result.append(",");
      result.append("\"partnerId\":\"").append(this.partnerId).append('"');
    }
    if (this.partnerLookupString != null) {
      result.append(",");
      result.append("\"partnerLookupString\":\"").append(JsonModel.escapeJson(this.partnerLookupString)).append('"');
    }
    int partnerTypeCount = this.partnerTypes.size();
    if (partnerTypeCount > 0) {
      result.append(",\"partnerType\":[");
      boolean isFirst = true;
      for (int i = 0; i < partnerTypeCount; i++) {
        if (!isFirst) { result = result.append(","); }
        result.append('"').append(this.partnerTypes.get(i)).append('"');
        isFirst = false;
      }
      result = result.append("]");
    }
    int partnerVodLocalityForPartnerIdCount = this.partnerVodLocalities.size();
    if (partnerVodLocalityForPartnerIdCount > 0) {
      result.append(",\"partnerVodLocalityForPartnerId\":[");
      boolean isFirst = true;
      for (int i = 0; i < partnerVodLocalityForPartnerIdCount; i++) {
        if (!isFirst) { result = result.append(","); }
        result.append(this.partnerVodLocalities.get(i).toJson());
        isFirst = false;
      }
      result = result.append("]");
    }
    if (this.rentalInfo != null) {
      result.append(",");
      result.append("\"rentalInfo\":\"").append(JsonModel.escapeJson(this.rentalInfo)).append('"');
    }
    if (this.rentalTitle != null) {
      result.append(",");
      result.append("\"rentalTitle\":\"").append(JsonModel.escapeJson(this.rentalTitle)).append('"');
    }
    // String lists escape and quote each element, unlike the enum lists above, which are only
    // quoted.
    int serviceGroupCount = this.serviceGroups.size();
    if (serviceGroupCount > 0) {
      result.append(",\"serviceGroup\":[");
      boolean isFirst = true;
      for (int i = 0; i < serviceGroupCount; i++) {
        if (!isFirst) { result = result.append(","); }
        result.append('"').append(JsonModel.escapeJson(this.serviceGroups.get(i))).append('"');
        isFirst = false;
      }
      result = result.append("]");
    }
    int tunerHostWhitelistCount = this.tunerHostWhitelist.size();
    if (tunerHostWhitelistCount > 0) {
      result.append(",\"tunerHostWhitelist\":[");
      boolean isFirst = true;
      for (int i = 0; i < tunerHostWhitelistCount; i++) {
        if (!isFirst) { result = result.append(","); }
        result.append('"').append(JsonModel.escapeJson(this.tunerHostWhitelist.get(i))).append('"');
        isFirst = false;
      }
      result = result.append("]");
    }
    // Written under the long key uiDestinationForUiDestinationId, which populate reads, not under
    // the field name.
    if (this.uiDestination != null) {
      result.append(",");
      result.append("\"uiDestinationForUiDestinationId\":").append(this.uiDestination.toJson());
    }
    // Like partnerId, the id string is inserted without escapeJson.
    if (this.uiDestinationId != null) {
      result.append(",");
      result.append("\"uiDestinationId\":\"").append(this.uiDestinationId).append('"');
    }
    int uiDestinationInstanceForUiDestinationIdCount = this.uiDestinationInstances.size();
    if (uiDestinationInstanceForUiDestinationIdCount > 0) {
      result.append(",\"uiDestinationInstanceForUiDestinationId\":[");
      boolean isFirst = true;
      for (int i = 0; i < uiDestinationInstanceForUiDestinationIdCount; i++) {
        if (!isFirst) { result = result.append(","); }
        result.append(this.uiDestinationInstances.get(i).toJson());
        isFirst = false;
      }
      result = result.append("]");
    }
    if (this.useContentSupplierBranding != null) {
      result.append(",");
      result.append("\"useContentSupplierBranding\":\"").append(this.useContentSupplierBranding).append('"');
    }
    if (this.vodAppName != null) {
      result.append(",");
      result.append("\"vodAppName\":\"").append(JsonModel.escapeJson(this.vodAppName)).append('"');
    }
    if (this.vodAppNameMedium != null) {
      result.append(",");
      result.append("\"vodAppNameMedium\":\"").append(JsonModel.escapeJson(this.vodAppNameMedium)).append('"');
    }
    if (this.vodAppNameShort != null) {
      result.append(",");
      result.append("\"vodAppNameShort\":\"").append(JsonModel.escapeJson(this.vodAppNameShort)).append('"');
    }
    if (this.vodPurchaseFromMind != null) {
      result.append(",");
      result.append("\"vodPurchaseFromMind\":\"").append(this.vodPurchaseFromMind).append('"');
    }
    result.append("}");
    return result.toString();
  }

  /**
   * Returns the fixed type name, not the content. toJson produces the full object.
   */
  @Override
  public String toString() {
    return "partnerInfo";
  }

}

/*
 * Holds a person's names, dates, birthplace, profession, roles, images and related content, and
 * converts them between a Dict and JSON. populate walks the Dict key by key. It reads single
 * values from index 0, reads every index of repeated keys into lists, and builds nested entries
 * through fromDict. toJson writes the same keys in alphabetical order, each only when it is set or
 * non-empty, and serializes nested models with their own toJson. Unset scalar fields stay null, so
 * the has/get pairs let callers test a field before reading it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

/**
 * The Person object represents a person. Person objects contain information such as biography URL, birth date, first name, last name, and nameId for a person.
 */
public class Person extends JsonModel {

  /**
   * Filled from repeated availableContentSummaryForPersonId entries. Like every list field here,
   * it starts empty and is never null, so toJson can test size() without a null check.
   */
  private ArrayList<AvailableContentSummaryForPerson> available_for_PersonId = new ArrayList<AvailableContentSummaryForPerson>();

  private String biographyUrl;

  private Date birthDate;

  private String birthPlace;

  private ArrayList<ContentGroup> contentGroups = new ArrayList<ContentGroup>();

  private ArrayList<ContentSummaryForPerson> contentSummaries = new ArrayList<ContentSummaryForPerson>();

  private Date deathDate;

  private String first;

  private String fullName;

  private ArrayList<Image> images = new ArrayList<Image>();

  private Boolean isAdult;

  private String last;

  private DetailLevel levelOfDetail;

  private String middle;

  private ArrayList<PersonName> names = new ArrayList<PersonName>();

  private String nameId;

  private String partnerId;

  private String personId;

  private String profession;

  private ArrayList<CreditType> roles = new ArrayList<CreditType>();

  private Gender sex;

  /**
   * A single nested UserContent, read only from the first userContentForCollectionId entry.
   */
  private UserContent userContent_for_collectionId;

  public Person() {
    super("person");
  }

  /**
   * The time at which the person was born.
   */
  public boolean hasBirthDate() {
    return (this.birthDate != null);
  }

  /**
   * Returns the stored Date object itself, so a caller that mutates it also changes what toJson
   * later writes for birthDate.
   */
  public Date getBirthDate() {
    return this.birthDate;
  }

  /**
   * Location of birth.
   */
  public boolean hasBirthPlace() {
    return (this.birthPlace != null);
  }

  public String getBirthPlace() {
    return this.birthPlace;
  }

  /**
   * First name of principal.
   */
  public boolean hasFirst() {
    return (this.first != null);
  }

  public String getFirst() {
    return this.first;
  }

  /**
   * Changes only the first field. fullName is stored separately and is not recomputed, so toJson
   * still writes the old fullName next to the new first.
   */
  public void setFirst(String first) {
    this.first = first;
  }

  /**
   * Returns the same list that populate appends to, so Images a caller adds appear in later toJson
   * output.
   */
  public ArrayList<Image> getImages() {
    return images;
  }

  /**
   * Last name of principal.
   */
  public boolean hasLast() {
    return (this.last != null);
  }

  public String getLast() {
    return this.last;
  }

  public void setLast(String last) {
    this.last = last;
  }

  /**
   * Middle name of principal.
   */
  public boolean hasMiddle() {
    return (this.middle != null);
  }

  public String getMiddle() {
    return this.middle;
  }

  /**
   * Unique identifier assigned to a person.
   */
  public boolean hasPersonId() {
    return (this.personId != null);
  }

  public String getPersonId() {
    return this.personId;
  }

  @Override
  void populate(Dict dict) {
    // count is reused by every repeated-key block. Each index from 0 to count - 1 is read in turn,
    // so list order follows the Dict's order.
    int count;
    if ((count = dict.countOf("availableContentSummaryForPersonId")) > 0) {
      for (int index = 0; index < count; index++) {
        // Each entry is a nested Dict turned into a model by fromDict with the argument 11 and
        // then cast. If fromDict returns a different model type, the cast throws
        // ClassCastException.
        available_for_PersonId.add((AvailableContentSummaryForPerson) fromDict(dict.getDict("availableContentSummaryForPersonId", index), 11));
      }
    }
    if (dict.countOf("biographyUrl") > 0) {
      // Single-valued keys read only index 0, and any further values under the same key are
      // ignored. An absent key leaves the field as it was.
      biographyUrl = dict.getString("biographyUrl", 0);
    }
    if (dict.countOf("birthDate") > 0) {
      // The value from getDate is wrapped in a new Date, so each populate stores a fresh Date
      // object.
      birthDate = new Date(dict.getDate("birthDate", 0));
    }
    if (dict.countOf("birthPlace") > 0) {
      birthPlace = dict.getString("birthPlace", 0);
    }
    if ((count = dict.countOf("contentGroupForPersonId")) > 0) {
      for (int index = 0; index < count; index++) {
        contentGroups.add((ContentGroup) fromDict(dict.getDict("contentGroupForPersonId", index), 11));
      }
    }
    if ((count = dict.countOf("contentSummaryForPersonId")) > 0) {
      for (int index = 0; index < count; index++) {
        contentSummaries.add((ContentSummaryForPerson) fromDict(dict.getDict("contentSummaryForPersonId", index), 11));
      }
    }
    if (dict.countOf("deathDate") > 0) {
      deathDate = new Date(dict.getDate("deathDate", 0));
    }
    if (dict.countOf("first") > 0) {
      first = dict.getString("first", 0);
    }
    if (dict.countOf("fullName") > 0) {
      fullName = dict.getString("fullName", 0);
    }
    if ((count = dict.countOf("image")) > 0) {
      for (int index = 0; index < count; index++) {
        // Lists are appended to and never cleared, so calling populate twice on one Person
        // duplicates list entries, while scalar fields are simply overwritten where their key is
        // present.
        images.add((Image) fromDict(dict.getDict("image", index), 11));
      }
    }
    if (dict.countOf("isAdult") > 0) {
      isAdult = dict.getBoolean("isAdult", 0);
    }
    if (dict.countOf("last") > 0) {
      last = dict.getString("last", 0);
    }
    if (dict.countOf("levelOfDetail") > 0) {
      levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
    }
    if (dict.countOf("middle") > 0) {
      middle = dict.getString("middle", 0);
    }
    if ((count = dict.countOf("nameForPersonId")) > 0) {
      for (int index = 0; index < count; index++) {
        names.add((PersonName) fromDict(dict.getDict("nameForPersonId", index), 11));
      }
    }
    if (dict.countOf("nameId") > 0) {
      nameId = dict.getString("nameId", 0);
    }
    if (dict.countOf("partnerId") > 0) {
      partnerId = dict.getString("partnerId", 0);
    }
    if (dict.countOf("personId") > 0) {
      personId = dict.getString("personId", 0);
    }
    if (dict.countOf("profession") > 0) {
      profession = dict.getString("profession", 0);
    }
    if ((count = dict.countOf("roleForPersonId")) > 0) {
      for (int index = 0; index < count; index++) {
        // Roles are stored as CreditType constants, with each string converted separately through
        // CreditType.fromName.
        roles.add(CreditType.fromName(dict.getString("roleForPersonId", index)));
      }
    }
    if (dict.countOf("sex") > 0) {
      // The sex string is converted through Gender.fromName and written back in quotes through the
      // enum's toString.
      sex = Gender.fromName(dict.getString("sex", 0));
    }
    if (dict.countOf("userContentForCollectionId") > 0) {
      userContent_for_collectionId = (UserContent) fromDict(dict.getDict("userContentForCollectionId", 0), 11);
    }
  }

  @Override
  String toJson() {
    int sizeOf;
    StringBuilder builder = new StringBuilder();
    // The type entry always opens the object, which is why every later field starts with a comma.
    // A Person with nothing set yields only the type entry.
    builder.append("{\"type\":\"" + getType() + "\"");
    // Arrays are written only when non-empty, so an empty list and an absent key both produce no
    // output for that key.
    if ((sizeOf = available_for_PersonId.size()) > 0) {
      builder.append(",\"availableContentSummaryForPersonId\":[");
      for (int index = 0; index < sizeOf; index++) {
        // A comma goes before every element except the first. For example, two images give
        // "image":[{...},{...}] with no trailing comma.
        if (index != 0) {
          builder.append(",");
        }
        builder.append(available_for_PersonId.get(index).toJson());
      }
      builder.append("]");
    }
    if (biographyUrl != null) {
      builder.append("," + "\"biographyUrl\":\"").append(escapeJson(biographyUrl)).append('"');
    }
    if (birthDate != null) {
      // Dates are formatted through DateUtils.formatDate and then wrapped in quotes.
      builder.append("," + "\"birthDate\":\"").append(DateUtils.formatDate(birthDate)).append('"');
    }
    if (birthPlace != null) {
      builder.append("," + "\"birthPlace\":\"").append(escapeJson(birthPlace)).append('"');
    }
    if ((sizeOf = contentGroups.size()) > 0) {
      builder.append(",\"contentGroupForPersonId\":[");
      for (int index = 0; index < sizeOf; index++) {
        if (index != 0) {
          builder.append(",");
        }
        builder.append(contentGroups.get(index).toJson());
      }
      builder.append("]");
    }
    if ((sizeOf = contentSummaries.size()) > 0) {
      builder.append(",\"contentSummaryForPersonId\":[");
      for (int index = 0; index < sizeOf; index++) {
        if (index != 0) {
          builder.append(",");
        }
        builder.append(contentSummaries.get(index).toJson());
      }
      builder.append("]");
    }
    if (deathDate != null) {
      builder.append("," + "\"deathDate\":\"").append(DateUtils.formatDate(deathDate)).append('"');
    }
    if (first != null) {
      builder.append("," + "\"first\":\"").append(escapeJson(first)).append('"');
    }
    if (fullName != null) {
      builder.append("," + "\"fullName\":\"").append(escapeJson(fullName)).append('\"');
    }
    if ((sizeOf = images.size()) > 0) {
      builder.append(",\"image\":[");
      for (int index = 0; index < sizeOf; index++) {
        if (index != 0) {
          builder.append(",");
        }
        builder.append(images.get(index).toJson());
      }
      builder.append("]");
    }
    if (isAdult != null) {
      builder.append("," + "\"isAdult\":\"").append(isAdult).append('"');
    }
    if (last != null) {
      builder.append("," + "\"last\":\"").append(escapeJson(last)).append('"');
    }
    if (levelOfDetail != null) {
      builder.append("," + "\"levelOfDetail\":\"").append(levelOfDetail).append('"');
    }
    if (middle != null) {
      builder.append("," + "\"middle\":\"").append(escapeJson(middle)).append('\"');
    }
    if ((sizeOf = names.size()) > 0) {
      builder.append(",\"nameForPersonId\":[");
      for (int index = 0; index < sizeOf; index++) {
        if (index != 0) {
          builder.append(",");
        }
        builder.append(names.get(index).toJson());
      }
      builder.append("]");
    }
    if (nameId != null) {
      builder.append("," + "\"nameId\":\"").append(nameId).append('"');
    }
    if (partnerId != null) {
      builder.append("," + "\"partnerId\":\"").append(partnerId).append('"');
    }
    if (personId != null) {
      builder.append("," + "\"personId\":\"").append(personId).append('"');
    }
    if (profession != null) {
      builder.append("," + "\"profession\":\"").append(escapeJson(profession)).append('"');
    }
    if ((sizeOf = roles.size()) > 0) {
      builder.append(",\"roleForPersonId\":[");
      for (int index = 0; index < sizeOf; index++) {
        if (index != 0) {
          builder.append(",");
        }
        // Each role is written as the quoted toString of its CreditType, whereas the nested model
        // lists embed full JSON objects.
        builder.append('"').append(roles.get(index)).append('"');
      }
      builder.append("]");
    }
    if (sex != null) {
      builder.append("," + "\"sex\":\"").append(sex).append('"');
    }
    if (userContent_for_collectionId != null) {
      // The nested UserContent is embedded as a JSON object, not as a string.
      builder.append("," + "\"userContentForCollectionId\":").append(userContent_for_collectionId.toJson());
    }
    builder.append("}");
    return builder.toString();
  }

  @Override
  public String toString() {
    return "person";
  }
}

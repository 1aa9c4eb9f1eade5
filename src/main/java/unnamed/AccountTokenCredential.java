/*
 * Builds a credential JSON object from the accountToken entry of a Dict and writes it back as
 * JSON; the type name it passes to JsonModel becomes the first member.
 */
package unnamed;

/**
 * Credential made of an account token. The token is escaped when written and left out when null.
 */
public class AccountTokenCredential extends JsonModel {

  private String accountToken;

  public AccountTokenCredential() {
    super("accountTokenCredential");
  }

  @Override
  void populate(Dict dict) {
    // Only the first value is read, and an absent key leaves the field null.
    if (dict.countOf("accountToken") > 0) {
      this.accountToken = dict.getString("accountToken", 0);
    }
  }

  @Override
  String toJson() {
    StringBuilder builder = new StringBuilder();
    builder.append("{\"type\":\"" + getType() + "\"");

    if (this.accountToken != null) { builder.append(","); builder.append("\"accountToken\":\"").append(escapeJson(this.accountToken)).append('"'); }

    return builder.append("}").toString();
  }

  @Override
  public String toString() { return "accountTokenCredential"; }
}

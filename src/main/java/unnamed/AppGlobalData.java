package unnamed;

import java.util.Date;

/** Data model for AppGlobalData */
public class AppGlobalData extends JsonModel
{
   public AppGlobalData()
   {
      // Passes this model's type name to JsonModel.
      super("appGlobalData");
   }

   /** The application associated with this key. */
   private String appName;

   /** The key under which the value is stored. */
   private String keyName;

   /** The level of detail. */
   private DetailLevel levelOfDetail;

   /**
    * The date identifying the last time its value was updated.
    */
   private Date updateDate;

   /** The value associated with keyName within appName. */
   private String value;

   /**
    * Access the keyName property for this object.
    */
   public String getKeyName()
   {
      return keyName;
   }

   /**
    * Access the value property for this object.
    */
   public String getValue()
   {
      return value;
   }

   /**
    * Populate this object with the specified set of attributes.
    * 
    * @param source the value to be used to populate this object.
    */
   @Override
   void populate(Dict source)
   {

      // process appName.
      if (source.countOf("appName") > 0)
      {
         // Throughout populate, only keys present in source are overwritten and absent ones keep
         // their old value. Only the first value of a repeated key is read.
         appName = source.getString("appName", 0);
      }

      // process keyName.
      if (source.countOf("keyName") > 0)
      {
         keyName = source.getString("keyName", 0);
      }

      // process levelOfDetail.
      if (source.countOf("levelOfDetail") > 0)
      {
         levelOfDetail = DetailLevel.fromLabel(source.getString("levelOfDetail", 0));
      }

      // process updateDate.
      if (source.countOf("updateDate") > 0)
      {
         // Stored from milliseconds. toJson writes it back through DateUtils.formatDateTime.
         updateDate = new Date(source.getTime2("updateDate", 0));
      }

      // process value.
      if (source.countOf("value") > 0)
      {
         value = source.getString("value", 0);
      }
   }

   /**
    * Represents this object as JSON.
    * 
    * @return the JSON encoded representation of this object.
    */
   @Override
   String toJson()
   {
      StringBuilder sb = new StringBuilder();

      // type is written first without a comma, so each later field prepends one. Null fields are
      // left out entirely.
      sb.append("{\"type\":\"" + getType() + "\"");

      // process appName.
      if (appName != null)
      {
         sb.append(",");
         sb.append("\"appName\":\"").append(escapeJson(appName)).append('"');
      }

      // process keyName.
      if (keyName != null)
      {
         sb.append(",");
         sb.append("\"keyName\":\"").append(escapeJson(keyName)).append('"');
      }

      // process levelOfDetail.
      if (levelOfDetail != null)
      {
         sb.append(",");
         // Written through the enum's toString, without escapeJson, unlike the string fields.
         sb.append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
      }

      // process updateDate.
      if (updateDate != null)
      {
         sb.append(",");
         sb.append("\"updateDate\":\"").append(DateUtils.formatDateTime(updateDate)).append('"');
      }

      // process value.
      if (value != null)
      {
         sb.append(",");
         sb.append("\"value\":\"").append(escapeJson(value)).append('"');
      }

      sb.append("}");

      return sb.toString();
   }

   @Override
   public String toString()
   {
      // Returns only the type name, not field values. toJson gives the content.
      return "appGlobalData";
   }

}

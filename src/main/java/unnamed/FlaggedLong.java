/*
 * Holds an optional long with two separate flags, one marking an explicit empty result and one
 * marking a supplied value.
 */
package unnamed;

public class FlaggedLong
{
   private Long value;
   private Boolean empty;
   private Boolean present;

   public FlaggedLong()
   {
      this.empty = false;
      this.present = false;
   }
   
   public static FlaggedLong empty()
   {
      FlaggedLong f = new FlaggedLong();
      f.empty = true;
      return f; 
   }
   
   public static FlaggedLong of(Long value)
   {
      FlaggedLong f = new FlaggedLong();
      f.value = value;
      f.present = true;
      return f; 
   }
   
   /**
    * Call only when isPresent is true: otherwise value is null and unboxing throws
    * NullPointerException. of(null) also reports present.
    */
   public long getValue()
   {
      return this.value.longValue();
   }
   
   public Boolean isPresent()
   {
      return this.present;
   }
   
   public Boolean isEmpty()
   {
      return this.empty;
   }
}

/*
 * Adapts a MediaRecord to the MediaItem interface. Most members forward to the wrapped record,
 * sometimes under a different member name: getCastMembers returns the record's directors and
 * getDirectors returns its cast. The class also builds display text. formatKey gathers an info
 * line, a name, accessibility markers and a time range, and hands the four parts to
 * ProgramUtils.formatCreditsHtml. The stream-creation methods build StreamMetadata from the
 * record's parent, current recording or current offer, and return null, with a log entry, when
 * data is missing or a DataException is thrown. All methods share the single protected record
 * field.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractActivityDataProvider implements MediaItem {
   /**
    * Every method dereferences this without a null check, so a provider built with a null record
    * fails on first use.
    */
   protected MediaRecord item;

   public AbstractActivityDataProvider(MediaRecord item) {
      this.item = item;
   }

   // Joins the enabled accessibility markers into "(...)", or null when none apply.
   private String buildAccessibilityFlags() {
      List enabledOptions = AppGlobals.getSettings().getClosedCaptionTypes();
      StringBuilder builder = new StringBuilder();
      // The record's URL text itself becomes the closed-caption entry, so whatever getUrl returns
      // appears inside the parentheses.
      if(this.item.getUrl() != null && enabledOptions.contains("CC")) {
         builder.append(this.item.getUrl());
      }

      if(this.item.isDeleted() && enabledOptions.contains("AD")) {
         // A comma goes only between entries: with AD and S both set and enabled the result is
         // "(AD,S)".
         if(builder.length() > 0) {
            builder.append(",");
         }

         builder.append("AD");
      }

      if(this.item.isFavorite() && enabledOptions.contains("S")) {
         if(builder.length() > 0) {
            builder.append(",");
         }

         builder.append("S");
      }

      if(this.item.isHidden() && enabledOptions.contains("SL")) {
         if(builder.length() > 0) {
            builder.append(",");
         }

         builder.append("SL");
      }

      String flags;
      // Parentheses are added only around a non-empty list, so callers get null rather than "()".
      if(builder.length() > 0) {
         builder.insert(0, "(");
         flags = builder.append(")").toString();
      } else {
         flags = null;
      }

      return flags;
   }

   /**
    * Builds "(TV-<ASSET>, <SCHEDULE>, <series>, <count>)" from whichever parts are present,
    * appending ", " after each one and trimming the last separator at the end. If no part is
    * present the builder holds only "(" (length 1), and the result is "". For example, asset "pg"
    * and count 3 give "(TV-PG, 3)".
    */
   protected String buildInfoLine(String key) {
      StringBuilder builder = new StringBuilder();
      builder.append("(");
      if(this.item.getAsset() != null) {
         StringBuilder ratingBuilder = builder.append("TV-");
         String rating = this.item.getAsset().toString().toUpperCase();
         ratingBuilder.append(rating).append(", ");
      }

      if(this.item.getSchedule() != null) {
         StringBuilder scheduleBuilder = builder.append(this.item.getSchedule().toString().toUpperCase());
         String separator = ", ";
         scheduleBuilder.append(separator);
      }

      if(this.item.getSeriesName() != null) {
         StringBuilder seriesBuilder = builder.append(this.item.getSeriesName());
         String separator = ", ";
         seriesBuilder.append(separator);
      }

      // -1 marks a missing count; zero and other values are still printed.
      if(this.item.getCount() != -1) {
         StringBuilder countBuilder = builder.append(this.item.getCount());
         String separator = ", ";
         countBuilder.append(separator);
      }

      String infoLine;
      if(builder.length() > 1) {
         // drop the trailing ", "
         int commaIndex = builder.lastIndexOf(",");
         // Each part ends with ", ", so the last comma and last space are the final two
         // characters; "(TV-PG, 3, " becomes "(TV-PG, 3" before ")" is added.
         int endIndex = 1 + builder.lastIndexOf(" ");
         builder.replace(commaIndex, endIndex, "");
         infoLine = builder.append(")").toString();
      } else {
         infoLine = "";
      }

      return infoLine;
   }

   /**
    * VOD streaming uses the record's parent. Returns null when there is no parent, or when the
    * StreamMetadata constructor throws DataException, which is logged and swallowed.
    */
   @Override
   public StreamMetadata createOperation(String bodyId, ConnectionType connectionType, ClientDeviceType deviceType) {
      StreamMetadata metadata = null;
      if(this.item.getParent() != null) {
         AppLogger.logWarning("AbstractActivityDataProvider", "VOD Streaming");

         try {
            metadata = new StreamMetadata(this.item.getParent(), connectionType, deviceType);
         } catch (DataException e) {
            AppLogger.logInfoWithError("AbstractActivityDataProvider", "Unable to create Vod StreamMetaData", e);
         }
      }

      return metadata;
   }

   /**
    * A linear stream needs an active rental window on the current offer, a station found by body
    * id and the record's default label, and a non-null channel. If any of these is missing, the
    * method logs the channel and station and returns null. A DataException from the lookup is also
    * logged and ends in null.
    */
   @Override
   public StreamMetadata createTask(String bodyId, Channel channel, ConnectionType connectionType, ClientDeviceType deviceType) {
      try {
         Station station = AppGlobals.getServices().getStation(bodyId, this.item.getDefaultLabel());
         Offer offer = this.getCurrent();
         if(FormatUtils.isRentalWindowActive(offer) && station != null && channel != null) {
            return new StreamMetadata(channel, station, offer, connectionType, deviceType);
         }

         AppLogger.logInfo("AbstractActivityDataProvider", "Could not create linear stream channel=" + channel + "; station=" + station);
      } catch (DataException e) {
         AppLogger.logInfoWithError("AbstractActivityDataProvider", "Error while creating linear StreamMetaData", e);
      }

      return null;
   }

   /**
    * Start-over/catch-up streaming uses the record's current recording. Returns null when there is
    * none or when StreamMetadata throws DataException.
    */
   @Override
   public StreamMetadata createTaskSimple(String bodyId, ConnectionType connectionType, ClientDeviceType deviceType) {
      StreamMetadata metadata = null;
      if(this.item.getCurrentRecording() != null) {
         AppLogger.logWarning("AbstractActivityDataProvider", "StartOverCatchup Streaming");
         // Copies the item's channel onto the current recording, changing it in place before the
         // metadata is built.
         this.item.getCurrentRecording().setChannel(this.item.getSource());

         try {
            metadata = new StreamMetadata(this.item.getCurrentRecording(), connectionType, deviceType);
         } catch (DataException e) {
            AppLogger.logInfoWithError("AbstractActivityDataProvider", "Unable to create Vod StreamMetaData", e);
         }
      }

      return metadata;
   }

   @Override
   public UiNavigate buildResult(List<WhatsOn> whatsOnList) {
      UiNavigate navigate;
      // Playback by recording id takes priority. The channel is tuned only with an active rental
      // window; otherwise the result is null.
      if(!FormatUtils.isFirstItemForPlayable(whatsOnList, this.getCurrentItem()) && this.getCurrentItem() != null && this.getCurrentItem().hasRecordingId()) {
         navigate = RequestBuilder.playbackPageRequest(this.getCurrentItem().getRecordingId());
      } else if(this.item.getSource() != null && !FormatUtils.isFirstItemForOffer(whatsOnList, this.getCurrent()) && FormatUtils.isRentalWindowActive(this.getCurrent())) {
         navigate = RequestBuilder.liveTvPageRequest(this.item.getSource());
      } else {
         navigate = null;
      }

      return navigate;
   }

   @Override
   public ProgramEntry findItem(String first, String second) {
      return null;
   }

   @Override
   public List<Member> getCastMembers() {
      return this.item.getDirectors();
   }

   @Override
   public List<ProgramSnapshot> getSnapshots() {
      return this.item.getSnapshots();
   }

   /**
    * Returns only the credits whose role is GUEST_STAR. Returns null when the record has no
    * credits or an empty list, and an empty list when credits exist but none is a guest star.
    */
   @Override
   public List<Credit> getChannels() {
      List<Credit> credits = this.item.getChannels();
      List<Credit> guestStars;
      if(credits != null && credits.size() != 0) {
         guestStars = new ArrayList<Credit>();

         for(Credit credit : credits) {
            CreditType role = credit.getRole();
            if(role != null && role == CreditType.GUEST_STAR) {
               guestStars.add(credit);
            }
         }
      } else {
         guestStars = null;
      }

      return guestStars;
   }

   @Override
   public String getCategory() {
      return this.item.getCategory();
   }

   @Override
   public Offer getCurrent() {
      return this.item.getRecording();
   }

   @Override
   public ProgramEntry getCurrentItem() {
      return this.item.getCurrentItem();
   }

   /**
    * The raw description is passed through UiUtils.decodeHtmlText before it is returned.
    */
   @Override
   public String getDescription() {
      String description = this.item.getDescription();
      return UiUtils.decodeHtmlText(description);
   }

   @Override
   public List<Member> getDirectors() {
      return this.item.getCast();
   }

   /**
    * Returns the start-end time text from getTitleSummary only when the record's duration is
    * positive, otherwise "".
    */
   public String getDurationLabel() {
      String label;
      if(this.item.getDuration() > 0) {
         label = this.getTitleSummary();
      } else {
         label = "";
      }

      return label;
   }

   @Override
   public String getEpisodeNumber() {
      return null;
   }

   @Override
   public String getId() {
      return null;
   }

   /**
    * The player's toString text, or null when the record has no player.
    */
   @Override
   public String getLabel() {
      String label;
      if(this.item.getPlayer() != null) {
         label = this.item.getPlayer().toString();
      } else {
         label = null;
      }

      return label;
   }

   @Override
   public String getMediaUrl() {
      return this.item.getSeriesName();
   }

   @Override
   public String getName() {
      return this.item.getLabel();
   }

   // Lists up to five on-screen performers as "First Last, First Last".
   @Override
   public String getStatus() {
      List<Credit> credits = this.item.getChannels();
      String status;
      if(credits != null && !credits.isEmpty()) {
         ArrayList names = new ArrayList();
         StringBuilder builder = new StringBuilder();
         // Counts every credit with a listed role, including ones skipped for a blank last name,
         // so fewer than five names can appear.
         int count = 0;

         for(Credit credit : credits) {
            CreditType role = credit.getRole();
            if(role != null && count <= 4 && (role == CreditType.ACTOR || role == CreditType.ANCHOR || role == CreditType.CONTESTANT || role == CreditType.GUEST_STAR || role == CreditType.HOST || role == CreditType.JUDGE || role == CreditType.MUSICAL_GUEST || role == CreditType.NARRATOR || role == CreditType.VOICE)) {
               // A null last name shows the first name alone.
               if(credit.getLast() == null) {
                  builder.append(credit.getFirst()).append(", ");
                  names.add(credit.getFirst());
               } else if(credit.getLast().trim().length() != 0) {
                  builder.append(credit.getFirst()).append(" ").append(credit.getLast()).append(", ");
                  names.add(credit.getFirst() + " " + credit.getLast() + ", ");
               }

               ++count;
            }
         }

         if(builder.length() > 0) {
            // Trims the trailing ", " the same way as buildInfoLine; "Ann Lee, Bo, " becomes "Ann
            // Lee, Bo", which is then decoded.
            int commaIndex = builder.lastIndexOf(",");
            int endIndex = 1 + builder.lastIndexOf(" ");
            builder.replace(commaIndex, endIndex, "");
            String joined = builder.toString();
            status = UiUtils.decodeHtmlText(joined);
         } else {
            status = null;
         }
      } else {
         status = null;
      }

      return status;
   }

   @Override
   public String getSubTitle() {
      return null;
   }

   /**
    * Joins both formatted times with " - " and lowercases the whole text. Returns "" if either the
    * start or the end date is null.
    */
   public String getTitleSummary() {
      String summary;
      if(this.item.getStartDate() != null && this.item.getEndDate() != null) {
         summary = new StringBuffer().append(DateTimeUtils.formatTime(this.item.getStartDate())).append(" - ").append(DateTimeUtils.formatTime(this.item.getEndDate())).toString().toLowerCase();
      } else {
         summary = "";
      }

      return summary;
   }

   @Override
   public String getUrl() {
      return this.item.getName();
   }

   @Override
   public boolean isAvailable() {
      return this.item.isNew();
   }

   @Override
   public boolean isDeleted() {
      return this.item.isLocked();
   }

   @Override
   public boolean isEnabled() {
      List credits = this.item.getChannels();
      return ProgramUtils.hasCreativeRole(credits);
   }

   @Override
   public boolean isFavorite() {
      return this.item.isLoaded();
   }

   @Override
   public boolean isHidden() {
      return this.item.isEnabled();
   }

   /**
    * True whenever the record has at least one snapshot.
    */
   @Override
   public boolean isLocked() {
      List snapshots = this.item.getSnapshots();
      boolean locked;
      if(snapshots != null && !snapshots.isEmpty()) {
         locked = true;
      } else {
         locked = false;
      }

      return locked;
   }

   /**
    * True only when the current offer exists and its content id, channel and title are all
    * non-null.
    */
   @Override
   public boolean isNew() {
      Offer offer = this.item.getRecording();
      boolean complete;
      if(offer != null && offer.getContentId() != null && offer.getChannel() != null && offer.getTitle() != null) {
         complete = true;
      } else {
         complete = false;
      }

      return complete;
   }

   /**
    * Any non-zero rating counts, negative ones included; the rating is the record's index, via
    * getRating.
    */
   @Override
   public boolean isPaused() {
      int rating = this.getRating();
      boolean paused;
      if(rating != 0) {
         paused = true;
      } else {
         paused = false;
      }

      return paused;
   }

   @Override
   public boolean isReady() {
      return this.item.isSynced();
   }

   @Override
   public ArtworkItem openFile(File file) {
      return this.item.openFile(file);
   }

   @Override
   public String resolvePath(String name) {
      return this.item.formatName(name);
   }

   @Override
   public void setCastList(ArrayList<Member> cast) {
      this.item.setCast(cast);
   }

   @Override
   public void setItem(ProgramEntry recording) {
      this.item.setItem(recording);
   }

   @Override
   public void setItems(ArrayList<Offer> offers) {
      this.item.setRecordings(offers);
   }

   @Override
   public void setListener(SubscriptionList subscriptionList) {
      this.item.setListener(subscriptionList);
   }

   @Override
   public void setRecordingState(Offer offer, boolean state) {
      this.item.setRecording(offer, state);
   }

   @Override
   public void setRelated(ArrayList<Offer> offers) {
      this.item.setSeries(offers);
   }

   /**
    * Always throws: this provider cannot be updated from a Collection2. setSourceFor below does
    * the same for Content, so callers must not use either method on this type.
    */
   @Override
   public void setSource(Collection2 collection, Offer offer) {
      throw new IllegalArgumentException("Illegal data type of Collection for updating the data provider");
   }

   @Override
   public void setSourceFor(Content content, Offer offer) {
      throw new IllegalArgumentException("Illegal data type of Content for updating the data provider ");
   }

   /**
    * Parts go to formatCreditsHtml in a fixed order: the info line, the name (the record's name,
    * or fallbackName when it is null), the accessibility flags (possibly null) and the time label
    * (possibly "").
    */
   @Override
   public String formatKey(String key, String fallbackName, String format) {
      String[] parts = new String[]{this.buildInfoLine(key), null, null, null};
      if(this.item.getName() != null) {
         parts[1] = this.item.getName();
      } else {
         parts[1] = fallbackName;
      }

      parts[2] = this.buildAccessibilityFlags();
      parts[3] = this.getDurationLabel();
      return ProgramUtils.formatCreditsHtml(parts, format);
   }

   /**
    * Reports the record's duration as the count.
    */
   @Override
   public int getCount() {
      return this.item.getDuration();
   }

   /**
    * Reports the record's index; isPaused depends on this value.
    */
   @Override
   public int getRating() {
      return this.item.getIndex();
   }
}

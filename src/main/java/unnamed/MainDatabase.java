/*
 * Singleton SQLite helper that caches channels, current programs, search results, saved search
 * criteria and search channels in local tables, and registers itself with ScannedDeviceDatabase.
 * getInstance builds the one instance over the application context and opens the database at once.
 * If that open throws, it closes the helper through init and opens it again. Most writes run in a
 * transaction that either deletes a table or one section of it and inserts one row per input item
 * with a running _id, or only appends items past those already stored. canHandle fills the channel
 * table, removeAt then updates those rows with each offer's current program, remove rebuilds the
 * program table for the selected time, and isSelectable appends later programs to it.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.text.Html;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public final class MainDatabase extends ScannedDeviceDatabase implements
		ShowActionHandler {

	/**
	 * Passed to the helper constructor; raising it makes the platform call onUpgrade, whose
	 * version checks must then cover the new number.
	 */
	public static final int DATABASE_VERSION = 8;

	/**
	 * The shared instance; it is assigned only in getInstance and never reset in this class.
	 */
	private static MainDatabase instance = null;
	/**
	 * Holds the application context when the instance is built from an Activity; used to load SQL
	 * scripts, read preferences and match the argument in init.
	 */
	private Context context;

	private MainDatabase(Context context) {
		super(context, "tivo.db", null, DATABASE_VERSION);
		this.context = context;
		this.logTag = "tsn";
	}

	public static MainDatabase getInstance(Context context) {
		if (instance == null) {
			// An Activity context is swapped for the application context so the long-lived
			// singleton does not keep an Activity alive.
			if (context instanceof Activity) {
				context = ((Activity) context).getApplicationContext();
			}
			instance = new MainDatabase(context);
			try {
				// Opening now makes creation or upgrade scripts run here rather than at the first
				// query.
				instance.getWritableDatabase();
			} catch (SQLiteException e) {
				// init only closes the helper when given the stored context, which holds here; the
				// second open is unguarded, so a repeated exception reaches the caller.
				instance.init(context);
				instance.getWritableDatabase();
			}
			// The same object also backs the base class's static accessor.
			ScannedDeviceDatabase.setInstance(instance);
		}
		return instance;
	}

	/**
	 * Returns null until getInstance has run once.
	 */
	public static MainDatabase getExistingInstance() {
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Base tables are created first; each line of the string resource then runs as its own
		// statement, so the resource must hold one complete statement per line.
		super.onCreate(db);
		executeStatements(db, context.getString(
				com.jaltetec.android.R.string.database_onCreate).split("\n"));
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Scripts are chosen by range: from 5 to 8 only the 7-to-8 script runs, from 2 to 8 both
		// run, and either way the creation script follows.
		if (oldVersion <= 2 && newVersion >= 6) {
			executeStatements(
					db,
					context.getString(
							com.jaltetec.android.R.string.database_migrate_2_to_6)
							.split("\n"));
		}
		if (oldVersion <= 7 && newVersion >= 8) {
			executeStatements(
					db,
					context.getString(
							com.jaltetec.android.R.string.database_migrate_7_to_8)
							.split("\n"));
		}

		// The creation script runs again after every upgrade, so its statements must tolerate
		// tables that already exist.
		executeStatements(
				db,
				context.getString(
						com.jaltetec.android.R.string.database_onCreate)
						.split("\n"));
	}

	@Deprecated
	public void deleteDevices() {
		// Removes every device row and closes the connection afterwards; the next
		// getWritableDatabase call opens a new one.
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			db.delete("device", null, null);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Empties the credential table in its own transaction.
	 */
	public void deleteCredentials() {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			db.delete("tableS3Credential", null, null);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public void deleteDeviceKeys() {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			db.delete("deviceKey", null, null);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	@Override
	public boolean canHandle(ChannelList channelList) {
		String channelNumber;
		String sourceType;
		String callSign;
		String stationId;
		ContentValues values;
		boolean canHandle;
		SQLiteDatabase db;
		boolean isSubscribed;
		// A null or empty list still clears the channel table and returns false; otherwise the
		// table is rebuilt from the list and true is returned.
		if (channelList != null && !channelList.getChannels().isEmpty()) {
			db = getWritableDatabase();
			db.beginTransaction();
			try {
				db.delete("channel", null, null);
				// One ContentValues is reused and cleared per channel, so optional columns skipped
				// for one channel cannot carry over from the previous one.
				values = new ContentValues();
				List<Channel> channels = channelList.getChannels();
				Set<String> allKeys = new HashSet<String>();
				int i = 1;
				for (Channel channel : channels) {
					channelNumber = channel.getChannelNumber();
					sourceType = channel.hasSourceType() ? channel
							.getSourceType().toString() : null;
					callSign = channel.getCallSign();
					stationId = channel.getStationId();
					values.clear();
					values.put("callSign", callSign);
					values.put("ch_no", channelNumber);
					values.put("source", sourceType);
					// stationId and icon are written only when present and are otherwise left to
					// the column defaults.
					if (stationId != null) {
						values.put("stationId", stationId);
					}
					if (channel.hasLogoIndex()) {
						values.put("icon", channel.getLogoIndex());
					}
					// is_subscribed stores the channel filter result as 1 or 0; removeAt
					// recomputes it for each offer.
					isSubscribed = ChannelFilters.passesFilterPolicy(channel,
							true);
					values.put("is_subscribed", isSubscribed ? 1 : 0);
					// _id is the 1-based list position; removeAt compares it against
					// its row limit.
					values.put("_id", Integer.valueOf(i));
					db.insert("channel", null, values);
					i++;
				}

				// All inserts commit together; if one throws, endTransaction rolls back and the
				// earlier delete is undone as well.
				db.setTransactionSuccessful();
				allKeys.clear();
				canHandle = true;
			} finally {
				db.endTransaction();
			}
		} else {
			db = getWritableDatabase();
			db.beginTransaction();
			try {
				db.delete("channel", null, null);
				db.setTransactionSuccessful();
				canHandle = false;
			} finally {
				db.endTransaction();
			}
		}
		return canHandle;
	}

	@Override
	public void removeAt(GridRowList gridRowList, int position) {
		// gridRowList must not be null, since its rows are read before any check; offers from all
		// rows are flattened into one list.
		List<Offer> offers = new ArrayList<Offer>();
		for (GridRow gridRow : gridRowList.getGridRows()) {
			offers.addAll(gridRow.getOffers());
		}
		if (offers != null && !offers.isEmpty()) {
			SQLiteDatabase db = getWritableDatabase();
			db.beginTransaction();
			try {
				ContentValues values = new ContentValues();
				int settingValue = PreferenceStore.getInt(context, "pccpo");
				// The preference picks the cut-off: 0 gives a limit of 16 and a threshold of 16,
				// while a value of 5 gives 10 and a threshold of 10 + 5 = 15.
				int rowLimit = settingValue == 0 ? 16 : 10;
				for (Offer offer : offers) {
					String title = offer.getTitle();
					Channel channel = offer.getChannel();
					String channelNumber = channel.getChannelNumber();
					String sourceType = channel.hasSourceType() ? channel
							.getSourceType().toString() : null;
					String stationId = channel.getStationId();
					values.clear();
					List<String> argList = new ArrayList<String>();
					argList.add(channelNumber);
					// Absent source or station values are matched with IS NULL, because = never
					// matches NULL in SQL; argList grows only for bound parts, so for a null
					// source and station "S1" the clause is ch_no=? and source IS NULL and
					// stationId=? with two args.
					String where = "ch_no=?";
					if (sourceType == null) {
						where += " and source IS NULL";
					} else {
						where += " and source=?";
						argList.add(sourceType);
					}
					if (stationId == null) {
						where += " and stationId IS NULL";
					} else {
						where += " and stationId=?";
						argList.add(stationId);
					}
					String[] whereArgs = argList.toArray(new String[argList.size()]);
					// Html.fromHtml turns markup and entities in offer titles into plain text
					// before storing.
					values.put("cur_program", Html.fromHtml(title).toString());
					values.put("offerId", offer.getOfferId());
					values.put("collection_id", offer.getToken());
					boolean isSubscribed = ChannelFilters.passesFilterPolicy(
							channel, true);
					values.put("is_subscribed", isSubscribed ? 1 : 0);
					// This only updates existing rows, so canHandle must have stored the channels;
					// an offer with no matching channel changes nothing.
					db.update("channel", values, where, whereArgs);
				}
				// Channels up to the row limit that still have no current
				// program are marked as to be announced
				values.clear();
				values.put("cur_program", "To Be Announced");
				values.put("to_be_announced", Integer.valueOf(1));
				// The format yields the clause _id<=? AND cur_program isNULL, with the threshold
				// bound as a string.
				db.update("channel", values,
						String.format("%s<=? AND %s isNULL", "_id", "cur_program"),
						new String[] { String.valueOf(rowLimit + settingValue) });
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		}
	}

	@Override
	public void remove(GridRowList gridRowList) {
		List<GridRow> items;
		String token;
		String title;
		String contentId;
		long selectedDate;
		ContentValues values;
		long startTime;
		int i;
		long endTime;
		String offerId;
		List<Offer> presentOffers;
		Offer offer;
		SQLiteDatabase db;
		// The selected time is read once and used for every offer.
		selectedDate = ApplicationPreferences.getSelectedDate();

		if (gridRowList != null && !gridRowList.getGridRows().isEmpty()) {
			items = gridRowList.getGridRows();
			db = getWritableDatabase();
			db.beginTransaction();
			try {
				// The program table is rebuilt from scratch, and _id restarts at 1, counting only
				// offers that are inserted.
				db.delete("program", null, null);
				values = new ContentValues();
				i = 1;
				for (GridRow gridRow : items) {
					presentOffers = gridRow.getOffers();
					for (Iterator<Offer> iterator_ = presentOffers.iterator(); iterator_
							.hasNext();) {
						offer = (Offer) iterator_.next();
						// An offer with no original airdate starts at 0.
						startTime = offer.hasOriginalAirdate() ? offer
								.getOriginalAirdate().getTime() : 0L;
						endTime = startTime + (offer.getDuration() * 1000);
						// Only offers on air at the selected time are kept; the window includes
						// its start and excludes its end, so start 60000 and duration 30 give end
						// 90000, and selectedDate 75000 qualifies while 90000 does not.
						if (startTime <= selectedDate
								&& selectedDate < endTime) {
							values.clear();
							values.put("_id", Integer.valueOf(i));
							token = offer.getToken();
							values.put("collection_id", token);
							title = offer.getTitle();
							values.put("title", title);
							contentId = offer.getContentId();
							values.put("content_id", contentId);
							values.put("start_time", startTime);
							// is_catchup stores ChannelFilters' flag for the offer, with false as
							// the default.
							boolean isCatchup = ChannelFilters
									.getOfferFlagOrDefault(offer, false);
							values.put("is_catchup", isCatchup ? 1 : 0);
							offerId = offer.getOfferId();
							values.put("offerId", offerId);
							db.insert("program", null, values);
							i++;
						}
					}

				}
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}

		} else {
			// Null or empty input just empties the program table.
			db = getWritableDatabase();
			db.beginTransaction();
			try {
				db.delete("program", null, null);
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		}
	}

	@Override
	public boolean isSelectable(GridRowList gridRowList) {
		List<GridRow> items;
		String token;
		String title;
		String contentId;
		boolean didChange;
		String offerId;
		ContentValues values;
		long startTime;
		int i;
		Iterator<GridRow> iterator;
		List<Offer> presentOffers;
		Offer offer;
		SQLiteDatabase db;
		long lastProgramTime;
		if (gridRowList != null && !gridRowList.getGridRows().isEmpty()) {
			// Appending needs existing program rows; with none, nothing is added and false is
			// returned.
			if (0 == getProgramCount()) {
				return false;
			}
			items = gridRowList.getGridRows();
			db = getWritableDatabase();
			db.beginTransaction();
			try {
				didChange = false;
				// New offers are compared against the start_time from getLastProgramStartTime, and
				// new ids continue after the current row count: 12 rows give ids from 13.
				lastProgramTime = getLastProgramStartTime();
				values = new ContentValues();
				i = getProgramCount() + 1;
				for (iterator = items.iterator(); iterator.hasNext();) {
					GridRow gridRow = (GridRow) iterator.next();
					presentOffers = gridRow.getOffers();
					for (Iterator<Offer> iterator_ = presentOffers.iterator(); iterator_
							.hasNext();) {
						offer = (Offer) iterator_.next();
						values.clear();
						startTime = offer.hasOriginalAirdate() ? offer
								.getOriginalAirdate().getTime() : 0L;

						// A last time of 0 blocks every insert, and only offers starting strictly
						// later are added, so one starting exactly at lastProgramTime is skipped.
						if (lastProgramTime > 0 && startTime > lastProgramTime) {
							token = offer.getToken();
							values.put("collection_id", token);
							title = offer.getTitle();
							values.put("title", title);
							contentId = offer.getContentId();
							values.put("content_id", contentId);
							values.put("start_time", startTime);
							offerId = offer.getOfferId();
							values.put("offerId", offerId);
							boolean isCatchup = ChannelFilters
									.getOfferFlagOrDefault(offer, false);
							values.put("is_catchup", isCatchup ? 1 : 0);
							values.put("_id", Integer.valueOf(i));
							db.insert("program", null, values);
							i++;
							didChange = true;

						}
					}

				}
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
			// True only if at least one row was inserted.
			return didChange;
		} else {
			return false;
		}
	}

	// Column names of the database tables
	public static final String[] deviceColumns2 = new String[] { "_id",
			"bodyId", "selected", "ipAddress", "port", "platform", "status",
			"msoType", "tsn", "middleMind", "isDVRCompatible" };

	/**
	 * Column list for querying the channel table.
	 */
	public static final String[] channelColumns = new String[] { "callSign",
			"ch_no", "icon", "source", "stationId", "cur_program",
			"collection_id", "offerId", "ch_time", "to_be_announced", "_id" };

	/**
	 * Column list for querying the program table filled by remove and isSelectable.
	 */
	public static final String[] programColumns = new String[] { "_id",
			"content_id", "title", "start_time", "collection_id", "channel_no",
			"offerId", "is_catchup", "selected" };

	/**
	 * Column list for querying the search table filled by addItem and removeItem.
	 */
	public static final String[] searchColumns = new String[] { "_id",
			"searchText", "imageURL", "imageType", "collectionId",
			"collectionType", "activityType" };

	/**
	 * Columns read by getSearchKeys, spelled as putSearchKey writes them.
	 */
	public static final String[] searchKeyColumns = new String[] { "tittle",
			"imageURL", "description", "rating", "_id", "typeSearch",
			"typeTrioObject" };

	/**
	 * Columns read by getSearchChannels, the same six that saveSearchChannels fills.
	 */
	public static final String[] searchChannelColumns = new String[] {
			"channelNumber", "sourceType", "logoIndex", "name", "callSign",
			"indexChannel" };

	public static final String[] lineupColumns = new String[] { "headEnd",
			"lineupType", "lineupName", "headEndName", "headEndLocation",
			"headEndState", "timeZone" };

	@Deprecated
	public DeviceRecord getSelectedDevice() {
		SQLiteDatabase db = getReadableDatabase();
		// First try to find the selected device
		String selection = String.format("%s=1", "selected");
		// Prefers a row flagged selected=1, taking the lowest _id if several are flagged.
		Cursor cursor = db.query("device", deviceColumns2, selection, null,
				null, null, "_id");
		// Indexes read from this cursor are reused for the second query, which works because both
		// use the deviceColumns2 projection.
		int cid = cursor.getColumnIndex("_id");
		int bodyIdI = cursor.getColumnIndex("bodyId");
		int ipAddressI = cursor.getColumnIndex("ipAddress");
		int portI = cursor.getColumnIndex("port");
		int statusI = cursor.getColumnIndex("status");
		int platformI = cursor.getColumnIndex("platform");
		int msoTypeI = cursor.getColumnIndex("msoType");
		int tsnI = cursor.getColumnIndex("tsn");
		int middleMindI = cursor.getColumnIndex("middleMind");
		int isDVRCompatible = cursor.getColumnIndex("isDVRCompatible");
		DeviceRecord device = new DeviceRecord();
		if (cursor.moveToNext()) {
			device.setTsn(cursor.getString(bodyIdI));
			// Use id for device name
			device.setName(cursor.getString(cid));
			device.setId(cursor.getString(ipAddressI)); // IP address
			device.setPort(cursor.getInt(portI));
			device.setModel(cursor.getString(statusI));
			device.setVersion(cursor.getString(platformI));
			device.setPlatform(cursor.getString(msoTypeI));
			device.setAddress(cursor.getString(tsnI));
			device.setState(cursor.getInt(middleMindI));
			device.setLocale(cursor.getString(isDVRCompatible));

		} else {
			// If none selected, use first device and mark it as selected
			cursor.close();
			// With nothing selected, the lowest-_id device is returned and flagged; an empty table
			// yields a DeviceRecord with no fields set.
			cursor = db.query("device", deviceColumns2, null, null, null, null,
					"_id");
			if (cursor.moveToNext()) {
				device.setTsn(cursor.getString(bodyIdI));
				// Use id for device name
				device.setName(cursor.getString(cid));
				device.setId(cursor.getString(ipAddressI)); // IP address
				device.setPort(cursor.getInt(portI));
				device.setModel(cursor.getString(statusI));
				device.setVersion(cursor.getString(platformI));
				device.setPlatform(cursor.getString(msoTypeI));
				device.setAddress(cursor.getString(tsnI));
				device.setState(cursor.getInt(middleMindI));
				device.setLocale(cursor.getString(isDVRCompatible));
				// setSelectedDevice matches on device.getName(), which holds the _id read above.
				setSelectedDevice(device);
			}
		}
		cursor.close();
		return device;
	}

	@Deprecated
	public void setSelectedDevice(DeviceRecord device) {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		ContentValues values = new ContentValues();
		values.put("selected", Integer.valueOf(0));
		try {
			// Every selection is cleared before the row whose _id equals the device name is
			// flagged, leaving one selected row if that id exists and none if it does not.
			db.update("device", values, "selected=1", null);
			values.clear();
			values.put("selected", Integer.valueOf(1));
			String whereClause = String.format("%s=?", "_id");
			String[] whereArgs = { device.getName() };
			db.update("device", values, whereClause, whereArgs);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/*
	 * Returns the number of rows in the program table
	 */
	public int getProgramCount() {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("program");
		// Counts by fetching every _id and taking the cursor size.
		Cursor query = qb.query(getReadableDatabase(), new String[] { "_id" },
				null, null, null, null, null);
		int count = query.getCount();
		query.close();
		return count;
	}

	/*
	 * Returns the start time of the last row in the program table, or 0 if
	 * the table is empty.
	 */
	public long getLastProgramStartTime() {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("program");
		// No ORDER BY is given, so the value comes from the final row in the query's own order.
		Cursor query = qb.query(getReadableDatabase(), new String[] { "start_time" },
				null, null, null, null, null);
		long lastTime = 0;
		if (query.moveToLast()) {
			lastTime = query.getLong(0);
		}
		query.close();

		return lastTime;
	}

	private int getMaxSearchId() {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("search");
		// Takes the highest _id across all activity types, so ids assigned after it do not collide
		// with rows kept for other sections.
		Cursor query = qb.query(getReadableDatabase(), new String[]{"MAX(_id)"}, null, null, null, null, null);
		query.moveToFirst();
		int maxId = query.getInt(0);
		query.close();

		return maxId;
	}
	
	
	
	/*
	 * Returns the number of search rows with the given activity type
	 */
	public int getSearchCount(String activityType) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("search");
		Cursor query = qb.query(getReadableDatabase(), new String[] { "_id" },
				String.format("%s=?", "activityType"), new String[]{activityType}, null, null, null);
		int count = query.getCount();
		query.close();
		return count;
	}

	@Override
	public void addItem(UnifiedItemList items, String sectionName) {
		if (items != null && !items.getUnifiedItems().isEmpty()) {
			List<JsonModel> itemList = items.getUnifiedItems();
			SQLiteDatabase db = getWritableDatabase();
			db.beginTransaction();
			try {
				// The section's old rows are deleted before the max id is read, so with section A
				// at ids 1-3 and B at 4-6, reloading B with two items gives ids 4 and 5.
				db.delete("search",
						String.format("%s=?", "activityType"), new String[]{sectionName});
				ContentValues values = new ContentValues();
				int i = getMaxSearchId() + 1;
				for (JsonModel obj : itemList) {
					ItemSummary item = new ItemSummary(obj);
						values.clear();
						values.put("_id", i);
						// ItemSummary getters map to differently named columns, such as getPerson
						// to imageURL and getImage to collectionId; readers must use the same
						// mapping.
						values.put("imageURL", item.getPerson());
						values.put("searchText", item.getTitle());
						values.put("imageType", Integer.valueOf(item.getRank()));
						values.put("collectionId", item.getImage());
						values.put("collectionType", item.getType());
						values.put("activityType", sectionName);
						db.insert("search", null, values);
						i++;
				}

				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		} else {
			// Null or empty input clears only that section.
			SQLiteDatabase db = getWritableDatabase();
			db.beginTransaction();
			try {
				db.delete("search",
						String.format("%s=?", "activityType"), new String[]{sectionName});
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		}
	}
	
	@Override
	public void removeItem(UnifiedItemList items, String sectionName) {
		if (items != null && !items.getUnifiedItems().isEmpty()) {
			// Stored rows are matched by position: the first programCount items are taken as
			// present and only later ones are appended, so 5 stored rows and 8 items add items 6
			// to 8. A section with no rows gets nothing, so addItem must load it first.
			int programCount = getSearchCount(sectionName);
			if(0 == programCount) {
				return;
			}
			List<JsonModel> itemList = items.getUnifiedItems();
			
			SQLiteDatabase db = getWritableDatabase();
			db.beginTransaction();
			try {
				ContentValues values = new ContentValues();
				int i = 1;
				for (JsonModel obj : itemList) {
					if(i > programCount) {
						ItemSummary item = new ItemSummary(obj);
						values.clear();
						// The max id is read again for each insert, so each new row takes the id
						// after the row just added.
						values.put("_id",getMaxSearchId() + 1);
						values.put("imageURL", item.getPerson());
						values.put("searchText", item.getTitle());
						values.put("imageType", Integer.valueOf(item.getRank()));
						values.put("collectionId", item.getImage());
						values.put("collectionType", item.getType());
						values.put("activityType", sectionName);
						db.insert("search", null, values);
					}
					i++;
				}
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		}
	}
	
	@Override
	public synchronized void init(Context context) {
		// Closes the helper only when called with the context it holds; getInstance depends on
		// this after switching to the application context.
		if (this.context.equals(context)) {
			super.close();
		}
	}

	/**
	 * Saves the search criteria, replacing the stored ones
	 * 
	 * @param Criterias
	 */
	public void saveSearchKeys(List<SearchCriteria> Criterias) {

		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		
		try {	
			Cursor cursorLista = db.query("searchkey", null, null, null, null, null, null);
			cursorLista.close();
			
			// All saved criteria are replaced; an empty list leaves the table empty.
			db.delete("searchkey", null, null);

			if (Criterias.size() != 0) {
				ContentValues values = new ContentValues();
				int i=0;
				for (i=0; i<Criterias.size();i++)
				{
					SearchCriteria criteria = Criterias.get(i);
					values.clear();
					// putSearchKey writes only non-null fields, so clearing first keeps one
					// criterion's fields out of the next row.
					putSearchKey(values, criteria);
					db.insert("searchkey", null, values);
				}
			}
			db.setTransactionSuccessful();
		}
		finally {
			db.endTransaction();
		}
	}

	/*
	 * Private method to put search_criteria into ContentValues
	 */
	private void putSearchKey(ContentValues values, SearchCriteria criteria) {

		if (criteria.getTitle() != null)
			values.put("tittle", criteria.getTitle());
		// Only the first genre is stored, in the imageURL column, and only when the list is
		// non-empty and that entry is non-null.
		if (criteria.getGenres() != null)
			if (criteria.getGenres().size() != 0)
				if (criteria.getGenres().get(0) != null)
					values.put("imageURL", criteria.getGenres().get(0));
		if (criteria.getDescription() != null)
			values.put("description", criteria.getDescription());
		// A rating of exactly 0 is not written.
		if (criteria.getRating() != 0)
			values.put("rating", criteria.getRating());
		// The network value goes into _id, which getSearchKeys reads back as the network.
		if (criteria.getNetwork() != null)
			values.put("_id", criteria.getNetwork());
		if (criteria.getChannel() != null)
			values.put("typeSearch", criteria.getChannel());
		if (criteria.getImageUrl() != null)
			values.put("typeTrioObject", criteria.getImageUrl());
	}

	/*
	 * Returns the search criteria saved in the database
	 */
	public LinkedList<SearchCriteria> getSearchKeys() {

		// Open connection to read data
		SQLiteDatabase db = getReadableDatabase();

		Cursor cursor = db.query("searchkey", searchKeyColumns, null, null, null,
				null, null);

		// Get indexes
		int cTittle = cursor.getColumnIndex("tittle");
		int cImageURL = cursor.getColumnIndex("imageURL");
		int cDescription = cursor.getColumnIndex("description");
		int cRating = cursor.getColumnIndex("rating");
		int cNetwork = cursor.getColumnIndex("_id");
		int cChannel = cursor.getColumnIndex("typeSearch");
		int cImageUrl = cursor.getColumnIndex("typeTrioObject");

		LinkedList<SearchCriteria> item = new LinkedList<SearchCriteria>();

		// Rows are visited by position from 0 to count minus 1, giving one SearchCriteria per row
		// in cursor order.
		int rows = cursor.getCount();

		for (int j = 0; j < rows; j++) {
			
			Image img = null;
			ArrayList<String> cadUrl = null;
			SearchCriteria key = new SearchCriteria();
			img = new Image();
			cursor.moveToPosition(j);
			key.setTitle(cursor.getString(cTittle));
			// The genres list is rebuilt with exactly one element, the stored imageURL value,
			// which is null when no genre was saved.
			cadUrl = new ArrayList<String>();
			img.setImageUrl(cursor.getString(cImageURL));
			cadUrl.add(img.getImageUrl());
			key.setGenres(cadUrl);
			key.setDescription(cursor.getString(cDescription));
			// Rating is read back as a float.
			key.setRating(cursor.getFloat(cRating));
			key.setNetwork(cursor.getString(cNetwork));
			key.setChannel(cursor.getString(cChannel));
			key.setImageUrl(cursor.getString(cImageUrl));
			item.addLast(key);
			
		}
		cursor.close();
		return item;
	}

	public void deleteSearchChannels() {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			db.delete("searchChannel", null, null);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public void deleteSearchKeys() {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			db.delete("searchkey", null, null);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}
	
	public void saveSearchChannels(LinkedList<DeviceInfo> channels) {

		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();

		try {
			Cursor cursorLista = db.query("searchChannel", null, null, null,
					null, null, null);
			cursorLista.close();

			// Replaces the whole searchChannel table; an empty list leaves it empty.
			db.delete("searchChannel", null, null);

			if (channels.size() != 0) {
				ContentValues values = new ContentValues();

				int i = 0;
				for (i = 0; i < channels.size(); i++) {
					// values is not cleared between channels, but each pass writes all six keys,
					// so nothing stale survives; DeviceInfo name, address, port, serial, model and
					// version hold channel number, source type, logo index, channel name, call
					// sign and index.
					values.put("channelNumber", channels.get(i).getName());
					values.put("sourceType", channels.get(i).getAddress());
					values.put("logoIndex", channels.get(i).getPort());
					values.put("name", channels.get(i).getSerial());
					values.put("callSign", channels.get(i).getModel());
					values.put("indexChannel", channels.get(i).getVersion());
					db.insert("searchChannel", null, values);
				}
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public LinkedList<DeviceInfo> getSearchChannels() {

		// Open connection to read data
		SQLiteDatabase db = getReadableDatabase();

		Cursor cursor = db
				.query("searchChannel", searchChannelColumns, null, null,
						null, null, null);

		// Get indexes
		int cNumber = cursor.getColumnIndex("channelNumber");
		int cSource = cursor.getColumnIndex("sourceType");
		int cLogo = cursor.getColumnIndex("logoIndex");
		int cName = cursor.getColumnIndex("name");
		int cCallSign = cursor.getColumnIndex("callSign");
		int cIndex = cursor.getColumnIndex("indexChannel");

		LinkedList<DeviceInfo> item = new LinkedList<DeviceInfo>();

		int rows = cursor.getCount();

		// One DeviceInfo per row in query order, using the same field mapping as
		// saveSearchChannels.
		for (int j = 0; j < rows; j++) {
			DeviceInfo key = new DeviceInfo();

			cursor.moveToPosition(j);

			key.setName(cursor.getString(cNumber));
			key.setAddress(cursor.getString(cSource));
			// logoIndex and indexChannel are read as ints.
			key.setPort(cursor.getInt(cLogo));
			key.setSerial(cursor.getString(cName));
			key.setModel(cursor.getString(cCallSign));
			key.setVersion(cursor.getInt(cIndex));

			item.addLast(key);
		}
		cursor.close();
		return item;
	}
}

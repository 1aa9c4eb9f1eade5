package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.widget.CursorTreeAdapter;

import java.util.Date;
import java.util.GregorianCalendar;

/**
 * This ListAdapter can be used to display a list of the current downloaded data.
 * 
 */
public abstract class DownloadedDataCursorTreeAdapter extends CursorTreeAdapter {

	protected Context context;
	protected LayoutInflater inflater;
	protected int groupLayoutId;
	protected int childLayoutId;

	/**
	 * Default constructor for DownloadedDataCursorTreeAdapter.
	 * 
	 * @param context       of the parent view.
	 * @param cursor        query cursor to display.
	 * @param groupLayoutId layout for the group view.
	 * @param childLayoutId layout for the child view.
	 */
	public DownloadedDataCursorTreeAdapter(Context context, Cursor cursor, int groupLayoutId,
		int childLayoutId) {

		// true makes the adapter requery the cursor when its content changes.
		super(cursor, context, true);

		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.groupLayoutId = groupLayoutId;
		this.childLayoutId = childLayoutId;
	}

	/**
	 * Converts the given cursor into a RecordingInfo.
	 * 
	 * @param cursor holding the playback data.
	 * 
	 * @return RecordingInfo.
	 */
	public RecordingInfo createFromCursor(Cursor cursor) {
		// Column indexes are positional and must match the column order of ssDownloadedData. For
		// example, column 6 is read as scheduled time and columns 26 and 27 as start and end time
		// in longs. createWithCollection reads the same indexes and must change along with this
		// method.
		RecordingInfo info = new RecordingInfo();
		
		String value = cursor.getString(6);
		info.setScheduledTime(value);

		value = cursor.getString(5);
		info.setAirTime(value);

		value = cursor.getString(1);
		info.setReserved(value);

		value = cursor.getString(8);
		info.setChannelAffiliate(value);

		value = cursor.getString(10);
		info.setChannelServiceId(value);

		value = cursor.getString(9);
		info.setChannelLogoIndex(value);

		value = cursor.getString(23);
		info.setChannelLogoPath(value);

		value = cursor.getString(7);
		info.setChannelType(value);

		value = cursor.getString(4);
		info.setContentId(value);

		value = cursor.getString(3);
		info.setCollectionId(value);

		value = cursor.getString(11);
		info.setProgramId(value);

		value = cursor.getString(12);
		info.setCollectionType(value);

		value = cursor.getString(13);
		info.setDescription(value);

		value = cursor.getString(21);
		info.setDownloadSize(value);

		value = cursor.getString(13);
		info.setDescription(value);

		value = cursor.getString(20);
		info.setDownloadPath(value);

		value = cursor.getString(16);
		info.setDuration(value);

		value = cursor.getString(14);
		info.setDrmType(value);

		value = cursor.getString(15);
		info.setCgms(value);

		value = cursor.getString(22);
		info.setWhiteBoxKey(value);

		value = cursor.getString(24);
		info.setProgramArtPath(value);

		value = cursor.getString(25);
		info.setProgramRating(value);

		value = cursor.getString(17);
		info.setQuality(value);

		value = cursor.getString(2);
		info.setRecordingId(value);

		value = cursor.getString(18);
		info.setSubTitle(value);

		value = cursor.getString(19);
		info.setTitle(value);

		// Start and end times are read as longs, not strings.
		long time = cursor.getLong(26);
		info.setStartTime(time);

		time = cursor.getLong(27);
		info.setEndTime(time);

		value = cursor.getString(28);
		info.setShowDescription(value);

		// Integer flags: any non-zero value is true. For example, 1 gives true and 0 gives false.
		int i = cursor.getInt(29);
		info.setHd( i != 0 ? true : false);

		i = cursor.getInt(30);
		info.setRecorded(i != 0 ? true : false);

		value = cursor.getString(31);
		info.setParentalRating(value);

		i = cursor.getInt(32);
		info.setSeasonNumber(i);

		value = cursor.getString(33);
		info.setCreditPersons(value);

		value = cursor.getString(34);
		info.setEpisodeName(value);

		value = cursor.getString(36);
		info.setOriginalTitle(value);

		value = cursor.getString(35);
		info.setSeriesTitle(value);

		return info;
	}
	
	@Override
	public Cursor getChild(int groupPosition, int childPosition) {
		// Children come from the download database by position, not from this adapter's cursors.
		Cursor c = ScannedDeviceDatabase.getInstance().getDownloadDatabase().getCollectionCursor(
			groupPosition, childPosition);
		return c;
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
	
	/**
	 * Formats the date.
	 * 
	 * @param date the date to format.
	 * 
	 * @return formatted date.
	 */
	public static String formatDate(Date date) {

		// The calendar round-trips the same instant, so the millis passed on equal date.getTime().
		// A null date throws.
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTime(date);

		return DateTimeUtils.formatDayMonthMillis(gc.getTimeInMillis());
	}

	/**
	 * Formats the time of the date.
	 * 
	 * @param date the date to format.
	 * 
	 * @return formatted time.
	 */
	public static String formatTime(Date date) {

		// Passes the same millis as formatDate, but to formatMonthDayMillis.
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTime(date);

		return DateTimeUtils.formatMonthDayMillis(gc.getTimeInMillis());
	}
	
	@Override
	protected Cursor getChildrenCursor(Cursor groupCursor) {

		// The group cursor must include a collectionId column; getColumnIndex returns -1 when it
		// is missing.
		String groupCollectionId = groupCursor.getString(groupCursor.getColumnIndex("collectionId"));
		ScannedDeviceDatabase dbHelper = ScannedDeviceDatabase.getInstance();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Selects every column of every row that shares this group's collectionId.
		Cursor childCursor = db.query("ssDownloadedData", null, "collectionId = ?",
			new String[] { groupCollectionId }, null, null, null);

		// A collection with 0 or 1 rows returns null, so its group shows no children. For example,
		// 3 downloads in a collection give 3 children, while 1 download gives none.
		if (childCursor == null || childCursor.getCount() <= 1) {

			// this is now a single item
			childCursor = null;

		}

		return childCursor;

	}
	
	/**
	 * Converts the given cursor into a PlaybackItem with its collection position.
	 * 
	 * @param cursor holding the playback data.
	 * 
	 * @return PlaybackItem.
	 */
	public RecordingInfo createWithCollection(Cursor cursor) {
		// Returned as RecordingInfo, which compiles only because PlaybackItem is a RecordingInfo.
		PlaybackItem info = new PlaybackItem();

		// The collection position comes from the download database by collectionId before any
		// other column is read.
		int position = ScannedDeviceDatabase.getInstance().getDownloadDatabase().getCollectionPosition(cursor.getString(cursor.getColumnIndex("collectionId")));
		
		info.setPosition(position);
		
		String value = cursor.getString(6);

		info.setScheduledTime(value);

		value = cursor.getString(5);
		info.setAirTime(value);

		value = cursor.getString(1);
		info.setReserved(value);

		value = cursor.getString(8);
		info.setChannelAffiliate(value);

		value = cursor.getString(10);
		info.setChannelServiceId(value);

		value = cursor.getString(9);
		info.setChannelLogoIndex(value);

		value = cursor.getString(23);
		info.setChannelLogoPath(value);

		value = cursor.getString(7);
		info.setChannelType(value);

		value = cursor.getString(4);
		info.setContentId(value);

		value = cursor.getString(3);
		info.setCollectionId(value);

		value = cursor.getString(11);
		info.setProgramId(value);

		value = cursor.getString(12);
		info.setCollectionType(value);

		value = cursor.getString(13);
		info.setDescription(value);

		value = cursor.getString(21);
		info.setDownloadSize(value);

		value = cursor.getString(13);
		info.setDescription(value);

		value = cursor.getString(20);
		info.setDownloadPath(value);

		value = cursor.getString(16);
		info.setDuration(value);

		value = cursor.getString(14);
		info.setDrmType(value);

		value = cursor.getString(15);
		info.setCgms(value);

		value = cursor.getString(22);
		info.setWhiteBoxKey(value);

		value = cursor.getString(24);
		info.setProgramArtPath(value);

		value = cursor.getString(25);
		info.setProgramRating(value);

		value = cursor.getString(17);
		info.setQuality(value);

		value = cursor.getString(2);
		info.setRecordingId(value);

		value = cursor.getString(18);
		info.setSubTitle(value);

		value = cursor.getString(19);
		info.setTitle(value);

		long time = cursor.getLong(26);
		info.setStartTime(time);

		time = cursor.getLong(27);
		info.setEndTime(time);

		value = cursor.getString(28);
		info.setShowDescription(value);

		int i = cursor.getInt(29);
		info.setHd( i != 0 ? true : false);

		i = cursor.getInt(30);
		info.setRecorded(i != 0 ? true : false);

		value = cursor.getString(31);
		info.setParentalRating(value);

		i = cursor.getInt(32);
		info.setSeasonNumber(i);

		value = cursor.getString(33);
		info.setCreditPersons(value);

		value = cursor.getString(34);
		info.setEpisodeName(value);

		// the subtitle column also serves as the second title
		info.setTitle2(cursor.getString(18));

		return info;
	}
}

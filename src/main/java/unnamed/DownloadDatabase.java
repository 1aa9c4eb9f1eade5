/*
 * Stores metadata about downloaded recordings in one SQLite table, ssDownloadedData, and reads it
 * back as whole records, counts or collection-grouped cursors. saveRecord writes a RecordingInfo
 * by the index positions of downloadColumns, and getRecord reads those same positions back from a
 * cursor, so the two must stay aligned. The table is built in onCreate from newline-separated
 * statements held in a string resource. The collection methods share one distinct,
 * collectionId-grouped query, so a collection's position means the same in getCollectionCursor and
 * getCollectionPosition.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DownloadDatabase extends SQLiteOpenHelper {

      /**
       * Column names by position: saveRecord looks up keys here by index 1 to 36, and getRecord
       * reads cursor columns by the same numbers, so inserting or reordering an entry shifts both
       * methods. Index 0, _id, is never written by saveRecord.
       */
      public final String[] downloadColumns = {
            "_id",
            "bodyId",
            "recordingId",
            "collectionId",
            "contentId",
            "actualStartTime",
            "actualEndTime",
            "channelType",
            "channelAffiliate",
            "channelLogoIndex",
            "channelServiceId",
            "collectionTitle",
            "collectionType",
            "description",
            "drmType",
            "drmCgms",
            "duration",
            "quality",
            "subTitle",
            "title",
            "downloadPath",
            "downloadedSize",
            "whiteBoxKey",
            "channelLogoPath",
            "programArtPath",
            "programRating",
            "startTime",
            "endTime",
            "showDescription",
            "isNew",
            "isHd",
            "starRating",
            "thumbRating",
            "creditPersons",
            "programArtUrl",
            "episodeNumber",
            "seasonNumber",
    };

    /**
     * Kept unwrapped so onCreate can load the create statements from resources, while the
     * superclass gets the ExternalStorageContext wrapper.
     */
    private Context context;

    public DownloadDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory,
                            int version) {
        // The helper opens the database through the wrapped context, not through the one passed
        // in.
        super(new ExternalStorageContext(context), name, factory, version);
        this.context = context;
    }

    /**
     * Returns one row per distinct collectionId, with every column, or null when no readable
     * database is returned; the caller owns and must close the cursor.
     */
    public Cursor queryCollections () {
        SQLiteDatabase db = getReadableDatabase();
        return (getReadableDatabase() != null)
                ? db.query(true, "ssDownloadedData", null,
                    null, null,
                    "collectionId", null,
                    null, null)
                : null;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each line of the resource string is handed to executeStatements as a separate statement,
        // so a statement must not span lines.
        ScannedDeviceDatabase.executeStatements(db, context.getString(ResourceIds.ss_database_onCreate).split("\n"));
    }

    /**
     * Empty body: a version change leaves the existing table and its rows as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Counts the stored rows whose collectionId equals id, closing the cursor before returning; an
     * unknown id or an unavailable database gives 0.
     */
    public int countCollection(String id){
        int count = 0;
        SQLiteDatabase db=getReadableDatabase();

        if (db != null) {
            Cursor res = db.query("ssDownloadedData", new String[]{"collectionId"}, "collectionId = ?", new String[]{id}, null, null, null);
            if(res != null) {
                count = res.getCount();
                res.close();
            }

        }
        return count;
    }

    /**
     * Picks the collection at position collectionNum among the distinct collectionIds, then
     * returns all rows of that collection positioned at videoNum. For example, with collections A
     * and B, (1, 0) selects B and puts the cursor on B's first row. The caller must close the
     * returned cursor; null means no database or no stored rows.
     */
    public Cursor getCollectionCursor(int collectionNum,int videoNum) {
        SQLiteDatabase db = getReadableDatabase();
        if (db!= null){
            Cursor collections = db.query(true, "ssDownloadedData", new String[]{"collectionId"},
                    null, null, "collectionId", null, null, null);
            if (collections != null && collections.getCount() != 0) {
                collections.moveToPosition(collectionNum);
                String coLId = collections.getString(collections.getColumnIndex("collectionId"));
                // The collection cursor is closed once the id is read, before the second query
                // opens another cursor.
                collections.close();
                Cursor videos = db.query("ssDownloadedData", null, "collectionId = ?", new String[] {coLId}, null, null, null);
                videos.moveToPosition(videoNum);
                return videos;
            }
        }
        return null;
    }

    /**
     * Position of the collection among the distinct collections, in the order getCollectionCursor
     * uses; -1 when it is not stored.
     */
    public int getCollectionPosition(String collectionId) {
        int position = -1;
        SQLiteDatabase db = getReadableDatabase();
        if (db != null) {
            Cursor collections = db.query(true, "ssDownloadedData", new String[]{"collectionId"},
                    null, null, "collectionId", null, null, null);
            if (collections != null) {
                // Scans in query order so the index matches getCollectionCursor; a null
                // collectionId never matches and leaves -1.
                while (collections.moveToNext()) {
                    if (collectionId != null && collectionId.equals(collections.getString(0))) {
                        position = collections.getPosition();
                        break;
                    }
                }
                collections.close();
            }
        }
        return position;
    }

    /**
     * Inserts one row from info inside a transaction that is marked successful right after the
     * insert; the row id returned by insert is not used, and _id is left for the database to
     * assign.
     */
    public void saveRecord(RecordingInfo info){
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        ContentValues cVals = new ContentValues();

        cVals.put(downloadColumns[1], info.getBodyId());
        cVals.put(downloadColumns[2], info.getRecordingId());
        // collectionId is written to both index 3 and index 11, the collectionTitle column.
        cVals.put(downloadColumns[3], info.getCollectionId());
        cVals.put(downloadColumns[4], info.getContentId());
        cVals.put(downloadColumns[5], info.getAirTime());
        cVals.put(downloadColumns[6], info.getScheduledTime());
        cVals.put(downloadColumns[7], info.getChannelType());
        cVals.put(downloadColumns[8], info.getChannelAffiliate());
        cVals.put(downloadColumns[9], info.getChannelLogoIndex());
        cVals.put(downloadColumns[10], info.getChannelServiceId());
        cVals.put(downloadColumns[11], info.getCollectionId());
        cVals.put(downloadColumns[12], info.getCollectionType());
        cVals.put(downloadColumns[13], info.getDescription());
        cVals.put(downloadColumns[14], info.getDrmType());
        cVals.put(downloadColumns[15], info.getCgms());
        cVals.put(downloadColumns[16], info.getDuration());
        cVals.put(downloadColumns[17], info.getQuality());
        cVals.put(downloadColumns[18], info.getSubTitle());
        cVals.put(downloadColumns[19], info.getTitle());
        cVals.put(downloadColumns[20], info.getDownloadPath());
        cVals.put(downloadColumns[21], info.getDownloadSize());
        cVals.put(downloadColumns[22], info.getWhiteBoxKey());
        cVals.put(downloadColumns[23], info.getChannelLogoPath());
        cVals.put(downloadColumns[24], info.getProgramArtPath());
        cVals.put(downloadColumns[25], info.getProgramRating());
        cVals.put(downloadColumns[26], info.getStartTime());
        cVals.put(downloadColumns[27], info.getEndTime());
        cVals.put(downloadColumns[28], info.getShowDescription());
        // Booleans are stored as 1 or 0; getRecord turns them back with a non-zero test on the
        // same indexes, 29 and 30.
        cVals.put(downloadColumns[29], info.isHd()?1:0);
        cVals.put(downloadColumns[30], info.isRecorded()?1:0);
        cVals.put(downloadColumns[31], info.getParentalRating());
        cVals.put(downloadColumns[32], info.getSeasonNumber());
        cVals.put(downloadColumns[33], info.getCreditPersons());
        cVals.put(downloadColumns[34], info.getEpisodeName());
        cVals.put(downloadColumns[35], info.getSeriesTitle2());
        cVals.put(downloadColumns[36], info.getOriginalTitle());
        db.insert("ssDownloadedData", null, cVals);

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Looks up the first row whose contentId equals id and copies its columns by position into a
     * new RecordingInfo; returns null when nothing matches or no database is available. The cursor
     * is left open.
     */
    public RecordingInfo getRecord(String id){
        RecordingInfo info = null;
        SQLiteDatabase db =getReadableDatabase();
        if (db != null) {
            // A null projection returns all columns in table order, which is what makes the
            // numeric indexes below line up with downloadColumns.
            Cursor record = db.query("ssDownloadedData", null, "contentId = ?", new String[]{id}, null, null, null);
            if (record != null && record.getCount() != 0) {
                record.moveToFirst();
                info = new RecordingInfo();
                info.setScheduledTime(record.getString(6));
                info.setAirTime(record.getString(5));
                // Index 1 holds the bodyId written by saveRecord; it goes back into the reserved
                // field.
                info.setReserved(record.getString(1));
                info.setChannelAffiliate(record.getString(8));
                info.setChannelServiceId(record.getString(10));
                info.setChannelLogoIndex(record.getString(9));
                info.setChannelLogoPath(record.getString(23));
                info.setChannelType(record.getString(7));
                info.setContentId(record.getString(4));
                info.setCollectionId(record.getString(3));
                info.setProgramId(record.getString(11));
                info.setCollectionType(record.getString(12));
                info.setDescription(record.getString(13));
                info.setDownloadSize(record.getString(21));
                info.setDescription(record.getString(13));
                info.setDownloadPath(record.getString(20));
                info.setDuration(record.getString(16));
                info.setDrmType(record.getString(14));
                info.setCgms(record.getString(15));
                info.setWhiteBoxKey(record.getString(22));
                info.setProgramArtPath(record.getString(24));
                info.setProgramRating(record.getString(25));
                info.setQuality(record.getString(17));
                info.setRecordingId(record.getString(2));
                info.setSubTitle(record.getString(18));
                info.setTitle(record.getString(19));
                // Times are read as longs here, though saveRecord stores whatever getStartTime and
                // getEndTime return.
                info.setStartTime(record.getLong(26));
                info.setEndTime(record.getLong(27));
                info.setShowDescription(record.getString(28));
                info.setHd(record.getInt(29) != 0);
                info.setRecorded(record.getInt(30) != 0);
                info.setParentalRating(record.getString(31));
                info.setSeasonNumber(record.getInt(32));
                info.setCreditPersons(record.getString(33));
                info.setEpisodeName(record.getString(34));
                // Index 36 was filled from getOriginalTitle and index 35 from getSeriesTitle2, so
                // the two are restored crosswise by index.
                info.setOriginalTitle(record.getString(36));
                info.setSeriesTitle(record.getString(35));
            }
        }
        return info;
    }

    /**
     * Counts every row in the table by running a full query; 0 when the database is unavailable.
     */
    public int countRecords(){
        int count = 0;
        SQLiteDatabase db =getReadableDatabase();
        if (db != null) {
            Cursor records = db.query("ssDownloadedData", null, null,
                    null, null, null, null);
            if(records != null)
                count = records.getCount();
        }
        return count;
    }
}

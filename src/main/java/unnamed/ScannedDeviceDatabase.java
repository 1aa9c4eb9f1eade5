/*
 * Records devices in the scannedDevices table, keyed by TSN, with friendly name, SSID and IP
 * address. It also builds a DownloadDatabase with the same name, factory and version, whose file
 * sits on external storage. Create and upgrade work is handed to that DownloadDatabase, so both
 * files get their schema from the same resource statements. One process-wide instance is kept
 * through setInstance and getInstance.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class ScannedDeviceDatabase extends SQLiteOpenHelper {

    protected static String logTag;

    DownloadDatabase downloadDatabase;
    public static final String[] deviceColumns = {
            "tcdTSN",
            "friendlyName",
            "ssid",
            "ipAddress"
    };

    public ScannedDeviceDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory,
                    int version) {
        super(context, name, factory, version);
        downloadDatabase = new DownloadDatabase(context, name, factory,
                version);
    }

    /**
     * Runs each non-blank statement in order; execSQL throws SQLException on the first failing
     * one, and the statements after it are not run.
     */
    public static void executeStatements(SQLiteDatabase db, String... statements) {
        for (String sql : statements) {
            if (sql.trim().length() > 0) {
                db.execSQL(sql);
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Creates this file's tables from the same statements DownloadDatabase uses.
        downloadDatabase.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AppLogger.logInfo("BLA", "Old version:: " + oldVersion + "New Version:: " + newVersion + "DB:: ");
        downloadDatabase.onUpgrade(db, oldVersion, newVersion);
    }

    public DownloadDatabase getDownloadDatabase() {
        return downloadDatabase;
    }

    /**
     * Null until setInstance is called; getInstance never creates one.
     */
    private static ScannedDeviceDatabase instance = null;

    public static ScannedDeviceDatabase getInstance() {return instance;}

    public static void setInstance(ScannedDeviceDatabase newInstance) {
        instance = newInstance;
    }

    /**
     * Looks up and writes in one transaction, so both steps see the same row. Null or empty values
     * keep what is stored: with row (T1, Den, home, ip1), saveDevice(T1, "", home, ip2) keeps Den
     * and stores ip2. A null or empty TSN saves nothing.
     */
    public synchronized void saveDevice(String TSN, String friendlyName, String ssid, String ipAddress){
        // case 1: TSN is null or empty
        if(TSN == null || TSN.length() == 0)
            return;
        boolean isKnown = false;
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        Cursor result = db.query("scannedDevices", deviceColumns, "tcdTSN =?", new String[]{TSN}, null, null, null, null);
        if (result.moveToFirst()) {
            String name = result.getString(result.getColumnIndex("friendlyName"));
            String oldSSID = result.getString(result.getColumnIndex("ssid"));
            String oldIP = result.getString(result.getColumnIndex("ipAddress"));
            if(friendlyName == null || friendlyName.length()==0)
                friendlyName = name;
            if(ssid == null || ssid.length()==0)
                ssid = oldSSID;
            if(ipAddress == null || ipAddress.length()==0){
                ipAddress=oldIP;
            }
            isKnown = true;
        }
        result.close();

        ContentValues cVals = new ContentValues();
        cVals.put(deviceColumns[0], TSN);
        cVals.put(deviceColumns[1], friendlyName);
        cVals.put(deviceColumns[2], ssid);
        cVals.put(deviceColumns[3], ipAddress);

        // An existing TSN is updated in place, so this method never adds a second row for the same
        // TSN.
        if(isKnown){
            db.update("scannedDevices", cVals, "tcdTSN =?", new String[]{TSN});
        }else{
            db.insert("scannedDevices", null, cVals);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public String getFriendlyName(String TSN){
        if(TSN == null || TSN.length() == 0)
            return null;
        String friendlyName = null;
        SQLiteDatabase db = getReadableDatabase();
        db.beginTransaction();
        Cursor result = db.query("scannedDevices", new String[]{"friendlyName"}, "tcdTSN =?", new String[]{TSN}, null, null, null, null);
        if (result.moveToFirst()) {
            friendlyName = result.getString(result.getColumnIndex("friendlyName"));
        }
        result.close();
        db.setTransactionSuccessful();
        db.endTransaction();
        // Null for a missing TSN, and for a stored name that is empty or the text NULL in any
        // letter case.
        return ((friendlyName == null) || (friendlyName.length() == 0) || (friendlyName.equalsIgnoreCase("NULL"))) ? null : friendlyName;
    }

    /**
     * Null for a null or empty ssid. Otherwise gives a list, possibly empty, of the addresses of
     * every device stored under it, skipping empty or NULL entries and keeping duplicates.
     */
    public ArrayList<String> getIpAddresses(String ssid) {
        if(ssid == null || ssid.length() == 0)
            return null;
        ArrayList<String> ipAddresses = new ArrayList<String>();
        String ipAddress;
        SQLiteDatabase db = getReadableDatabase();
        db.beginTransaction();
        Cursor result = db.query("scannedDevices", new String[]{"ipAddress"}, "ssid =?", new String[]{ssid}, null, null, null, null);
        while (result.moveToNext()) {
           ipAddress = result.getString(result.getColumnIndex("ipAddress"));
            if(ipAddress != null && !ipAddress.isEmpty() && !ipAddress.equalsIgnoreCase("NULL"))
                ipAddresses.add(ipAddress);
        }
        result.close();
        db.setTransactionSuccessful();
        db.endTransaction();
        return ipAddresses;
    }
}

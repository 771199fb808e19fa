/*
 * Keeps the favorites and catalogue tables in one SQLite file, superface.db at schema version 1.
 * Both tables are created with the same columns, so the private query maps rows from either table
 * into SuperFaceInfo objects, in _id order. Favorites are added singly, deleted by row id and
 * listed by type. A type's catalogue is replaced by calling deleteByType and then insertAll, and
 * it is read back with queryByType or search. Every public method is synchronized on the instance,
 * so calls through one helper from different threads run one at a time.
 */
package com.zaldarel.superface.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaldarel.superface.model.SuperFaceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one database. The user's favorites and the tabs' catalogue are kept in separate
 * tables, so a refresh that replaces a type's catalogue leaves the favorites alone.
 */
public class FavoriteManager extends SQLiteOpenHelper {

    private static final String FAVORITE = "favorite";
    private static final String CATALOGUE = "catalogue";

    private FavoriteManager(Context context) {
        super(context, "superface.db", null, 1);
    }

    /**
     * SuperFaceApplication calls this once and keeps the instance for the whole process.
     */
    public static FavoriteManager getInstance(Context context) {
        // Each call builds a new helper, and the synchronized methods lock only the instance they
        // are called on.
        return new FavoriteManager(context.getApplicationContext());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : new String[]{FAVORITE, CATALOGUE}) {
            // The schema is identical for both tables, which is what lets one query method serve
            // favorites and catalogue alike.
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, url TEXT, name TEXT, sample TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized List<SuperFaceInfo> getFavoritesByType(String type) {
        return query(FAVORITE, "type = ?", new String[]{type});
    }

    public synchronized void add(SuperFaceInfo info) {
        getWritableDatabase().insert(FAVORITE, null, info.toContentValues(null));
    }

    public synchronized void delete(SuperFaceInfo info) {
        // Matches on the row id, so info must come from one of the queries here, which set the id
        // from _id. A new, unsaved object has no row to match.
        getWritableDatabase().delete(FAVORITE, "_id = ?", new String[]{info.getId()});
    }

    public synchronized List<SuperFaceInfo> queryByType(String type) {
        return query(CATALOGUE, "type = ?", new String[]{type});
    }

    public synchronized void deleteByType(String type) {
        getWritableDatabase().delete(CATALOGUE, "type = ?", new String[]{type});
    }

    /**
     * Returns the number of rows inserted; 0 for a null list.
     */
    public synchronized int insertAll(List items) {
        if (items == null) {
            return 0;
        }
        SQLiteDatabase db = getWritableDatabase();
        int count = 0;
        // All inserts commit together. A row that insert rejects returns -1 and is skipped without
        // rolling the others back: with 10 items and one rejected, 9 are stored and 9 is returned.
        // An item that is not a SuperFaceInfo throws before setTransactionSuccessful, so
        // endTransaction rolls back the whole batch.
        db.beginTransaction();
        try {
            for (Object item : items) {
                if (db.insert(CATALOGUE, null, ((SuperFaceInfo) item).toContentValues(null)) != -1) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    /**
     * The catalogue entries of a type whose name or sample contains the keyword.
     */
    public synchronized List<SuperFaceInfo> search(String keyword, String type) {
        // The keyword is wrapped for a substring match: "cat" becomes "%cat%" and matches a name
        // such as "happy cat". A % or _ inside the keyword acts as a LIKE wildcard too.
        String like = "%" + keyword + "%";
        return query(CATALOGUE, "type = ? AND (name LIKE ? OR sample LIKE ?)", new String[]{type, like, like});
    }

    private List<SuperFaceInfo> query(String table, String selection, String[] args) {
        List<SuperFaceInfo> list = new ArrayList<SuperFaceInfo>();
        // Null columns select every column. Ordering by _id returns rows in insertion order.
        Cursor cursor = getReadableDatabase().query(table, null, selection, args, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                SuperFaceInfo info = new SuperFaceInfo();
                // The id is kept as a string, the form delete passes back as its selection
                // argument.
                info.setId(cursor.getString(cursor.getColumnIndex("_id")));
                info.setType(cursor.getString(cursor.getColumnIndex("type")));
                info.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                info.setName(cursor.getString(cursor.getColumnIndex("name")));
                info.setSample(cursor.getString(cursor.getColumnIndex("sample")));
                list.add(info);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}

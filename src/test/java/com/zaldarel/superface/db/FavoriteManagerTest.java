/*
 * Checks FavoriteManager on Robolectric's application: a refresh of one type, done as deleteByType
 * followed by insertAll, replaces what queryByType and search return, while the favorites kept
 * with add stay as they were.
 */
package com.zaldarel.superface.db;

import static org.junit.Assert.assertEquals;

import com.zaldarel.superface.model.SuperFaceInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoriteManagerTest {

    /**
     * Builds a bare face from type, name and sample; SharePopupMenuTest reuses it.
     */
    public static SuperFaceInfo face(String type, String name, String sample) {
        SuperFaceInfo info = new SuperFaceInfo();
        info.setType(type);
        info.setName(name);
        info.setSample(sample);
        return info;
    }

    @Test
    public void refreshReplacesTheCatalogueAndLeavesTheFavorites() {
        FavoriteManager db = FavoriteManager.getInstance(RuntimeEnvironment.getApplication());
        // insertAll answers how many rows it inserted: 0 for null, 2 for the two-face list below.
        assertEquals(0, db.insertAll(null));
        assertEquals(2, db.insertAll(Arrays.asList(face("2", "开心", "(^_^)"), face("2", "难过", "(T_T)"))));
        // This favorite copies a catalogue row, and it must outlive the refresh that deletes that
        // row.
        db.add(face("2", "开心", "(^_^)"));
        db.add(face("2", "晚安", "(-_-)zzz"));

        // A refresh: the type's catalogue is deleted and the server list inserted.
        db.deleteByType("2");
        db.insertAll(Arrays.asList(face("2", "生气", "(╬ﾟдﾟ)")));

        assertEquals("生气", db.queryByType("2").get(0).getName());
        assertEquals(1, db.queryByType("2").size());
        List<SuperFaceInfo> favorites = db.getFavoritesByType("2");
        assertEquals(2, favorites.size());
        assertEquals(1, db.search("气", "2").size());
        // The old name is still held by a favorite but is no longer found, so search runs over the
        // catalogue only.
        assertEquals(0, db.search("开心", "2").size());

        db.delete(favorites.get(0));
        // Deleting the first favorite leaves the one added second.
        assertEquals("晚安", db.getFavoritesByType("2").get(0).getName());
        // Favorites are kept per type, so type "0" has none here.
        assertEquals(0, db.getFavoritesByType("0").size());
    }
}

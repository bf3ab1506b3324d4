/*
 * Tests ContactList_Activity against TestContacts, a contacts provider for the tests registered
 * under the contacts authority. Opening the activity with a ringtone Uri lists every name in
 * provider order, and the search view filters them by substring. Tapping a row writes that Uri as
 * the contact's custom ringtone, shows a toast and finishes the activity; collapsing the search
 * also finishes it.
 */
package fennenor.navratri.gujarati.ringtones;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** Contacts provider of the tests: lists names matching the LIKE argument in the given order, records updates. */
class TestContacts extends ContentProvider {
    /**
     * A row's _id is its 1-based position in this list, so Shanti has id 4.
     */
    final List<String> names = List.of("Zoe", "Anand", "Bob", "Shanti");
    final List<String> updates = new ArrayList<>();

    TestContacts() {
        // Registering in the constructor means creating the instance, as the test's field does, is
        // enough for the activity's queries to reach it.
        ShadowContentResolver.registerProviderInternal("com.android.contacts", this);
    }

    public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
        MatrixCursor c = new MatrixCursor(p);
        for (String n : names) {
            // Only the first selection argument is used, with % stripped, and matching is
            // case-sensitive: "an" keeps Anand and Shanti, and an empty argument keeps all four.
            if (n.contains(a[0].replace("%", ""))) {
                c.newRow().add("_id", names.indexOf(n) + 1).add("display_name", n);
            }
        }
        return c;
    }

    public int update(Uri u, ContentValues v, String s, String[] a) {
        // Each update is recorded as "uri value", so a test compares a single string.
        updates.add(u + " " + v.get("custom_ringtone"));
        return 1;
    }

    public boolean onCreate() {
        return true;
    }

    public String getType(Uri u) {
        return null;
    }

    public Uri insert(Uri u, ContentValues v) {
        return null;
    }

    public int delete(Uri u, String s, String[] a) {
        return 0;
    }
}

@RunWith(RobolectricTestRunner.class)
public class ContactListTest {
    final TestContacts provider = new TestContacts();
    ContactList_Activity a;

    /** Opens the list for a ringtone Uri and lays out its rows; returns the names shown. */
    List<String> open() {
        a = Robolectric.buildActivity(ContactList_Activity.class, new Intent()
                .putExtra("contFilenm", "content://media/external/audio/media/5")).setup().get();
        return shown();
    }

    List<String> shown() {
        // Idling lets filter results posted to the main looper be laid out before the children are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> l = new ArrayList<>();
        // Only laid-out children are read, which covers all four rows here.
        for (int i = 0; i < a.recyclerView.getChildCount(); i++) {
            l.add(((TextView) a.recyclerView.getChildAt(i).findViewById(R.id.text_view_name)).getText().toString());
        }
        return l;
    }

    @Test
    public void listsContactsWithSearchOpen() {
        assertEquals(provider.names, open());
        assertTrue(a.getSupportActionBar().isShowing());
        assertFalse(a.searchView.isIconified());
        assertEquals(a.getString(R.string.con_search), a.searchView.getQueryHint());
    }

    @Test
    public void filtersByTypedText() {
        open();
        a.searchView.setQuery("an", false);
        assertEquals(List.of("Anand", "Shanti"), shown());
        a.searchView.setQuery("", false);
        assertEquals(provider.names, shown());
    }

    @Test
    public void tapSetsRingtoneAndCloses() {
        open();
        a.searchView.setQuery("an", false);
        shown();
        // After filtering, the list holds Anand and Shanti, so child 1 is Shanti with id 4, hence
        // contacts/4.
        a.recyclerView.getChildAt(1).performClick();
        assertEquals(List.of("content://com.android.contacts/contacts/4 content://media/external/audio/media/5"), provider.updates);
        assertEquals("Ringtone assigned to Shanti", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void collapsingSearchLeaves() {
        open();
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(R.id._search).collapseActionView();
        assertTrue(a.isFinishing());
    }
}

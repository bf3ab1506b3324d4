/*
 * Lets the user pick a device contact. The list comes from a Contacts provider query that is
 * re-run on every keystroke in a search field, which opens as soon as the menu is built. The
 * "contFilenm" extra is parsed into contactFileUri and kept in a public field. The adapter holds
 * this activity and is pointed at the same list object the activity keeps, so both always see the
 * current result.
 */
package fennenor.navratri.gujarati.ringtones;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.ringtone.ui.ContactAdapter;
import app.ringtone.ui.Contact;
import app.ringtone.ui.SearchExpandListener;

import java.util.ArrayList;

public class ContactList_Activity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    public RecyclerView recyclerView;
    /**
     * Raw list of Contact objects; each search replaces it rather than editing it, and the adapter
     * is given the new instance.
     */
    public ArrayList contacts = null;
    public ContactAdapter contactAdapter;
    public SearchView searchView;
    public Uri contactFileUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Parses the "contFilenm" string extra into a Uri that is held for the life of this
        // screen.
        contactFileUri =Uri.parse( this.getIntent().getExtras().getString("contFilenm"));
        setContentView(R.layout.choose_contact);

        contacts = new ArrayList();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
        // Called even when getSupportActionBar() is null, so this line throws in that case.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // An empty filter becomes the pattern "%%", which matches every contact with a display
        // name, so the first list shows everyone.
        contacts = queryContacts(this,"");
        contactAdapter = new ContactAdapter();
        contactAdapter.activity = this;
        contactAdapter.contacts = contacts;
        recyclerView.setAdapter(contactAdapter);

    }


    /**
     * Returns a new list on each call, never null; a null or empty cursor gives an empty list.
     */
    public static ArrayList queryContacts(Context context, String filterString) {
        // The filter text is bound as an argument, not spliced into the SQL
        String selection = "(DISPLAY_NAME LIKE ?)";
        // Wraps the text for a contains match: "ram" becomes "%ram%", matching any name with "ram"
        // anywhere in it.
        String[] selectionArgs = new String[]{"%" + filterString + "%"};
        ArrayList contacts = new ArrayList();
        // Rows come starred contacts first, then most contacted, then most recently contacted,
        // then by name A to Z. The order of the projection array fixes the column indexes read
        // below.
        Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[]{"_id", "custom_ringtone", "display_name", "last_time_contacted", "starred", "times_contacted"}, selection, selectionArgs, "STARRED DESC, TIMES_CONTACTED DESC, LAST_TIME_CONTACTED DESC, DISPLAY_NAME ASC");
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Index 2 is display_name and index 0 is _id in the projection above, so
                // reordering that array means changing these numbers. The other four columns are
                // fetched but not read here.
                String contactDisplayName = cursor.getString(2);
                String contactId = cursor.getString(0);
                Contact contact = new Contact();
                contact.name = contactDisplayName;
                contact.id = contactId;
                contacts.add(contact);
            } while (cursor.moveToNext());
        }
        // Closes the cursor whether or not it had rows.
        if (cursor != null) {
            cursor.close();
        }
        return contacts;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem search = menu.findItem(R.id._search);
// Initialiaze Search View
        searchView = (SearchView) search.getActionView();
//Initialise Search View Text Changes Listener
        searchView.setOnQueryTextListener(ContactList_Activity.this);
        searchView.setQueryHint(getString(R.string.con_search)); //set hint text here

        // Leaving the field not iconified by default, together with setIconified(false) and
        // expandActionView below, opens the search field for input as soon as the menu appears.
        // SearchExpandListener is told of expand and collapse.
        searchView.setIconifiedByDefault(false);

        searchView.setIconified(false); //to open the search view immediately

        SearchExpandListener listener =  new SearchExpandListener(this);

        search.setOnActionExpandListener(listener);

        search.expandActionView();


        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling; the list is already
        // filtered as the text changes.
        return false;
    }

    /**
     * Filters by the typed text; the adapter gets the activity's list so both keep one order.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        contacts = queryContacts(this, newText);
        contactAdapter.contacts = contacts;
        contactAdapter.notifyDataSetChanged();
        return true;
    }

}

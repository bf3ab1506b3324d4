/*
 * Row holder for the contact list. A tap sets the tapped contact's custom ringtone to the file in
 * the activity's contactFileUri, shows a success toast with the contact's name, and closes the
 * activity.
 */
package app.ringtone.ui;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import fennenor.navratri.gujarati.ringtones.ContactList_Activity;
import fennenor.navratri.gujarati.ringtones.R;

// Holder class for each item in the contacts list
public final class ContactHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ContactAdapter adapter;
    public final TextView nameView;

    public ContactHolder(ContactAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        // get the views using id here and store in this class
        nameView = (TextView) itemView.findViewById(R.id.text_view_name);

        // set click listener for each item
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        final ContactList_Activity activity = adapter.activity;
        int position = getAdapterPosition();
        // The adapter position indexes the activity's contacts list, not the adapter's, so both
        // lists must be in the same order.
        final Contact contact = (Contact) activity.contacts.get(position);
        // Getting contact uri from id
        final Uri contactUri = Uri.withAppendedPath(
                ContactsContract.Contacts.CONTENT_URI, contact.id);
        final ContentValues values = new ContentValues();
        // contactFileUri must be set before any tap, since its string form is the value that gets
        // stored.
        values.put(ContactsContract.Contacts.CUSTOM_RINGTONE,
                activity.contactFileUri.toString());
        // With no selection, the update touches only the row named by the contact URI.
        activity.getContentResolver().update(contactUri, values, null, null);
        Toast.makeText(activity, activity.getResources().getText(R.string.success_msg)
                + " " + contact.name, Toast.LENGTH_SHORT)
                .show();
        activity.finish();
    }
}

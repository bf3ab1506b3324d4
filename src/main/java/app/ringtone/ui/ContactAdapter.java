package app.ringtone.ui;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import h1.e1_2;
import h1.f0_2;

import java.util.ArrayList;

import fennenor.navratri.gujarati.ringtones.ContactList_Activity;
import fennenor.navratri.gujarati.ringtones.R;

/**
 * Binds the contacts list to ContactHolder rows; the activity and contacts fields must be set
 * before the list is shown.
 */
public final class ContactAdapter extends f0_2 {

    public ContactList_Activity activity;
    public ArrayList contacts;

    @Override // h1.f0_2
    public void c(
      e1_2 x_holder,
      int x_position)
    {
        ContactHolder localContactHolder = (ContactHolder) x_holder;
        localContactHolder.nameView.setText(((Contact) contacts.get(x_position)).name);
        try {
            // The first character is only read; an empty or null name throws here and is caught,
            // so binding still succeeds.
            String localName = String.valueOf(((Contact) contacts.get(x_position)).name.charAt(0));
        } catch (Exception e) { e.printStackTrace();}
    }

    @Override // h1.f0_2
    public int a() {
        // A null list counts as empty, so the list can render before contacts load.
        return contacts == null ? 0 : contacts.size();
    }

    @Override // h1.f0_2
    public e1_2 d(
      RecyclerView x_parent)
    {
        LayoutInflater inflater = LayoutInflater.from(x_parent.getContext());
        // Passing false lets the RecyclerView attach the row itself while the parent still
        // supplies the layout params.
        return new ContactHolder(this, inflater.inflate(R.layout.item_contacts, x_parent, false));
    }
}

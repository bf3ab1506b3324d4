/*
 * RecyclerView adapter that shows contact names in rows inflated from item_contacts. The caller
 * fills the public activity and contacts fields. Rows then read names from contacts by position,
 * and each row's ContactHolder handles taps through the activity.
 */
package app.ringtone.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import fennenor.navratri.gujarati.ringtones.ContactList_Activity;
import fennenor.navratri.gujarati.ringtones.R;

public final class ContactAdapter extends RecyclerView.Adapter {

    public ContactList_Activity activity;
    public ArrayList contacts;

    @Override
    public void onBindViewHolder(
      RecyclerView.ViewHolder holder,
      int position)
    {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        ContactHolder contactHolder = (ContactHolder) holder;
        contactHolder.nameView.setText(((Contact) contacts.get(position)).name);
        try {
            String localName = String.valueOf(((Contact) contacts.get(position)).name.charAt(0));
        } catch (Exception e) { e.printStackTrace();}
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until contacts is assigned.
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ContactHolder(this, inflater.inflate(R.layout.item_contacts, parent, false));
    }
}

/*
 * ListView adapter for ringtone rows, each with a title, a play/pause button and an area that
 * opens the full player. Playback state lives in static fields shared by every instance: one
 * MediaPlayer, the item list, the playing position and the resource name. RingtoneClickListener
 * changes them and calls notifyDataSetChanged, so getView redraws each button from its item's
 * state.
 */
package app.ringtone.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import fennenor.navratri.gujarati.ringtones.R;

public final class RingtoneAdapter extends ArrayAdapter {

    public static LayoutInflater inflater = null;
    public static MediaPlayer player;
    public static String playingResName = "";
    public Context context;
    public AdManager launcher;
    public static int playingPosition = -1;
    public Activity activity;
    public static ArrayList ringtones = null;
    public int state;

    public RingtoneAdapter(Context context, int resourceId, List ringtones) {
        super(context, resourceId, ringtones);
    }

    @Override
    public int getCount() {
        // Counts the static ringtones list, not the list passed to the constructor, so that field
        // must be set before the list is shown.
        return ringtones.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View row = convertView;

        if (row == null) {
            // Rows are recycled through convertView. The static inflater and the context field
            // must be assigned before the first row is drawn.
            convertView = RingtoneAdapter.inflater.inflate(R.layout.row_gujrings, null);
            row = convertView;
        }

        TextView tvRingtone= row.findViewById(R.id.tv_ringtone);
        ImageButton ivPlayRing= row.findViewById(R.id.iv_playring);
        LinearLayout openPlayer= row.findViewById(R.id.openPlayer);

        // Listeners are rebuilt on every bind, so a recycled row acts on its current position.
        ivPlayRing.setOnClickListener(new RingtoneClickListener(this, position, 0));

        RingtoneItem ringtone = (RingtoneItem) ringtones.get(position);
        tvRingtone.setText(ringtone.title);

        Drawable backgroundButton = null;

        state = ringtone.state;

        switch (state) {
            case 1: // the ringtone hasn't started at all
                backgroundButton = ContextCompat.getDrawable(context, R.drawable.ic_splay);
                break;

            case 2: // the ringtone is paused
                backgroundButton = ContextCompat.getDrawable(context, R.drawable.ic_splay);
                break;

            case 3: // the ringtone is playing
                // While an item plays, the completion listener is attached again, so the row
                // resets when the clip ends.
                player.setOnCompletionListener(new PlaybackCompletionListener(this));
                backgroundButton = ContextCompat.getDrawable(context, R.drawable.ic_baseline_pause_24);
                break;
        }
        // A state outside 1 to 3 leaves the button without an image.
        ivPlayRing.setImageDrawable(backgroundButton);
        openPlayer.setOnClickListener(new RingtoneClickListener(this, position, 1));
        return row;
    }

}

/*
 * One listener class serves three kinds of views, chosen by action, and target is cast to match.
 * For 0 and 1 target is a RingtoneAdapter; otherwise it is a Material date picker's
 * YearGridAdapter and position is the clicked cell. Action 0 steps the clicked item through not
 * started, playing and paused on the single static MediaPlayer. Action 1 stops preview playback
 * and opens the full player screen through the ad helper. The default clamps the picked month into
 * the calendar's allowed range and shows it.
 */
package app.ringtone.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.Month;
import com.google.android.material.datepicker.YearGridAdapter;

import fennenor.navratri.gujarati.ringtones.Activity_PlayGujRings;
import fennenor.navratri.gujarati.ringtones.GujringsPreferences;

public final class RingtoneClickListener implements View.OnClickListener {
    // 0: play/pause toggle, 1: open the player, otherwise: month picked in the date picker
    public final int action;
    public final Object target;
    public final int position;

    public RingtoneClickListener(Object target, int position, int action) {
        this.target = target;
        this.position = position;
        this.action = action;
    }


    @Override
    public final void onClick(View view) {
        switch (action) {
                case 0:
                RingtoneAdapter adapter = (RingtoneAdapter) target;

                // The clicked item's state decides the branch below; adapter.state is only a copy
                // of it.
                adapter.state = ((RingtoneItem) RingtoneAdapter.ringtones.get(position)).state;

                // When a different row was the last one clicked, its item is reset to not started
                // so its button shows play. Its player is released only if the clicked row then
                // starts.
                if (RingtoneAdapter.playingPosition >= 0 && RingtoneAdapter.playingPosition != position) {
                    ((RingtoneItem) RingtoneAdapter.ringtones.get(RingtoneAdapter.playingPosition)).state = 1;
                }

                switch (adapter.state) {
                    case 1: // not started yet, so start playing it
                        // Raw resources are numbered from 1 in list order: the row at position 0
                        // plays the resource named by the category followed by 1.
                        RingtoneAdapter.playingResName = GujringsPreferences.ringtoneCategory + (position+1);
                        if (RingtoneAdapter.player == null) {
                            RingtoneAdapter.player = new MediaPlayer();
                        } else {
                            RingtoneAdapter.player.release();
                        }

                        try {
                            Uri ringtoneUri = new Uri.Builder()
                                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                                    .authority(adapter.context.getPackageName())
                                    .appendPath(String.valueOf(adapter.context.getResources().getIdentifier(RingtoneAdapter.playingResName, "raw", adapter.context.getPackageName())))
                                    .build();
                            // create() returns a new player, replacing the one released above; on
                            // failure it returns null and start() throws, which is logged, and the
                            // item stays not started.
                            RingtoneAdapter.player = MediaPlayer.create(adapter.context, ringtoneUri);
                            RingtoneAdapter.player.start();
                        } catch (Exception e) {
                            Log.e("Error", String.valueOf(e));
                            break;
                        }

                        ((RingtoneItem) RingtoneAdapter.ringtones.get(position)).state = 3;
                        break;
                    case 3: // if it is playing, pause it
                        // Pausing and resuming reuse the existing player, which holds the clicked
                        // row's clip.
                        RingtoneAdapter.player.pause();
                        ((RingtoneItem) RingtoneAdapter.ringtones.get(position)).state = 2;
                        break;
                    case 2: // if it is paused, resume it
                        RingtoneAdapter.player.start();
                        ((RingtoneItem) RingtoneAdapter.ringtones.get(position)).state = 3;
                        break;
                }

                // playingPosition is recorded even when starting failed, so the next click on
                // another row resets this one.
                adapter.notifyDataSetChanged();
                RingtoneAdapter.playingPosition = position;
                break;

            case 1:
                // The preview is stopped, not paused, before the full player opens.
                if (RingtoneAdapter.player != null) {
                    RingtoneAdapter.player.stop();
                }
                RingtoneAdapter listAdapter = (RingtoneAdapter) target;
                // A stopped preview can't be paused or resumed, so its row goes back to not started.
                if (RingtoneAdapter.playingPosition >= 0) {
                    ((RingtoneItem) RingtoneAdapter.ringtones.get(RingtoneAdapter.playingPosition)).state = 1;
                    listAdapter.notifyDataSetChanged();
                }
                // The player screen gets the title, the same resource name the preview used, and
                // the one-based file number as a string, for example "3" for position 2.
                Intent i = new Intent(listAdapter.context, Activity_PlayGujRings.class);
                i.putExtra("title", ((RingtoneItem) RingtoneAdapter.ringtones.get(position)).title);
                i.putExtra("fnameis", GujringsPreferences.ringtoneCategory + (position+1));
                i.putExtra("fileno", (position+1)+"");
                // The intent is handed to OpenScreenAdCallback instead of being started here.
                listAdapter.launcher.showIfEnabled(
                        listAdapter.activity,
                        new OpenScreenAdCallback(this, i, 4));
                break;

            default:
                YearGridAdapter datepickerinst = (YearGridAdapter) target;
                // Builds a Month from the clicked position and the calendar's current year.
                Month clickedMonth = Month.create(position, datepickerinst.materialCalendar.current.year);
                MaterialCalendar calendar = datepickerinst.materialCalendar;
                CalendarConstraints calendarConstraints = calendar.calendarConstraints;
                Month month = calendarConstraints.start;
                if (clickedMonth.firstOfMonth.compareTo(month.firstOfMonth) < 0) { // if the month is earlier than the minimum month, set it to minimum month
                    clickedMonth = month;
                } else {
                    month = calendarConstraints.end;
                    if (clickedMonth.firstOfMonth.compareTo(month.firstOfMonth) > 0) { // if the month is later than maximum month, set it to maximum month
                        clickedMonth = month;
                    }
                }
                // If the range starts at March and January is clicked, March is shown; a click
                // past the range end shows the end month.
                calendar.setCurrentMonth(clickedMonth);
                calendar.setSelector(1);
                break;
        }

    }
}

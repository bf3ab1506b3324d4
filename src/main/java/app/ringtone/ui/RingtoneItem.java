package app.ringtone.ui;

public final class RingtoneItem {
    public String title;
    // 1: not started, 2: paused, 3: playing
    public int state;
}

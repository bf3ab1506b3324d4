package app.ringtone.ui;

/**
 * Marks the player screen; it declares no members.
 */
public interface ActivityCallback {
}

/*
 * Plain data holder for one contact's id and display name.
 */
package app.ringtone.ui;

public final class Contact {
    public String id, name;
}

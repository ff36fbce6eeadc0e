package ui;

/** Marker of the app's screens: activities, fragments and dialogs. */
public interface BaseView {
}

package entity;

/**
 * An entry of a chat-app clean list (a file row); CleanWxChildInfo is the kind that carries a file.
 */
public class CleanItem {
    public boolean isChecked;
}

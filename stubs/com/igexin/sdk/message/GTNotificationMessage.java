package com.igexin.sdk.message;

/** Stand-in for the Getui push SDK's notification message (what a shown notification carried). */
public class GTNotificationMessage {
    public String taskId;
    public String messageId;
    public String title;
    public String content;
}

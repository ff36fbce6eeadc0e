package com.igexin.sdk.message;

/** Stand-in for the Getui push SDK's message type. */
public class GTTransmitMessage {
    public String appid;
    public String clientId;
}

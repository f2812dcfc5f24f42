// Stand-in for the OpenInstall SDK (com.fm.openinstall.model.AppData); outside service, plain stand-in.
package com.fm.openinstall.model;

/** The channel and data a wake-up link carried. */
public class AppData {

    private final String channel;
    private final String data;

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}

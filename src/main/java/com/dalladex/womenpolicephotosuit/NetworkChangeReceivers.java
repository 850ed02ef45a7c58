package com.dalladex.womenpolicephotosuit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Hears connectivity changes and tells the app, through a local "InternetConnectedNotification"
 * broadcast, whether it is online now ("internetconnected").
 */
public class NetworkChangeReceivers extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent notification = new Intent("InternetConnectedNotification");
        // The state is checked when the broadcast arrives, not read from the incoming intent.
        notification.putExtra("internetconnected", new CheckInternet().isConnectingToInternet(context));
        // A local broadcast reaches only receivers registered with LocalBroadcastManager in this
        // process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(notification);
    }
}

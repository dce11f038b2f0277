/*
 * Starts the Airpush client whenever this receiver is handed a broadcast, but only on devices
 * whose reported SDK level is above Cupcake.
 */
package com.jt.Ultimate.Drive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.airpush.android.Airpush;

public class BootReceiver extends BroadcastReceiver 
{
    @Override
    public void onReceive(Context context, Intent intent) 
  {
	  // Build.VERSION.SDK holds the level as a string, so it is parsed before the integer
	  // comparison.
	  int version = Integer.parseInt(Build.VERSION.SDK);
	  // Airpush is only started above API level 3
	  if (version > Build.VERSION_CODES.CUPCAKE)
	  {
	  new Airpush(context,"AIRPUSH_APP_ID","AIRPUSH_API_KEY",false, true,true);
	  }
  }
}

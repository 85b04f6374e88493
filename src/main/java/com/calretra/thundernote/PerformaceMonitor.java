/*
 * Measures the time since start() and formats it as hours, minutes, seconds and milliseconds;
 * without a prior start() it measures from epoch 0.
 */
package com.calretra.thundernote;

import java.util.Calendar;

public class PerformaceMonitor {

    private static long startTime;
    public static void start(){
        startTime= Calendar.getInstance().getTimeInMillis();
    }

    public static String getCurrentTime(){
        long millis=Calendar.getInstance().getTimeInMillis() - startTime;
        // Elapsed time wraps every 24 h. For example, 3,723,004 ms gives 1.034 h, then minute 2,
        // second 3 and 4 ms, so the result is "1h:2m:3s:4ms".
        double hours = (double) (millis % 86400000L);
        hours = (hours / (double) 86400000L) * 24;
        int intHours= (int) hours;

        double minutes=hours*60;
        int intMinutes=(int) minutes % 60;

        double secs=minutes*60;
        int intSec=(int) secs %60;

        long mMilliSec=millis % 1000L;

        return  intHours +"h:"+intMinutes+"m:"+intSec+"s:"+(int) mMilliSec+"ms" ;

    }
}

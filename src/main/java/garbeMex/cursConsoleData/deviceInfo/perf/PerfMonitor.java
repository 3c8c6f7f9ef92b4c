/*
 * Measures memory for the app's own process and for the device, turns each reading into a
 * tab-separated row in a shared in-memory buffer, and lets background threads append those rows to
 * a file in the app's external files directory. startSampling sets sampleEnabled, then starts
 * LogFlushThread and, only if enabled, ActivitySampleThread. The sample thread calls recordSample,
 * the flush thread drains buffer into writeToFile, and stop clears running and closes the stream.
 */
package garbeMex.cursConsoleData.deviceInfo.perf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;

import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

public class PerfMonitor {
    private static final String TAG;

    static {
        TAG = "";
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Starts true; stop sets it false, which ends both thread loops at their next check.
     */
    static boolean running = true;
    /**
     * Set only by startSampling; LogFlushThread keeps looping only while it is true.
     */
    static boolean sampleEnabled = false;

    /**
     * Opened by the first writeToFile and kept open, so every later flush writes into the same
     * file.
     */
    public static FileOutputStream logStream;
    /**
     * Null until the first recordSample, which creates it with a header row; LogFlushThread drains
     * and clears it.
     */
    public static List<String> buffer;

    /**
     * Returns a pair of formatted strings, total then available device memory. Available comes
     * from ActivityManager. Total is the second field of the first line of a file, taken as
     * kilobytes and scaled by 1024. If reading fails, total stays 0.
     */
    public static String[] getMemInfo(Context context) {
        String memTotal = "";
        String memAvailable = "";
        ActivityManager myManager = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, (byte) 0x75, new byte[]{}));
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        myManager.getMemoryInfo(outInfo);
        long availMem = outInfo.availMem;
        String FILE_INFO = StringDecoder.decodeKeyed(new byte[]{}, new byte[]{}, (byte) 0x75);
        long totalSize = 0L;
        try {
            FileReader localFileReader = new FileReader(FILE_INFO);
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);
            // For example, a field of 2048 gives 2,097,152 bytes. A missing line or field throws
            // and is caught below.
            totalSize = Long.parseLong(localBufferedReader.readLine().split(StringDecoder.decodeKeyed(new byte[]{}, new byte[]{}, (byte) 0x75))[1]) * 1024L;
            localBufferedReader.close();
        } catch (Exception e) {
            AdLogger.logError(TAG, e.getMessage());
        }
        memTotal = pareOp.formatBytes(totalSize);
        memAvailable = pareOp.formatBytes(availMem);
        return new String[]{memTotal, memAvailable};
    }

    /**
     * Finds this process by pid among the running app processes and formats its total PSS,
     * reported in kilobytes, as bytes. Returns an empty string if the pid isn't listed or any call
     * throws.
     */
    public static String getProcessMemory(Context context) {
        String processMem = "";
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, (byte) 0x75, new byte[]{}));
            for (ActivityManager.RunningAppProcessInfo procInfo : activityManager
                    .getRunningAppProcesses()) {
                if (procInfo.pid == pid) {
                    Debug.MemoryInfo[] memInfo = activityManager
                            .getProcessMemoryInfo(new int[]{pid});
                    // For example, 51200 KB becomes 52,428,800 bytes before formatting.
                    processMem = pareOp.formatBytes(memInfo[0].getTotalPss()
                            * 1024);
                }
            }
        } catch (Exception e) {
            AdLogger.logError(TAG, e.getMessage());
        }
        return processMem;
    }

    /**
     * sampleEnabled must be set before the threads start, because LogFlushThread reads it on
     * entry. Each call starts new threads.
     */
    public static void startSampling(Activity activity) {
        String flag = StringDecoder.decodeKeyed(new byte[]{}, new byte[]{}, (byte) 0x75);
        sampleEnabled = flag.equals(pareOp.fonPackageRank(StringDecoder.decode(new byte[]{}, (byte) 0x75, new byte[]{})));
        new LogFlushThread(activity).start();
        if (sampleEnabled) {
            new ActivitySampleThread(activity).start();
        }
    }

    public static void closeLogStream() {
        if (logStream != null) {
            try {
                logStream.close();
            } catch (Exception e) {
                AdLogger.logError(TAG, e.getMessage());
            }
        }
    }

    /**
     * Builds one tab-separated row for this process and appends it to buffer. The columns are
     * timestamp, model, a pareOp value, process name, pid, activity name, uid, total memory,
     * available memory, process memory and fragment name. Synchronized among its own callers.
     */
    public static synchronized void recordSample(Context context,
                                                 String activityName, String fragmentName) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager myManager = (ActivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, (byte) 0x75, new byte[]{}));
            for (ActivityManager.RunningAppProcessInfo procInfo : myManager
                    .getRunningAppProcesses()) {
                if (procInfo.pid == pid) {
                    String PFULLNAME = procInfo.processName;
                    String procmemoryStr = "";
                    Debug.MemoryInfo[] memInfo = myManager
                            .getProcessMemoryInfo(new int[]{pid});
                    procmemoryStr = pareOp.formatBytes(memInfo[0]
                            .getTotalPss() * 1024);
                    int selfUid = procInfo.uid;
                    String TOTALMEMORY = "";
                    String ava = "";
                    String[] go = getMemInfo(context);
                    if (go != null && go.length == 2) {
                        TOTALMEMORY = go[0];
                        ava = go[1];
                    }
                    // Strips a unit suffix from the formatted process memory. Depending on which
                    // branch matches, it also multiplies the integer by 1024 or divides the float
                    // by 1024. For example, a remaining 12 becomes 12288 in the second branch. The
                    // suffix is used as a regex by replaceAll.
                    if (procmemoryStr.contains(StringDecoder.decodeKeyed(new byte[]{}, new byte[]{}, (byte) 0x75))) {
                        procmemoryStr = procmemoryStr
                                .replaceAll(StringDecoder.decodeKeyed(new byte[]{}, new byte[]{}, (byte) 0x75), "");
                    } else if (procmemoryStr.contains(StringDecoder.decodeKeyed(new byte[]{}, new byte[]{}, (byte) 0x75))) {
                        procmemoryStr = procmemoryStr
                                .replaceAll(StringDecoder.decodeKeyed(new byte[]{}, new byte[]{}, (byte) 0x75), "");
                        // A decimal value such as 1.5 makes Integer.valueOf throw, and the catch
                        // below drops the whole sample.
                        int tempint = Integer.valueOf(procmemoryStr) * 1024;
                        procmemoryStr = tempint + "";
                    } else if (procmemoryStr.contains(StringDecoder.decode(new byte[]{}, (byte) 0x75, new byte[]{}))) {
                        procmemoryStr = procmemoryStr
                                .replaceAll(StringDecoder.decode(new byte[]{}, (byte) 0x75, new byte[]{}), "");
                        float tempint = (Float.valueOf(procmemoryStr))
                                / 1024.0F;
                        procmemoryStr = tempint + "";
                    }
                    // The header row is added only when the list is first created. After
                    // LogFlushThread clears the list, the header is not added again.
                    if (buffer == null) {
                        String header = StringDecoder.decodeKeyed(new byte[]{}, new byte[]{}, (byte) 0x75);
                        buffer = new ArrayList<String>();
                        buffer.add(header);
                    }
                    String text = "";
                    text += pareOp.getCurrentTimestamp();
                    text += "\t";
                    text += Build.MODEL;
                    text += "\t";
                    text += pareOp.scrSaveComp();
                    text += "\t";
                    text += PFULLNAME;
                    text += "\t";
                    text += pid;
                    text += "\t";
                    text += activityName;
                    text += "\t";
                    text += selfUid;
                    text += "\t";
                    text += TOTALMEMORY;
                    text += "\t";
                    text += ava;
                    text += "\t";
                    text += procmemoryStr;
                    text += "\t";
                    text += fragmentName;
                    text += "\n";
                    if (buffer != null) {
                        buffer.add(text);
                    }
                }
            }
        } catch (Exception e) {
            AdLogger.logError(TAG, e.getMessage());
        }
    }

    /**
     * Threads see the cleared flag only on their next loop check, up to about 500 ms later; stop
     * does not wait for them.
     */
    public static void stop() {
        running = false;
        closeLogStream();
    }

    public static void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        startSampling(activity);
    }

    /**
     * Writes only when external storage reports the expected state; otherwise the text is dropped.
     * The first write creates the directory if needed and opens a file named from the current
     * timestamp plus a suffix.
     */
    public static void writeToFile(Context context, String info) {
        try {
            String state = Environment.getExternalStorageState();
            if (state.equals(StringDecoder.decodeReversed((byte) 0x75, new byte[]{}, new byte[]{}))) {
                if (logStream == null) {
                    File dir = context.getExternalFilesDir(null);
                    // getExternalFilesDir may return null when storage is unavailable; the
                    // resulting exception is caught below.
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    String fileName = dir.getCanonicalPath() + File.separator
                            + pareOp.getCurrentTimestamp()
                            + StringDecoder.decodeKeyed(new byte[]{}, new byte[]{}, (byte) 0x75);
                    logStream = new FileOutputStream(fileName);
                }
                if (logStream != null) {
                    AdLogger.logWarning(TAG, StringDecoder.decodeReversed((byte) 0x75, new byte[]{}, new byte[]{}) + info);
                    logStream.write(info.getBytes());
                }
            }
        } catch (Exception e) {
            AdLogger.logError(TAG, e.getMessage());
        }
    }
}

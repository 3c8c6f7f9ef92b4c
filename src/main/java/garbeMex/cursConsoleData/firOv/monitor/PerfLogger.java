/*
 * Samples the memory use of the current process and of the device, and keeps the results as
 * tab-separated text lines. start2, reached through onActivityCreated, starts a MonitorThread and,
 * when enabled, a SamplerThread that calls recordSample every 500 ms while the shared running flag
 * is true. recordSample takes the process PSS from getProcessMemoryInfo and the total and
 * available figures from getMemInfo, normalises the process figure and appends a line to the
 * static logLines list. writeToFile appends text to one lazily opened file in the app's external
 * files directory, and stop clears running and closes that file.
 */
package garbeMex.cursConsoleData.firOv.monitor;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;

import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

public class PerfLogger {

    private static final String TAG;
    /**
     * recordSample creates this list lazily with a header line first, and nothing in this class
     * clears it.
     */
    public static List<String> logLines;
    /**
     * SamplerThread reads this flag on each loop. stop sets it false and nothing in this class
     * sets it back to true, so a SamplerThread started after stop exits without sampling.
     */
    static boolean running = true;
    /**
     * start2 sets this flag, and it decides whether a SamplerThread is started.
     */
    static boolean enabled;

    static {
        TAG = "";
    }

    static String getTag(){
        return PerfLogger.TAG;
    }

    /**
     * Returns {total, available} as formatted sizes. The available figure is availMem, which is in
     * bytes despite the local name. The total is read from a file, and if that read fails the
     * error is logged and the total stays 0 before formatting.
     */
    public static String[] getMemInfo(Context context) {

        String RAM_STR1 = "";
        String RAM_STR2 = "";

        String[] retStr = new String[]{RAM_STR1, RAM_STR2};

        // The service named by the decoded string is cast to ActivityManager. This lookup sits
        // outside the try, so a ClassCastException here is not caught.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 30));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        long availableMegs = memoryInfo.availMem;

        //open the file
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;

        long totalMemory = 0;
        try {
            fileReader = new FileReader(StringDecoder.decodeWithRandom((byte) 30, new byte[]{}, new byte[]{}));
            bufferedReader = new BufferedReader(fileReader, 8192);
            // A file with no lines gives null here, so split throws and the catch keeps
            // totalMemory at 0.
            String firstLine = bufferedReader.readLine();
            String[] split = firstLine.split(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 30));
            // The second field is multiplied by 1024, so a field of 3 gives 3072 bytes. A missing
            // field throws ArrayIndexOutOfBoundsException, which the catch handles.
            totalMemory = Long.parseLong(split[1]) * 1024;
            bufferedReader.close();
        }catch (Exception e){
            Logger.logError(TAG, e.getMessage());
        }

        retStr[0] = pareOp.formatByteSize(totalMemory);
        retStr[1] = pareOp.formatByteSize(availableMegs);

        return retStr;
    }

    /**
     * Returns the formatted PSS of this process, or an empty string when no running-process entry
     * matches this pid or any step throws.
     */
    public static String getProcessMemory(Context context) {
        String ret = "";
        try {
            int pid = android.os.Process.myPid();

            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 30));
            List<ActivityManager.RunningAppProcessInfo> procInfo = activityManager.getRunningAppProcesses();
            // getProcessMemoryInfo returns its results in the order of the pids array, so
            // memInfo[0] belongs to this process.
            int pids[] = new int[1];
            pids[0] = pid;
            for (ActivityManager.RunningAppProcessInfo appProcessInfo : procInfo) {
                if (appProcessInfo.pid == pid) {
                    Debug.MemoryInfo[] memInfo = activityManager.getProcessMemoryInfo(pids);
                    // getTotalPss is in kilobytes, and multiplying by 1024 gives bytes, so 2048 kB
                    // becomes 2097152.
                    final int totalSz = memInfo[0].getTotalPss() * 1024;
                    final String mem = pareOp.formatByteSize(totalSz);
                    ret = mem;
                }
            }
        }catch (Exception e){
            Logger.logError(PerfLogger.TAG, e.getMessage());
        }
        return ret;
    }

    /**
     * Each call starts a new MonitorThread and, when enabled, a new SamplerThread, so repeated
     * calls leave several threads running at once.
     */
    public static void start2(
            final Activity activity){

        // enabled is true only when the decoded string equals what pareOp.fonPackageRank returns
        // for the other decoded argument.
        enabled = StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 30).equals(pareOp.fonPackageRank(StringDecoder.decodeWithByte(new byte[]{}, (byte) 30, new byte[]{})));

        new MonitorThread(activity).start();

        if(enabled)
            new SamplerThread(activity).start();
    }

    public static FileOutputStream logStream;

    /**
     * Errors from close are logged and not rethrown.
     */
    public static void closeStream(){
        if(logStream != null){
            try {
                logStream.close();
            }catch (Exception e){
                Logger.logError(PerfLogger.TAG, e.getMessage());
            }
        }
    }

    /**
     * The method is synchronized on the class, so the sampler and any other callers append lines
     * one at a time.
     */
    public static synchronized void recordSample(
            Context context,
            String activityName
            ,String stepName) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 30));
            List<ActivityManager.RunningAppProcessInfo> procInfo = activityManager.getRunningAppProcesses();
            int pids[] = new int[1];
            pids[0] = pid;
            // As in getProcessMemory, the body runs only for the entry whose pid matches this
            // process.
            for (ActivityManager.RunningAppProcessInfo appProcessInfo : procInfo) {
                if (appProcessInfo.pid == pid) {
                    String procName = appProcessInfo.processName;
                    Debug.MemoryInfo[] memInfo = activityManager.getProcessMemoryInfo(pids);

                    final int totalSz = memInfo[0].getTotalPss() * 1024;
                    final String mem = pareOp.formatByteSize(totalSz);
                    final int uid = appProcessInfo.uid;
                    // getMemInfo never returns null and always returns two entries, so the length
                    // check below always passes.
                    String[] memInfoStr = getMemInfo(context);

                    String totalMb = "";
                    String availMb = "";
                    if (memInfoStr != null && memInfoStr.length == 2) {
                        totalMb = memInfoStr[0];
                        availMb = memInfoStr[1];
                    }

                    String memOutput = mem;

                    // Normalises the formatted size by its unit suffix. The first suffix is just
                    // removed. The second is removed and the number multiplied by 1024 as an
                    // integer. The third is removed and the number divided by 1024 as a float. For
                    // example, a remainder of 3 gives "3072" in the second branch, and 2048 gives
                    // "2.0" in the third.
                    if (memOutput.contains(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 30))) {
                        memOutput = memOutput.replaceAll(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 30), "");
                    } else if (memOutput.contains(StringDecoder.decodeWithByte(new byte[]{}, (byte) 30, new byte[]{}))) {
                        String curbStr = memOutput;
                        curbStr = curbStr.replaceAll(StringDecoder.decodeWithByte(new byte[]{}, (byte) 30, new byte[]{}), "");
                        // A remainder with a decimal point throws NumberFormatException, which is
                        // caught below, so no line is added for that sample.
                        Integer g = 1024 * Integer.valueOf(curbStr);
                        memOutput = g + "";
                    } else if (memOutput.contains(StringDecoder.decodeWithRandom((byte) 30, new byte[]{}, new byte[]{}))) {
                        String curbStr = memOutput;
                        curbStr = curbStr.replaceAll(StringDecoder.decodeWithRandom((byte) 30, new byte[]{}, new byte[]{}), "");
                        Float g = Float.valueOf(curbStr);
                        memOutput = g / 1024 + "";
                    }

                    // The line has eleven tab-separated fields ending in a newline: time, model,
                    // pareOp.scrSaveComp, process name, pid, activity name, uid, total, available,
                    // normalised process memory and step.
                    String currentInfo = pareOp.getCurrentDateTime()
                            + "\t" +
                            android.os.Build.MODEL
                            + "\t" +
                            pareOp.scrSaveComp()
                            + "\t" +
                            procName
                            + "\t" +
                            pid
                            + "\t" +
                            activityName
                            + "\t" +
                            uid
                            + "\t" +
                            totalMb
                            + "\t" +
                            availMb
                            + "\t" +
                            memOutput
                            + "\t" +
                            stepName
                            + "\n"
                            ;

                    if (PerfLogger.logLines == null) {
                        // The header is added only once, when the list is first created.
                        String header = StringDecoder.decodeWithByte(new byte[]{}, (byte) 30, new byte[]{});
                        PerfLogger.logLines = new ArrayList<String>();
                        PerfLogger.logLines.add(header);
                    }

                    if(PerfLogger.logLines != null)
                        PerfLogger.logLines.add(currentInfo);

                }
            }
        }catch (Exception e){
            Logger.logError(PerfLogger.TAG, e.getMessage());
        }
    }

    /**
     * This only clears the flag, so sampler threads finish their current iteration before they see
     * it.
     */
    public static void stop(){
        PerfLogger.running = false;
        PerfLogger.closeStream();
    }

    /**
     * Every callback starts the threads again through start2.
     */
    public static void onActivityCreated(Activity activity, Bundle bundle){
        start2(activity);
    }

    /**
     * Appends data to one file, whose stream is opened on first use and reused afterwards. Nothing
     * is written unless the storage state equals the decoded string.
     */
    public static void writeToFile(Context context, String data){
        try {

            boolean isExtAvailable = Environment.getExternalStorageState().equals(StringDecoder.decodeWithRandom((byte) 30, new byte[]{}, new byte[]{}));

            if (isExtAvailable) {

                if (logStream == null) {

                    // getExternalFilesDir can return null, and the NullPointerException that
                    // follows is caught below.
                    File logFolder = context.getExternalFilesDir(null);

                    if (!logFolder.exists()) {
                        logFolder.mkdirs();
                    }

                    // The file name is the current date-time plus a decoded suffix.
                    // FileOutputStream without append truncates any existing file of that name.
                    logStream = new FileOutputStream(
                            logFolder.getCanonicalPath()
                                    + File.separator
                                    + pareOp.getCurrentDateTime()
                                    + StringDecoder.decodeWithByte(new byte[]{}, (byte) 30, new byte[]{}));
                }

                if (logStream != null) {

                    Logger.logVerbose(PerfLogger.TAG, StringDecoder.decodeWithRandom((byte) 30, new byte[]{}, new byte[]{}) + data);
                    // getBytes encodes with the platform default charset.
                    logStream.write(data.getBytes());
                }
            }

        } catch (Exception e) {
            Logger.logError(PerfLogger.TAG, e.getMessage());
        }
    }
}

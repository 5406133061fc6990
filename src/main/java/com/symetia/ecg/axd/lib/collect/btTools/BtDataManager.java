/*
 * Holds one shared EcgFilterTools instance behind a lazily created singleton, lets callers switch
 * its baseline, muscle-band and 50Hz settings, and runs real-time filtering through it. The save
 * methods turn each list of packages into lead sample rows and encode them as little-endian 16-bit
 * values. They write these to a ".bin" file under BtGlobals.dataDirectory and return its absolute
 * path, or "" on failure. saveEffective first widens each package's rows to 12 with transformLeads
 * and then encodes them with toByteArray. Filter settings live in the shared instance, so a setter
 * call affects every later filterRealTime call from any caller.
 */
package com.symetia.ecg.axd.lib.collect.btTools;

import android.os.Environment;
import android.util.Log;

import com.symetia.ecg.axd.lib.collect.bean.CompletePackageData;
import com.symetia.ecg.axd.lib.collect.bean.CompletePackageData2;
import com.symetia.ecg.axd.lib.playback.bean.EffectivePackageData;

import heartrate.tools.EcgFilterTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.List;

/**
 * bt tools helper
 */
public class BtDataManager {
    /**
     * Created by the first getInstance call and returned by every later one, so all callers share
     * one filter and its settings.
     */
    private static BtDataManager instance;

    /****基线开关**********************************************/
    private boolean baseEnabled;

    /****肌电 0-OFF,1-25Hz,2-35Hz***************************/
    private int muscleMode = 2;

    /****是否开启50Hz滤波**************************************/
    private boolean fiftyHzEnabled;

    //降采样率的正倍数***********************************************
    private int downsampleRate = 8;

    //导联总数条
    private int leadCount = 12;

    //滤波缓存的长度
    private int bufferLength = leadCount * 32;

    /**
     * The filter that the setters reconfigure and that filterRealTime hands its data to.
     */
    private EcgFilterTools filter;

    /**
     * initFilter runs once here, before any setter or filterRealTime call can reach the filter.
     */
    private BtDataManager() {
        filter = new EcgFilterTools();
        filter.initFilter();
    }

    public static BtDataManager getInstance() {
        if (instance == null) {
            instance = new BtDataManager();
        }
        return instance;
    }


    /**
     * convert a ecg data source array to a little-endian, lead-interleaved byte array
     */
    public static byte[] toByteArray(short[][] bytesRaw) {
        ByteOrder.nativeOrder();
        // Sample k of lead j lands at byte k*leadNum*2 + j*2, low byte first, so bytes are grouped
        // by time with the leads side by side. With 2 leads, a lead 1 sample 0 value of 0x0102
        // goes to bytes 2 and 3 as 0x02, 0x01.
        short leadNum = (short) (bytesRaw.length);
        // Every row is taken to be as long as row 0. A longer row would index past this buffer.
        int len = bytesRaw.length * bytesRaw[0].length * 2;
        byte bytes[] = new byte[len];
        for (int j = 0; j < bytesRaw.length; j++) {
            for (int k = 0; k < bytesRaw[j].length; k++) {
                short val = bytesRaw[j][k];
                bytes[k * leadNum * 2 + j * 2] = (byte) val;
                // The cast keeps only the low 8 bits of the shifted value, so -1 (0xFFFF) is
                // written as 0xFF, 0xFF.
                bytes[k * leadNum * 2 + j * 2 + 1] = (byte) (val >> 8);
            }
        }
        return bytes;
    }

    /**
     * Converts each package through its own 12-lead methods and writes the bytes in list order.
     * Returns "" if the external storage directory is missing or writing fails.
     */
    public static String saveToFile(String name, List<CompletePackageData> list) {
        File sdFile = Environment.getExternalStorageDirectory();
        // mkdir creates only the last path segment, so it succeeds only if the parent already
        // exists.
        File rootDir = new File(BtGlobals.dataDirectory);
        if (!rootDir.exists()) {
            rootDir.mkdir();
        }
        File toSave = new File(rootDir, name + ".bin");
        Log.i("dev", "--------path:" + sdFile.getAbsolutePath());

        // The data directory has already been created by this point, even when this branch returns
        // "".
        if (!sdFile.exists()) {
            Log.i("dev", "------------SD card does not support");
            return "";
        } else {
            try {
                if (!toSave.exists()) {
                    toSave.createNewFile();
                }

                // Opening the stream truncates any existing file, so a repeated name overwrites
                // the earlier recording rather than appending to it.
                try (FileOutputStream outputStream = new FileOutputStream(toSave)) {
                for (int i = 0; i < list.size(); i++) {
                    CompletePackageData completePackageData = list.get(i);
                    short[][] bytesRaw = completePackageData.get12LeadsDataFromSourceArray(completePackageData.getDataFromPackage());
                    outputStream.write(completePackageData.get12LeadDataByteArray(bytesRaw));

                    outputStream.flush();
                }
                Log.i("dev", "---------size before save:" + list.size());
                }

            } catch (IOException e) {
                e.printStackTrace();
                // On a write failure the file may be left holding only the packages written so
                // far.
                return "";
            }
            // The path is returned once writing has completed.
            return toSave.getAbsolutePath();

        }

    }

    /**
     * 设置基线开关
     *
     * @param on 是否启用基线滤波
     */
    public void setBaseFilter(boolean on) {
        // The flag is only stored. The filter call is what changes the filtering.
        this.baseEnabled = on;
        if (on) {
            filter.setFilterBaseOn();
        } else {
            filter.setFilterBaseOff();
        }
    }

    /**
     * 设置肌电通带滤波选择
     *
     * @param mode 0 为无, 1 为25Hz, 2 为35Hz
     */
    public void setMuscleFilter(int mode) {
        this.muscleMode = mode;

        // A mode other than 0, 1 or 2 is stored in muscleMode but leaves the filter unchanged.
        if (mode == 0) {
            filter.setFilterMuscleOff();
        } else if (mode == 1) {
            filter.setFilter25HzOn();
        } else if (mode == 2) {
            filter.setFilter35HzOn();
        }

    }

    /**
     * Returns the last mode passed in, even one the filter ignored.
     */
    public int getMuscleFilter() {
        return muscleMode;
    }

    /**
     * 设置50Hz 滤波开关
     *
     * @param on 是否启用 50Hz滤波
     */
    public void set50HzFilter(boolean on) {
        this.fiftyHzEnabled = on;
        if (on) {
            filter.setFilter50HzOn();
        } else {
            filter.setFilter50HzOff();
        }
    }

    public short[] filterRealTime(short data[], int channel) {
        // The length passed is the array length divided by downsampleRate, so 800 samples at a
        // rate of 8 give 100. The same array object is returned, so the caller sees whatever the
        // filter left in it.
        filter.filterRealTime(data, (data.length / downsampleRate), channel);
        return data;
    }

    private short[] toShortArray(byte[] src) {
        // Integer division drops a trailing odd byte. The bytes 0x02, 0x01 decode to 0x0102, which
        // is 258.
        short[] result = new short[src.length / 2];
        ShortBuffer sbuf = ByteBuffer.wrap(src).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        short shorts[] = new short[src.length / 2];
        sbuf.get(shorts);

        System.arraycopy(shorts, 0, result, 0, shorts.length);
        return result;
    }

    /**
     * Writes the CompletePackageData2 entries to name.bin and returns its path. Returns "" if
     * creating or writing the file fails.
     */
    public String saveSeries(List<CompletePackageData2> list, String name) {
        int len = list.size();
        // Sized from the first package and list.size(), so an empty list throws here before any
        // file is touched.
        byte[] all = new byte[list.get(0).getOneGuideDataSet().length * len * 2 * 12];


        File sdFile = Environment.getExternalStorageDirectory();
        File rootDir = new File(BtGlobals.dataDirectory);
        if (!rootDir.exists()) {
            rootDir.mkdir();
        }
        File toSave = new File(rootDir, name + ".bin");

        try {
            if (!toSave.exists()) {
                toSave.createNewFile();

            }
            try (FileOutputStream outputStream = new FileOutputStream(toSave)) {
            for (int i = 0; i < list.size(); i++) {
                CompletePackageData2 completePackageData2 = list.get(i);
                if (completePackageData2 != null) {
                    short[][] bytesRaw = completePackageData2.get12LeadsDataFromSourceArray(completePackageData2.getDataFromPackage());
                    byte[] bytes = completePackageData2.get12LeadDataByteArray(bytesRaw);
                    // These offsets assume every package yields the same byte count. A null entry
                    // leaves its slot in all as zeros.
                    System.arraycopy(bytes, 0, all, bytes.length * i, bytes.length);
                    // Null entries are skipped, so the file holds only the non-null packages back
                    // to back.
                    outputStream.write(bytes);
                    outputStream.flush();
                }
            }
            Log.i("dev", "---------size before save:" + list.size());
            }

        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        return toSave.getAbsolutePath();
    }

    /**
     * Follows the same flow as saveSeries but for CompletePackageData, then decodes the collected
     * bytes to report a sample count.
     */
    public String saveSeriesWithLog(List<CompletePackageData> list, String name) {
        int len = list.size();
        byte[] all = new byte[list.get(0).getOneGuideDataSet().length * len * 2 * 12];


        File sdFile = Environment.getExternalStorageDirectory();
        File rootDir = new File(BtGlobals.dataDirectory);
        if (!rootDir.exists()) {
            rootDir.mkdir();
        }
        File toSave = new File(rootDir, name + ".bin");

        try {
            if (!toSave.exists()) {
                toSave.createNewFile();

            }
            try (FileOutputStream outputStream = new FileOutputStream(toSave)) {
            for (int i = 0; i < list.size(); i++) {
                CompletePackageData completePackageData = list.get(i);

                // Null entries are not skipped here. One throws NullPointerException out of the
                // method, since only IOException is caught.
                short[][] bytesRaw = completePackageData.get12LeadsDataFromSourceArray(completePackageData.getDataFromPackage());
                byte[] bytes = completePackageData.get12LeadDataByteArray(bytesRaw);
                System.arraycopy(bytes, 0, all, bytes.length * i, bytes.length);
                outputStream.write(bytes);
                outputStream.flush();
            }
            Log.i("dev", "---------size before save:" + list.size());
            }

        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        short[] tmp = toShortArray(all);
        // Logs samples per lead: 24000 bytes decode to 12000 shorts, which with leadCount 12 gives
        // 1000.
        Log.i("dev", "all array's length:" + tmp.length / leadCount + ", original length:" + tmp.length);
        return toSave.getAbsolutePath();
    }


    /**
     * Same flow as saveToFile but for CompletePackageData2, with null entries skipped.
     */
    public static String saveToFile2(String name, List<CompletePackageData2> list) {
        File sdFile = Environment.getExternalStorageDirectory();
        File rootDir = new File(BtGlobals.dataDirectory);
        if (!rootDir.exists()) {
            rootDir.mkdir();
        }
        File toSave = new File(rootDir, name + ".bin");
        Log.i("dev", "--------path:" + sdFile.getAbsolutePath());

        if (!sdFile.exists()) {
            Log.i("dev", "------------SD card does not support");
            return "";
        } else {
            try {
                if (!toSave.exists()) {
                    toSave.createNewFile();
                }

                try (FileOutputStream outputStream = new FileOutputStream(toSave)) {
                for (int i = 0; i < list.size(); i++) {
                    CompletePackageData2 completePackageData2 = list.get(i);
                    if (completePackageData2 != null) {
                        short[][] bytesRaw = completePackageData2.get12LeadsDataFromSourceArray(completePackageData2.getDataFromPackage());
                        outputStream.write(completePackageData2.get12LeadDataByteArray(bytesRaw));
                        outputStream.flush();
                    }
                }
                Log.i("dev", "---------size before save:" + list.size());
                }

            } catch (IOException e) {
                e.printStackTrace();
                return "";
            }
            return toSave.getAbsolutePath();

        }

    }


    /**
     * Unlike saveToFile, this method does not check that external storage exists before writing.
     */
    public static String saveEffective(List<EffectivePackageData> list, String name) {

        File rootDir = new File(BtGlobals.dataDirectory);
        if (!rootDir.exists()) {
            rootDir.mkdir();
        }
        File toSave = new File(rootDir, name + ".bin");
        try {
            if (!toSave.exists()) {
                toSave.createNewFile();
            }
            try (FileOutputStream outputStream = new FileOutputStream(toSave)) {
            for (int i = 0; i < list.size(); i++) {
                EffectivePackageData effectivePackageData = list.get(i);
                short[][] sorted = effectivePackageData.getDataFromPackage();
                // Each package is widened to 12 rows before interleaving, so the file holds 12
                // values per sample.
                sorted = transformLeads(sorted);
                outputStream.write(toByteArray(sorted));
                outputStream.flush();
            }
            }
            // Runs only after writing has completed, so the caller's list is kept on failure.
            list.clear();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        return toSave.getAbsolutePath();
    }

    public static short[][] transformLeads(short[][] in) {
        // The output is always 12 rows of in[0].length samples. The input needs at least 8 rows,
        // because row 11 reads in[7].
        int[] dims = {12, in[0].length};
        short[][] out = (short[][]) Array.newInstance(short.class, dims);
        int len = in[0].length;

        for (int i = 0; i < out.length; i++) {
            if (i == 0 || i == 1) {
                for (int j = 0; j < len; j++) {
                    out[i][j] = in[i][j];
                }
            } else if (i == 2) {
                //in[1] - in[0]
                for (int j = 0; j < len; j++) {
                    // The subtraction is done in int and then cast, so results outside the short
                    // range wrap: 30000 - (-30000) = 60000 becomes -5536.
                    out[i][j] = (short) (in[1][j] - in[0][j]);
                }
            } else if (i == 3) {

                //-0.5 * (in[0] + in[1])
                for (int j = 0; j < len; j++) {
                    // The double is cast to int, which truncates toward zero. With in[0]=1 and
                    // in[1]=2, -1.5 becomes -1; with 100 and 200 the result is -150.
                    out[i][j] = (short) ((int) (-0.5 * (in[1][j] + in[0][j])));
                }

            } else if (i == 4) {
                //in[0] - 0.5 * in[1]
                for (int j = 0; j < len; j++) {
                    // With in[0]=100 and in[1]=200 this row gives 0, and row 5 gives 150.
                    out[i][j] = (short) ((int) (in[0][j] - 0.5 * in[1][j]));
                }
            } else if (i == 5) {
                //in[1] - 0.5 * in[0]
                for (int j = 0; j < len; j++) {
                    out[i][j] = (short) ((int) (in[1][j] - 0.5 * in[0][j]));
                }
            } else {
                for (int j = 0; j < len; j++) {
                    // Rows 6 to 11 copy in[2] to in[7] unchanged.
                    out[i][j] = in[i - 4][j]; //6,7,8,9,10,11
                }
            }
        }
        return out;
    }
}

/*
 * Loads ECG recordings from binary files of little-endian 16-bit samples interleaved over 12
 * leads, runs optional filters over them and slices them into EffectivePointData segments for
 * playback, along with per-lead amplitude ranges. A single shared instance holds the filter
 * settings and the per-lead arrays from the last load. loadPrimary and loadSecondary each read at
 * most 720,000 bytes, decode them to shorts, filter them, cut them into 384-short segments, and
 * fill primarySamples or secondarySamples and a time error figure. The filter setters must be
 * called before a load, and the band filter, on by default, clears the other filter flags during
 * that load. computeLeadRanges and computeDigestRanges then scan the returned segments for each
 * lead's maximum, minimum and point count, and maxRange reduces that table to the widest span.
 */
package com.symetia.ecg.axd.lib.playback.others;

import android.util.Log;

import com.symetia.ecg.axd.lib.collect.bean.EffectivePointData;
import com.symetia.ecg.axd.lib.playback.bean.MaxMinDigestEveryTime;
import com.symetia.ecg.axd.lib.playback.filterTools.DigitalFilter;

import heartrate.tools.EcgFilter;
import heartrate.tools.Point2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

public class EcgDataLoader {
    /**
     * Created on the first getInstance call and reused after that, so filter settings and loaded
     * arrays carry over between callers.
     */
    private static EcgDataLoader instance;
    /**
     * Written only by loadSecondary, as completed segments times 32 minus 1; left unchanged when a
     * load fails.
     */
    private float timeError;//因为数据波形处理时，有可能差距一两个有效点数量型现象，所以在此纪录导联总时间误差
    /**
     * Shape [leadCount][decoded shorts / leadCount], filled by loadPrimary; set to null at the
     * start of each load, so it stays null if reading fails before allocation.
     */
    private short[][] primarySamples;
    /**
     * Same shape and rules as primarySamples, but filled by loadSecondary from the possibly
     * trimmed sample array.
     */
    private short[][] secondarySamples;
    /**
     * Decides whether lowPassFilter runs during a load; setFilterOn also switches the matching
     * processor setting.
     */
    private boolean filterOn;//是否使用肌肉滤波
    /**
     * During a load, 1 selects smoothFilter8 and 2 selects smoothFilter4; any other value runs no
     * smoothing stage.
     */
    private int filterMode = -1;//滤波模式 0:关闭 1、2:两种平滑滤波 -1:未设置
    /**
     * Built and initialised once in the constructor; the setters change its settings and both
     * loaders run its filters in place on the interleaved array.
     */
    private EcgFilter processor;//波形处理算法封装
    /**
     * Decides whether highPassFilter runs as the last processor stage of a load.
     */
    private boolean extraFilterOn;//是否使用基线滤波
    private int leadCount;//导联数
    private int segmentSize;//分段大小
    /**
     * Number of interleaved shorts handed to each EffectivePointData, 32 frames of 12 leads each.
     */
    private int segmentLength;//分段长度
    /**
     * Written only by loadPrimary, as completed segments times 32 minus 1; left unchanged when a
     * load fails.
     */
    private float rawTimeError;//因为数据在进行波形处理时，有可能由于脉冲点的多少导致有效点的多少对不上，导致最后出现一个或几个有效点的时间误差
    private DigitalFilter bandFilter;//数字带通滤波
    /**
     * While true, each load forces filterOn, filterMode and extraFilterOn off before the processor
     * stages run.
     */
    private boolean bandFilterOn = true;

    private EcgDataLoader() {
        filterMode = -1;
        bandFilterOn = true;

        leadCount = 12;
        segmentSize = 8;
        // 12 * 8 * 4 = 384 shorts per segment, which is 32 samples per lead.
        segmentLength = leadCount * 8 * 4;

        processor = new EcgFilter();
        // Must run before any filter call on the processor.
        processor.init();

        bandFilter=new DigitalFilter();
    }

    /**
     * Lazy creation with no locking; the first call builds the processor and band filter.
     */
    public static EcgDataLoader getInstance() {
        if (instance == null) {
            instance = new EcgDataLoader();
        }
        return instance;
    }

    public float getRawTimeError() {
        return rawTimeError;
    }

    public float getTimeError() {
        return timeError;
    }

    /**
     * Returns the row itself for lead index 0 to 11, so changes by the caller show up here; throws
     * if no load has reached the allocation step.
     */
    public short[] getPrimarySamples(int index) {
        return this.primarySamples[index];
    }

    /**
     * Same as getPrimarySamples but for the array filled by loadSecondary.
     */
    public short[] getSecondarySamples(int index) {
        return this.secondarySamples[index];
    }

    /**
     * 从文件地址中，读取二进制数据文件，并将全部数据转化为有效点数据，同时记录脉冲点位置
     */
    public List<EffectivePointData> loadPrimary(String filePath, float samplePeriod, float speed, List<Integer> starts) {
        primarySamples = null;

        // For example, samplePeriod 2 and speed 25 give 2 * 25 / 500 = 0.1 between neighbouring
        // points.
        float pointDistance = samplePeriod * speed / 500;//相邻有效点时间

        List<EffectivePointData> datas = new ArrayList();

        File myfile = new File(filePath);
        // Existence is only logged; a missing file surfaces when the stream is opened below.
        if (myfile.exists()) {
            Log.i("ecgdev", "----------exist");
        } else {
            Log.i("ecgdev", "----------not exist");
        }
        try {
            FileInputStream fis;
            try {
                fis = new FileInputStream(myfile);
            } catch (FileNotFoundException e) {
                Log.i("ecgdev", "---------exception: " + e);
                // The rethrow lands in the outer FileNotFoundException catch, so the method
                // returns an empty list, primarySamples stays null and rawTimeError keeps its old
                // value.
                throw e;
            }

            long fileSize = myfile.length();//有无文件总字节数
            int bufferSize;
            // The cap is 720,000 bytes, which is 360,000 shorts or 30,000 frames of 12 leads; any
            // larger file is read only up to that point.
            if (fileSize > 60 * 2 * 12 * 500) {//设置读取的文件数据最大值为60s
                bufferSize = 60 * 2 * 12 * 500;
            } else {
                bufferSize = (int) fileSize;
            }
            byte[] buffer =
                    new byte[bufferSize];
            Log.i("ecgdev", "--------buffer's length:" + buffer.length + ", myfile's length:" + myfile.length());
            try {
                // The stream is closed in finally, so it is released even if read throws.
                fis.read(buffer, 0, buffer.length);
            } finally {
                fis.close();
            }

            // Decoding uses buffer.length / 2, so an odd trailing byte is dropped.
            short[] samples = this.bytesToShorts(buffer);


            //计算脉冲点位置
            if (starts == null) {
                // A new local list is only seen inside this method, so the caller receives marker
                // positions only when it passes a non-null list.
                starts = new ArrayList<>();
            }

            // Clearing means the list holds only markers from this file, not from an earlier call.
            starts.clear();
            // Each block is 192 shorts, 16 frames of 12 leads; a tail shorter than 192 shorts is
            // not scanned.
            for (int i = 0; i < samples.length / 192; i++) {
                // Lead 0 of the 16 frames must read 1 to 16 in order; for block i = 2 the indices
                // checked are 384, 396, 408 and so on up to 564.
                if (samples[i * 12 * 16 + 0] == 1 && samples[i * 12 * 16 + 1 * 12] == 2
                        && samples[i * 12 * 16 + 2 * 12] == 3 && samples[i * 12 * 16 + 3 * 12] == 4 && samples[i * 12 * 16 + 4 * 12] == 5
                        && samples[i * 12 * 16 + 5 * 12] == 6 && samples[i * 12 * 16 + 6 * 12] == 7 && samples[i * 12 * 16 + 7 * 12] == 8
                        && samples[i * 12 * 16 + 8 * 12] == 9 && samples[i * 12 * 16 + 9 * 12] == 10 && samples[i * 12 * 16 + 10 * 12] == 11
                        && samples[i * 12 * 16 + 11 * 12] == 12 && samples[i * 12 * 16 + 12 * 12] == 13 && samples[i * 12 * 16 + 13 * 12] == 14 && samples[i * 12 * 16 + 14 * 12] == 15
                        && samples[i * 12 * 16 + 15 * 12] == 16) {
                    // Lead 11 of the same 16 frames, offset by 11, must also read 1 to 16; only
                    // blocks that match on both leads are recorded.
                    if (samples[i * 12 * 16 + 11 + 0] == 1 && samples[i * 12 * 16 + 11 + 1 * 12] == 2
                            && samples[i * 12 * 16 + 11 + 2 * 12] == 3 && samples[i * 12 * 16 + 11 + 3 * 12] == 4 && samples[i * 12 * 16 + 11 + 4 * 12] == 5
                            && samples[i * 12 * 16 + 11 + 5 * 12] == 6 && samples[i * 12 * 16 + 11 + 6 * 12] == 7 && samples[i * 12 * 16 + 11 + 7 * 12] == 8
                            && samples[i * 12 * 16 + 11 + 8 * 12] == 9 && samples[i * 12 * 16 + 11 + 9 * 12] == 10 && samples[i * 12 * 16 + 11 + 10 * 12] == 11
                            && samples[i * 12 * 16 + 11 + 11 * 12] == 12 && samples[i * 12 * 16 + 11 + 12 * 12] == 13 && samples[i * 12 * 16 + 11 + 13 * 12] == 14 && samples[i * 12 * 16 + 11 + 14 * 12] == 15
                            && samples[i * 12 * 16 + 11 + 15 * 12] == 16) {
                        // The block index is stored, not a sample index; multiply by 16 for a
                        // frame index or by 192 for a short index.
                        starts.add(i);
                    }
                }
            }

            //数字滤波处理
            if (bandFilterOn) {
                // These field writes outlast this call: after a band-filtered load the other
                // stages stay off until their setters are called again, even if
                // setBandFilterOn(false) is called.
                filterOn = false;
                filterMode = 0;
                extraFilterOn = false;

                // Marker detection has already run on the raw values, before this filter replaces
                // the array.
                samples = bandFilter.filter(samples);
                Log.i("acme","acme band filter test-----");
            }


            //以下样波经过数字滤波器后，对波形进行处理
            if (filterOn) {
                // Processor stages work in place, with the frame count as samples.length /
                // leadCount, and run in the order low-pass, smoothing, high-pass.
                processor.lowPassFilter(samples, samples.length / leadCount, leadCount);
            }

            if (filterMode == 1) {
                processor.smoothFilter8(samples, samples.length / leadCount, leadCount);
            } else if (filterMode == 2) {
                processor.smoothFilter4(samples, samples.length / leadCount, leadCount);
            }

            if (extraFilterOn) {
                processor.highPassFilter(samples, samples.length / leadCount, leadCount);
            }


            // Allocated after filtering, so the row length follows the filtered array; columns
            // after the last full segment stay 0.
            primarySamples = new short[leadCount][samples.length / leadCount];
            Log.i("ecgdev", "all array's length:" + samples.length / leadCount + ", original length:" + samples.length);
            float time = 0;
            // Only full segments are used; for 1000 shorts, 2 segments (768 shorts) are built, 232
            // shorts are dropped, and each row has length 83 with 64 columns filled.
            for (int i = 0; i < samples.length / segmentLength; i++) {
                short[] temp = new short[segmentLength];
                for (int j = 0; j < temp.length; j++) {
                    temp[j] = samples[i * segmentLength + j];
                }
                // time is this segment's start, the running sum of the lengths of the earlier
                // segments.
                EffectivePointData data = new EffectivePointData(temp, time, pointDistance, true);
                // Each segment advances time by 384 * pointDistance / 12 = 32 * pointDistance.
                time = time + segmentLength * pointDistance / leadCount;

                datas.add(data);//将样片转化为有效点数据

                // The segment's values split by lead, copied row by row into primarySamples below.
                short[][] guide = data.getDataFromPackage();
                Log.i("ecgdev", "------one guide.length:" + guide[0].length);

                for (int j = 0; j < guide.length; j++) {
                    for (int k = 0; k < guide[j].length; k++) {
                        // Segment i starts at column i * 384 / 12 = i * 32 of each lead row.
                        primarySamples[j][i * segmentLength / leadCount + k] = guide[j][k];

                    }
                }
            }
            // Comes to 32 * segments - 1, for example 319 for 10 segments and -1 when no full
            // segment exists; a pointDistance of 0 with at least one segment gives NaN (0 / 0).
            rawTimeError = ((time / pointDistance) - 1);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.i("ecgdev", "--------size:" + datas.size());
        return datas;
    }

    /**
     * Follows the same read, decode, filter and segment steps as loadPrimary, but with no marker
     * scan and with an optional leading trim; it writes secondarySamples and timeError.
     */
    public List<EffectivePointData> loadSecondary(String filePath, float samplePeriod, float speed, List<Integer> starts) {
        secondarySamples = null;

        // Same spacing rule as loadPrimary: samplePeriod * speed / 500.
        float pointDistance = samplePeriod * speed / 500;//相邻有效点时间

        List<EffectivePointData> datas = new ArrayList();

        File myfile = new File(filePath);
        if (myfile.exists()) {
            Log.i("ecgdev", "----------exist");
        } else {
            Log.i("ecgdev", "----------not exist");
        }
        try {
            FileInputStream fis;
            try {
                fis = new FileInputStream(myfile);
            } catch (FileNotFoundException e) {
                Log.i("ecgdev", "---------exception: " + e);
                // As in loadPrimary, a missing file ends in an empty list, a null secondarySamples
                // and an unchanged timeError.
                throw e;
            }

            long fileSize = myfile.length();//有无文件总字节数
            int bufferSize;
            // Same 720,000-byte cap as loadPrimary.
            if (fileSize > 60 * 2 * 12 * 500) {//设置读取的文件数据最大值为60s
                bufferSize = 60 * 2 * 12 * 500;
            } else {
                bufferSize = (int) fileSize;
            }
            byte[] buffer =
                    new byte[bufferSize];
            Log.i("ecgdev", "--------buffer's length:" + buffer.length + ", myfile's length:" + myfile.length());
            try {
                fis.read(buffer, 0, buffer.length);
            } finally {
                fis.close();
            }

            // An odd trailing byte is dropped here too.
            short[] samples = this.bytesToShorts(buffer);

            if (bandFilterOn) {
                // Clears the same three flags as in loadPrimary, which also means the trim below
                // is skipped whenever the band filter is on.
                filterOn = false;
                filterMode = 0;
                extraFilterOn = false;

                samples = bandFilter.filter(samples);
                Log.i("acme","acme band filter test-----");
            }

            if (filterOn) {
                processor.lowPassFilter(samples, samples.length / leadCount, leadCount);
            }

            if (filterMode == 1) {
                processor.smoothFilter8(samples, samples.length / leadCount, leadCount);
            } else if (filterMode == 2) {
                processor.smoothFilter4(samples, samples.length / leadCount, leadCount);
            }

            if (extraFilterOn) {
                processor.highPassFilter(samples, samples.length / leadCount, leadCount);
            }
            // This trim can only run after setBandFilterOn(false), since the band filter clears
            // all three flags. It drops the first 9000 shorts, which is 750 frames of 12 leads. It
            // runs only when there are at least 9000 samples.
            if ((filterOn || extraFilterOn || filterMode == 1 || filterMode == 2) && samples.length >= 9000) {//去掉因滤镜和平滑化产生的波形尖峰
                short[] tempShorts = new short[samples.length - 9000];
                System.arraycopy(samples, 9000, tempShorts, 0, tempShorts.length);

                samples = new short[tempShorts.length];
                System.arraycopy(tempShorts, 0, samples, 0, tempShorts.length);
            }


            // Sized after the optional trim, so rows are 750 columns shorter when the trim ran.
            secondarySamples = new short[leadCount][samples.length / leadCount];
            Log.i("ecgdev", "all array's length:" + samples.length / leadCount + ", original length:" + samples.length);
            float time = 0;
            // Only full 384-short segments are built; the remainder is dropped as in loadPrimary.
            for (int i = 0; i < samples.length / segmentLength; i++) {
                short[] temp = new short[segmentLength];
                for (int j = 0; j < temp.length; j++) {
                    temp[j] = samples[i * segmentLength + j];
                }
                EffectivePointData data = new EffectivePointData(temp, time, pointDistance, true);
                // Adds 32 * pointDistance per segment.
                time = time + segmentLength * pointDistance / leadCount;

                datas.add(data);//将样片转化为有效点数据

                short[][] guide = data.getDataFromPackage();
                Log.i("ecgdev", "------one guide.length:" + guide[0].length);

                for (int j = 0; j < guide.length; j++) {
                    for (int k = 0; k < guide[j].length; k++) {
                        // Column offset i * 32, as in loadPrimary.
                        secondarySamples[j][i * segmentLength / leadCount + k] = guide[j][k];

                    }
                }
            }

            // Same formula as rawTimeError, computed over the segments of the possibly trimmed
            // data.
            timeError = (time / pointDistance) - 1;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.i("ecgdev", "--------size:" + datas.size());
        return datas;
    }

    /**
     * For each row it takes [0] - [1] and keeps the largest; for rows (5, -3) and (2, -1) the
     * result is 8. It starts at 0, so an empty array or spans that are all negative return 0.
     */
    public float maxRange(float[][] ranges) {
        float range = 0f;
        for (int i = 0; i < ranges.length; i++) {
            float tempResult = (ranges[i][0] - ranges[i][1]);
            Log.i("ecgdev", "----------tempResult:" + tempResult);
            if (tempResult > range)
                range = tempResult;
        }
        return range;
    }

    /**
     * 每个导联：第一个为所有有效点最大值，第二个为所有有效点最小值，第三个为有效点个数
     */
    public float[][] computeLeadRanges(List<EffectivePointData> datas) {
        // Rows follow the getter order: one, two, three, AVR, AVL, AVF, then V1 to V6. Column 0 is
        // the maximum, 1 the minimum and 2 the count.
        float[][] ranges = new float[12][3];
        // An empty list throws here, so callers must pass at least one segment.
        EffectivePointData data = datas.get(0);

        // Seeds both the maximum and the minimum with the first point of the first segment for
        // each lead, so the scan starts from real data rather than 0; that seed point is used even
        // if its index is -1.
        for (int i = 0; i < ranges.length; i++) {
            for (int j = 0; j < 2; j++) {
                switch (i) {
                    case 0:
                        ranges[i][j] = data.getOneGuideData().get(0).getY();
                        break;
                    case 1:
                        ranges[i][j] = data.getTwoGuideData().get(0).getY();
                        break;
                    case 2:
                        ranges[i][j] = data.getThreeGuideData().get(0).getY();
                        break;
                    case 3:
                        ranges[i][j] = data.getAVRGuideData().get(0).getY();
                        break;
                    case 4:
                        ranges[i][j] = data.getAVLGuideData().get(0).getY();
                        break;
                    case 5:
                        ranges[i][j] = data.getAVFGuideData().get(0).getY();
                        break;
                    case 6:
                        ranges[i][j] = data.getV1GuideData().get(0).getY();
                        break;
                    case 7:
                        ranges[i][j] = data.getV2GuideData().get(0).getY();
                        break;
                    case 8:
                        ranges[i][j] = data.getV3GuideData().get(0).getY();
                        break;
                    case 9:
                        ranges[i][j] = data.getV4GuideData().get(0).getY();
                        break;
                    case 10:
                        ranges[i][j] = data.getV5GuideData().get(0).getY();
                        break;
                    case 11:
                        ranges[i][j] = data.getV6GuideData().get(0).getY();
                        break;
                    default:
                        break;
                }
            }
        }

        for (int i = 0; i < ranges.length; i++) {
            // Column 2 starts at 0 and counts every non-marker point over all segments.
            ranges[i][2] = 0;//第三个值，记录的是所有有效点个数
        }

        //计算最大值与最小值
        for (int i = 0; i < datas.size(); i++) {
            EffectivePointData pointData = datas.get(i);

            List<Point2> oneGuide = pointData.getOneGuideData();
            for (int j = 0; j < oneGuide.size(); j++) {
                Point2 point = oneGuide.get(j);

                // Points with index -1 are left out of both the count and the extremes.
                if (point.getIndex() != -1) {//排除脉冲点
                    ranges[0][2] = ranges[0][2] + 1;

                    if (point.getY() > ranges[0][0]) {
                        ranges[0][0] = point.getY();
                    }

                    if (point.getY() < ranges[0][1]) {
                        ranges[0][1] = point.getY();
                    }
                }
            }

            List<Point2> twoGuide = pointData.getTwoGuideData();
            for (int j = 0; j < twoGuide.size(); j++) {
                Point2 point = twoGuide.get(j);

                if (point.getIndex() != -1) {//排除脉冲点
                    ranges[1][2] = ranges[1][2] + 1;

                    if (point.getY() > ranges[1][0]) {
                        ranges[1][0] = point.getY();
                    }

                    if (point.getY() < ranges[1][1]) {
                        ranges[1][1] = point.getY();
                    }
                }
            }

            List<Point2> threeGuide = pointData.getThreeGuideData();
            for (int j = 0; j < threeGuide.size(); j++) {
                Point2 point = threeGuide.get(j);

                if (point.getIndex() != -1) {//排除脉冲点
                    ranges[2][2] = ranges[2][2] + 1;

                    if (point.getY() > ranges[2][0]) {
                        ranges[2][0] = point.getY();
                    }

                    if (point.getY() < ranges[2][1]) {
                        ranges[2][1] = point.getY();
                    }
                }
            }

            List<Point2> avrGuide = pointData.getAVRGuideData();
            for (int j = 0; j < avrGuide.size(); j++) {
                Point2 point = avrGuide.get(j);

                if (point.getIndex() != -1) {//排除脉冲点
                    ranges[3][2] = ranges[3][2] + 1;

                    if (point.getY() > ranges[3][0]) {
                        ranges[3][0] = point.getY();
                    }

                    if (point.getY() < ranges[3][1]) {
                        ranges[3][1] = point.getY();
                    }
                }
            }

            List<Point2> avlGuide = pointData.getAVLGuideData();
            for (int j = 0; j < avlGuide.size(); j++) {
                Point2 point = avlGuide.get(j);

                if (point.getIndex() != -1) {//排除脉冲点
                    ranges[4][2] = ranges[4][2] + 1;

                    if (point.getY() > ranges[4][0]) {
                        ranges[4][0] = point.getY();
                    }

                    if (point.getY() < ranges[4][1]) {
                        ranges[4][1] = point.getY();
                    }
                }
            }

            List<Point2> avfGuide = pointData.getAVFGuideData();
            for (int j = 0; j < avfGuide.size(); j++) {
                Point2 point = avfGuide.get(j);

                if (point.getIndex() != -1) {//排除脉冲点
                    ranges[5][2] = ranges[5][2] + 1;

                    if (point.getY() > ranges[5][0]) {
                        ranges[5][0] = point.getY();
                    }

                    if (point.getY() < ranges[5][1]) {
                        ranges[5][1] = point.getY();
                    }
                }
            }

            List<Point2> v1Guide = pointData.getV1GuideData();
            for (int j = 0; j < v1Guide.size(); j++) {
                Point2 point = v1Guide.get(j);

                if (point.getIndex() != -1) {//排除脉冲点
                    ranges[6][2] = ranges[6][2] + 1;

                    if (point.getY() > ranges[6][0]) {
                        ranges[6][0] = point.getY();
                    }

                    if (point.getY() < ranges[6][1]) {
                        ranges[6][1] = point.getY();
                    }
                }
            }

            List<Point2> v2Guide = pointData.getV2GuideData();
            for (int j = 0; j < v2Guide.size(); j++) {
                Point2 point = v2Guide.get(j);

                if (point.getIndex() != -1) {//排除脉冲点
                    ranges[7][2] = ranges[7][2] + 1;

                    if (point.getY() > ranges[7][0]) {
                        ranges[7][0] = point.getY();
                    }

                    if (point.getY() < ranges[7][1]) {
                        ranges[7][1] = point.getY();
                    }
                }
            }

            List<Point2> v3Guide = pointData.getV3GuideData();
            for (int j = 0; j < v3Guide.size(); j++) {
                Point2 point = v3Guide.get(j);

                if (point.getIndex() != -1) {//排除脉冲点
                    ranges[8][2] = ranges[8][2] + 1;

                    if (point.getY() > ranges[8][0]) {
                        ranges[8][0] = point.getY();
                    }

                    if (point.getY() < ranges[8][1]) {
                        ranges[8][1] = point.getY();
                    }
                }
            }

            List<Point2> v4Guide = pointData.getV4GuideData();
            for (int j = 0; j < v4Guide.size(); j++) {
                Point2 point = v4Guide.get(j);

                if (point.getIndex() != -1) {//排除脉冲点
                    ranges[9][2] = ranges[9][2] + 1;

                    if (point.getY() > ranges[9][0]) {
                        ranges[9][0] = point.getY();
                    }

                    if (point.getY() < ranges[9][1]) {
                        ranges[9][1] = point.getY();
                    }
                }
            }

            List<Point2> v5Guide = pointData.getV5GuideData();
            for (int j = 0; j < v5Guide.size(); j++) {
                Point2 point = v5Guide.get(j);

                if (point.getIndex() != -1) {//排除脉冲点
                    ranges[10][2] = ranges[10][2] + 1;

                    if (point.getY() > ranges[10][0]) {
                        ranges[10][0] = point.getY();
                    }

                    if (point.getY() < ranges[10][1]) {
                        ranges[10][1] = point.getY();
                    }
                }
            }

            List<Point2> v6Guide = pointData.getV6GuideData();
            for (int j = 0; j < v6Guide.size(); j++) {
                Point2 point = v6Guide.get(j);

                if (point.getIndex() != -1) {//排除脉冲点
                    ranges[11][2] = ranges[11][2] + 1;

                    if (point.getY() > ranges[11][0]) {
                        ranges[11][0] = point.getY();
                    }

                    if (point.getY() < ranges[11][1]) {
                        ranges[11][1] = point.getY();
                    }
                }
            }
        }
        return ranges;
    }

    /**
     * 每25段数据统计一次各导联的最大、最小值，去掉极值后求平均值
     */
    public float[][] computeDigestRanges(List<EffectivePointData> datas) {
        // Each row's column 2 holds the full point count, and columns 0 and 1 hold trimmed
        // averages of group extremes.
        float[][] ranges = new float[12][3];

        List<MaxMinDigestEveryTime> ranges0 = new ArrayList<>();
        List<MaxMinDigestEveryTime> ranges1 = new ArrayList<>();
        List<MaxMinDigestEveryTime> ranges2 = new ArrayList<>();
        List<MaxMinDigestEveryTime> ranges3 = new ArrayList<>();
        List<MaxMinDigestEveryTime> ranges4 = new ArrayList<>();
        List<MaxMinDigestEveryTime> ranges5 = new ArrayList<>();
        List<MaxMinDigestEveryTime> ranges6 = new ArrayList<>();
        List<MaxMinDigestEveryTime> ranges7 = new ArrayList<>();
        List<MaxMinDigestEveryTime> ranges8 = new ArrayList<>();
        List<MaxMinDigestEveryTime> ranges9 = new ArrayList<>();
        List<MaxMinDigestEveryTime> ranges10 = new ArrayList<>();
        List<MaxMinDigestEveryTime> ranges11 = new ArrayList<>();


        for (int i = 0; i < ranges.length; i++) {
            ranges[i][2] = 0;//第三个值，记录的是所有有效点个数
        }

        // Running extremes for the current group of segments, one pair per lead.
        float oneMax = 0, twoMax = 0, threeMax = 0, avrMax = 0, avlMax = 0, avfMax = 0, v1Max = 0, v2Max = 0, v3Max = 0, v4Max = 0, v5Max = 0, v6Max = 0;

        float oneMin = 0, twoMin = 0, threeMin = 0, avrMin = 0, avlMin = 0, avfMin = 0, v1Min = 0, v2Min = 0, v3Min = 0, v4Min = 0, v5Min = 0, v6Min = 0;

        // Segments are grouped in runs of 25 for the extreme statistics.
        int times = 25;

        //计算最大值与最小值
        for (int i = 0; i < datas.size(); i++) {
            EffectivePointData pointData = datas.get(i);

            List<Point2> oneGuide = pointData.getOneGuideData();
            // At segments 25, 50, 75 and so on, the finished group's extremes are saved before the
            // reset. The last group is never saved, so 100 segments yield 3 entries (0–24, 25–49,
            // 50–74).
            if ((i / times) >= 1 && i % times == 0) {
                ranges0.add(new MaxMinDigestEveryTime(oneMax, oneMin));
            }
            // Each group is seeded from the first point of its first segment, even when that point
            // is a marker.
            if (i % times == 0) {
                oneMax = oneGuide.get(0).getY();
                oneMin = oneGuide.get(0).getY();
            }
            for (int j = 0; j < oneGuide.size(); j++) {
                Point2 point = oneGuide.get(j);

                if (point.getIndex() != -1) {//排除脉冲点
                    // This count keeps running across groups and is not reset with the extremes.
                    ranges[0][2] = ranges[0][2] + 1;

                    if (point.getY() > oneMax) {
                        oneMax = point.getY();
                    }

                    if (point.getY() < oneMin) {
                        oneMin = point.getY();
                    }
                }
            }

            List<Point2> twoGuide = pointData.getTwoGuideData();
            // The other eleven leads use the same save-then-reset step, with the condition nested
            // instead of combined.
            if (i % times == 0) {
                if ((i / times) >= 1) {
                    ranges1.add(new MaxMinDigestEveryTime(twoMax, twoMin));
                }

                twoMax = twoGuide.get(0).getY();
                twoMin = twoGuide.get(0).getY();
            }
            for (int j = 0; j < twoGuide.size(); j++) {
                Point2 point = twoGuide.get(j);

                if (point.getIndex() != -1) {//排除脉冲点
                    ranges[1][2] = ranges[1][2] + 1;

                    if (point.getY() > twoMax) {
                        twoMax = point.getY();
                    }

                    if (point.getY() < twoMin) {
                        twoMin = point.getY();
                    }
                }
            }

            List<Point2> threeGuide = pointData.getThreeGuideData();
            if (i % times == 0) {
                if ((i / times) >= 1) {
                    ranges2.add(new MaxMinDigestEveryTime(threeMax, threeMin));
                }

                threeMax = threeGuide.get(0).getY();
                threeMin = threeGuide.get(0).getY();
            }
            for (int j = 0; j < threeGuide.size(); j++) {
                Point2 point = threeGuide.get(j);

                if (point.getIndex() != -1) {//排除脉冲点
                    ranges[2][2] = ranges[2][2] + 1;

                    if (point.getY() > threeMax) {
                        threeMax = point.getY();
                    }

                    if (point.getY() < threeMin) {
                        threeMin = point.getY();
                    }
                }
            }

            List<Point2> avrGuide = pointData.getAVRGuideData();
            if (i % times == 0) {
                if ((i / times) >= 1) {
                    ranges3.add(new MaxMinDigestEveryTime(avrMax, avrMin));
                }
                avrMax = avrGuide.get(0).getY();
                avrMin = avrGuide.get(0).getY();
            }
            for (int j = 0; j < avrGuide.size(); j++) {
                Point2 point = avrGuide.get(j);

                if (point.getIndex() != -1) {//排除脉冲点
                    ranges[3][2] = ranges[3][2] + 1;

                    if (point.getY() > avrMax) {
                        avrMax = point.getY();
                    }

                    if (point.getY() < avrMin) {
                        avrMin = point.getY();
                    }
                }
            }

            List<Point2> avlGuide = pointData.getAVLGuideData();
            if (i % times == 0) {
                if ((i / times) >= 1) {
                    ranges4.add(new MaxMinDigestEveryTime(avlMax, avlMin));
                }
                avlMax = avlGuide.get(0).getY();
                avlMin = avlGuide.get(0).getY();
            }

            for (int j = 0; j < avlGuide.size(); j++) {
                Point2 point = avlGuide.get(j);

                if (point.getIndex() != -1) {//排除脉冲点
                    ranges[4][2] = ranges[4][2] + 1;

                    if (point.getY() > avlMax) {
                        avlMax = point.getY();
                    }

                    if (point.getY() < avlMin) {
                        avlMin = point.getY();
                    }
                }
            }

            List<Point2> avfGuide = pointData.getAVFGuideData();
            if (i % times == 0) {
                if ((i / times) >= 1) {
                    ranges5.add(new MaxMinDigestEveryTime(avfMax, avfMin));
                }

                avfMax = avfGuide.get(0).getY();
                avfMin = avfGuide.get(0).getY();
            }
            for (int j = 0; j < avfGuide.size(); j++) {
                Point2 point = avfGuide.get(j);

                if (point.getIndex() != -1) {//排除脉冲点
                    ranges[5][2] = ranges[5][2] + 1;

                    if (point.getY() > avfMax) {
                        avfMax = point.getY();
                    }

                    if (point.getY() < avfMin) {
                        avfMin = point.getY();
                    }
                }
            }

            List<Point2> v1Guide = pointData.getV1GuideData();
            if (i % times == 0) {
                if ((i / times) >= 1) {
                    ranges6.add(new MaxMinDigestEveryTime(v1Max, v1Min));
                }

                v1Max = v1Guide.get(0).getY();
                v1Min = v1Guide.get(0).getY();
            }
            for (int j = 0; j < v1Guide.size(); j++) {
                Point2 point = v1Guide.get(j);

                if (point.getIndex() != -1) {//排除脉冲点
                    ranges[6][2] = ranges[6][2] + 1;

                    if (point.getY() > v1Max) {
                        v1Max = point.getY();
                    }

                    if (point.getY() < v1Min) {
                        v1Min = point.getY();
                    }
                }
            }

            List<Point2> v2Guide = pointData.getV2GuideData();
            if (i % times == 0) {
                if ((i / times) >= 1) {
                    ranges7.add(new MaxMinDigestEveryTime(v2Max, v2Min));
                }

                v2Max = v2Guide.get(0).getY();
                v2Min = v2Guide.get(0).getY();
            }
            for (int j = 0; j < v2Guide.size(); j++) {
                Point2 point = v2Guide.get(j);

                if (point.getIndex() != -1) {//排除脉冲点
                    ranges[7][2] = ranges[7][2] + 1;

                    if (point.getY() > v2Max) {
                        v2Max = point.getY();
                    }

                    if (point.getY() < v2Min) {
                        v2Min = point.getY();
                    }
                }
            }

            List<Point2> v3Guide = pointData.getV3GuideData();
            if (i % times == 0) {
                if ((i / times) >= 1) {
                    ranges8.add(new MaxMinDigestEveryTime(v3Max, v3Min));
                }

                v3Max = v3Guide.get(0).getY();
                v3Min = v3Guide.get(0).getY();
            }
            for (int j = 0; j < v3Guide.size(); j++) {
                Point2 point = v3Guide.get(j);

                if (point.getIndex() != -1) {//排除脉冲点
                    ranges[8][2] = ranges[8][2] + 1;

                    if (point.getY() > v3Max) {
                        v3Max = point.getY();
                    }

                    if (point.getY() < v3Min) {
                        v3Min = point.getY();
                    }
                }
            }

            List<Point2> v4Guide = pointData.getV4GuideData();
            if (i % times == 0) {
                if ((i / times) >= 1) {
                    ranges9.add(new MaxMinDigestEveryTime(v4Max, v4Min));
                }

                v4Max = v4Guide.get(0).getY();
                v4Min = v4Guide.get(0).getY();
            }
            for (int j = 0; j < v4Guide.size(); j++) {
                Point2 point = v4Guide.get(j);

                if (point.getIndex() != -1) {//排除脉冲点
                    ranges[9][2] = ranges[9][2] + 1;

                    if (point.getY() > v4Max) {
                        v4Max = point.getY();
                    }

                    if (point.getY() < v4Min) {
                        v4Min = point.getY();
                    }
                }
            }

            List<Point2> v5Guide = pointData.getV5GuideData();
            if (i % times == 0) {
                if ((i / times) >= 1) {
                    ranges10.add(new MaxMinDigestEveryTime(v5Max, v5Min));
                }

                v5Max = v5Guide.get(0).getY();
                v5Min = v5Guide.get(0).getY();
            }
            for (int j = 0; j < v5Guide.size(); j++) {
                Point2 point = v5Guide.get(j);

                if (point.getIndex() != -1) {//排除脉冲点
                    ranges[10][2] = ranges[10][2] + 1;

                    if (point.getY() > v5Max) {
                        v5Max = point.getY();
                    }

                    if (point.getY() < v5Min) {
                        v5Min = point.getY();
                    }
                }
            }

            List<Point2> v6Guide = pointData.getV6GuideData();
            if (i % times == 0) {
                if ((i / times) >= 1) {
                    ranges11.add(new MaxMinDigestEveryTime(v6Max, v6Min));
                }

                v6Max = v6Guide.get(0).getY();
                v6Min = v6Guide.get(0).getY();
            }
            for (int j = 0; j < v6Guide.size(); j++) {
                Point2 point = v6Guide.get(j);

                if (point.getIndex() != -1) {//排除脉冲点
                    ranges[11][2] = ranges[11][2] + 1;

                    if (point.getY() > v6Max) {
                        v6Max = point.getY();
                    }

                    if (point.getY() < v6Min) {
                        v6Min = point.getY();
                    }
                }
            }

        }

        //对各段最大、最小值求平均值
        if (ranges0.size() < 3) {
            return datas.isEmpty() ? ranges : computeLeadRanges(datas);
        }

        // Every list has the same length as ranges0, so the size check above also covers the other
        // eleven calls.
        float[] tempResult = trimmedAverage(ranges0);
        ranges[0][0] = tempResult[0];
        ranges[0][1] = tempResult[1];
        tempResult = trimmedAverage(ranges1);
        ranges[1][0] = tempResult[0];
        ranges[1][1] = tempResult[1];
        tempResult = trimmedAverage(ranges2);
        ranges[2][0] = tempResult[0];
        ranges[2][1] = tempResult[1];
        tempResult = trimmedAverage(ranges3);
        ranges[3][0] = tempResult[0];
        ranges[3][1] = tempResult[1];
        tempResult = trimmedAverage(ranges4);
        ranges[4][0] = tempResult[0];
        ranges[4][1] = tempResult[1];
        tempResult = trimmedAverage(ranges5);
        ranges[5][0] = tempResult[0];
        ranges[5][1] = tempResult[1];
        tempResult = trimmedAverage(ranges6);
        ranges[6][0] = tempResult[0];
        ranges[6][1] = tempResult[1];
        tempResult = trimmedAverage(ranges7);
        ranges[7][0] = tempResult[0];
        ranges[7][1] = tempResult[1];
        tempResult = trimmedAverage(ranges8);
        ranges[8][0] = tempResult[0];
        ranges[8][1] = tempResult[1];
        tempResult = trimmedAverage(ranges9);
        ranges[9][0] = tempResult[0];
        ranges[9][1] = tempResult[1];
        tempResult = trimmedAverage(ranges10);
        ranges[10][0] = tempResult[0];
        ranges[10][1] = tempResult[1];
        tempResult = trimmedAverage(ranges11);
        ranges[11][0] = tempResult[0];
        ranges[11][1] = tempResult[1];

        return ranges;
    }

    /**
     * Reduces a list of group maxima and minima to one average maximum and one average minimum;
     * the list must have at least 3 entries.
     */
    private float[] trimmedAverage(List<MaxMinDigestEveryTime> list) {
        final int MAX = 0, MIN = 1;
        float[] tempResult = new float[2];

        //复制最大值、最小值到数组，排序后求平均值
        float[][] tempArrays = new float[list.size()][2];

        for (int i = 0; i < list.size(); i++) {
            tempArrays[i][MAX] = list.get(i).getMaxData();
            tempArrays[i][MIN] = list.get(i).getMinData();
        }
        //冒泡排序
        for (int i = 1; i < list.size(); i++) {
            for (int j = 0; j < list.size() - i; j++) {
                if (tempArrays[j][MAX] > tempArrays[j + 1][MAX]) {
                    float temp = tempArrays[j + 1][MAX];
                    tempArrays[j + 1][MAX] = tempArrays[j][MAX];
                    tempArrays[j][MAX] = temp;
                }

                if (tempArrays[j][1] > tempArrays[j + 1][1]) {
                    float temp = tempArrays[j + 1][1];
                    tempArrays[j + 1][1] = tempArrays[j][1];
                    tempArrays[j][1] = temp;
                }
            }
        }

        //去掉两个最大值和两个最小值
        float max = 0, min = 0;
        // The two largest maxima and the two smallest minima are dropped; for maxima 4, 9, 6, 5
        // (sorted 4, 5, 6, 9) the result is (4 + 5) / 2 = 4.5. With 3 entries, only the smallest
        // maximum and the largest minimum remain.
        for (int i = 0; i < list.size(); i++) {
            if (i < list.size() - 2) {
                max = max + tempArrays[i][MAX];
            }

            if (i > 1) {
                min = min + tempArrays[i][MIN];
            }
        }
        // The divisor is size - 2, so a list of 2 would divide by zero; computeDigestRanges only
        // calls this with 3 or more entries.
        tempResult[MAX] = max / (list.size() - 2);
        tempResult[MIN] = min / (list.size() - 2);

        // Reads indices size - 2 and 1, which need at least 2 entries.
        Log.i("ecgdev", "-------source data size:" + list.size() + ", after selected max:" + tempResult[MAX] + ", min:" + tempResult[MIN] + ", first max:"
                + tempArrays[list.size() - 1][0] + ", second max:" + tempArrays[list.size() - 2][0] + ", first min:" + tempArrays[0][1] + ", second min:" + tempArrays[1][1] + ", after select, " + tempResult[MIN]);
        for (int i = 0; i < list.size(); i++) {
            Log.i("ecgdev", "-----source min data:" + tempArrays[i][MIN]);
        }
        return tempResult;
    }

    /**
     * Takes effect at the next load; while it is true, that load also clears the other three
     * filter flags.
     */
    public void setBandFilterOn(boolean isOn) {
        bandFilterOn = isOn;
    }

    /**
     * The field decides whether lowPassFilter runs; the processor call switches its muscle setting
     * to match.
     */
    public void setFilterOn(boolean isOn) {
        filterOn = isOn;
        if (isOn) {
            this.processor.setFilterMuscleOn();
        } else {
            this.processor.setFilterMuscleOff();
        }
    }

    /**
     * 0 switches the 50 Hz setting off, 1 switches 35 Hz on and 2 switches 50 Hz on. Any other
     * value is stored without a processor call and runs no smoothing at load time.
     */
    public void setFilterMode(int filterMode) {//注意设置这个参数的顺序{设置操作要放在前面，设置状态判断要写在后面}
        this.filterMode = filterMode;
        if (filterMode == 0) {
            this.processor.setFilter50HzOff();
        } else if (filterMode == 1) {
            this.processor.setFilter35HzOn();
        } else if (filterMode == 2) {
            this.processor.setFilter50HzOn();
        }
    }

    /**
     * The field decides whether highPassFilter runs; the processor call switches its base setting
     * to match.
     */
    public void setExtraFilterOn(boolean isOn) {
        extraFilterOn = isOn;
        if (isOn) {
            this.processor.setFilterBaseOn();
        } else {
            this.processor.setFilterBaseOff();
        }
    }

    /**
     * Reads each pair of bytes as one little-endian short, low byte first; an odd final byte is
     * ignored.
     */
    private short[] bytesToShorts(byte[] buf) {
        short[] result = new short[buf.length / 2];
        ShortBuffer shortBuf = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        short[] tempShortArrays = new short[buf.length / 2];
        shortBuf.get(tempShortArrays);
        System.arraycopy(tempShortArrays, 0, result, 0, tempShortArrays.length);
        return result;
    }
}

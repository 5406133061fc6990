/*
 * Filters interleaved multi-channel ECG samples in place, where sample i of channel c sits at
 * index i*channelCount + c. Each filter method copies one channel into a scratch array padded at
 * both ends with mirrored samples, runs its filter over the padded copy, and writes back a slice
 * offset so each output lines up with its own input sample. The on/off setters store bit-mask
 * flags and call updateWindow, which derives windowSize and clears counter; the filter methods
 * read none of these flags.
 */
package heartrate.tools;

/**
 * 名称 EcgFilter
 */
public class EcgFilter {
    private final int bufferLength = 400;

    private short buffer1[][];
    private short buffer2[][];
    private short buffer3[][];
    private short buffer4[][];
    private short buffer5[][];
    private short buffer6[][];
    private long filterState[][]; /*用于做正弦操作的缓存*/
    private final int zero1 = 0; /*低通滤波输入的零点偏移*/
    private final int zero2 = 0;
    private final int zero3 = 0;
    private int mode; /*滤波模式*/
    private int filter50HzFlag; /*去除50Hz分量*/
    private int filterBaseFlag; /*去除基线漂移*/
    private int filterMuscleFlag; /*去除肌电干扰*/
    /**
     * Every on-value sets bit 3, so any enabled filter gives a non-zero flag: base is 9, 35 Hz is
     * 10, 50 Hz is 12 and muscle is 8.
     */
    private final int baseOnValue = (1 << 0) | (1 << 3);
    private final int filter35OnValue = (1 << 1) | (1 << 3);
    private final int filter50OnValue = (1 << 2) | (1 << 3);
    private final int muscleOnValue = 1 << 3;
    public int windowSize;
    public int counter;
    double pi=3.141592653589793;
    /**
     * cos(0.2π) in Q16, about 53019; highPassFilter shifts the product right by 15, not 16, so it
     * multiplies by twice the cosine, the coefficient of a sine recurrence that repeats every 10
     * samples.
     */
    double cosCoeff = Math.cos(pi * 100/500) * (1 << 16);

    /**
     * Later checks override earlier ones, so muscle (420) beats baseline (120), which beats 50 Hz
     * (50); with every flag off, windowSize keeps its previous value.
     */
    public void updateWindow() {
        counter = 0;
        if (filter50HzFlag != 0)
            windowSize = 50;
        if (filterBaseFlag != 0)
            windowSize = 120;
        if (filterMuscleFlag != 0)
            windowSize = 420;
    }

    public void setFilterMuscleOn() {
        filterMuscleFlag = muscleOnValue;
        updateWindow();
    }

    public void setFilterMuscleOff() {
        filterMuscleFlag = 0;
        updateWindow();
    }

    public void setFilter50HzOn() {
        filter50HzFlag = filter50OnValue;
        updateWindow();
    }

    public void setFilter35HzOn() {
        // Shares filter50HzFlag with setFilter50HzOn, so whichever of the two ran last decides the
        // stored value, and setFilter50HzOff clears both.
        filter50HzFlag = filter35OnValue;
        updateWindow();
    }

    public void setFilter50HzOff() {
        filter50HzFlag = 0;
        updateWindow();
    }

    public void setFilterBaseOn() {
        filterBaseFlag = baseOnValue;
        updateWindow();
    }

    public void setFilterBaseOff() {
        filterBaseFlag = 0;
        updateWindow();
    }

    public void init() {
        mode = 0;
        counter = 0;
        setFilterMuscleOff();
        setFilterBaseOff();
        setFilter50HzOff();

        buffer1 = new short[bufferLength][18];
        buffer2 = new short[bufferLength][18];
        buffer3 = new short[bufferLength][18];
        buffer4 = new short[bufferLength][18];
        buffer5 = new short[bufferLength][18];
        buffer6 = new short[bufferLength][18];
        filterState = new long[3][18];
        for (short j = 0; j < 18; j++) {
            filterState[0][j] = 1;
            filterState[1][j] = 40;
            filterState[2][j] = 60;
            for (short i = 0; i < bufferLength; i++) {
                buffer1[i][j] = 0;
                buffer2[i][j] = 0;
                buffer3[i][j] = 0;
                buffer4[i][j] = 0;
                buffer5[i][j] = 0;
                buffer6[i][j] = 0;
            }
        }

    }
    
    /*两端镜像延拓后做对称系数的 FIR 滤波*/
    public void lowPassFilter(short buffIn[], int len, int channelCount) {
    	// The channel is padded with 2*times = 360 mirrored samples in front and 180 behind; the
    	// front mirror reads sample 360, so len must be at least 361.
    	int times = 180;
        short result[] = new short[len + 3 * times];
        short in[] = new short[len + 3 * times];
        long coeff[];
        coeff = new long[25];

        // coeff[22 - i] is −sin(2π·0.014·i)/(π·i) scaled by 100000; with the centre weight 0.972 =
        // 1 − 2·0.014 the kernel is a unit impulse minus a sinc low-pass.
        for (int i = 1; i < 23; i++)
            coeff[22 - i] = (long) (100000 * (-Math.sin(i * 2 * pi * 0.700 / (50.000 )) / (pi * i)));
        coeff[22] = 972 * 100;

        for (int chnlIndx = 0; chnlIndx < channelCount; chnlIndx++) {
            for (int i = 0; i < 2 * times; i++)
                in[i] = (short) (buffIn[(2 * times - i) * (channelCount) + chnlIndx] - zero1);

            for (int i = 0; i < len; i++)
                in[i + 2 * times] = (short) (buffIn[i * (channelCount) + chnlIndx] - zero1);
            for (int i = len, j = 0; i < len + times; i++, j++)
                in[i + 2 * times] = (short) (buffIn[(len - 1 - j) * (channelCount) + chnlIndx] - zero1);

            for (int i = 2 * times; i < len + 3 * times; i++) {
                long sum = 0;
                // Taps are 8 samples apart and each coefficient weights the sum of two samples;
                // long arithmetic keeps the products from overflowing before the division by
                // 100000 undoes the scale.
                for (int j = 0; j < 22; j++)
                    sum = sum + coeff[j] * (in[i - (j * 8)] + in[i + (j * 8) - (2 * times - 1)]);

                sum = sum + coeff[22] * (in[i - (22 * 8)]);
                result[i] = (short) (sum / 100000);
            }

            // (int)(180 * 2.98) is 536; result[i + 536] has its centre tap on in[i + 360], which
            // is sample i, so the output is not shifted.
            for (int i = 0; i < len; i++)
                buffIn[i * (channelCount) + chnlIndx] = result[i + (int) (times * 2.98)];
        }
    }

    public  void highPassFilter(short[] buffIn, int len, int channelCount) {
        int Fre = 500;
        int times = Fre / 10;
        long[][] state; /*用于做正弦操作的缓存*/
        // Local state restarted at 1, 40 and 60 for each channel on every call, so nothing carries
        // over between calls.
        state = new long[3][18];
        short in[] = new short[len + 4 * times];
        short result[] = new short[len + 4 * times];

        for (short j = 0; j < 18; j++) {
            state[0][j] = (short) 1;
            state[1][j] = (short) 40;
            state[2][j] = (short) 60;
        }
        for (int chnlIndx = 0; chnlIndx < channelCount; chnlIndx++) {
            // Pads with 3*times = 150 mirrored samples in front and 50 behind; len must be at
            // least 151.
            for (int i = 0; i < 3 * times; i++)
                in[i] = buffIn[(3 * times - i) * (channelCount) + chnlIndx];

            for (int i = 0; i < len; i++)
                in[i + 3 * times] = buffIn[i * (channelCount) + chnlIndx];
            for (int i = len, j = 0; i < len + times; i++, j++)
                in[i + 3 * times] = buffIn[(len - 1 - j) * (channelCount) + chnlIndx];
            /*递推估计待去除的分量，并从输入中减去*/
            for (int i = 0; i < len + 4 * times; i++) {
                if (i < 4)
                    continue;
                // s0 = 2cos·s1 − s2 predicts the next value of the sine; the error difference
                // (in[i] − s0) − (in[i−1] − s1), shifted right by 8, moves the prediction 1/256 of
                // the way toward the input before it is subtracted.
                state[0][chnlIndx] = ((long)(state[1][chnlIndx] * cosCoeff)>> 15) - state[2][chnlIndx];
                long filtered1 = (long) in[i] - state[0][chnlIndx] - ((long) in[i - 1]-state[1][chnlIndx]);
                state[0][chnlIndx] = state[0][chnlIndx] + (filtered1 >> 8);
                result[i - 4] = (short) (in[i] - (short) state[0][chnlIndx]);
                state[2][chnlIndx] = state[1][chnlIndx];
                state[1][chnlIndx] = state[0][chnlIndx];
            }
            // result[i + 146] was written at loop index i + 150 from in[i + 150], which is sample
            // i.
            for (int i = 0; i < len; i++)
                buffIn[i * (channelCount) + chnlIndx] = result[i + 146];
        }
    }

    public  void smoothFilter4(short buffer[], int len, int channelCount) {
        int Fre = 500;
        int times = Fre / 25;
        int[][] buffer3;
        // This local array hides the field of the same name, so the running sums start at zero on
        // every call and each channel keeps its own column.
        buffer3 = new int[2][18];
        short in[] = new short[len + 2 * times];
        short result[] = new short[len + 2 * times];
         
        for (int j = 0; j < 18; j++) {
            buffer3[0][j] = 0;
            buffer3[1][j] = 0;
        }
        for (int chnlIndx = 0; chnlIndx < channelCount; chnlIndx++) {
            for (int i = 0; i < times; i++)
                in[i] = buffer[(times - i) * (channelCount) + chnlIndx];

            for (int i = 0; i < len; i++)
                in[i + times] = buffer[i * (channelCount) + chnlIndx];
            for (int i = len, j = 0; i < len + 20; i++, j++)
                in[i + times] = buffer[(len - 1 - j) * (channelCount) + chnlIndx];
            /***************************************************************************************************
             // 1/4  2^(-2)  smooth filtering
             // y(n) = y(n-1) + x(n) - x(n-4)
             ***************************************************************************************************/
            for (int k = 1; k < 5; k++)
                buffer3[0][chnlIndx] += in[k];
            for (int i = 0; i < len + 2 * times; i++) {
                // The accumulator starts at the sum of in[1..4] and from i = 5 adds x(n) - x(n-4).
                // The shift by 2 divides the running sum by 4.
                if (i < 5)
                    continue;
                int tmp = in[i] - in[i - 4];
                buffer3[1][chnlIndx] = tmp + buffer3[0][chnlIndx];
                buffer3[0][chnlIndx] = buffer3[1][chnlIndx];
                result[i - 5] = (short) (buffer3[1][chnlIndx] >> 2);
            }
            // (int)(20 * 0.8) is 16; result[i + 16] was written at loop index i + 21 and averages
            // in[i + 18..i + 21], that is samples i − 2 to i + 1.
            for (int i = 0; i < len; i++)
                buffer[i * (channelCount) + chnlIndx] = result[i + (int) (times * 0.8)];
             
        }
    }
     
    public  void smoothFilter8(short buffer[], int len, int channelCount) {
        int Fre = 500;
        int times = Fre / 25;
        int[][] buffer3;
        buffer3 = new int[2][18];
        short in[] = new short[len + 2 * times];
        short result[] = new short[len + 2 * times];
         
        for (int j = 0; j < 18; j++) {
            buffer3[0][j] = 0;
            buffer3[1][j] = 0;
        }
        for (int chnlIndx = 0; chnlIndx < channelCount; chnlIndx++) {
            for (int i = 0; i < times; i++)
                in[i] = buffer[(times - i) * (channelCount) + chnlIndx];

            for (int i = 0; i < len; i++)
                in[i + times] = buffer[i * (channelCount) + chnlIndx];
            for (int i = len, j = 0; i < len + 20; i++, j++)
                in[i + times] = buffer[(len - 1 - j) * (channelCount) + chnlIndx];
            /***************************************************************************************************
             // 1/8  2^(-3)  smooth filtering
             // y(n) = y(n-1) + x(n) - x(n-8)
             ***************************************************************************************************/
            for (int k = 1; k <= (times*2)/5; k++)
                buffer3[0][chnlIndx] += in[k];
            // (times*2)/5 is 8: the sum above starts as in[1..8], and from i = 9 each step swaps
            // in[i] for in[i − 8], shifting right by 3 to divide by 8.
            for (int i = 0; i < len + 2 * times; i++) {
                if (i < (times*2)/5 + 1)
                    continue;
                int tmp = in[i] - in[i - (times*2)/5];
                buffer3[1][chnlIndx] = tmp + buffer3[0][chnlIndx];
                buffer3[0][chnlIndx] = buffer3[1][chnlIndx];
                result[i - (times*2)/5 - 1] = (short) (buffer3[1][chnlIndx] >> 3);
            }
            // result[i + 14] was written at loop index i + 23 and averages in[i + 16..i + 23],
            // that is samples i − 4 to i + 3.
            for (int i = 0; i < len; i++)
                buffer[i * (channelCount) + chnlIndx] = result[i + 14];
             
        }
    }
}

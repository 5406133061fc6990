/*
 * Runs a fixed 10th-order recursive filter over each of 12 interleaved channels in a short array.
 * Each channel is filtered once forward and once over the time-reversed result. The truncated
 * values are written back into the same array, which is then returned.
 */
package com.symetia.ecg.axd.lib.playback.filterTools;

import android.util.Log;

public class DigitalFilter {
	public short[] filter(short[] s) {
		Log.i("EcgPlayback", "zhp filter in");
		int DATASIZE = 12;
		// Frames of 12 values; a trailing partial frame is left untouched.
		int len = s.length/DATASIZE;
		int i, j;  
		// Used in y[n] = (sum of b[k]*x[n-k] minus sum over k>=1 of a[k]*y[n-k]) / a[0], with 11
		// coefficients each for inputs and outputs.
		double[] b = new double[]{0.000255117218, 0, -0.001275586092, 0, 0.002551172184, 
				0, -0.002551172184, 0, 0.001275586092, 0, -0.000255117218};  
		double[] a = new double[]{1, -8.587996466814, 33.248111341613, 
				-76.436727269376, 115.590125194878, 
				-120.166175502980, 86.984401581015, 
				-43.295430838324, 14.181788043946,
				-2.760595197254, 0.242499113296};
		double[] x = new double[len];  
		double[] y = new double[len];
		for (int dataSize = 0; dataSize < DATASIZE; dataSize++) {
			for (int k = 0; k < len; k++) {
				x[k] = s[k*DATASIZE + dataSize];
			}
			Log.i("EcgPlayback", "filter from string:"+toDebugString(x,0,200));

			// Fresh zeroed histories for each channel, so no filter state carries over from the
			// previous channel.
			double[] xHistory = new double[10];
			double[] yHistory = new double[10];
			// 正向迭代求y(n)  
			for (i = 0; i < len; i++) {  
				y[i] = (b[0] * x[i] + b[1] * xHistory[0] + b[2] * xHistory[1] +  
						b[3] * xHistory[2] + b[4] * xHistory[3] + b[5] * xHistory[4] +  
						b[6] * xHistory[5] + b[7] * xHistory[6] + b[8] * xHistory[7] +  
						b[9] * xHistory[8] + b[10] * xHistory[9] -  
						a[1] * yHistory[0] - a[2] * yHistory[1] - a[3] * yHistory[2] -
						a[4] * yHistory[3] - a[5] * yHistory[4] -  
						a[6] * yHistory[5] - a[7] * yHistory[6] - a[8] * yHistory[7] -  
						a[9] * yHistory[8] - a[10] * yHistory[9]) / a[0];  

				// y(n)、x(n)左移一位  
				for (j = 9; j >= 1; j--) {  
					// Shifting from the top index down moves each older value before it can be
					// overwritten.
					yHistory[j] = yHistory[j - 1];  
					xHistory[j] = xHistory[j - 1];  
				}  

				yHistory[0] = y[i];  
				xHistory[0] = x[i];
			}
			// 以x(n)的最末点为起点，逆向迭代求y(n)  
			// reverse
			for (i = 0; i < len; i++) {
				// Filtering the reversed forward output a second time cancels the phase shift left
				// by a single pass.
				x[i] = y[len - 1 - i];
			}

			for (i = 0; i < 10; i++) {  
				xHistory[i] = 0;  
				yHistory[i] = 0;  
			}  

			for (i = 0; i < len; i++) {  
				y[i] = (b[0] * x[i] + b[1] * xHistory[0] + b[2] * xHistory[1] +  
						b[3] * xHistory[2] + b[4] * xHistory[3] + b[5] * xHistory[4] +  
						b[6] * xHistory[5] + b[7] * xHistory[6] + b[8] * xHistory[7] +  
						b[9] * xHistory[8] + b[10] * xHistory[9] -  
						a[1] * yHistory[0] - a[2] * yHistory[1] - a[3] * yHistory[2] -  
						a[4] * yHistory[3] - a[5] * yHistory[4] -  
						a[6] * yHistory[5] - a[7] * yHistory[6] - a[8] * yHistory[7] -  
						a[9] * yHistory[8] - a[10] * yHistory[9]) / a[0];  

				// y(n)、x(n)左移一位  
				for (j = 9; j >= 1; j--) {  
					yHistory[j] = yHistory[j - 1];  
					xHistory[j] = xHistory[j - 1];  
				}

				yHistory[0] = y[i];
				xHistory[0] = x[i];
				// x[i] has already been copied into xHistory, so it can be overwritten with the
				// output.
				x[i] = y[i];
			}

			// 将结果倒置  
			double[] tmp=new double[len];
			// A copy is needed because reversing x in place would overwrite values that are still
			// to be read.
			System.arraycopy(x, 0, tmp, 0, len);
			for (i = 0; i < len; i++) {  
				x[i] = tmp[len - 1 - i];  
			}  

			for (i = 0; i < len; ++i) {
				// The cast drops the fraction: 12.9 becomes 12, and -12.9 becomes -12.
				s[i * DATASIZE + dataSize] = (short)x[i];
			}
			for (i = 0; i < len; i++) {
				// Reading back the stored shorts makes the log show the truncated values.
				x[i] = s[i * DATASIZE + dataSize];
			}

			Log.i("EcgPlayback", "filter result string:"+toDebugString(x,0,200));
		}

		return s;
	}

	private String toDebugString(double[] array, int start, int len) {
		String result = "";
		int end = Math.min(start + len, array.length);
		for(int i = start; i < end; i++)
			result += array[i]+",";
		return result;
	}
}

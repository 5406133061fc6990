package com.melmerio.core.request.socket;

/**
 * 报文混淆：客户端发送前 shiftLeft，收到后 shiftRight，同一个 key 互逆。
 * 每个字节按 key 的低 3 位循环移位（key 不为 8 的倍数，所以移位不为 0），原地修改数组。
 */
public class BitUtils {

	public static void shiftLeft(byte[] data, int key) {
		int n = key & 7;
		for (int i = 0; i < data.length; i++) {
			int b = data[i] & 0xff;
			data[i] = (byte) ((b << n) | (b >>> (8 - n)));
		}
	}

	public static void shiftRight(byte[] data, int key) {
		int n = key & 7;
		for (int i = 0; i < data.length; i++) {
			int b = data[i] & 0xff;
			data[i] = (byte) ((b >>> n) | (b << (8 - n)));
		}
	}
}

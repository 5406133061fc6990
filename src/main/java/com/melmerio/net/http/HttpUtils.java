/*
 * Sends HTTP GET and POST requests through a shared AsyncHttpClient and downloads files over a
 * blocking HttpURLConnection, reporting each outcome through a ServiceListener. The client lives
 * in a static field that only the private constructor fills, so getInstance must have run at least
 * once before any httpRequest overload, or that overload reports failure without sending. Each
 * request first gets common fields (version, mac, time in seconds, sign) from a
 * configRequestParams overload; two of them also add device fields and compute the sign as an MD5
 * over sorted name=value strings. Response handlers decode the body as UTF-8 and pass both text
 * and raw bytes on.
 */
package com.melmerio.net.http;

import android.os.Build;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.melmerio.YDYApplication;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.util.IFileUtil;
import com.melmerio.app.common.util.MD5Util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;

import org.apache.http.Header;

public class HttpUtils {
	/**
	 * Name of the subfolder under the target directory where a download is written before being
	 * renamed into place.
	 */
	public static final String DOWNLOAD_TEMP_FOLDER = ".tmp";
	/**
	 * Static, so it is shared by every static request method; it stays null until getInstance
	 * first runs the constructor.
	 */
	private static AsyncHttpClient asynchttp;

	private static HttpUtils instance;

	private HttpUtils() {
		asynchttp = new AsyncHttpClient();
	}

	/**
	 * The null check and creation happen under a lock on the class, so concurrent first calls
	 * build one instance and one client.
	 */
	public static HttpUtils getInstance() {
		synchronized (HttpUtils.class) {
			if (instance == null) {
				instance = new HttpUtils();
			}
		}
		return instance;
	}

	public enum HttpMethod {
		GET, POST, PUT, DELETE
	}

	/**
	 * 
	 * @param url
	 * @param requestParams
	 * @param listener
	 * @param httpMethod
	 */
	public static void httpRequest(String url, RequestParams requestParams,
								   final ServiceListener listener, final HttpMethod httpMethod,
								   final Operation operation) {
		
		// 添加公用参数
		configRequestParams(requestParams);
		// The params already hold version, mac, time and the fixed sign at this point, so
		// requestParams is changed even when nothing is sent.
		if (asynchttp != null) {
			// Only POST and GET are sent. PUT and DELETE send nothing and report failure to the listener.
			if (httpMethod == HttpMethod.POST) {
				asynchttp.post(url, requestParams,
						new AsyncHttpResponseHandler() {
							@Override
							public void onSuccess(int statusCode, Header[] headers,
									byte[] responseBody) {
								// Decoding and the listener call share one try, so an exception
								// thrown inside serviceSuccess also leads to serviceFailure(-1,
								// null) for the same response.
								try {
									String content = new String(responseBody,"UTF-8");
									listener.serviceSuccess(content, operation, responseBody);
								} catch (Exception e) {
									e.printStackTrace();
									listener.serviceFailure(-1,null, operation);
								}
							};
							
							@Override
							public void onStart() {
								super.onStart();
								// Only the POST handlers override onStart, so serviceBefore fires
								// for POST requests and never for GET; it gets no operation.
								listener.serviceBefore(false, null,null);
							};
							
							@Override
							public void onFailure(int statusCode, Header[] headers,
									byte[] responseBody, Throwable error) {
								// Status, headers, body and cause are dropped: any HTTP or
								// transport failure reaches the listener as code -1 with an empty
								// string, while decode failures pass null.
								listener.serviceFailure(-1, "", operation);
							}
						});
			} else if (httpMethod == HttpMethod.GET) {
				asynchttp.get(url, requestParams,
						new AsyncHttpResponseHandler() {

							@Override
							public void onSuccess(int statusCode, Header[] headers,
									byte[] responseBody) {
								try {
									String content = new String(responseBody,"UTF-8");
									listener.serviceSuccess(content, operation, responseBody);
								} catch (Exception e) {
									e.printStackTrace();
									listener.serviceFailure(-1,null, operation);
								}
								
							}

							@Override
							public void onFailure(int statusCode, Header[] headers,
									byte[] responseBody, Throwable error) {
								listener.serviceFailure(-1, "", operation);
							}

							@Override
							public void onFinish() {
								super.onFinish();
							}
						});
			} else {
				listener.serviceFailure(-1,null, operation);
			}
		} else {
			listener.serviceFailure(-1,null, operation);
		}
	}



	// 异步请求，通过监听函数将返回的结果传回给调用者
	public static void httpRequest(String servicePath,
			RequestParams requestParams, final ServiceListener listener,
			final HttpMethod httpMethod, final Operation operation,  final List<String> listv) {

		// 添加公共请求参数，包括version，mac，time，sign(根据签名算法对listv及公共字段生成的签名)
		configRequestParams(requestParams, listv);
		// configRequestParams has already appended the common entries to listv and sorted it, so
		// the caller's list is changed by the time this returns.
		if (asynchttp != null) {
			if (httpMethod == HttpMethod.POST) {
				asynchttp.post(servicePath, requestParams,
						new AsyncHttpResponseHandler() {

							@Override
							public void onSuccess(int statusCode, Header[] headers,
									byte[] responseBody) {
								try {
									String content = new String(responseBody,"UTF-8");
									listener.serviceSuccess(content, operation, responseBody);
								} catch (Exception e) {
									e.printStackTrace();
									listener.serviceFailure(-1,null, operation);
								}
							};
							
							@Override
							public void onStart() {
								super.onStart();
								listener.serviceBefore(false, null,null);
							};
							
							@Override
							public void onFailure(int statusCode, Header[] headers,
									byte[] responseBody, Throwable error) {
								// Prints the throwable to standard output before reporting; no
								// other handler in this class shows the cause.
								System.out.println(error.toString());
								listener.serviceFailure(-1, "", operation);
							}
						});
			} else if (httpMethod == HttpMethod.GET) {
				asynchttp.get(servicePath, requestParams,
						new AsyncHttpResponseHandler() {

							@Override
							public void onSuccess(int statusCode, Header[] headers,
									byte[] responseBody) {
								try {
									String content = new String(responseBody,"UTF-8");
									listener.serviceSuccess(content, operation, responseBody);
								} catch (Exception e) {
									e.printStackTrace();
									listener.serviceFailure(-1,null, operation);
								}
							}

							@Override
							public void onFailure(int statusCode, Header[] headers,
									byte[] responseBody, Throwable error) {
								listener.serviceFailure(-1, "", operation);
							}

							@Override
							public void onFinish() {
								super.onFinish();
							}
						});
			}
		} else {

			listener.serviceFailure(-1,null, operation);
		}

	}

	// 异步请求，使用调用者传入的signKey生成签名，通过监听函数将返回的结果传回给调用者
	public static void httpRequest(String servicePath,
			RequestParams requestParams, final ServiceListener listener,
			final HttpMethod httpMethod, final Operation operation,
			final List<String> listv, String signKey) {

		// Logged before signing, so the output holds only the caller's own fields, not version,
		// mac, time or sign.
		Log.i("http", "url: " + servicePath + "  reqestParams: "
				+ requestParams.toString());

		// 添加公共请求参数，包括version，mac，time，sign(根据签名算法对listv及公共字段生成的签名)

		configRequestParams(requestParams, listv, signKey);

		// Same dispatch as the overload without signKey; only the key that ends the signed string
		// differs.
		if (asynchttp != null) {
			if (httpMethod == HttpMethod.POST) {
				asynchttp.post(servicePath, requestParams,
						new AsyncHttpResponseHandler() {

							@Override
							public void onSuccess(int statusCode, Header[] headers,
									byte[] responseBody) {
								try {
									String content = new String(responseBody,"UTF-8");
									listener.serviceSuccess(content, operation, responseBody);
								} catch (Exception e) {
									e.printStackTrace();
									listener.serviceFailure(-1,null, operation);
								}
							};
							
							@Override
							public void onStart() {
								super.onStart();
								listener.serviceBefore(false, null,null);
							};
							
							@Override
							public void onFailure(int statusCode, Header[] headers,
									byte[] responseBody, Throwable error) {
								listener.serviceFailure(-1, "", operation);
							}
						});
			} else if (httpMethod == HttpMethod.GET) {
				asynchttp.get(servicePath, requestParams,
						new AsyncHttpResponseHandler() {

							@Override
							public void onSuccess(int statusCode, Header[] headers,
									byte[] responseBody) {
								try {
									String content = new String(responseBody,"UTF-8");
									listener.serviceSuccess(content, operation, responseBody);
								} catch (Exception e) {
									e.printStackTrace();
									listener.serviceFailure(-1,null, operation);
								}
							}

							@Override
							public void onFailure(int statusCode, Header[] headers,
									byte[] responseBody, Throwable error) {
								listener.serviceFailure(-1, "", operation);
							}

							@Override
							public void onFinish() {
								super.onFinish();
							}
						});
			}
		} else {

			listener.serviceFailure(-1,null, operation);
		}

	}

	/**
	 * 对网络请求的数据添加公用的参数，包括version，mac，time 和sign
	 * 
	 * @param requestParams
	 */

	public static void configRequestParams(RequestParams requestParams) {
		// Puts version, mac, time and a constant sign; no platform or device fields are added and
		// the sign does not depend on any value sent.
		requestParams.put("version",
				YDYApplication.versionName);
		requestParams.put("mac",
				YDYApplication.MAC_NUM);
		// Epoch milliseconds divided by 1000 in long arithmetic, so 12345678 ms becomes "12345".
		requestParams.put("time", System.currentTimeMillis() / 1000 + "");

		// 固定的sign值
		requestParams.put("sign","YOUR_STATIC_SIGN");
	}

	/**
	 * 对网络请求的数据添加公用的参数，包括version，mac，platform，timestamp，设备信息和sign
	 * 
	 * @param requestParams
	 */
	public static void configRequestParams(RequestParams requestParams,
			List<String> Listv) {
		// Each field put into requestParams here is also added to Listv below as name=value, so
		// the signed string covers the common and device fields that are sent; fields the caller
		// puts in requestParams but not in Listv stay out of the sign.
		requestParams.put("version",
				YDYApplication.versionName);
		requestParams.put("mac",
				YDYApplication.MAC_NUM);
		long time = System.currentTimeMillis() / 1000;
		requestParams.put("time", time + "");
		// Sent as the int 2 and signed as the text "platform=2".
		requestParams.put("platform", 2);
		String mtype = android.os.Build.MODEL; // 手机型号
		String mtyb = android.os.Build.BRAND; // 手机品牌
		String sdkv = android.os.Build.VERSION.RELEASE; // 手机系统版本
		requestParams.put("brand", mtyb);
		requestParams.put("model", mtype);
		requestParams.put("os_version", sdkv);

		// Listv must be mutable: seven entries are appended and it is sorted in place, so the
		// caller's list keeps them; passing the same list twice would sign each of them twice.
		Listv.add("platform=2");
		Listv.add("brand=" + mtyb);
		Listv.add("model=" + mtype);
		Listv.add("os_version=" + sdkv);
		Listv.add("version=" + YDYApplication.versionName);
		Listv.add("mac=" + YDYApplication.MAC_NUM);
		Listv.add("time=" + time);
		// Natural String order, case-sensitive, on the untrimmed entries: uppercase sorts before
		// lowercase, and "model" before "os_version".
		Collections.sort(Listv);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i <  Listv.size(); i++) {
			sb.append( Listv.get(i).trim());
			sb.append('&');

		}
		// Every entry is already followed by '&', so the key needs no separator of its own: with a
		// caller entry "uid=5" the input is
		// brand=B&mac=M&model=D&os_version=V&platform=2&time=T&uid=5&version=N&key=K.
		sb.append("key=");
		sb.append( "YOUR_SIGN_KEY");
		String sign = HttpUtils.genAppSign(sb.toString());
		requestParams.put("sign", sign);

	}

	/**
	 * Same as the two-argument overload except that the caller's signKey ends the signed string; a
	 * null signKey is appended as the text "null".
	 */
	public static void configRequestParams(RequestParams requestParams,
			List<String> Listv, String signKey) {
		requestParams.put("version",
				YDYApplication.versionName);
		requestParams.put("mac",
				YDYApplication.MAC_NUM);
		long time = System.currentTimeMillis() / 1000;
		requestParams.put("time", time + "");
		requestParams.put("platform", 2);
		String mtype = android.os.Build.MODEL; // 手机型号
		String mtyb = android.os.Build.BRAND; // 手机品牌
		String sdkv = android.os.Build.VERSION.RELEASE; // 手机系统版本
		requestParams.put("brand", mtyb);
		requestParams.put("model", mtype);
		requestParams.put("os_version", sdkv);
	


		Listv.add("platform=2");
		Listv.add("brand=" + mtyb);
		Listv.add("model=" + mtype);
		Listv.add("os_version=" + sdkv);
		Listv.add("version=" + YDYApplication.versionName);
		Listv.add("mac=" + YDYApplication.MAC_NUM);
		Listv.add("time=" + time);
		Collections.sort(Listv);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i <  Listv.size(); i++) {
			sb.append( Listv.get(i).trim());
			sb.append('&');

		}
		sb.append("key=");
		sb.append(signKey);
		String sign = HttpUtils.genAppSign(sb.toString());
		requestParams.put("sign", sign);

	}

	/**
	 * 对url参数拼接串做md5编码（小写）
	 */

	public static String genAppSign(String sign) {

		// Hashes through MD5Util with charset name "UTF-8" and lowercases the result, so any
		// uppercase hex digits come out as a-f.
		String appSign = MD5Util.MD5Encode(sign, "UTF-8").toLowerCase();

		return appSign;
	}




	/**
	 * 方法说明：此方法为调用网络接口，下载文件
	 * 
	 * @param path
	 * @param fileDir
	 * @param fileName
	 * @param listener
	 * @param operation
	 * @throws Exception
	 */
	public static void downloadFile(String path, String fileDir,
			String fileName, final ServiceListener listener,
			final Operation operation) throws Exception {
		// Runs synchronously on the calling thread; progress, completion and failure all go to the
		// listener, and exceptions inside the try are caught rather than thrown.
		int total_down = 0;
		HttpURLConnection con = null;
		BufferedInputStream binput = null;
		BufferedOutputStream boutput = null;
		try {
			URL url = new URL(path);
			con = (HttpURLConnection) url.openConnection();
			// Only the connect timeout is set; reads use the connection's default.
			con.setConnectTimeout(5 * 1000);
			// Content-Length from the response headers, used only to compute progress.
			int length = con.getContentLength();
			binput = new BufferedInputStream(con.getInputStream());

			if (binput != null) {
				IFileUtil.mkdirs(new File(fileDir));
				// Data goes to fileDir/.tmp/fileName first, so fileDir/fileName appears only after
				// the full body is read and the rename succeeds.
				String tempDir = fileDir + File.separator + DOWNLOAD_TEMP_FOLDER;
				IFileUtil.mkdirs(new File(tempDir));
				String tempPath = tempDir + File.separator + fileName;
				FileOutputStream fos = new FileOutputStream(tempPath);
				boutput = new BufferedOutputStream(fos);
				byte[] b = new byte[1024];
				int readLen = -1;
				int progress;
				System.out.println("文件路径--》 " + fileDir);
				// The loop ends when read returns -1 at end of stream, or on a read of 0.
				while ((readLen = binput.read(b)) > 0) {
					boutput.write(b, 0, readLen);
					total_down += readLen;
					// 通过监听函数返回下载进度给外部调用
					progress = (int) (((float) total_down / length) * 100);
					// Passes the whole 1024-byte buffer; only its first readLen bytes are new
					// data, and the next read overwrites it.
					listener.serviceSuccess(progress + "%", operation, b);
				}
				// Pushes remaining buffered bytes into the temp file before the rename; the stream
				// itself is closed only in finally.
				boutput.flush();
				
				File file = new File(tempPath);
				// A failed rename becomes an IOException, which the catch below turns into
				// serviceFailure, leaving the full temp file in place.
				if (!file.renameTo(new File(fileDir + "/" + fileName))) {
					throw new IOException("rename failed: " + tempPath);
				}
				// Completion is signalled through serviceSuccess with the text "success", distinct
				// from the "N%" progress messages.
				listener.serviceSuccess("success", operation, b);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, from a malformed URL to the rename, reaches the listener as code -1
			// with null.
			listener.serviceFailure(-1,null, operation);
		} finally {
			// Closes the buffered output, and with it the file stream, then the input, then the
			// connection.
			try {
				if (boutput != null) {
					boutput.close();
				}
				if (binput != null) {
					binput.close();
				}
				if (con != null) {
					con.disconnect();
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}

}

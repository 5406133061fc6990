/*
 * Keeps downloaded voice files in one directory under FileUtil.sdDir(). downLoadVideo streams a
 * URL's response body into a file named by the caller and removes the file if copying fails.
 * isExist and obtainFile build paths in the same directory, which MediaManager uses for its cache
 * lookups.
 */
package com.melmerio.person_comm_library.helper;

import com.igoodstore.quicklibrary.comm.util.FileUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 类描述：语音下载管理类
 */
public class VoiceDownloadManager {


	private static VoiceDownloadManager videoManager;
	/**
	 * Ends with a separator, so file names are appended directly.
	 */
	private String voiceFilePath = null;
	private VoiceDownloadManager() {
		voiceFilePath = FileUtil.sdDir() + "/doctor/down" + File.separator;
	}

	public static VoiceDownloadManager getInstance() {
		if (videoManager == null) {
			videoManager = new VoiceDownloadManager();
		}
		return videoManager;
	}

	/**
	 * The steps run in order: connect, make sure the directory exists, create the file, then copy
	 * the body in 3 KB chunks.
	 */
	public void downLoadVideo(String videoUrl, String fileName)
			throws IOException {
		byte[] buf = new byte[3 * 1024];
		URL url = new URL(videoUrl);
		HttpURLConnection httpURLConnection = (HttpURLConnection) url
				.openConnection();
		httpURLConnection.connect();
		BufferedInputStream bis = new BufferedInputStream(
				httpURLConnection.getInputStream());
		getOath();
		File file = createSDFile( voiceFilePath + fileName);
		if (!file.exists()) {
			file.createNewFile();
		}
		FileOutputStream fos = null;
		boolean complete = false;
		try {
			fos = new FileOutputStream(file);
			int size = 0;
			while ((size = bis.read(buf)) != -1) {
				fos.write(buf, 0, size);
			}
			// Closing happens before complete is set, so a failing close also counts as a failure
			// and the file is deleted.
			fos.close();
			complete = true;
		} finally {
			// Deleting a partial file keeps isExist from reporting a truncated download as cached.
			if (!complete) {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						// already failing; the partial file is removed below
					}
				}
				file.delete();
			}
			try {
				bis.close();
			} finally {
				httpURLConnection.disconnect();
			}
		}
	}

	/**
	 * Creates the directory and any missing parents; the result of mkdirs is not checked.
	 */
	public File getOath() {
		File file = new File(voiceFilePath);
		if (!file.exists()) {
			file.mkdirs();
		}
		return file;
	}

	public File createSDFile( String fileName)
			throws IOException {

		File file = new File( fileName);

		file.createNewFile();

		return file;
	}

	/**
	 * Checks only that the file exists, not its size or whether it is complete.
	 */
	public boolean isExist(String videoName) {

		File localFile = new File(voiceFilePath + videoName);

		if (localFile.exists()) {
			return true;
		}

		return false;

	}

	/**
	 * Builds the path only; it does not check that the file exists.
	 */
	public String obtainFile( String fileName) {

		String videoFile = voiceFilePath + fileName;

		return videoFile;

	}


}

/*
 * Small file helpers that copy or append an input stream into a file, create folders or an empty
 * file, and test whether a file exists. IO errors are printed and swallowed, so callers never get
 * an exception. Both stream methods close the input stream they are given in a finally block.
 */
package com.lansano.wimini.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
	/**
	 * 将输入流写入文件，目标文件不存在时会创建文件，结束后关闭输入流。
	 */
	public static final void copyStreamToFile(InputStream ins, String file) {
		byte[] buf;
		FileOutputStream fos = null;
		try {
			buf = new byte[10240];
			fos = new FileOutputStream(file);
	
			int len = -1;
	
			// Copies in chunks of up to 10240 bytes, flushing after each one. An empty stream
			// leaves an empty file, because opening the FileOutputStream has already created or
			// truncated it.
			while ((len = ins.read(buf)) > 0) {
				fos.write(buf, 0, len);
				fos.flush();
			}
			// Closed here and again in finally; a second close on a FileOutputStream has no
			// further effect.
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (ins != null)
				try {
					ins.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
	
			if (fos != null)
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
	}

	/**
	 * mkdirs also creates any missing parent folders.
	 */
	public static final void ensureDirectory(String folder) {
		File folderImpl = new File(folder);

		if (!folderImpl.exists())
			folderImpl.mkdirs();
	}

	public static final void appendStreamToFile(InputStream ins, String file) {
		byte[] buf;
		FileOutputStream fos = null;
		try {
			buf = new byte[10240];
			// The true flag opens the file in append mode, so existing content is kept, and a
			// missing file is created.
			fos = new FileOutputStream(file, true);
			int len;
			// Reads until the stream reports end with -1, writing each chunk after what is already
			// in the file.
			while ((len = ins.read(buf)) != -1) {
				fos.write(buf, 0, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null)
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			if (ins != null)
				try {
					ins.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
	}

	/**
	 * Returns true when the file already exists or createNewFile returns normally, and false only
	 * when createNewFile throws an IOException.
	 */
	public static final boolean createFileIfAbsent(String path) {
		boolean ret = true;

		if (!fileExists(path)) {
			try {
				new File(path).createNewFile();
			} catch (IOException e) {
				ret = false;
				e.printStackTrace();
			}
		}

		return ret;
	}
	
	public static final boolean fileExists(String path) {
		return new File(path).exists();
	}
}

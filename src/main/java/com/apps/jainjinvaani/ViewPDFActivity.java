/*
 * Opens the current item's PDF in another app, first copying it from the app assets to a folder on
 * external storage. openFile takes the asset name from Util.getContentToShow().getText_content(),
 * so Util.setContentToShow must run first. The copy happens only when no regular file exists at
 * the destination. A failed copy deletes its partial file, and then nothing is opened.
 */
package com.apps.jainjinvaani;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.apps.jainjinvaani.utils.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ViewPDFActivity {

	private Activity activity;
	/**
	 * Folder under the external storage root that holds every copied file.
	 */
	private static String EXTERNAL_FILE_STORAGE_DIRECTORY = "JAIN_JINVAANI";

	public ViewPDFActivity(Activity activity) {
		this.activity = activity;
	}

	public void openFile() {

		String fileToOpen = Util.getContentToShow().getText_content();
		
		// An existing copy is reused, so a file already on storage is never overwritten from the
		// assets.
		if (!isFileExist(fileToOpen)) {
			saveFile(fileToOpen);
		}

		File file = getExternalStorageFile(fileToOpen);
		
		// Checked again because saveFile may have failed and deleted the destination.
		if (file.exists()) {
			Uri path = Uri.fromFile(file);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(path, "application/pdf");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			try {
				// When no installed app handles application/pdf, the exception is swallowed and
				// the user sees nothing.
				activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// No application available to view the PDF
			}
		}
	}

	private boolean isFileExist(String fileName) {
		File assetDestination = getExternalStorageFile(fileName);
		return assetDestination.isFile();
	}

	private boolean saveFile(String fileName) {

		File assetDestination = getExternalStorageFile(fileName);

		InputStream in = null;
		FileOutputStream out = null;
		try {

			in = activity.getAssets().open(fileName);

			// The result of mkdirs is not checked; a missing folder surfaces as an exception from
			// FileOutputStream, which the catch below handles.
			if (!getParentDirectory().exists()) {
				getParentDirectory().mkdirs();
			}

			out = new FileOutputStream(assetDestination);
			byte[] buffer = new byte[1024];
			int read;
			// The asset is copied in 1024-byte chunks until read returns -1; a 2500-byte asset is
			// written as 1024, 1024 and then 452 bytes.
			while ((read = in.read(buffer)) > 0) {
				out.write(buffer, 0, read);
			}

			// Closing inside the try makes a failed final write reach the catch and delete the
			// file; the second close in finally is harmless.
			out.close();

			return true;
		} catch (Exception e) {
			// A copy that failed partway is deleted, so it is not later opened as complete.
			assetDestination.delete();
			return false;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
			}
		}
	}

	private File getExternalStorageFile(String fileName) {
		return new File(
				Environment.getExternalStorageDirectory() + File.separator
						+ EXTERNAL_FILE_STORAGE_DIRECTORY + File.separator
						+ fileName);
	}

	private File getParentDirectory() {
		return new File(
				Environment.getExternalStorageDirectory() + File.separator
						+ EXTERNAL_FILE_STORAGE_DIRECTORY + File.separator);
	}
}

package de.melteza.mobilesecurity.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import de.melteza.mobile.modularlog.api.Flow;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Provides different functions to cope with the file system on Android
 */
public final class FileUtilities {
	public static final File EXTERNAL_STORAGE_DIRECTORY = Environment.getExternalStorageDirectory();
	public static final File DOWNLOAD_DIRECTORY = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
	private static final String APP_DIRECTORY = EXTERNAL_STORAGE_DIRECTORY + File.separator + "GDATA";
	public static final String SIDE_LOAD_DIRECTORY = APP_DIRECTORY + File.separator + "sideloaded_apks";

	private FileUtilities() {
	}

	/**
	 * Extract the name of an uris referenced file
	 *
	 * @param context application context
	 * @param fileUri uri of file to extract the name of
	 * @return name of file referenced by uri
	 */
	private static String extractNameFromUri(Context context, Uri fileUri) {
		// Stays empty when the query returns no cursor or no rows.
		String fileName = "";
		Cursor cursor = context.getContentResolver().query(fileUri, null, null, null, null);
		if (cursor != null && cursor.moveToFirst()) {
			fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
			if (fileName == null || fileName.isEmpty()) {
				try {
					// Falls back to the title column when the display name is missing or empty.
					fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE));
				} catch (Exception ignored) {
					// ignored
				}
			}

			cursor.close();

			// Ensures an ".apk" suffix, case-insensitively; "App.APK" is left as is and "app"
			// becomes "app.apk".
			if (fileName != null && !TextUtils.isEmpty(fileName) && !fileName.toLowerCase().endsWith(".apk")) {
				fileName += ".apk";
			}
		} else if (cursor != null) {
			cursor.close();
		}

		return fileName;
	}

	/**
	 * Saves the file from the content uri
	 *
	 * @param applicationContext needed to receive the file name from the content uri
	 * @param fileUri            the content uri
	 * @return the absolute path of the new file, if the file was opened from content uri
	 */
	public static String saveFileToSideLoadDirectory(Context applicationContext, Uri fileUri) {
		// Callers get an empty string for every failure: null arguments, a directory that cannot
		// be created, or an I/O error.
		if (applicationContext == null || fileUri == null) {
			return "";
		}

		String fileName = extractNameFromUri(applicationContext, fileUri);
		try (InputStream inputStream = applicationContext.getContentResolver().openInputStream(fileUri)) {
			if (createSideLoadDirectory()) {
				// A millisecond timestamp prefix keeps copies apart, e.g. "123_app.apk".
				String sideLoadableFileName = randomizeFileName(fileName);

				File fileCopy = new File(SIDE_LOAD_DIRECTORY, sideLoadableFileName);
				try (OutputStream outputStream = SentryFileOutputStream.Factory.create(new FileOutputStream(fileCopy), fileCopy)) {
					byte[] fileBuffer = new byte[1024];
					int offset;

					if (inputStream != null) {
						while ((offset = inputStream.read(fileBuffer)) != -1) {
							outputStream.write(fileBuffer, 0, offset);
						}
					}
					outputStream.flush();

					// Returns the copy's full path under the side-load directory.
					return SIDE_LOAD_DIRECTORY + File.separator + sideLoadableFileName;
				}
			}
		} catch (IOException | NullPointerException e) {
			return "";
		}

		return "";
	}

	/**
	 * Checks if a file exists and is no directory.
	 *
	 * @param file the file which should be checked
	 * @return true if it exists and is not a directory
	 */
	static boolean fileExists(final File file) {
		return file.exists() && !file.isDirectory();
	}

	/**
	 * True only when both the app directory and the side-load directory exist or were just
	 * created.
	 */
	private static boolean createSideLoadDirectory() {
		File applicationDirectory = new File(APP_DIRECTORY);
		boolean applicationDirectoryCreated = (applicationDirectory.exists() || applicationDirectory.mkdirs());

		File sideLoadDirectory = new File(SIDE_LOAD_DIRECTORY);
		boolean sideLoadDirectoryCreated = (sideLoadDirectory.exists() || sideLoadDirectory.mkdirs());

		return applicationDirectoryCreated && sideLoadDirectoryCreated;
	}

	static String randomizeFileName(String sideLoadFileName) {
		if (sideLoadFileName == null || sideLoadFileName.isEmpty()) {
			// A null or empty name falls back to a fixed default.
			sideLoadFileName = "sideloaded.apk";
		}

		return System.currentTimeMillis() + "_" + sideLoadFileName;
	}

	/**
	 * Returns false for null, for a missing file and for a directory.
	 */
	public static boolean cleanUpFile(final File fileToCleanUp) {
		if (fileToCleanUp != null && fileExists(fileToCleanUp)) {
			return fileToCleanUp.delete();
		}

		return false;
	}

	public static boolean deleteSideLoadDirectoryIfEmpty(final File sideLoadDirectory) {
		if (sideLoadDirectory != null && sideLoadDirectory.isDirectory()) {
			String[] children = sideLoadDirectory.list();
			// A null listing, returned when the directory cannot be read, counts as not empty.
			if (children != null && children.length == 0) {
				return sideLoadDirectory.delete();
			}
		}

		return false;
	}

	/**
	 * Returns the file path from the content uri of the corresponding file
	 *
	 * @param context application context needs to fetch real path from uri
	 * @param uri     the android apk file uri
	 * @return the path of the apk file on android storage
	 */
	public static String getUriRealPath(Context context, Uri uri) {
		// Only "content" and "file" schemes yield a path; every other scheme gives an empty
		// string.
		if (context == null || uri == null) {
			return "";
		}

		final String realPath;
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			realPath = getFileRealPath(context, uri);
		} else if ("file".equalsIgnoreCase(uri.getScheme())) {
			//noinspection DataFlowIssue - we check for "file" before getPath().
			realPath = uri.getPath();
		} else {
			realPath = "";
		}

		return realPath;
	}

	public static boolean inSideLoadDirectory(String fileName) {
		return fileName.toLowerCase().startsWith(SIDE_LOAD_DIRECTORY.toLowerCase());
	}


	/**
	 * Tries sources in order: the Downloads lookup and the data column, then the last path
	 * segment, then the rebuilt external storage path; an exception keeps whatever was found
	 * before it.
	 */
	private static String getFileRealPath(@NonNull Context context, Uri contentUriOfFile) {
		String realPath = "";
		try {
			realPath = FileUtilities.getRealPathFromMediaParameter(context, contentUriOfFile);
			if (realPath.isEmpty()) {
				realPath = FileUtilities.getRealPathFromFileIntent(contentUriOfFile);
			}

			// The null check guards against the previous step having returned null.
			if (realPath != null && realPath.isEmpty()) {
				//fallback: rebuild the path below the external storage directory
				realPath = FileUtilities.getRealPathFromFileProvider(contentUriOfFile);
			}
		} catch (Exception e) {
			de.melteza.mobile.modularlog.api.facade.Log.error(Flow.CORE,
					FileUtilities.class,
					"Exception happened while trying to get a side load path. Fallback with side load copy has started.",
					e);
		}

		return realPath;
	}

	/**
	 * Never returns null: a null from the data column becomes an empty string.
	 */
	private static String getRealPathFromMediaParameter(Context context, Uri contentUriOfFile) {
		String parameterValue = FileUtilities.getRealPathFromDocumentUri(context, contentUriOfFile);

		if (parameterValue.isEmpty()) {
			parameterValue = FileUtilities.getRealPathFromDataParameter(context, contentUriOfFile);
		}

		if (parameterValue == null) {
			parameterValue = "";
		}

		return parameterValue;
	}

	private static String getRealPathFromDataParameter(Context context, Uri contentUriOfFile) {
		String parameterValue = "";

		final Cursor cursor = context.getContentResolver().query(contentUriOfFile, null, null, null, null);

		if (cursor != null && cursor.moveToFirst()) {
			final int dataParameterIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);

			// Providers without a data column leave the result empty.
			if (dataParameterIndex > -1) {
				parameterValue = cursor.getString(dataParameterIndex);
			}
		}

		if (cursor != null) {
			cursor.close();
		}

		return parameterValue;
	}

	private static String getRealPathFromDocumentUri(Context context, Uri contentUriOfFile) {
		String parameterValue = "";

		// Only download documents are mapped, to "<Downloads>/<name>.apk", and only when that file
		// exists.
		if (contentUriOfFile.getAuthority().equals("com.android.providers.downloads.documents")) {
			String fileName = extractNameFromUri(context, contentUriOfFile);
			if (fileName != null) {
				Uri derivedUri = Uri.withAppendedPath(Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()), fileName);
				File file = new File(derivedUri.getPath());
				if (file.exists()) {
					parameterValue = file.getAbsolutePath();
				}
			}
		}

		return parameterValue;
	}

	private static String getRealPathFromFileIntent(Uri contentUriOfFile) {
		String parameterValue = "";
		// a built storage path is returned even if checking it fails
		String builtPath = "";

		try {
			// For example "primary:Download/app.apk" becomes "<external
			// storage>/Download/app.apk".
			String path = Uri.decode(contentUriOfFile.getLastPathSegment());
			String pathWithoutPrefix;
			if (path.startsWith("file")) {
				Uri uri = Uri.parse(path);
				File file = new File(uri.getPath());
				if (file.exists()) {
					parameterValue = file.getAbsolutePath();
				}
			} else if (path.startsWith("primary:")) {
				// Everything after the first colon is the path relative to external storage.
				pathWithoutPrefix = path.substring(path.indexOf(":") + 1);
				path = Environment.getExternalStorageDirectory() + File.separator + pathWithoutPrefix;
				builtPath = path;
				File file = new File(path);
				if (file.exists()) {
					parameterValue = path;
				}
			}
		} catch (Exception e) {
			de.melteza.mobile.modularlog.api.facade.Log.error(Flow.CORE, FileUtilities.class, "Could not get real path from file intent.", e);
			parameterValue = builtPath;
		}

		return parameterValue;
	}

	/**
	 * Only applies when the uri path does not exist as given; it drops the first directory and
	 * re-roots the rest under external storage.
	 */
	private static String getRealPathFromFileProvider(Uri contentUriOfFile) {
		String parameterValue = "";
		String outsidePath = "";

		try {
			File outsideFolder = new File(contentUriOfFile.getPath());
			if (!outsideFolder.exists()) {
				outsidePath = outsideFolder.getAbsolutePath();
				//delete the folder of the file uri provider which would lead to a wrong path eg. "myFilesRoot/internal/path/to/file.txt"
				outsidePath = outsidePath.substring(outsidePath.indexOf(File.separator, outsidePath.indexOf(File.separator) + 1));
				//replace the wrong path with the external storage directory eg: "/storage/emulated/0/path/to/file.txt"
				outsidePath = Environment.getExternalStorageDirectory() + outsidePath;
				File file = new File(outsidePath);

				if (file.exists()) {
					parameterValue = outsidePath;
				}
			}
		} catch (Exception e) {
			de.melteza.mobile.modularlog.api.facade.Log.error(Flow.CORE, FileUtilities.class, "Could not get path from file provider workaround.", e);
			parameterValue = outsidePath;
		}

		return parameterValue;
	}

}

/*
 * Writes one scan summary per call to a log file in a fixed directory, and only when the caller
 * passes isDebugInstalled as true. write first gets the target file from createFileInDirectory,
 * which deletes any file of the same name and creates an empty one. It then appends the fields in
 * a fixed order separated by '|': scan type code, app count, file count, infection count,
 * duration, infection lines, offline signature version, count of non-malware infections, and
 * localized exception text. The nested Data carries the scan figures, and the outer class reads
 * its private fields directly, which Java allows for nested types.
 */
package de.melteza.mobilesecurity.scan;

import android.content.Context;

import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.mobilesecurity.scan.results.infection.Infection;
import de.melteza.mobilesecuritybusiness.R;
import de.melteza.scan.ScanResult;
import de.melteza.scan.ScanType;

import io.sentry.instrumentation.file.SentryFileWriter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Abstraction for the scan log.
 *
 */
public class ScanLog {

    /**
     * Code for SIDE_LOAD_SCAN. It is two characters while the other scan types get a single char,
     * so it goes through the append(CharSequence) overload.
     */
    private static final CharSequence SIDELOAD_SCAN = "SL"   ;

    /**
     * Folder that receives the log. It must already exist as a directory, because
     * createFileInDirectory throws instead of creating it.
     */
    private final File directory;
    /**
     * When true, the file name gets a "yyyy-MM-dd-HH-mm-ss" prefix in the default locale, so scans
     * in different seconds land in different files. When false, every scan reuses the plain
     * "gdscan.log" name and replaces the previous log.
     */
    private final boolean appendTimestamp;


    public ScanLog(final File directory, final boolean appendTimestamp){
        this.directory = directory;
        this.appendTimestamp = appendTimestamp;
    }

    /**
     * Builds the log File and, only in debug mode, makes sure it exists and is empty. Outside
     * debug mode it still returns the File without touching the disk, and write then ignores it.
     * Throws IOException when directory is not a directory or when the delete or create step
     * fails.
     */
    private File createFileInDirectory(final boolean isDebugInstalled) throws IOException {

        if(!directory.isDirectory()){
            throw new IOException(directory + " is not a directory!");
        }
        final String path = directory.getPath();

        String date = "";
        if(appendTimestamp) {
            final Calendar today = Calendar.getInstance(Locale.getDefault());
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
            final String formattedDate = format.format(today.getTime());

            // The stamp is joined with no separator, so the name is the 19-character stamp
            // followed directly by "gdscan.log".
            date = date + formattedDate;
        }
        final String fileName =  date + "gdscan.log";
        final File logFile = new File(path, fileName);
        // The delete has to come before the create. createNewFile returns false for an existing
        // file, and createNewLogFile turns that into an IOException. Deleting first also means the
        // append-mode writer starts from an empty file.
        if (isDebugInstalled) {
            deleteOldLogFile(logFile);
            createNewLogFile(path, logFile);
        } else {
            Log.debug(Flow.SCAN, ScanLog.class, "ScanLog was not created, because debug mode is not enabled");
        }
        return logFile;
    }

    private void createNewLogFile(String path, File logFile) throws IOException {
        // Fails when createNewFile reports that the file already exists or could not be made. The
        // message names the directory, not the file.
        if(!logFile.createNewFile()){
            throw new IOException("Could not create file in given directory: " + path);
        }
    }

    private void deleteOldLogFile(File logFile) throws IOException {
        // A missing file is not an error. Only a failed delete of an existing file throws.
        if(logFile.exists() && !logFile.delete()){
            throw new IOException("Could not delete file at" + logFile.getPath());
        }
    }

    /**
     * Writes the given data into the abstracted scan log. The output file will be determined upon write.
     *
     * @throws IOException Gets thrown if there was an error during writing to the disk.
     */
    void write(final Context context, final Data data, final List<Infection> infections, final boolean isDebugInstalled) throws IOException {

        // Called even when not in debug mode, so the directory check still runs and can throw.
        final File logFile = createFileInDirectory(isDebugInstalled);
        if (isDebugInstalled) {
            // Opened in append mode, but the file was just recreated empty, so this record is the
            // whole file content. The order of the appends below defines the file layout, and
            // changing it changes the format. The infection and exception sections contain
            // newlines, so a record is not confined to one line.
            final BufferedWriter bufferedWriter = new BufferedWriter(new SentryFileWriter(logFile,true));
            appendScanType(bufferedWriter, data);
            bufferedWriter.append("|");
            appendScannedAppCount(bufferedWriter, data);
            bufferedWriter.append("|");
            appendScannedFileCount(bufferedWriter, data);
            bufferedWriter.append("|");
            appendScannedInfectionCount(bufferedWriter, infections);
            bufferedWriter.append("|");
            appendScanDuration(bufferedWriter, data);
            bufferedWriter.append("|");
            appendInfections(bufferedWriter, infections);
            bufferedWriter.append("|");
            appendOfflineSignatureVersion(bufferedWriter, data);
            bufferedWriter.append("|");
            appendPotentialUnwantedProgrammCount(bufferedWriter, infections);
            bufferedWriter.append("|");
            appendScanExceptions(bufferedWriter, data, context);

            // close flushes the buffer. Until then, part of the record may sit only in memory.
            bufferedWriter.close();
        }
    }

    /**
     * Counts infections whose isMalware() is false. For example, three infections of which one is
     * not malware writes 1, while the infection-count field for the same list writes 3. An empty
     * list writes 0.
     */
    private void appendPotentialUnwantedProgrammCount(final BufferedWriter writer, List<Infection> infections) throws IOException{
        int counter = 0;
        for (final Infection i : infections) {
            if(!i.isMalware()){
                counter++;
            }
        }
        writer.append(String.valueOf(counter));
    }

    private void appendScanDuration(final BufferedWriter writer, final Data data) throws IOException {
        // Written as the raw long, with no unit conversion.
        final long scanDuration = data.scanDuration;
        writer.append(String.valueOf(scanDuration));
    }

    private void appendScannedInfectionCount(final BufferedWriter writer,final List<Infection> data) throws IOException {
        // Uses the list size, so each entry counts once, duplicates included.
        final int infections = data.size();
        writer.append(String.valueOf(infections));
    }

    private void appendScannedFileCount(final BufferedWriter writer, Data data) throws IOException {
        final int scannedFilesCount = data.scannedFilesCount;
        writer.append(String.valueOf(scannedFilesCount));
    }



    private void appendScannedAppCount(final BufferedWriter writer, Data data) throws IOException {
        final int scannedAppCount = data.scannedAppsCount;
        writer.append(String.valueOf(scannedAppCount));
    }

    private void appendScanType(final BufferedWriter writer, final Data data) throws IOException {
        // Any scan type not listed falls to default and writes nothing, so the record then begins
        // with '|'.
        switch (data.scanType){
            case SCAN_ALL:
                writer.append('S');
                break;
            case INSTALLED_APP_SCAN:
                writer.append('A');
                break;
            case SIDE_LOAD_SCAN:
                writer.append(SIDELOAD_SCAN);
                break;
            case ON_INSTALL_SCAN:
                writer.append('O');
                break;
            default:
                break;
        }
    }
    /**
     * Each infection gets its own line: name, name hash and path separated by spaces. A final
     * newline follows, so the next '|' starts a new line. Example: two infections give "\nN1 H1
     * P1\nN2 H2 P2\n", and an empty list gives just "\n".
     */
    private void appendInfections(final BufferedWriter writer, final List<Infection> infections) throws IOException {
        for(final Infection i: infections) {

            writer.append("\n");
            writer.append(i.getDetectionName() + " " + i.getDetectionNameHash() + " " + i.getPath());
        }
        writer.append("\n");
    }

    private void appendOfflineSignatureVersion(final BufferedWriter writer, final Data data) throws IOException {
        final String version = data.offlineSignatureVersion;
        // Writer.append writes the text "null" when the version is null.
        writer.append(version);
    }


    /**
     * Builds the whole section in memory and appends it once. If no exception occurred, the
     * builder stays empty and nothing follows the last '|'. Otherwise a title line comes first,
     * then one line per matching category in a fixed order. The categories are not exclusive: for
     * example, bd holding the connection code and cloud holding the IO code yields both the
     * connection line and the IO line.
     */
    private void appendScanExceptions(final BufferedWriter writer, final Data data, final Context context) throws IOException {

        final StringBuilder sb = new StringBuilder();

        final Integer bdExceptions = data.bdExceptions;
        final Integer cloudExceptions = data.cloudExceptions;
        final Integer offlineExceptions = data.offlineExceptions;

        if(didExceptionsOccur(bdExceptions, cloudExceptions, offlineExceptions)) {
            // The texts come from string resources, so they follow the device language.
            final String errorText = context.getString(R.string.scanlog_error_title);

            sb.append("\n");
            sb.append(errorText);
            sb.append("\n");

            // Only the bd and cloud values are checked for connection problems; offline is not
            // passed in.
            if(didConnectionExceptionOccur(bdExceptions, cloudExceptions)){
                sb.append(context.getString(R.string.scanlog_error_connection));
                sb.append("\n");
            }
            if(didScanCanceledExceptionOccur(bdExceptions, cloudExceptions, offlineExceptions)){
                sb.append(context.getString(R.string.scanlog_error_manually_canceled));
                sb.append("\n");
            }
            if(didUnkownExceptionOccur(bdExceptions, cloudExceptions, offlineExceptions)){
                sb.append(context.getString(R.string.scanlog_error_unknown));
                sb.append("\n");
            }
            if(didHashCaclucaltionExceptionOccur(bdExceptions, cloudExceptions, offlineExceptions)){
                sb.append(context.getString(R.string.scanlog_error_hash_calculation));
                sb.append("\n");
            }
            if(didInitExceptionOccur(bdExceptions, cloudExceptions, offlineExceptions)){
                sb.append(context.getString(R.string.scanlog_error_init));
                sb.append("\n");
            }
            if(didMemoryExceptionOccur(bdExceptions, cloudExceptions, offlineExceptions)){
                sb.append(context.getString(R.string.scanlog_error_out_of_memory));
                sb.append("\n");
            }
            if(didIoExceptionOccur(bdExceptions, cloudExceptions, offlineExceptions)){
                sb.append(context.getString(R.string.scanlog_error_io));
                sb.append("\n");
            }

        }
        writer.append(sb);
    }

    /**
     * Each did...Occur helper returns true when any of the values passed equals one specific
     * ScanResult.ExceptionTypeEnum code.
     */
    private boolean didIoExceptionOccur(final Integer bdException, final Integer cloudException, final Integer offlineException) {
        return bdException == ScanResult.ExceptionTypeEnum.IO_PROBLEM.getExceptionValue() ||
                cloudException == ScanResult.ExceptionTypeEnum.IO_PROBLEM.getExceptionValue() ||
                offlineException == ScanResult.ExceptionTypeEnum.IO_PROBLEM.getExceptionValue();
    }

    private boolean didMemoryExceptionOccur(final Integer bdException, final Integer cloudException, final Integer offlineException) {
        return bdException == ScanResult.ExceptionTypeEnum.MEMORY_PROBLEM.getExceptionValue() ||
                cloudException == ScanResult.ExceptionTypeEnum.MEMORY_PROBLEM.getExceptionValue() ||
                offlineException == ScanResult.ExceptionTypeEnum.MEMORY_PROBLEM.getExceptionValue();
    }

    private boolean didInitExceptionOccur(final Integer bdException, final Integer cloudException, final Integer offlineException) {
        return bdException == ScanResult.ExceptionTypeEnum.INIT_PROBLEM.getExceptionValue() ||
                cloudException == ScanResult.ExceptionTypeEnum.INIT_PROBLEM.getExceptionValue() ||
                offlineException == ScanResult.ExceptionTypeEnum.INIT_PROBLEM.getExceptionValue();
    }

    private boolean didHashCaclucaltionExceptionOccur(final Integer bdException, final Integer cloudException, final Integer offlineException) {
        return bdException == ScanResult.ExceptionTypeEnum.CALCULATION_PROBLEM.getExceptionValue() ||
                cloudException == ScanResult.ExceptionTypeEnum.CALCULATION_PROBLEM.getExceptionValue() ||
                offlineException == ScanResult.ExceptionTypeEnum.CALCULATION_PROBLEM.getExceptionValue();
    }

    private boolean didUnkownExceptionOccur(final Integer bdException, final Integer cloudException, final Integer offlineException) {
        return bdException == ScanResult.ExceptionTypeEnum.EXCEPTION.getExceptionValue() ||
                cloudException == ScanResult.ExceptionTypeEnum.EXCEPTION.getExceptionValue() ||
                offlineException == ScanResult.ExceptionTypeEnum.EXCEPTION.getExceptionValue();
    }

    private boolean didScanCanceledExceptionOccur(final Integer bdException, final Integer cloudException, final Integer offlineException) {
        return bdException == ScanResult.ExceptionTypeEnum.SCAN_CANCELED.getExceptionValue() ||
                cloudException == ScanResult.ExceptionTypeEnum.SCAN_CANCELED.getExceptionValue() ||
                offlineException == ScanResult.ExceptionTypeEnum.SCAN_CANCELED.getExceptionValue();
    }

    private boolean didConnectionExceptionOccur(final Integer bdException, final Integer cloudException) {
        return bdException == ScanResult.ExceptionTypeEnum.CONNECTION_PROBLEM.getExceptionValue() ||
                cloudException == ScanResult.ExceptionTypeEnum.CONNECTION_PROBLEM.getExceptionValue();
    }

    /**
     * Gate for the whole exception section: true when the sum of the three codes exceeds the
     * NO_EXCEPTIONS code value.
     */
    private boolean didExceptionsOccur(Integer bdException, Integer cloudException, Integer offlineException) {
        return (bdException + cloudException + offlineException > ScanResult.ExceptionTypeEnum.NO_EXCEPTIONS.getExceptionValue());
    }


    /* everything what the Scanlog needs to get written to the file. */
    final static class Data {
        /**
         * Holds one scan's figures for a single write call. Every field is final and set only by
         * the constructor.
         */
        private final ScanType scanType;

        private final int scannedAppsCount;
        private final int scannedFilesCount;
        private final long scanDuration;
        private final String offlineSignatureVersion;

        /**
         * Exception code per engine, compared with ScanResult.ExceptionTypeEnum values by the
         * checks in the outer class.
         */
        private final int bdExceptions;
        private final int cloudExceptions;
        private final int offlineExceptions;


        Data(final ScanType scanType, final int scannedAppsCount, final int scannedFilesCount,
                    final long scanDuration, final String offlineSignatureVersion,
                    final int bdExceptions, final int cloudExceptions, final int offlineExceptions) {
            this.scanType = scanType;
            this.scannedAppsCount = scannedAppsCount;
            this.scannedFilesCount = scannedFilesCount;
            this.scanDuration = scanDuration;
            this.offlineSignatureVersion = offlineSignatureVersion;

            this.bdExceptions = bdExceptions;
            this.cloudExceptions = cloudExceptions;
            this.offlineExceptions = offlineExceptions;
        }
    }
}

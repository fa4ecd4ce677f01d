/*
 * Directory-tree helpers that recurse through nested folders: one empties a directory, the other
 * sums file lengths and formats the total in 1024-based units.
 */
package com.dorromex.product.utils.utilcode;

import java.io.File;
import java.util.Locale;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * 删除目录下的全部内容，保留目录本身。
     */
    public static boolean deleteAllInDir(File dir) {
        if (dir == null) return false;
        // A missing directory counts as already empty and gives true; a path that is a plain file
        // gives false.
        if (!dir.exists()) return true;
        if (!dir.isDirectory()) return false;
        File[] files = dir.listFiles();
        if (files == null) return true;
        for (File file : files) {
            // Subdirectories are emptied first because File.delete only removes empty directories;
            // the first failure stops the loop, and deletions already made stay done.
            if (file.isDirectory() && !deleteAllInDir(file)) return false;
            if (!file.delete()) return false;
        }
        return true;
    }

    /**
     * 目录大小，如 "0.00B"、"1.23KB"、"4.56MB"。
     */
    public static String getDirSize(File dir) {
        double size = getDirLength(dir);
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        // Divides by 1024 until the value is below 1024 or the unit is GB; e.g. 1,572,864 bytes
        // becomes 1536 KB, then "1.50MB". The default locale picks the decimal separator.
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return String.format(Locale.getDefault(), "%.2f%s", size, units[i]);
    }

    private static long getDirLength(File dir) {
        // A null argument, a non-directory or an unlistable directory adds zero.
        if (dir == null || !dir.isDirectory()) return 0;
        long len = 0;
        File[] files = dir.listFiles();
        if (files == null) return 0;
        for (File file : files) {
            len += file.isDirectory() ? getDirLength(file) : file.length();
        }
        return len;
    }
}

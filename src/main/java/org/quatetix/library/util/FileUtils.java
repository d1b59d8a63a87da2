/*
 * Deletes a regular file at a path, returning true only when it existed as a file and its deletion
 * succeeded.
 */
package org.quatetix.library.util;

import java.io.File;

public class FileUtils
{
    public static boolean deleteFile(String path)
    {
        boolean success = false;

        File target = new File(path);

        if (target.isFile() && target.exists())
        {
            success = target.delete();
        }

        return success;
    }
}

/*
 * Thin java.io.File helpers that create one missing directory or report whether a path exists.
 */
package me.zalderio.fjme;

import java.io.File;

public class FileAPI {

    public static void createDir(String directory) {
        File dir = new File(directory);
        // mkdir makes only the last path element, so its parent must already exist.
        if (!dir.exists()) {
            dir.mkdir();
        } else {
            System.out.println("Directory " + directory + " already exists!");
        }
    }

    public static boolean exists(String directory) {
        File d = new File(directory);
        if (d.exists()) {
            return true;
        } else {
            return false;
        }
    }

}

/*
 * Orders File objects oldest first by lastModified and returns 0 when the times are equal; for
 * example, 1000 against 2000 gives -1.
 */
package com.dalladex.womenpolicephotosuit;

import java.io.File;
import java.util.Comparator;

class FileAgeComparator implements Comparator {
    public FileAgeComparator() {
    }

    @Override
    public int compare(Object o1, Object o2) {
        if (((File) o1).lastModified() < ((File) o2).lastModified()) {
            return -1;
        }
        return ((File) o1).lastModified() > ((File) o2).lastModified() ? 1 : 0;
    }
}

/*
 * Orders files by last-modified time, oldest first, so DiskCache's trim loop deletes the oldest
 * cache files before newer ones.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

class FileAgeComparator implements Comparator<File> {
	final DiskCache cache;
    FileAgeComparator(DiskCache cache2) {
    	cache = cache2;
	}

	@Override
    public int compare(File object1, File object2) {
        return compareLastModified((File) object1, (File) object2);
    }
    
    public int compareLastModified(File object1, File object2) {
        Long lastModified1 = new Long((object1).lastModified());
        Long lastModified2 = new Long((object2).lastModified());
        // Long.compareTo avoids the overflow that subtracting two timestamps could cause.
        return lastModified1.compareTo(lastModified2);
    }
}

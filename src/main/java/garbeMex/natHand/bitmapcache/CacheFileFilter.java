package garbeMex.natHand.bitmapcache;

import java.io.File;
import java.io.FilenameFilter;

/** The cache's own files: plain files in its directory. */
class CacheFileFilter implements FilenameFilter {

	@Override
	public boolean accept(File dir, String name) {
		return new File(dir, name).isFile();
	}
}

/*
 * A read-write RandomAccessFile that keeps its File. The copy loop uses it to check that the file
 * still exists on disk and to pass the file along when a task is cancelled.
 */
package com.zennora.sdk.custom.other;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

final class TempFileWriter extends RandomAccessFile {
	private File file;
	
	public TempFileWriter(File file) throws FileNotFoundException {
		super(file, "rw");
		this.file=file;
	}
	
	public boolean exists(){
		return file.exists();
	}
	
	public File getFile(){
		return file;
	}
	
	@Override
	public void write(byte[] buffer, int offset, int count) throws IOException {
		super.write(buffer, offset, count);
	}
}
